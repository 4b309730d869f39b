/*
 * Binds a section heading row. When the heading's theme is present, it colors the spacer and text
 * backgrounds, sets the spacer's minimum height, and sets the text color and style from the
 * theme's spacing. It then shows the spacer and text only when the title is non-null, and sets the
 * text.
 */
package app.toolbar.usermenu;

import core.ViewBinder;
import databinding.UserMenuSectionHeadingViewModelBinding;
import app.theme.MenuDimensions;
import app.theme.MenuTheme;
import app.util.ViewHelpers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Binds a user menu section heading. (The bottom navigation is bound by BottomNavViewBinder.)
 */
public final class UserMenuViewBinder implements ViewBinder {
    public final int classId;

    public UserMenuViewBinder(int i2) {
        this.classId = i2;
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        UserMenuSectionHeadingViewModelBinding userMenuSectionHeadingBinding = (UserMenuSectionHeadingViewModelBinding) viewBinding;
        UserMenuSectionHeadingViewModel userMenuSectionHeadingViewModel = (UserMenuSectionHeadingViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(userMenuSectionHeadingBinding, "binding");
        View view = userMenuSectionHeadingBinding.userMenuSectionHeadingSpacer;
        TextView textView = userMenuSectionHeadingBinding.userMenuSectionHeadingText;
        Intrinsics.checkNotNullParameter(userMenuSectionHeadingViewModel, "viewModel");
        String str = userMenuSectionHeadingViewModel.title;
        MenuTheme menuTheme = userMenuSectionHeadingViewModel.style;
        // A null theme skips all styling, but visibility and text are still set below.
        if (menuTheme != null) {
            MenuDimensions menuDimensions = menuTheme.spacing;
            int i = menuTheme.backgroundColor;
            view.setBackgroundColor(i);
            // setMinimumHeight takes pixels, so minHeight is used as a pixel value.
            view.setMinimumHeight(menuDimensions.minHeight);
            textView.setTextColor(menuTheme.textColor);
            // The text style comes from the spacing dimensions, not from a separate style field.
            ViewHelpers.applyTextStyle(textView, menuDimensions);
            textView.setBackgroundColor(i);
        }
        Intrinsics.checkNotNullExpressionValue(view, "userMenuSectionHeadingSpacer");
        // Spacer and text share the same condition: a null title hides both, and an empty title
        // shows both.
        view.setVisibility(str != null ? View.VISIBLE : View.GONE);
        textView.setText(str);
        textView.setVisibility(str != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
