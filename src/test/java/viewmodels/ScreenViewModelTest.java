/*
 * Builds a ScreenViewModel from real child view models with fixed themes, binds it into a
 * FrameLayout inside the themed test activity, and checks what the bound views show. setUp wires
 * the toolbar, bottom navigation, drawer menu and tabbed content around shared fields, so a test
 * can drive isLoading, content.tabs and navigationMenu and then read the views. Robolectric runs
 * the main looper only on request, so each state change is followed by idle() or settle() before
 * views are inspected.
 */
package viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import app.content.Modo4ContentInitializer;
import app.content.binding.SplashViewModel;
import app.content.binding.TabbedContentViewModel;
import app.menu.MenuEntry;
import app.menu.MenuViewModel;
import appbar.ToolbarViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import jb.BindingAdapters;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import qa.BottomNavigationViewModel;
import theme.BottomTabBarTheme;
import theme.SiteTheme;
import theme.ToolbarTheme;
import welbemex.tordelor.R;
import welbemex.tordelor.views.Toolbar;

/** The main screen bound from a ScreenViewModel: toolbar, bottom navigation, drawer, content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenViewModelTest {
    /**
     * Two distinct fixed colours let a test tell the toolbar's background apart from the
     * content's.
     */
    private static final int TOOLBAR_BACKGROUND = 0xFF123456;
    private static final int SITE_BACKGROUND = 0xFF654321;

    /**
     * Starts true, so the screen first shows the splash; a test sets it false to bring in the
     * tabbed content.
     */
    private final MutableStateFlow<Boolean> isLoading = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    private final List<Integer> selectedTabs = new ArrayList<>();
    /**
     * The toolbar and the screen share this one instance, so the toolbar button and the drawer act
     * on one open state.
     */
    private final NavigationMenuViewModel navigationMenu = new NavigationMenuViewModel();
    private final MenuViewModel menu = new MenuViewModel(index -> {
        selectedTabs.add(index);
        return Unit.INSTANCE;
    });
    /**
     * The theme flow emits a single SiteTheme; its "background" entry is what the bound tabbed
     * view should show.
     */
    private final TabbedContentViewModel content =
            new TabbedContentViewModel(FlowKt.flowOf(new SiteTheme(Collections.singletonMap("background", SITE_BACKGROUND))));
    private BottomNavigationViewModel bottomNavigation;
    private ScreenViewModel screen;
    private FrameLayout root;

    @Before
    public void setUp() {
        ToolbarViewModel toolbar = new ToolbarViewModel(new MutableLiveData<>("Example Site"),
                new MutableLiveData<>(new ToolbarTheme(TOOLBAR_BACKGROUND, 0xFFFFFFFF, 0xFFFFFFFF)), navigationMenu);
        bottomNavigation = new BottomNavigationViewModel(menu,
                new MutableLiveData<>(new BottomTabBarTheme(0xFFFFFFFF, 0xFF000000, 0xFF888888, 0xFFFF0000, 0xFFFFFFFF)),
                new MutableLiveData<>(true));
        // The last argument is an empty flow, which completes without ever emitting.
        screen = new ScreenViewModel(isLoading, new SplashViewModel(), content, toolbar, bottomNavigation, navigationMenu, FlowKt.emptyFlow());
        // The activity is taken through setup, and a plain FrameLayout becomes its content to
        // serve as the binding root.
        ScreenTestActivity activity = Robolectric.buildActivity(ScreenTestActivity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        // Puts the screen's bound views into root; tests look views up by id only after this call
        // and the idle that follows.
        BindingAdapters.bindViewModel(root, screen);
        // Runs posted main-looper work, so the first bound state is in place before any test reads
        // it.
        idle();
    }

    private static void idle() {
        // Runs every main-looper task that is due; under Robolectric's paused looper, nothing
        // posted runs otherwise.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a suspend call on the calling thread; it resumes wherever it is woken. */
    private static void launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // The unconfined dispatcher runs the block at once on the calling thread up to its first
        // suspension, so the call has already started when launch returns.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT, block);
    }

    @Test
    public void toolbarShowsTheSiteTitleAndColours() {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        // The title comes from the LiveData given to ToolbarViewModel in setUp.
        assertEquals("Example Site", toolbar.getTitle().toString());
        // The cast holds only while the binding sets the background as a plain colour drawable.
        assertEquals(TOOLBAR_BACKGROUND, ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void drawerStartsClosedOpensFromTheToolbarButtonAndReportsClosing() {
        DrawerLayout drawer = root.findViewById(R.id.navigation_drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // Clicking the toolbar's navigation button should open the drawer through the shared view
        // model.
        navigationButton(root.findViewById(R.id.toolbar)).performClick();
        // Opening is animated, so the drawer reports open only after settle has stepped it.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        drawer.closeDrawer(GravityCompat.START);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Closing from the view side must write back to the shared menu view model's isOpen.
        assertFalse(navigationMenu.isOpen.getValue());
    }

    /** Robolectric draws no frames: runs the drawer's per-frame step until its slide has ended. */
    private static void settle(DrawerLayout drawer) {
        // 50 frames of 20 ms move the looper clock on by one second in all, and computeScroll
        // steps the drawer's slide once per frame.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static View navigationButton(Toolbar toolbar) {
        // Returns the first ImageButton child; the test fails with an AssertionError if the
        // toolbar has none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void splashShowsUntilLoadedThenTheTabbedContent() {
        FrameLayout contentFrame = root.findViewById(R.id.content_frame);
        // Before loading, the content frame's first child holds the splash logo.
        assertNotNull(contentFrame.getChildAt(0).findViewById(R.id.splashLogo));

        // loadInitial is started before the state changes, so it is already running when the tabs
        // and isLoading are set.
        launch((scope, continuation) -> screen.loadInitial(continuation));
        // Any view model with a layout stands in for a tab's page.
        content.tabs.setValue(Arrays.asList(new NavigationMenuViewModel()));
        // isLoading turns false only after one tab exists, so the tabbed content builds with
        // exactly one page.
        isLoading.setValue(Boolean.FALSE);
        idle();

        // The splash has been replaced: the first child is now the tabbed content, with the site
        // background and one child for the single tab.
        View tabbed = contentFrame.getChildAt(0);
        assertEquals(R.id.tabbed_content, tabbed.getId());
        assertEquals(SITE_BACKGROUND, ((ColorDrawable) tabbed.getBackground()).getColor());
        assertEquals(1, ((ViewGroup) tabbed).getChildCount());
    }

    @Test
    public void bindingsTakeAFrameBeforeTheirViewModel() {
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        // Each layout is inflated and its pending bindings are run with no view model set; the
        // test passes only if nothing throws.
        for (int layout : new int[] {R.layout.toolbar_view_model, R.layout.bottom_navigation_view_model}) {
            DataBindingUtil.inflate(inflater, layout, root, false).executePendingBindings();
        }
    }
}
