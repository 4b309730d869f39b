package app.tordelor.di;

import app.activity.ActivityProvider;
import app.javascript.JavaScriptBridge;

/**
 * Two-argument function. The first argument must be a scope and the second a payload callback.
 * Each call returns a new JavaScript bridge sharing the graph's events and activity lookup.
 */
public final class ViewModelFactory implements A4.p_2 {
    public final AppGraph graph;

    public ViewModelFactory(AppGraph graph) {
        this.graph = graph;
    }

    @Override
    public final Object m(Object first, Object second) {
        L4.D_2 viewModelScope = (L4.D_2) first;
        A4.l_2 onNewJavaScriptCallbackPayload = (A4.l_2) second;
        AppGraph graph;
        return new JavaScriptBridge(viewModelScope, (graph = this.graph).sharedEvents, onNewJavaScriptCallbackPayload,
                new AppGraph.JavaScriptActivityReference(1, graph.activityProvider(), ActivityProvider.class, "getActivity",
                "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }
}
