// Stand-in for Cloud Firestore: a collection whose documents are the objects of a JSON array file;
// no file answers empty, a file that can't be read or parsed answers through the failure listener.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import org.json.JSONArray;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

public class CollectionReference {
    private final File file;

    CollectionReference(File file) {
        this.file = file;
    }

    public Task<QuerySnapshot> get() {
        return new Task<>(new Callable<QuerySnapshot>() {
            @Override
            public QuerySnapshot call() throws Exception {
                if (!file.exists()) return new QuerySnapshot(new JSONArray());
                return new QuerySnapshot(new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        });
    }
}
