/*
 * Wires the browser control row to a ContentEvent through six coroutines launched in the given
 * scope, and all of them stop when that scope is cancelled. Two collectors follow the view model's
 * canGoBack and canGoForward flows and are handed the back and forward buttons. The other four
 * turn button clicks into work on the view model. Each call launches a fresh set, so binding twice
 * would emit two RELOAD actions for every refresh tap.
 */
package app.content.binding;

import core.BindingHelper;
import databinding.BrowserControlsBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Binds the internal browser controls: the back and forward buttons are enabled as the page can go
 * that way, and taps on back, forward, open-in-external-browser and refresh become the view model's
 * actions.
 */
public final class BrowserControlsBinder {

    public final void bind(CoroutineScope coroutineScope, BrowserControlsBinding binding, ContentEvent viewModel) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        FlowKt.launchIn(FlowKt.onEach(viewModel.canGoBack, new BackEnabledCollector(binding.internalBrowserControlBackButton, null)), coroutineScope);
        FlowKt.launchIn(FlowKt.onEach(BindingHelper.clicks(binding.internalBrowserControlBackButton), new GoBackCollector(viewModel, null)), coroutineScope);
        FlowKt.launchIn(FlowKt.onEach(viewModel.canGoForward, new ForwardEnabledCollector(binding.internalBrowserControlForwardButton, null)), coroutineScope);
        FlowKt.launchIn(FlowKt.onEach(BindingHelper.clicks(binding.internalBrowserControlForwardButton), new GoForwardCollector(viewModel, null)), coroutineScope);
        FlowKt.launchIn(FlowKt.onEach(BindingHelper.clicks(binding.internalBrowserControlOpenExternalButton), new OpenExternalCollector(viewModel, null)), coroutineScope);
        // The refresh tap is handled inline. tryEmit never suspends the click collector, and when
        // the actions buffer already holds 16 undelivered values it returns false and this tap is
        // not sent.
        FlowKt.launchIn(FlowKt.onEach(BindingHelper.clicks(binding.internalBrowserControlRefreshButton), (click, continuation) -> {
            viewModel.actions.tryEmit(ContentEvent.BrowserControlAction.RELOAD);
            return Unit.INSTANCE;
        }), coroutineScope);
    }
}
