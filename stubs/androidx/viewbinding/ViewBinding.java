// Stand-in for the androidx data binding runtime, written for this project
// (the real runtime is served by no registry).
package androidx.viewbinding;

import android.view.View;

/** A binding object that owns a view tree. */
public interface ViewBinding {
    View getRoot();
}
