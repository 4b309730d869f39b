/*
 * Two-argument factory that builds a JavaScriptBridge from a view-model scope and a payload
 * callback. It adds the graph's shared event flow and a reference to the activity provider's
 * suspending getActivity. SessionResetProvider passes it into ViewModelDependencies, and each call
 * yields a new bridge.
 */
package app.tordelor.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.activity.ActivityProvider;
import app.javascript.JavaScriptBridge;

public final class ViewModelFactory implements Function2 {
    public final AppGraph graph;

    public ViewModelFactory(AppGraph graph) {
        this.graph = graph;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        CoroutineScope viewModelScope = (CoroutineScope) first;
        Function1 onNewJavaScriptCallbackPayload = (Function1) second;
        AppGraph graph;
        // The assignment inside the call stores this.graph in a local, so sharedEvents and
        // activityProvider() are read from the same graph.
        return new JavaScriptBridge(viewModelScope, (graph = this.graph).sharedEvents, onNewJavaScriptCallbackPayload,
                new AppGraph.JavaScriptActivityReference(1, graph.activityProvider(), ActivityProvider.class, "getActivity",
                "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
    }
}
