// Stand-in for androidx.viewbinding (not served here): the one interface Balloon's classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
