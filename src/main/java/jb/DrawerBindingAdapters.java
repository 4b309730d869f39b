/*
 * Reports a DrawerLayout's opens and closes to a DrawerListener. The listener in use is kept in a
 * view tag, so binding again swaps the old one out instead of adding a second.
 */
package jb;

import android.view.View;
import androidx.databinding.adapters.ListenerUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import welbemex.tordelor.R;

/**
 * Drawer bindings: reports opening and closing to a DrawerListener, replacing the one set before.
 */
public final class DrawerBindingAdapters {
    private DrawerBindingAdapters() {
    }

    public static void setDrawerListener(DrawerLayout drawer, final DrawerListener listener) {
        // A null listener adds nothing, so binding null only removes the one before.
        DrawerLayout.DrawerListener added = listener == null ? null : new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                listener.openChanged(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                listener.openChanged(false);
            }
        };
        // Stores added under the drawer_listener tag and hands back whatever was stored there
        // before.
        DrawerLayout.DrawerListener old = ListenerUtil.trackListener(drawer, added, R.id.drawer_listener);
        if (old != null) {
            drawer.removeDrawerListener(old);
        }
        if (added != null) {
            drawer.addDrawerListener(added);
        }
    }
}
