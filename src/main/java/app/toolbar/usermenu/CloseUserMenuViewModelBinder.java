/*
 * Binds a close item. The view model's title becomes the root view's content description, and each
 * click on the root runs the view model's onClick through CloseUserMenuBindLambda, collected in
 * the given coroutine scope.
 */
package app.toolbar.usermenu;

import core.BindingHelper;
import core.ViewBinder;
import databinding.CloseUserMenuBinding;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class CloseUserMenuViewModelBinder implements ViewBinder {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        // The casts come before the null checks, so a binding or model of the wrong type fails
        // with ClassCastException first.
        CloseUserMenuBinding closeUserMenuBinding = (CloseUserMenuBinding) viewBinding;
        CloseUserMenuViewModel closeUserMenuViewModel = (CloseUserMenuViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(closeUserMenuBinding, "binding");
        Intrinsics.checkNotNullParameter(closeUserMenuViewModel, "viewModel");
        View root = closeUserMenuBinding.root;
        root.setContentDescription(closeUserMenuViewModel.title);
        // The lambda gets a null continuation because each run makes its own copy through create.
        BindingHelper.collectIn(BindingHelper.clicks(root), coroutineScope, new CloseUserMenuBindLambda(closeUserMenuViewModel, null));
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
