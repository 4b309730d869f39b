/*
 * Launches the app's launcher activity against the StandInSiteServer at a fixed phone-sized
 * configuration. It works the user menu popup and the navigation drawer as a user would: views are
 * found by visible text or content description, and a click goes to the nearest clickable
 * ancestor. Results are read from the app's object graph: topUrl() gives the active pipeline's top
 * page URL, and the drawer's open flag comes from its NavigationMenuViewModel. settle() gives the
 * app's network and coroutine work about a second before each check. stop() stops Koin and clears
 * the cached component so every test starts a fresh graph.
 */
package app.toolbar.usermenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.api.MenusApiResponse;
import app.content.PipelineState;
import app.json.JsonUtils;
import app.tordelor.di.AppGraph;
import app.tordelor.di.ComponentHolder;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import siteserver.StandInSiteServer;
import viewmodels.NavigationMenuViewModel;
import welbemex.tordelor.R;

/**
 * The user menu (toolbar action → popup) and the drawer's navigation menu, in the app started
 * against the stand-in site server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class MenusTest {
    /**
     * Matches the port given to server.start, so every URL the app opens here begins with it.
     */
    private static final String BASE = "http://localhost:8765/";
    private final StandInSiteServer server = new StandInSiteServer();
    private Activity activity;

    @After
    public void stop() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
        ComponentHolder.cachedComponent = null;
    }

    @Test
    public void userMenuShowsTheServedSectionsAndOpensALink() throws Exception {
        launch();
        click(find(activity.getWindow().getDecorView(), "Guest"));
        PopupWindow popup = popup();
        // containsAll rather than equals, so other text in the popup, such as the close button's,
        // does not break the check.
        assertTrue(texts(popup.getContentView()).containsAll(List.of("Account", "Profile", "Guide (download)")));
        click(find(popup.getContentView(), "Close menu"));
        assertFalse(popup.isShowing());

        click(find(activity.getWindow().getDecorView(), "Guest"));
        popup = popup();
        // Choosing an entry both closes the popup and pushes the entry's page onto the active
        // pipeline.
        click(find(popup.getContentView(), "Profile"));
        assertFalse(popup.isShowing());
        assertEquals(BASE + "pages/profile", topUrl());
    }

    @Test
    public void drawerShowsTheNavigationMenuAndOpensLinksFooterAndSearch() throws Exception {
        launch();
        NavigationMenuViewModel menu = ((AppGraph) ComponentHolder.cachedComponent).screenViewModel.navigationMenuViewModel.getValue();
        View drawer = activity.findViewById(R.id.navigation_menu_container);
        click(find(activity.getWindow().getDecorView(), "Open menu"));
        // Equality checks both the texts and their order; texts() leaves out the search field's
        // own text, so an empty query adds nothing.
        assertEquals(List.of("Explore", "Home", "Campus", "Help", "About", "Stand-in site"), texts(drawer));

        click(find(drawer, "Campus"));
        assertEquals(BASE + "pages/campus", topUrl());
        // Opening a link closes the drawer, so each later step first reopens it through isOpen.
        assertFalse(menu.isOpen.getValue());

        // Setting isOpen directly reopens the drawer without another toolbar click.
        menu.isOpen.setValue(true);
        click(find(drawer, "Stand-in site"));
        assertEquals(BASE + "pages/about", topUrl());
        assertFalse(menu.isOpen.getValue());

        menu.isOpen.setValue(true);
        SearchView search = drawer.findViewById(R.id.navigation_menu_header);
        // Passing true submits the query; the expected URL carries the space as %20.
        search.setQuery("library hours", true);
        settle();
        assertEquals(BASE + "pages/search?q=library%20hours", topUrl());
        assertFalse(menu.isOpen.getValue());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aMenusReplyWithoutAUserMenuGivesNoUserMenuAction() throws Exception {
        launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Before the change the toolbar has one item, the user menu action.
        assertEquals(1, toolbar.getMenu().size());
        // This reply still has a user entry, titled Guest, but with no sections, and that alone
        // removes the action.
        MenusApiResponse withoutUser = MenusApiResponse.MenusApiResponseParser.parse(JsonUtils.parse(
                "{\"user\": {\"title\": \"Guest\", \"sections\": []}, \"navigation\": {\"title\": \"Menu\", \"sections\": []}}"));
        // Reflection reaches the private _menus flow of the graph's ApiStateHolder, so the new
        // reply reaches the toolbar without the server changing.
        java.lang.reflect.Field menus = app.api.ApiStateHolder.class.getDeclaredField("_menus");
        menus.setAccessible(true);
        ((MutableStateFlow<MenusApiResponse>) menus.get(((AppGraph) ComponentHolder.cachedComponent).apiStateHolder)).setValue(withoutUser);
        settle();
        assertEquals(0, toolbar.getMenu().size());
    }

    private void launch() throws Exception {
        server.start(8765);
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The launcher activity is looked up from the package's manifest instead of being named;
        // get(0) throws if the package declares none.
        String name = context.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        main.setClassName(context, name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), main).setup();
        activity = controller.get();
        settle();
    }

    /**
     * Twenty rounds of idle plus a 50 ms sleep, about a second, followed by one last idle.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static PopupWindow popup() {
        // getLatestPopupWindow gives the last popup shown in the app, so this must run right after
        // the click that opens the expected one.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        return popup;
    }

    /** The URL of the page on top of the active tab's pipeline. */
    private static String topUrl() {
        // The cast assumes pipelineState already holds a PipelineState, which holds once launch()
        // has settled.
        PipelineState state = (PipelineState) ((AppGraph) ComponentHolder.cachedComponent).contentPipelineController.pipelineState.getValue();
        return state.pipelines.get(state.activePipelineIndex).pipeline.getTop().options.getUrl();
    }

    private static void click(View view) throws InterruptedException {
        // Labels inside a row are often not clickable themselves; walking up to the first
        // clickable ancestor taps the row, and the walk stops at the root if none is clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View root, String text) {
        View found = findIn(root, text);
        if (found == null) throw new AssertionError("nothing shows " + text);
        return found;
    }

    /**
     * Depth-first in child order, so the first match wins; contentEquals compares character
     * content, so styled text matches plain text too.
     */
    private static View findIn(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findIn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Empty texts and the search field's editable text are skipped so the list holds only
        // shown labels.
        if (view instanceof TextView && !(view instanceof SearchView.SearchAutoComplete) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
