/*
 * Holds a menu section heading's title and style exactly as given; neither is checked for null and
 * nothing is derived from them.
 */
package app.content.binding;

import androidx.lifecycle.ViewModel;

import themes.SearchViewStyle;

/**
 * A section heading of the navigation menu.
 */
public final class NavigationMenuSectionHeaderViewModel extends ViewModel {

    public final String title;

    public final SearchViewStyle style;

    public NavigationMenuSectionHeaderViewModel(String title, SearchViewStyle style) {
        this.title = title;
        this.style = style;
    }
}
