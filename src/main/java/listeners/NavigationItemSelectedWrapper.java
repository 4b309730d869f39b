/*
 * Links a BottomNavigationView's item selection to a two-way binding. The listener is asked to
 * read the bar's state one step later, on the view's message queue.
 */
package listeners;

import android.view.MenuItem;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Tells the binding that the user picked a tab. The bar applies the selection only after this
 * listener returns, so the binding is told afterwards (posted), when the view's selected id is the
 * new one. kind is 4, the selector of this listener.
 */
public final class NavigationItemSelectedWrapper implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final int kind;
    public final BottomNavigationView view;
    public final InverseBindingListener listener;

    public NavigationItemSelectedWrapper(int kind, BottomNavigationView view, InverseBindingListener listener) {
        this.kind = kind;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        this.view.post(this.listener::onChange);
        // True lets the bar select the item. False would leave the old tab selected, and the
        // posted change would read the old id.
        return true;
    }
}
