package app.content;

import app.api.NavigationMenuApiResponse;
import app.api.SiteConfigApiResponse;
import app.api.UserMenuApiResponse;
import app.R;
import appbar.MenuItemViewModel;
import badges.BadgeConfiguration;
import icons.Colors;
import icons.Icon;
import icons.IconResolver;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.toolbar.usermenu.UserMenuDependencies;
import app.toolbar.usermenu.UserMenuLoadAction;

/**
 * Combines the user menu response, navigation menu response and badge configuration into the
 * toolbar's user menu item, which opens the user menu. Site config is not an input. It is read
 * once from the site API state each time this runs.
 */
@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$3", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class UserMenuBuilder extends SuspendLambda implements Function4<UserMenuApiResponse, NavigationMenuApiResponse, BadgeConfiguration, Continuation<? super MenuItemViewModel>, Object> {
    public UserMenuApiResponse						userMenuResponse;
    public NavigationMenuApiResponse				navigationMenuResponse;
    public BadgeConfiguration						badgeConfiguration;
    public final Modo4ContentInitializer			initializer;

    public UserMenuBuilder(Modo4ContentInitializer initializer, Continuation<? super UserMenuBuilder> continuation) {
        super(4, (Continuation) continuation);
        this.initializer = initializer;
    }

    @Override
    public final Object	invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        UserMenuApiResponse				apiResponse = this.userMenuResponse;
        NavigationMenuApiResponse		navigationMenu = this.navigationMenuResponse;
        BadgeConfiguration				badgeConfig = this.badgeConfiguration;
        SiteConfigApiResponse			siteConfig = initializer.apiState.siteConfig.getValue();
        UserMenuDependencies			presenter = initializer.userMenuPresenter;
        // A null user menu response, presenter or badge configuration throws here.
        // navigationMenuResponse is not checked and passes as is into UserMenuLoadAction.
        Intrinsics.checkNotNullParameter(apiResponse, "userMenuApiResponse");
        Intrinsics.checkNotNullParameter(presenter, "userMenuPresenter");
        Intrinsics.checkNotNullParameter(badgeConfig, "badgeConfiguration");
        // A light toolbar color gets the dark icon. With no site config loaded yet, or no toolbar
        // color in it, the default menu_user icon is used.
        Integer	toolbarColor = siteConfig != null ? siteConfig.siteTheme.colors.get("toolbar") : null;
        int	menuIcon = toolbarColor != null && Colors.isLightColor(toolbarColor) ? R.drawable.menu_user_dark : R.drawable.menu_user;

        String	title = apiResponse.title;
        String			imageUrl = apiResponse.iconUrl;
        // find may give null when imageUrl matches no icon. The header then carries a null image
        // URL.
        Icon	icon = IconResolver.find(imageUrl);
        MenuItemViewModel.Icon	header = new MenuItemViewModel.Icon(icon != null ? icon.getUrl() : null, menuIcon);
        UserMenuLoadAction	presenterDependencies = new UserMenuLoadAction(navigationMenu, presenter, apiResponse);

        return new MenuItemViewModel(title, header, MenuItemViewModel.ShowAsAction.ALWAYS, badgeConfig, presenterDependencies);
    }

    @Override
    public final Object	invoke(UserMenuApiResponse userMenuResponse, NavigationMenuApiResponse navigationMenuResponse, BadgeConfiguration badgeConfiguration, Continuation<? super MenuItemViewModel> continuation) {
        // A new instance per call, so combinations that overlap never share the three input
        // fields.
        UserMenuBuilder	userMenuBuilder = new UserMenuBuilder(initializer, (Continuation) continuation);
        userMenuBuilder.userMenuResponse = userMenuResponse;
        userMenuBuilder.navigationMenuResponse = navigationMenuResponse;
        userMenuBuilder.badgeConfiguration = badgeConfiguration;

        return userMenuBuilder.invokeSuspend(Unit.INSTANCE);
    }
}
