/*
 * Serves as a one-argument callback whose behavior is fixed by kind at construction. Kinds 0 to 3
 * expect the AppGraph as target. Kind 0 launches handling of an API event on the application
 * scope, kind 1 shows a toast for a content-stack load error, kind 2 passes a content event
 * straight to the content presenter, and kind 3 maps a tab id to its index. Any other kind expects
 * a ContentItem and launches a job that sets its page's navigation parent. The launching branches
 * return Unit at once without waiting for their jobs.
 */
package app.tordelor.di;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.api.ApiEvent;
import app.content.ContentEvent;
import app.content.ErrorToasts;
import app.content.page.ContentPage;
import app.content.page.SetNavigationParentJob;
import app.content.stack.ContentItem;
import app.content.stack.ContentStack;
import app.menu.MenuItemViewModel;
import app.tabs.TabBarModel;

import java.util.Iterator;
import java.util.List;

public final class CallbackHandler implements Function1 {
    public final int kind;
    public final Object target;

    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                {
                    AppGraph graph = (AppGraph) this.target;
                    ApiEvent event = (ApiEvent) argument;
                    // Event handling runs in ApiEventAction on the application scope, so the
                    // caller is not blocked by it.
                    BuildersKt.launch(graph.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppGraph.ApiEventAction(graph, event, null));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AppGraph graph = (AppGraph) this.target;
                    ContentStack.LoadError error = (ContentStack.LoadError) argument;
                    // ErrorToasts shows the toast through a bound reference to the graph's
                    // showToast, which takes one int.
                    ErrorToasts.show(error, new AppGraph.ShowToastReference(1, graph, AppGraph.class, "showToast",
                            "showToast(I)V", 0));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AppGraph graph = (AppGraph) this.target;
                    ContentEvent event = (ContentEvent) argument;
                    graph.contentPresenter().handle(event);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Index of the tab with the given id, or null when there is none.
                    AppGraph graph = (AppGraph) this.target;
                    String tabId = (String) argument;
                    TabBarModel tabBarModel = (TabBarModel) graph.tabBarModel.a();
                    List<MenuItemViewModel> list = tabBarModel.tabs.d();
                    // A null tab list is read as an empty list.
                    Iterator iterator = (list == null ? EmptyList.INSTANCE : list).iterator();
                    int i = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            i = -1;
                            break;
                        }
                        // areEqual treats two nulls as equal, so a null argument matches the first
                        // tab whose id is null.
                        if (Intrinsics.areEqual(((MenuItemViewModel) iterator.next()).tabId, tabId)) {
                            break;
                        }
                        i++;
                    }
                    // Example: with tabs a, b, c the argument b stops the loop at i = 1 and
                    // returns 1. Argument d exhausts the iterator, sets -1 and returns null.
                    Integer index = i;
                    return i < 0 ? null : index;
                }
            default:
                {
                    ContentItem item = (ContentItem) this.target;
                    String newNavigationParent = (String) argument;
                    ContentPage page = item.page;
                    // The job is launched on the page's own scope rather than the application
                    // scope, so cancelling that scope cancels the update.
                    BuildersKt.launch(page.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetNavigationParentJob(page, newNavigationParent, null));
                    return Unit.INSTANCE;
                }
        }
    }
}
