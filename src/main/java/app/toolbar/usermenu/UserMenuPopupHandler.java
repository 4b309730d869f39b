/*
 * Handles a URL tapped inside the user menu popup by passing it to the dependencies' navigator and
 * then dismissing the popup.
 */
package app.toolbar.usermenu;

import kgourl.KgoUrl;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A URL tapped in the user menu popup (its footer): owner is the UserMenuDependencies, target the
 * PopupWindow.
 */
public final class UserMenuPopupHandler implements Function1 {
    public final int classId;
    public final Object owner;
    public final Object target;

    public UserMenuPopupHandler(int i, Object owner, Object target) {
        this.classId = i;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object url) {
        // owner, target and the argument are cast on each call, so wrong types fail here with
        // ClassCastException rather than at construction.
        UserMenuDependencies userMenuDependencies = (UserMenuDependencies) this.owner;
        PopupWindow popupWindow = (PopupWindow) this.target;
        KgoUrl appUrl = (KgoUrl) url;
        userMenuDependencies.navigator.invoke(appUrl);
        popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
