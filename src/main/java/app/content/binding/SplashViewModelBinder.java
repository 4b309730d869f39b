/*
 * Binds the splash screen by handing the root view's insets flow and a SplashInsetsCollector to
 * BindingHelper.launchWhenAttached with the given scope. It then starts the animated view's
 * background if that background is an AnimationDrawable. The view model is null-checked but not
 * otherwise read.
 */
package app.content.binding;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import core.BindingHelper;
import core.ViewBinder;
import databinding.SplashBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class SplashViewModelBinder implements ViewBinder {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        // The casts run before the null checks, so a wrong binding or view model type fails with
        // ClassCastException first.
        SplashBinding binding = (SplashBinding) viewBinding;
        SplashViewModel viewModel = (SplashViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        ConstraintLayout root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        Flow insetsFlow = BindingHelper.insetsFlow(root);
        AnimationDrawable animationDrawable = null;
        BindingHelper.launchWhenAttached(insetsFlow, coroutineScope, new SplashInsetsCollector(binding, null));
        Drawable drawable = binding.animatedView.getBackground();
        // Any other background, or none, skips the animation instead of failing.
        if (drawable instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) drawable;
        }
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    @Override
    public final Koin getKoin() {
        // Returns the Koin instance from KoinComponent's default implementation.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
