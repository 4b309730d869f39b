/*
 * Connects a main navigation binding to a bottom navigation view model by registering observers
 * and flow collectors in the given scope, so they all stop together when that scope is cancelled.
 * The view model's LiveData drive the selection, items, tabs and sheet. The navigation view's item
 * and selection flows feed back into the view model. The tabs and the badge state are merged into
 * one stream for the last collector. The class takes part in Koin lookup through KoinComponent.
 */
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

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Binds the bottom navigation. The screen's bottom navigation is bound by data binding instead,
 * and the classes named here are not in the project, so this file is kept out of the build.
 */
public final class BottomNavViewBinder implements ViewBinder {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        // The casts come before the null checks, so a binding or model of the wrong type fails
        // with ClassCastException before any check runs.
        MainNavigationBinding mainNavigationBinding = (MainNavigationBinding) viewBinding;
        BottomNavViewModel bottomNavViewModel = (BottomNavViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(mainNavigationBinding, "binding");
        Intrinsics.checkNotNullParameter(bottomNavViewModel, "viewModel");
        // All observers and collectors below share the same coroutineScope and capture the
        // same binding.
        BindingHelper.observe(bottomNavViewModel.selectedTab, coroutineScope, new BottomNavSelectionBindLambda(this, mainNavigationBinding, null));
        BottomNavigationView bottomNavigationView = mainNavigationBinding.navigationView;
        // The navigation view's own item and selection flows are wrapped before collection, and
        // their collectors receive the view model, so on these two paths events go from the view
        // to the model.
        BindingHelper.collectFlow(B1.f_2.d(new BottomNavItemsFlow(bottomNavigationView, null)), coroutineScope, new BottomNavBadgeBindLambda(bottomNavViewModel, null));
        BindingHelper.collectFlow(B1.f_2.d(new BottomNavSelectedFlow(bottomNavigationView, null)), coroutineScope, new BottomNavTitleBindLambda(bottomNavViewModel, null));
        BindingHelper.observe(bottomNavViewModel.tabItems, coroutineScope, new BottomNavItemBindLambda(mainNavigationBinding, null));
        // tabsLiveData is observed directly here and also converted to a flow below; both
        // paths read the same LiveData instance.
        LiveData tabsLiveData = bottomNavViewModel.tabsLiveData;
        BindingHelper.observe(tabsLiveData, coroutineScope, new BottomNavTabBindLambda(this, mainNavigationBinding, null));
        BindingHelper.observe(bottomNavViewModel.sheetState, coroutineScope, new BottomNavSheetBindLambda(mainNavigationBinding, null));
        // The tabs and badge-state flows are passed with BottomNavCombiner into one flow,
        // which BottomNavCollectLambda collects.
        Flow tabsFlow = FlowLiveDataConversions.asFlow(tabsLiveData);
        Flow badgeFlow = FlowLiveDataConversions.asFlow(bottomNavViewModel.badgeState);
        BottomNavCombiner bottomNavCombiner = new BottomNavCombiner(3, null);
        // combine waits until both LiveData-backed flows have a value, then emits the latest pair
        // whenever either changes; asFlow emits nothing while a LiveData is unset.
        BindingHelper.collectFlow(FlowKt.combine(tabsFlow, badgeFlow, bottomNavCombiner), coroutineScope, new BottomNavCollectLambda(mainNavigationBinding, null));
    }

    @Override
    public final Koin getKoin() {
        // Uses KoinComponent's default, which returns the global Koin instance rather than one
        // scoped to this binder.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
