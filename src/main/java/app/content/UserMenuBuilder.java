package app.content;

import app.api.NavigationMenuApiResponse;
import app.api.SiteConfigApiResponse;
import app.api.UserMenuApiResponse;
import app.R;
import badge.BadgeConfiguration;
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
import presenter.UserMenuPresenter;
import usermenu.UserMenu;

/**
 * Combines the user menu response, navigation menu response and badge configuration into a
 * UserMenu. Site config is not an input. It is read once from the repository state each time this
 * runs.
 */
@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$3", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class UserMenuBuilder extends SuspendLambda implements Function4<UserMenuApiResponse, NavigationMenuApiResponse, BadgeConfiguration, Continuation<? super UserMenu>, Object> {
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
        NavigationMenuApiResponse		userProfile = this.navigationMenuResponse;
        BadgeConfiguration				badgeConfig = this.badgeConfiguration;
        SiteConfigApiResponse			siteConfig = (SiteConfigApiResponse) initializer.repository.userMenu.state.getValue();
        UserMenuPresenter				presenter = initializer.userMenuPresenter;
        // A null user menu response, presenter or badge configuration throws here.
        // navigationMenuResponse is not checked and passes as is into UserMenuDependencies.
        Intrinsics.checkNotNullParameter(apiResponse, "userMenuApiResponse");
        Intrinsics.checkNotNullParameter(presenter, "userMenuPresenter");
        Intrinsics.checkNotNullParameter(badgeConfig, "badgeConfiguration");
        // A light toolbar color gets the dark icon. With no site config loaded yet, the default
        // menu_user icon is used.
        int	menuIcon = siteConfig != null && Colors.isLightColor(siteConfig.theme.toolbarColor) ? R.drawable.menu_user_dark : R.drawable.menu_user;

        // displayName wins whenever it is non-null, even if empty. title is used only when it is
        // null.
        String	title = apiResponse.displayName != null ? apiResponse.displayName : apiResponse.title;
        IconResolver	iconResolver = IconResolver.INSTANCE;
        String			imageUrl = apiResponse.imageUrl;
        iconResolver.getClass();
        // find may give null when imageUrl matches no icon. The header then carries a null image
        // URL.
        Icon	icon = IconResolver.find(imageUrl);
        UserMenu.Header	header = new UserMenu.Header(menuIcon, icon != null ? icon.getUrl() : null);
        UserMenuDependencies	presenterDependencies = new UserMenuDependencies(userProfile, presenter, apiResponse);

        return new UserMenu(title, header, badgeConfig, presenterDependencies);
    }

    @Override
    public final Object	invoke(UserMenuApiResponse userMenuResponse, NavigationMenuApiResponse navigationMenuResponse, BadgeConfiguration badgeConfiguration, Continuation<? super UserMenu> continuation) {
        // A new instance per call, so combinations that overlap never share the three input
        // fields.
        UserMenuBuilder	userMenuBuilder = new UserMenuBuilder(initializer, (Continuation) continuation);
        userMenuBuilder.userMenuResponse = userMenuResponse;
        userMenuBuilder.navigationMenuResponse = navigationMenuResponse;
        userMenuBuilder.badgeConfiguration = badgeConfiguration;

        return userMenuBuilder.invokeSuspend(Unit.INSTANCE);
    }
}
