// Stand-in for the gms Task API: runs its work on the main thread after the creating call has
// returned, then tells the listeners added so far; a listener added later is told in a later post.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class Task<T> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public Task(final Callable<T> work) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    result = work.call();
                } catch (Exception e) {
                    error = e;
                }
                done = true;
                report();
            }
        });
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        successListeners.add(listener);
        if (done) handler.post(this::report);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        if (done) handler.post(this::report);
        return this;
    }

    private void report() {
        if (error == null) {
            for (OnSuccessListener<? super T> listener : successListeners) listener.onSuccess(result);
        } else {
            for (OnFailureListener listener : failureListeners) listener.onFailure(error);
        }
        successListeners.clear();
        failureListeners.clear();
    }
}
