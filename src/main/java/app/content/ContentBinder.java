package app.content;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import binder.BindingHelper;
import binder.ViewBinder;
import databinding.ConnectivityBinding;
import databinding.MenuFooterBinding;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.content.binding.MenuFooterClickCollector;
import app.content.binding.MenuFooterViewModel;

/**
 * One binder for two layouts, chosen by kind. 0 binds the connectivity message and any other value
 * binds the menu footer. bind casts the binding and view model to suit kind, so a mismatched pair
 * throws ClassCastException.
 */
public final class ContentBinder implements ViewBinder {
    public final int	kind;

    public ContentBinder(final int i) {
        kind = i;
    }

    @Override
    public H6.a_2 dispatcher() {
        // Both branches return the same value, so kind does not affect the dispatcher.
        return switch (kind) {
            case 0 -> I6.a_2.a_3.a();
            default -> I6.a_2.a_3.a();
        };
    }

    @Override
    public void bind(CoroutineScope coroutineScope, ViewBinding dataBinding, ViewModel viewModel) {
        switch (kind) {
            case 0 -> {
                ConnectivityBinding connectivityBinding = (ConnectivityBinding) dataBinding;
                ConnectivityMessageViewModel connectivityMessageViewModel = (ConnectivityMessageViewModel) viewModel;

                Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
                Intrinsics.checkNotNullParameter(connectivityBinding, "binding");
                Intrinsics.checkNotNullParameter(connectivityMessageViewModel, "viewModel");

                LinearLayout layout = connectivityBinding.rootView;
                Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");

                // Every collector is tied to coroutineScope and stops when that scope is
                // cancelled.
                BindingHelper.collectIn(L4.H_2.i(layout), coroutineScope, new ConnectivityMarginBinder(connectivityBinding, (Continuation) null));
                BindingHelper.collectIn(BindingHelper.clicks(layout), coroutineScope, new ConnectivityBindStep(connectivityMessageViewModel, (Continuation) null));

                TextView messageView = connectivityBinding.messageText;
                // The message is set once at bind time. Only busy is observed for later changes.
                messageView.setText(connectivityMessageViewModel.message);
                BindingHelper.observeIn(connectivityMessageViewModel.busy, coroutineScope, new BusyVisibilityCollector(connectivityBinding, (Continuation) null));
            }
            default -> {
                MenuFooterBinding menuFooterBinding = (MenuFooterBinding) dataBinding;
                MenuFooterViewModel footerViewModel = (MenuFooterViewModel) viewModel;

                Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
                Intrinsics.checkNotNullParameter(menuFooterBinding, "binding");
                Intrinsics.checkNotNullParameter(footerViewModel, "viewModel");

                TextView textView = menuFooterBinding.rootView;
                // Colors, text and clickability come straight from the view model, with no
                // defaults applied here.
                textView.setBackgroundColor(footerViewModel.background.color);
                textView.setText(footerViewModel.text);
                textView.setTextColor(footerViewModel.textColor);
                textView.setClickable(footerViewModel.clickable);
                BindingHelper.collectIn(BindingHelper.clicks(textView), coroutineScope, new MenuFooterClickCollector(footerViewModel, (Continuation) null));
            }
        }
    }
}
