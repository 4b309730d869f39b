/*
 * Wraps a content request so that calling it later launches a ContentRequestJob in the runner's
 * coroutine scope. The constructor only stores the runner, view model, web request continuation,
 * request, item, navigator, callbacks and provider. invoke passes all of them to the job in one
 * launch and returns Unit without waiting. Each invoke starts a separate job with the same inputs.
 */
package app.content;

import item.ContentItem;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import request.ContentRequest;
import app.content.binding.ContentViewModel;
import app.content.WebRequestContinuation;

public final class InitializerLauncher implements Function0 {
    public final ContentViewModel viewModel;
    public final Function1    completionCallback;
    public final Function2 suspendFunction;
    public final Function0		provider;
    public final ContentItem	item;
    public final ContentRequest		request;
    public final ContentRequestRunner	runner;
    public final Navigator navigator;
    public final WebRequestContinuation webRequest;

    public InitializerLauncher(final ContentRequestRunner contentRequestRunner, final ContentViewModel contentNavigationViewModel, final WebRequestContinuation webRequestContinuation, final ContentRequest contentRequest, final ContentItem item, final Navigator navigator, final Function1 completionCallback, final Function2 suspendFunction, final Function0 provider) {
        super();
        runner = contentRequestRunner;
        viewModel = contentNavigationViewModel;
        webRequest = webRequestContinuation;
        request = contentRequest;
        this.item = item;
        this.navigator = navigator;
        this.completionCallback = completionCallback;
        this.suspendFunction = suspendFunction;
        this.provider = provider;
    }

    @Override
    public final Object	invoke() {
        // Uses the default start and an empty extra context, so the job runs on whatever
        // dispatcher runner.coroutineScope carries.
        BuildersKt.launch(runner.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentRequestJob(viewModel, runner, webRequest, request, item, navigator, completionCallback, suspendFunction, provider, null));
        return Unit.INSTANCE;
    }
}
