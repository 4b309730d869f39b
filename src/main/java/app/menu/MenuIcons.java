/*
 * Registers the four known tab icon pairs once, when the class loads, keyed by icon name.
 */
package app.menu;

import java.util.LinkedHashMap;
import java.util.Map;

import welbemex.tordelor.R;

/**
 * The tab icons, by the icon names the site's tabs give.
 */
public final class MenuIcons {
    /**
     * LinkedHashMap keeps insertion order, so iteration gives home, news, messaging, then info; a
     * name that is not listed gets null from get.
     */
    public static final Map<String, MenuIcon> ICONS = new LinkedHashMap<>();

    static {
        ICONS.put("home", new MenuIcon(R.drawable.tab_home, R.drawable.tab_home_selected));
        ICONS.put("news", new MenuIcon(R.drawable.tab_news, R.drawable.tab_news_selected));
        ICONS.put("messaging", new MenuIcon(R.drawable.tab_messaging, R.drawable.tab_messaging_selected));
        ICONS.put("info", new MenuIcon(R.drawable.tab_info, R.drawable.tab_info_selected));
    }

    private MenuIcons() {
    }
}
