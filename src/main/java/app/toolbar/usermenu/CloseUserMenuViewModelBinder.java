package app.toolbar.usermenu;

import app.binding.BindingHelper;
import app.binding.ViewBinder;
import app.databinding.CloseUserMenuBinding;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CloseUserMenuViewModelBinder implements ViewBinder {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        // The casts come before the null checks. A wrong binding or model type fails here with
        // ClassCastException, while a null one passes the cast and fails below.
        CloseUserMenuBinding closeUserMenuBinding = (CloseUserMenuBinding) viewBinding;
        CloseUserMenuViewModel closeUserMenuViewModel = (CloseUserMenuViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(closeUserMenuBinding, "binding");
        Intrinsics.checkNotNullParameter(closeUserMenuViewModel, "viewModel");
        View root = closeUserMenuBinding.root;
        // The label is exposed only as the content description; no visible text is set here.
        root.setContentDescription(closeUserMenuViewModel.title);
        BindingHelper.launchInLifecycle(BindingHelper.lifecycleOwnerOf(root), coroutineScope, new CloseUserMenuBindLambda(closeUserMenuViewModel, null));
    }

    @Override
    public final H6.a_2 c() {
        return I6.a_2.a_3.a();
    }
}
