/*
 * Binds a view binding to its view model inside a coroutine scope, and kind picks the pair: 0
 * binds the connectivity message layout, and any other value binds the menu footer text view. For
 * kind 0, the root layout's insets go to ConnectivityMarginBinder, clicks on the root go to
 * ConnectivityBindStep, the offline text is set once, and the busy flag drives
 * BusyVisibilityCollector. For other kinds, the footer's colors, text and clickability are copied
 * once from the view model, and its clicks go to MenuFooterClickCollector.
 */
package app.content;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import core.BindingHelper;
import core.ViewBinder;
import databinding.ConnectivityBinding;
import databinding.MenuFooterBinding;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import app.content.binding.MenuFooterClickCollector;
import app.content.binding.NavigationMenuFooterViewModel;

public final class ContentBinder implements ViewBinder {
    /**
     * Picks the branch in bind. The binding and view model given to bind must match it, because
     * they are cast without checks and a mismatch throws ClassCastException.
     */
    public final int	kind;

    public ContentBinder(final int kind) {
        this.kind = kind;
    }

    @Override
    public Koin getKoin() {
        // Both branches return the same value, so kind does not affect the Koin instance.
        return switch (kind) {
            case 0 -> KoinComponent.DefaultImpls.getKoin(this);
            default -> KoinComponent.DefaultImpls.getKoin(this);
        };
    }

    @Override
    public void bind(CoroutineScope coroutineScope, ViewBinding dataBinding, ViewModel viewModel) {
        switch (kind) {
            case 0 -> {
                // The casts run before the null checks, so a wrong type fails with
                // ClassCastException, while a null passes the cast and then fails at
                // checkNotNullParameter.
                ConnectivityBinding connectivityBinding = (ConnectivityBinding) dataBinding;
                ConnectivityMessageViewModel connectivityMessageViewModel = (ConnectivityMessageViewModel) viewModel;

                Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
                Intrinsics.checkNotNullParameter(connectivityBinding, "binding");
                Intrinsics.checkNotNullParameter(connectivityMessageViewModel, "viewModel");

                LinearLayout layout = connectivityBinding.rootView;
                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");

                BindingHelper.collectIn(BindingHelper.insetsFlow(layout), coroutineScope, new ConnectivityMarginBinder(connectivityBinding, (Continuation) null));
                BindingHelper.collectIn(BindingHelper.clicks(layout), coroutineScope, new ConnectivityBindStep(connectivityMessageViewModel, (Continuation) null));

                TextView messageView = connectivityBinding.messageText;
                // Set once at bind time, so later changes to offlineText do not reach the view.
                messageView.setText(connectivityMessageViewModel.offlineText);
                // Unlike the two collectIn calls above, the busy flag goes through observeIn, and
                // each value it delivers shows or hides busyBox.
                BindingHelper.observeIn(connectivityMessageViewModel.busy, coroutineScope, new BusyVisibilityCollector(connectivityBinding, (Continuation) null));
            }
            default -> {
                // Any kind other than 0 lands here, so the inputs must be a MenuFooterBinding and
                // a NavigationMenuFooterViewModel.
                MenuFooterBinding menuFooterBinding = (MenuFooterBinding) dataBinding;
                NavigationMenuFooterViewModel footerViewModel = (NavigationMenuFooterViewModel) viewModel;

                Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
                Intrinsics.checkNotNullParameter(menuFooterBinding, "binding");
                Intrinsics.checkNotNullParameter(footerViewModel, "viewModel");

                TextView textView = menuFooterBinding.rootView;
                // Background, text, text color and clickability are read once here; after binding,
                // only footer clicks are collected.
                textView.setBackgroundColor(footerViewModel.background.getColor());
                textView.setText(footerViewModel.text);
                textView.setTextColor(footerViewModel.textColor);
                textView.setClickable(footerViewModel.clickable);
                BindingHelper.collectIn(BindingHelper.clicks(textView), coroutineScope, new MenuFooterClickCollector(footerViewModel, (Continuation) null));
            }
        }
    }
}
