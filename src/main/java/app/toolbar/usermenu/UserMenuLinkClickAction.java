/*
 * Click action for one user menu link. It first runs the sections view model's onClose, then
 * passes its MenuLink to onLinkClick, so the menu closes before the link is handled.
 */
package app.toolbar.usermenu;

import app.api.MenuLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserMenuLinkClickAction implements Function0 {

    public final UserMenuSectionsViewModel viewModel;

    public final MenuLink menuLink;

    public UserMenuLinkClickAction(UserMenuSectionsViewModel userMenuSectionsViewModel, MenuLink menuLink) {
        this.viewModel = userMenuSectionsViewModel;
        this.menuLink = menuLink;
    }

    @Override
    public final Object invoke() {
        UserMenuSectionsViewModel viewModel = this.viewModel;
        viewModel.onClose.invoke();
        viewModel.onLinkClick.invoke(this.menuLink);
        return Unit.INSTANCE;
    }
}
