/*
 * Holds a heading's title, passed through ValueHelpers.requireValue, and its theme. A null theme
 * makes the heading binder skip all styling.
 */
package app.toolbar.usermenu;

import androidx.lifecycle.ViewModel;

import app.theme.MenuTheme;
import app.util.ValueHelpers;

public final class UserMenuSectionHeadingViewModel extends ViewModel {

    public final String title;

    public final MenuTheme style;

    public UserMenuSectionHeadingViewModel(String str, MenuTheme menuTheme) {
        this.style = menuTheme;
        this.title = (String) ValueHelpers.requireValue(str);
    }
}
