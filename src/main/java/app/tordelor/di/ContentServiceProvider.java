/*
 * Builds the content-layer services the graph hands out, and every call to invoke() constructs a
 * new instance. The stack manager receives callbacks into the graph, such as a stack-creation
 * reference and page-binding callbacks, instead of finished stacks. The presenter draws on several
 * other graph services, including the modal stack manager and the content router, so those must be
 * obtainable when it is built. The preferences object pairs the app's manifest metadata with a
 * shared preferences file.
 */
package app.tordelor.di;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.activity.ActivityProvider;
import app.content.CompositeRequestHandler;
import app.content.ContentRouter;
import app.content.DefaultRequestHandler;
import app.content.RequestHandler;
import app.content.binding.TabbedContentViewModel;
import app.content.page.PageFactory;
import app.content.presenter.ContentPresenter;
import app.content.presenter.PresentationOptions;
import app.content.stack.ContentStackManager;
import app.dialog.DialogPresenter;
import app.model.ContentState;
import app.api.AppPreferences;

/**
 * Builds one object per call to invoke(), picked by the kind fixed at construction. Kind 0 builds a
 * content stack manager, 1 a composite request handler, 2 a content presenter and 3 app
 * preferences. Any other value builds a tabbed content view model.
 */
public final class ContentServiceProvider implements Function0 {
    public final int kind;
    public final AppGraph graph;

    public ContentServiceProvider(AppGraph graph, int kind) {
        this.kind = kind;
        this.graph = graph;
    }

    @Override
    public final Object invoke() {
        // getApplicationInfo in kind 3 declares the checked NameNotFoundException. The whole
        // switch is wrapped so any throwable is rethrown unchecked and invoke() needs no throws clause.
        try {
            // kind and graph are copied to locals. Kind 0 reads this.graph again into appGraph,
            // which is the same object.
            int kind = this.kind;
            AppGraph graph = this.graph;
            switch (kind) {
                case 0:
                    {
                        AppGraph appGraph = this.graph;
                        CoroutineScope scope = appGraph.applicationScope;
                        // A two-argument reference to the graph's createContentStack, which takes
                        // a boolean and a string per its signature, so the manager creates stacks
                        // by calling back into the graph.
                        AppGraph.CreateContentStackReference createContentStack = new AppGraph.CreateContentStackReference(2,
                                appGraph, AppGraph.class, "createContentStack",
                                "createContentStack(ZLjava/lang/String;)Lmodolabs/tordelor/content/stack/ContentStack;",
                                0);
                        // Both callbacks bind pages to the overlay presenter. ContentCallback
                        // passes the flag true and ContentProviderCallback passes false.
                        ContentCallback contentCallback = new ContentCallback(appGraph, 0);
                        ContentProviderCallback contentProviderCallback = new ContentProviderCallback(appGraph, 0);
                        PageFactory stackPageFactory = (PageFactory) appGraph.stackPageFactory.a();
                        PageFactory overlayPageFactory = (PageFactory) appGraph.overlayPageFactory.a();
                        ContentStackCallback stackCallback = new ContentStackCallback(appGraph, 0);
                        return new ContentStackManager(scope, createContentStack, contentCallback, contentProviderCallback,
                                stackPageFactory, overlayPageFactory, stackCallback);
                    }
                case 1:
                    {
                        // The array order is the order handed to CompositeRequestHandler: the
                        // default request handler first, then the content pipeline.
                        RequestHandler[] handlers = {(DefaultRequestHandler) graph.defaultRequestHandler.a(),
                                graph.contentPipeline()};
                        return new CompositeRequestHandler(handlers);
                    }
                case 2:
                    {
                        CoroutineScope scope = graph.applicationScope;
                        PresentationOptions options = graph.presentationOptions();
                        StateFlow sessionState = graph.apiState().sessionState;
                        DialogPresenter dialogPresenter = graph.dialogPresenter();
                        ActivityProvider activityProvider = graph.activityProvider();
                        AppGraph.PresenterActivityReference getActivity = new AppGraph.PresenterActivityReference(1,
                                activityProvider, ActivityProvider.class, "getActivity",
                                "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
                        // The presenter gets the modal stack manager. The pipeline controller
                        // built in NavigationProvider gets the pipeline stack manager instead.
                        // Both are typed ContentStackManager.
                        ContentStackManager stackManager = (ContentStackManager) graph.modalStackManager.a();
                        ContentRouter router = (ContentRouter) graph.contentRouter.a();
                        PageFactory overlayPageFactory = (PageFactory) graph.overlayPageFactory.a();
                        return new ContentPresenter(scope, options, sessionState, dialogPresenter, getActivity, stackManager,
                                router, overlayPageFactory);
                    }
                case 3:
                    {
                        Context context = graph.context;
                        // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not
                        // filled in. NameNotFoundException, a checked exception, escapes through
                        // sneakyThrow.
                        Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                        SharedPreferences sharedPreferences = context.getSharedPreferences((String) null, 0);
                        return new AppPreferences(metaData, sharedPreferences);
                    }
                default:
                    {
                        Flow<ContentState> contentFlow = graph.contentFlow();
                        return new TabbedContentViewModel(contentFlow);
                    }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable escapes unchanged while the method still
        // counts as returning a value.
        throw (T) thrown;
    }
}
