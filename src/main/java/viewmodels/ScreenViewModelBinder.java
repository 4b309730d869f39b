/*
 * The bind step for the activity: it takes the activity's binding and the screen model, then
 * passes the root view and the model to BindingAdapters.bindViewModel.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import core.ViewBinder;

import jb.BindingAdapters;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import databinding.ActivityBinding;

/**
 * Binds the screen into the activity's root: its layout, screen_view_model, bound by the binding
 * adapter like the screen's own children.
 */
public final class ScreenViewModelBinder implements ViewBinder {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        // The casts come before the null checks. A null passes a cast, so the checks still see it,
        // while a wrong type throws ClassCastException.
        ActivityBinding binding = (ActivityBinding) viewBinding;
        ScreenViewModel viewModel = (ScreenViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        BindingAdapters.bindViewModel(binding.rootView, viewModel);
    }

    @Override
    public final Koin getKoin() {
        // This is the global Koin, which only exists after the application has called startKoin.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
