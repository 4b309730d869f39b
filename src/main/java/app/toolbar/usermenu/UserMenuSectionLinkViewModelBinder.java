/*
 * Binds one user menu link row. It styles the row from the view model's theme when there is one,
 * shows or hides the heading space, icon and subtitle, wires clicks on the container to the view
 * model's click action, and sets the texts. Each click runs UserMenuSectionLinkBindLambda, which
 * calls UserMenuLinkClickAction to close the menu and then hand over the link.
 */
package app.toolbar.usermenu;

import core.BindingHelper;
import core.ViewBinder;
import databinding.UserMenuSectionLinkViewModelBinding;
import images.ImageBindingAdapter;
import app.theme.MenuTheme;
import app.util.ViewHelpers;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class UserMenuSectionLinkViewModelBinder implements ViewBinder {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        UserMenuSectionLinkViewModelBinding userMenuSectionLinkBinding = (UserMenuSectionLinkViewModelBinding) viewBinding;
        UserMenuSectionLinkViewModel userMenuSectionLinkViewModel = (UserMenuSectionLinkViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(userMenuSectionLinkBinding, "binding");
        LinearLayout linearLayout = userMenuSectionLinkBinding.navMenuTextContainer;
        TextView textView = userMenuSectionLinkBinding.navmenuItemSubtitle;
        TextView textView2 = userMenuSectionLinkBinding.navmenuItemTitle;
        View containerView = userMenuSectionLinkBinding.userMenuSectionLinkContainer;
        View headingSpaceView = userMenuSectionLinkBinding.userMenuSectionLinkHeadingSpace;
        Intrinsics.checkNotNullParameter(userMenuSectionLinkViewModel, "viewModel");
        String str = userMenuSectionLinkViewModel.title;
        String str2 = userMenuSectionLinkViewModel.subtitle;
        String str3 = userMenuSectionLinkViewModel.icon;
        MenuTheme menuTheme = userMenuSectionLinkViewModel.style;
        // With a null theme, none of the colors, text style or sizes are set, so those views keep
        // whatever the layout or an earlier bind gave them.
        if (menuTheme != null) {
            headingSpaceView.setBackgroundColor(menuTheme.backgroundColor);
            containerView.setBackgroundColor(menuTheme.dividerColor);
            // The text container's style depends on whether an icon URL is present.
            ViewHelpers.applyTextStyle(linearLayout, str3 != null ? menuTheme.textStyleWithIcon : menuTheme.textStyleWithoutIcon);
            int i = menuTheme.defaultTextColor;
            // The pressed state is listed first because a ColorStateList takes the first matching
            // state set. The empty set matches any state, so it supplies the default: a pressed
            // title shows pressedTextColor, any other state shows defaultTextColor.
            textView2.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, new int[0]}, new int[]{menuTheme.pressedTextColor, i}));
            // titleTextSize and subtitleTextSize are raw pixels.
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTheme.titleTextSize);
            textView.setTextColor(menuTheme.subtitleTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTheme.subtitleTextSize);
        }
        // Only links flagged enabled show the heading space.
        headingSpaceView.setVisibility(userMenuSectionLinkViewModel.enabled ? View.VISIBLE : View.GONE);
        // Clicks are taken from the link container view, not from the text or icon views alone.
        BindingHelper.collectIn(BindingHelper.clicks(containerView), coroutineScope, new UserMenuSectionLinkBindLambda(userMenuSectionLinkViewModel, null));
        ImageView imageView = userMenuSectionLinkBinding.userMenuSectionLinkIcon;
        // The icon view is hidden when there is no icon URL, but the loader is still called with
        // that null value.
        imageView.setVisibility(str3 != null ? View.VISIBLE : View.GONE);
        // The icon's description comes from the link even when the icon view is hidden.
        imageView.setContentDescription(userMenuSectionLinkViewModel.contentDescription);
        ImageBindingAdapter.loadImage(imageView, str3, ImageView.ScaleType.FIT_CENTER);
        // The title is set without a null check, so a null title shows an empty text view.
        textView2.setText(str);
        textView.setText(str2);
        // Only a null subtitle hides its view. An empty string keeps it visible but blank.
        textView.setVisibility(str2 != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
