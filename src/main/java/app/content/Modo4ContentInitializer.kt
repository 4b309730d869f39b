/*
 * Turns the reply streams held in ApiStateHolder into the content's pipelines and into the flows
 * and LiveData that the toolbar, tab bar and drawer observe. The colour-based themes all read the
 * site config's colour map through siteColors and fall back to fixed colours for each key. Nothing
 * reaches the content until start runs: it launches initialize, which rebuilds the pipelines and
 * bottom tabs whenever the tab layout changes, and a collector that opens each login workflow
 * state. The LiveData fields are built at construction and collect their flows only while they are
 * observed.
 */
package app.content

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api.ApiStateHolder
import app.api.NavigationMenuApiResponse
import app.api.SiteConfigApiResponse
import app.api.TabInfo
import app.api.Tabbed
import app.api.TabsResponse
import app.api.UserMenuApiResponse
import app.menu.MenuEntry
import app.menu.MenuViewModel
import app.request.RequestOptions
import app.toolbar.usermenu.UserMenuDependencies
import appbar.MenuItemViewModel
import badges.BadgeConfiguration
import icons.Colors
import icons.Icon
import kgourl.KgoUrlCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.BottomTabBarTheme
import theme.SiteTheme
import theme.ToolbarTheme
import themes.SearchViewStyle

/**
 * Sets up the app's content from the site's data: one pipeline and one bottom navigation tab per
 * hello tab, and the toolbar's title, image and colours. [start] does this once.
 */
class Modo4ContentInitializer(
    @JvmField val menuViewModel: MenuViewModel,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val apiState: ApiStateHolder,
    @JvmField val pipelineController: ContentPipelineController,
    private val defaultTitle: String,
    private val loginWorkflow: LoginWorkflow,
) {
    /**
     * Guards start so that repeated calls do not launch duplicate collectors of the same flows.
     */
    private var started = false

    /** What the user menu needs; set before the menus reply is shown. */
    @JvmField var userMenuPresenter: UserMenuDependencies? = null

    /** True until the first hello reply is there. */
    @JvmField val isLoading: StateFlow<Boolean> =
        apiState.hello.map { it == null }.stateIn(coroutineScope, SharingStarted.Eagerly, true)

    /** The hello's tab layout. */
    private val tabs: Flow<TabsResponse?> =
        flow { apiState.hello.collect(ContentSourceCollector<Any?>(this)) }.distinctUntilChanged()

    /**
     * A site config without a theme gives an empty map, so every colour lookup below falls back to
     * its default.
     */
    private val siteColors: Flow<Map<String, Int>> = apiState.siteConfig.map { it?.siteTheme?.colors.orEmpty() }

    /**
     * A missing site, or a site without a title, shows defaultTitle.
     */
    @JvmField val title: LiveData<String?> =
        apiState.selectedSite.map { it?.title ?: defaultTitle }.asLiveData()

    /**
     * A missing toolbar colour gives a null theme instead of a default one; both text colours are
     * black on a light toolbar and white on a dark one.
     */
    @JvmField val toolbarTheme: LiveData<ToolbarTheme?> = siteColors.map { colors ->
        colors["toolbar"]?.let { ToolbarTheme(it, textColorOn(it), textColorOn(it)) }
    }.asLiveData()

    @JvmField val bottomTabBarTheme: LiveData<BottomTabBarTheme?> = siteColors.map { colors ->
        val background = colors["background"] ?: Color.WHITE
        // For example, a white background with a black toolbar differs in lightness, so black
        // marks the selected tab; a white toolbar on white falls back to textColorOn, which gives
        // black.
        val toolbar = colors["toolbar"] ?: Color.BLACK
        // The toolbar colour marks the selected tab, unless it is as light (or as dark) as the bar.
        val selected = if (Colors.isLightColor(toolbar) != Colors.isLightColor(background)) toolbar else textColorOn(background)
        // Unselected tabs use gray, and a missing accent colour falls back to red.
        BottomTabBarTheme(background, selected, Color.GRAY, colors["accent"] ?: Color.RED, Color.WHITE)
    }.asLiveData()

    /** The bottom navigation shows while the layout has tabs. */
    @JvmField val hasTabs: LiveData<Boolean> = tabs.map { it is Tabbed }.asLiveData()

    /**
     * Unlike toolbarTheme, this never gives null: a missing theme becomes a SiteTheme with no
     * colours.
     */
    @JvmField val siteTheme: Flow<SiteTheme> = apiState.siteConfig.map { it?.siteTheme ?: SiteTheme(emptyMap()) }

    /** The toolbar image of the active tab (the site config's image for an untabbed layout). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val toolbarImage: LiveData<String?> = combine(
        pipelineController.pipelineState.map { (it as PipelineState).activePipelineIndex.coerceAtLeast(0) },
        combine(tabs, flow { apiState.siteConfig.collect(ContentUrlCollector<SiteConfigApiResponse?>(this)) },
            ToolbarImageUrlCollector(3, null) as suspend (TabsResponse?, String?) -> List<Icon?>),
        ToolbarImageSelector(3, null) as suspend (Int, List<Icon?>) -> Icon?,
    ).map { it?.url }.asLiveData()

    /** The toolbar's action items: the user menu's item, while the menus reply has a user menu. */
    @JvmField val userMenuItems: LiveData<List<MenuItemViewModel>> = apiState.menus.map { menus ->
        @Suppress("UNCHECKED_CAST")
        val build = UserMenuBuilder(this, null) as suspend (UserMenuApiResponse, NavigationMenuApiResponse?, BadgeConfiguration) -> MenuItemViewModel
        // A reply without a user menu gives an empty list, so the toolbar shows no action items;
        // the builder is given BadgeConfiguration.None.
        listOfNotNull(menus?.userMenu?.let { build(it, menus.navigationMenu, BadgeConfiguration.None) })
    }.asLiveData()

    /** The menus reply's navigation menu, shown in the drawer. */
    @JvmField val navigationMenu: LiveData<NavigationMenuApiResponse?> = apiState.menus.map { it?.navigationMenu }.asLiveData()

    /** The drawer's colours (its search field's too) from the site's colours. */
    @JvmField val navigationMenuTheme: LiveData<SearchViewStyle?> = siteColors.map { colors ->
        val background = colors["background"] ?: Color.WHITE
        // The text size is 16sp converted to pixels with the system display metrics, giving 32
        // pixels at a scaled density of 2. A missing accent uses the text colour here, not red.
        SearchViewStyle(background, textColorOn(background), Color.GRAY, colors["accent"] ?: textColorOn(background),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, Resources.getSystem().displayMetrics))
    }.asLiveData()

    /** Starts the content's flows; only the first call does any work. */
    fun start() {
        if (started) return
        started = true
        // initialize keeps collecting tabs while coroutineScope lives, so it runs in its own
        // coroutine beside the login state collector, and neither waits for the other.
        coroutineScope.launch { initialize() }
        coroutineScope.launch { loginWorkflow.states.collect { show(it) } }
    }

    /** Opens in the content the URL, the login page or the page a login workflow state asks for. */
    private fun show(state: ContentState) {
        // Only OpenUrlState and AuthSuccessLoginRequired supply a URL; the latter opens the
        // authURL from the hello's authentication section.
        val url = when (state) {
            is OpenUrlState -> state.url
            is AuthSuccessLoginRequired -> state.hello.authentication?.authURL
            else -> null
        }
        // RequestOptions gets the raw URL string. If KgoUrlCreator cannot make a node from the
        // URL, only a NavigateState's navigator is tried, so an OpenUrlState with such a URL opens
        // nothing.
        val request = url?.let { KgoUrlCreator.create(it) }?.let { Navigator(it, RequestOptions(url)) }
            ?: (state as? NavigateState)?.navigator
        // NoState, ResolvedState and a NavigateState without a navigator submit nothing.
        request?.let { ContentPipelineController.submitContentRequest(pipelineController, it) }
    }

    private suspend fun initialize() {
        // filterNotNull skips the time before the first layout; each distinct layout after that
        // rebuilds every pipeline.
        tabs.filterNotNull().collect { layout ->
            val tabInfos = (layout as? Tabbed)?.tabInfos.orEmpty()
            // An untabbed layout, or a tabbed one with no tabs, gets one home pipeline rooted at
            // the hello's rootURL and titled with defaultTitle.
            val roots = if (tabInfos.isEmpty()) listOf(TabInfo("home", defaultTitle, apiState.hello.value?.rootURL, null, null)) else tabInfos
            // Tabs whose root URL is missing or cannot be parsed are dropped, so pipeline indices
            // can differ from tab indices: with three tabs and the second unparseable, tabs 0 and
            // 2 get pipelines 0 and 1. A null tab id becomes an empty string.
            val pipelines = roots.mapNotNull { tab ->
                tab.rootUrl?.let { KgoUrlCreator.create(it) }?.let { pipelineController.pipelineCreator.create(Config(it, tab.id ?: "")) }
            }
            // When no pipeline could be built, the active index is -1; otherwise the first
            // pipeline is active.
            pipelineController.pipelineStore.emit(PipelineState(pipelines, if (pipelines.isEmpty()) -1 else 0))
            // The bottom navigation gets every tab, including tabs without a pipeline; an untabbed
            // layout gets an empty list.
            configureBottomNavigation(ArrayList(tabInfos.map { MenuEntry(it, flowOf(it)) }))
        }
    }

    /** One bottom navigation tab per entry, built on the main thread. */
    suspend fun configureBottomNavigation(entries: ArrayList<MenuEntry>?) {
        // The view work runs on Main whatever dispatcher the caller uses, and the caller suspends
        // until it is done.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, ConfigureBottomNavigationStep(this, entries, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Black text on light backgrounds and white on dark ones, as judged by Colors.isLightColor.
     */
    private fun textColorOn(background: Int) =
        if (Colors.isLightColor(background)) Color.BLACK else Color.WHITE
}

/** The latest value of every flow, as a list in flow order, once each has emitted. */
fun combineFlows(flows: Array<Flow<Any?>>): Flow<List<Any?>> = combine(*flows) { it.toList() }
