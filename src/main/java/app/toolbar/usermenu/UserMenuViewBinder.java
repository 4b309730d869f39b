package app.toolbar.usermenu;

import app.binding.BindingHelper;
import app.binding.BottomNavItemsFlow;
import app.binding.BottomNavSelectedFlow;
import app.binding.ViewBinder;
import app.bottomnav.BottomNavBadgeBindLambda;
import app.bottomnav.BottomNavCollectLambda;
import app.bottomnav.BottomNavCombiner;
import app.bottomnav.BottomNavItemBindLambda;
import app.bottomnav.BottomNavSelectionBindLambda;
import app.bottomnav.BottomNavSheetBindLambda;
import app.bottomnav.BottomNavTabBindLambda;
import app.bottomnav.BottomNavTitleBindLambda;
import app.bottomnav.BottomNavViewModel;
import app.databinding.MainNavigationBinding;
import app.databinding.UserMenuSectionHeadingViewModelBinding;
import app.theme.MenuDimensions;
import app.theme.MenuTheme;
import app.util.ViewHelpers;

import O4.T_2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * One binder class handles two layouts: classId 0 binds a section heading, and any other value
 * binds the bottom navigation.
 */
public final class UserMenuViewBinder implements ViewBinder {
    public final int classId;

    public UserMenuViewBinder(int i2) {
        this.classId = i2;
    }

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        switch (this.classId) {
            case 0: {
                UserMenuSectionHeadingViewModelBinding userMenuSectionHeadingBinding = (UserMenuSectionHeadingViewModelBinding) viewBinding;
                UserMenuSectionHeadingViewModel userMenuSectionHeadingViewModel = (UserMenuSectionHeadingViewModel) model;
                Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
                Intrinsics.checkNotNullParameter(userMenuSectionHeadingBinding, "binding");
                View view = userMenuSectionHeadingBinding.userMenuSectionHeadingSpacer;
                TextView textView = userMenuSectionHeadingBinding.userMenuSectionHeadingText;
                Intrinsics.checkNotNullParameter(userMenuSectionHeadingViewModel, "viewModel");
                String str = userMenuSectionHeadingViewModel.title;
                MenuTheme menuTheme = userMenuSectionHeadingViewModel.style;
                // Without a style nothing is reset, so the colors, height and text style already
                // on the views stay as they were.
                if (menuTheme != null) {
                    MenuDimensions menuDimensions = menuTheme.spacing;
                    int i = menuTheme.backgroundColor;
                    // The spacer and the text get the same background color.
                    view.setBackgroundColor(i);
                    view.setMinimumHeight(menuDimensions.minHeight);
                    textView.setTextColor(menuTheme.textColor);
                    ViewHelpers.applyTextStyle(textView, menuDimensions);
                    textView.setBackgroundColor(i);
                }
                Intrinsics.checkNotNullExpressionValue(view, "userMenuSectionHeadingSpacer");
                // 0 is View.VISIBLE and 8 is View.GONE. A null title hides both the spacer and the
                // text, so the heading takes no space.
                view.setVisibility(str != null ? 0 : 8);
                textView.setText(str);
                textView.setVisibility(str != null ? 0 : 8);
                return;
            }
            default: {
                MainNavigationBinding mainNavigationBinding = (MainNavigationBinding) viewBinding;
                BottomNavViewModel bottomNavViewModel = (BottomNavViewModel) model;
                Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
                Intrinsics.checkNotNullParameter(mainNavigationBinding, "binding");
                Intrinsics.checkNotNullParameter(bottomNavViewModel, "viewModel");
                // All observers and collectors below share the same coroutineScope and capture the
                // same binding.
                BindingHelper.observe(bottomNavViewModel.selectedTab, coroutineScope, new BottomNavSelectionBindLambda(this, mainNavigationBinding, null));
                BottomNavigationView bottomNavigationView = mainNavigationBinding.navigationView;
                BindingHelper.collectFlow(B1.f_2.d(new BottomNavItemsFlow(bottomNavigationView, null)), coroutineScope, new BottomNavBadgeBindLambda(bottomNavViewModel, null));
                BindingHelper.collectFlow(B1.f_2.d(new BottomNavSelectedFlow(bottomNavigationView, null)), coroutineScope, new BottomNavTitleBindLambda(bottomNavViewModel, null));
                BindingHelper.observe(bottomNavViewModel.tabItems, coroutineScope, new BottomNavItemBindLambda(mainNavigationBinding, null));
                // tabsLiveData is observed directly here and also converted to a flow below; both
                // paths read the same LiveData instance.
                androidx.lifecycle.j_2 tabsLiveData = bottomNavViewModel.tabsLiveData;
                BindingHelper.observe(tabsLiveData, coroutineScope, new BottomNavTabBindLambda(this, mainNavigationBinding, null));
                BindingHelper.observe(bottomNavViewModel.sheetState, coroutineScope, new BottomNavSheetBindLambda(mainNavigationBinding, null));
                // The tabs and badge-state flows are passed with BottomNavCombiner into one T_2,
                // which BottomNavCollectLambda collects.
                Flow tabsFlow = FlowLiveDataConversions.asFlow(tabsLiveData);
                Flow badgeFlow = FlowLiveDataConversions.asFlow(bottomNavViewModel.badgeState);
                BottomNavCombiner bottomNavCombiner = new BottomNavCombiner(3, null);
                BindingHelper.collectFlow(new T_2(tabsFlow, badgeFlow, bottomNavCombiner), coroutineScope, new BottomNavCollectLambda(mainNavigationBinding, null));
                return;
            }
        }
    }

    @Override
    public final H6.a_2 c() {
        // Both binder kinds return the same value.
        switch (this.classId) {
            case 0:
                return I6.a_2.a_3.a();
            default:
                return I6.a_2.a_3.a();
        }
    }
}
