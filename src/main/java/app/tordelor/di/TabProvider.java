/*
 * Builds tab and snackbar objects from the AppGraph by kind. Kind 0 builds a snackbar presenter
 * tied to the bottom navigation view id, and kind 1 a tab controller fed by menu tabs, API menus
 * and the home screen. Kind 2 builds a tab bar controller over the graph's tab bar model. Any
 * other kind calls into graph.sessionReset() and returns Unit.
 */
package app.tordelor.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

import app.R;
import app.activity.ActivityProvider;
import app.content.TabController;
import app.snackbar.SnackbarPresenter;
import app.tabs.TabBarController;
import app.tabs.TabBarModel;

public final class TabProvider implements Function0 {
    public final int kind;
    public final AppGraph graph;

    public TabProvider(AppGraph graph, int kind) {
        this.kind = kind;
        this.graph = graph;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The presenter receives the bottom navigation view id together with a reference
                // to the activity provider's suspending getActivity.
                return new SnackbarPresenter(new AppGraph.SnackbarActivityReference(1, this.graph.activityProvider(),
                        ActivityProvider.class, "getActivity",
                        "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), R.id.bottom_navigation);
            case 1:
                {
                    AppGraph graph = this.graph;
                    StateFlow menuTabs = graph.menuState().menuTabs;
                    // Menu tabs are wrapped twice, first in MenuTabsFlow and then in
                    // MenuTabIdsFlow, and the controller receives the outer wrapper.
                    AppGraph.MenuTabsFlow tabsFlow = new AppGraph.MenuTabsFlow(menuTabs);
                    AppGraph.MenuTabIdsFlow tabIdsFlow = new AppGraph.MenuTabIdsFlow(tabsFlow);
                    return new TabController(graph.applicationScope, graph.apiState().menus, graph.apiState().homeScreen,
                            tabIdsFlow,
                            new AppGraph.RequestSwitchTabReference(2, graph, AppGraph.class, "requestSwitchTab",
                            "requestSwitchTab(Ljava/lang/Integer;Lmodolabs/tordelor/content/ContentRequest;)V", 0));
                }
            case 2:
                // The controller wraps the tab bar model obtained from the graph's tabBarModel
                // field, which CallbackHandler kind 3 also reads when looking up tab indices.
                return new TabBarController((TabBarModel) this.graph.tabBarModel.a());
            default:
                {
                    // This kind builds nothing. It performs the reset as a side effect, so each
                    // call to invoke() repeats it.
                    this.graph.sessionReset().a();
                    return Unit.INSTANCE;
                }
        }
    }
}
