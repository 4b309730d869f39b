/*
 * Starts loading the user menu. invoke picks the footer from the navigation menu response, then
 * launches UserMenuLoadCoroutine in the dependencies' coroutine scope with the dependencies, that
 * footer and the user menu response. It returns Unit right after launching and does not wait for
 * the coroutine.
 */
package app.toolbar.usermenu;

import app.api.MenuFooter;
import app.api.NavigationMenuApiResponse;
import app.api.UserMenuApiResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserMenuLoadAction implements Function0 {

    public final UserMenuDependencies dependencies;

    public final UserMenuApiResponse apiResponse;

    public final NavigationMenuApiResponse sectionsResponse;

    public UserMenuLoadAction(NavigationMenuApiResponse navigationMenuApiResponse, UserMenuDependencies userMenuDependencies, UserMenuApiResponse userMenuApiResponse) {
        this.sectionsResponse = navigationMenuApiResponse;
        this.dependencies = userMenuDependencies;
        this.apiResponse = userMenuApiResponse;
    }

    @Override
    public final Object invoke() {
        MenuFooter footer = null;
        // A null navigation menu response leaves the footer null.
        NavigationMenuApiResponse navigationMenuApiResponse = this.sectionsResponse;
        if (navigationMenuApiResponse != null) {
            // The footer is only taken from a navigation menu without sections.
            NavigationMenuApiResponse sectionsResponse = ((List) navigationMenuApiResponse.menuSections).isEmpty() ? navigationMenuApiResponse : null;
            if (sectionsResponse != null) {
                footer = sectionsResponse.menuFooter;
            }
        }
        UserMenuDependencies userMenuDependencies = this.dependencies;
        UserMenuApiResponse userMenuApiResponse = this.apiResponse;
        // getClass throws NullPointerException when dependencies is null, so both inputs are
        // checked before anything is launched.
        userMenuDependencies.getClass();
        Intrinsics.checkNotNullParameter(userMenuApiResponse, "userMenuApiResponse");
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the coroutine at once.
        BuildersKt.launch(userMenuDependencies.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserMenuLoadCoroutine(userMenuDependencies, footer, userMenuApiResponse, null));
        return Unit.INSTANCE;
    }
}
