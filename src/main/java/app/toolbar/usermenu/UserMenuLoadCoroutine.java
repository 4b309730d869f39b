/*
 * Runs as a hand-written suspend-lambda state machine: label 0 starts the activity fetch, label 1
 * resumes with the activity, and label 2 resumes after dismissal. Between the fetch and the
 * display it builds a MenuTheme from the site colors, a RecyclerView inside a PopupWindow, and a
 * binder adapter. The adapter is fed with UserMenuSectionsViewModel's items and with the
 * descriptors from UserMenuModuleFactory. A CompletableDeferred passed to the dismiss listener is
 * awaited, and whichever path finishes, the children of this coroutine's job are cancelled before
 * it returns.
 */
package app.toolbar.usermenu;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BinderDescriptors;
import app.api.MenuFooter;
import app.api.UserMenuApiResponse;
import app.content.binding.FooterTheme;
import app.content.binding.NavigationMenuFooterViewModel;
import app.content.binding.ThemedMenuFooter;
import theme.SiteTheme;
import app.theme.MenuDimensions;
import app.theme.MenuTheme;

import icons.Colors;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.koin.core.parameter.ParametersHolder;

/**
 * Shows the user menu in a popup over the current activity: each section's heading and links, the
 * close row and the footer (if given), coloured from the site's theme. It waits until the popup
 * is dismissed; the rows' collectors run in its scope and end then.
 */
public final class UserMenuLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * create copies the three captured values into every new instance, so each run sees the same
     * dependencies, footer and response.
     */
    public final UserMenuDependencies dependencies;

    public final MenuFooter footer;

    public final UserMenuApiResponse userMenuApiResponse;

    /**
     * Only create sets this field; on an instance made directly by the constructor it is null.
     * invokeSuspend therefore must run on a created instance, which invoke ensures.
     */
    private CoroutineScope scope;

    /**
     * The resume point: 0 before the start, 1 while the activity fetch is suspended, 2 while the
     * dismissal await is suspended. Any other value throws.
     */
    private int label;

    public UserMenuLoadCoroutine(UserMenuDependencies dependencies, MenuFooter footer, UserMenuApiResponse userMenuApiResponse, Continuation<? super UserMenuLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.dependencies = dependencies;
        this.footer = footer;
        this.userMenuApiResponse = userMenuApiResponse;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        UserMenuLoadCoroutine coroutine = new UserMenuLoadCoroutine(this.dependencies, this.footer, this.userMenuApiResponse, (Continuation) continuation);
        coroutine.scope = (CoroutineScope) scope;
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UserMenuLoadCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the call so that, if the fetch suspends, the resume
                // enters case 1. From there it breaks out to the shared code below with result
                // holding the activity.
                this.label = 1;
                // fetcher is the suspend getter of the current activity.
                result = this.dependencies.fetcher.invoke(this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed activity fetch is rethrown here, ending the coroutine before any popup
                // exists.
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                // Resumed after the deferred completes: cancelling the children of the scope's job
                // ends the rows' collectors but leaves that job itself running until this method
                // returns.
                JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Activity activity = (Activity) result;
        Resources resources = activity.getResources();
        SiteTheme siteTheme = (SiteTheme) this.dependencies.settingsStore.invoke();
        // With no saved theme the map is empty, so every color below takes its default.
        Map<String, Integer> colors = siteTheme != null ? siteTheme.colors : MapsKt.<String, Integer>emptyMap();
        // With no theme the background is white, and the text is black when Colors.isLightColor
        // reports the background as light, white otherwise. The accent then falls back to that
        // same text color.
        int backgroundColor = colors.containsKey("background") ? colors.get("background") : Color.WHITE;
        int textColor = Colors.isLightColor(backgroundColor) ? Color.BLACK : Color.WHITE;
        int accentColor = colors.containsKey("accent") ? colors.get("accent") : textColor;
        // All sizes go through dp and sp, so they scale with the screen; for example, at density
        // 2.0, dp(resources, 16) gives 32 pixels. The fourth color is the text color at alpha 20
        // of 255, a faint tint of it.
        MenuTheme menuTheme = new MenuTheme(new MenuDimensions(dp(resources, 8), dp(resources, 16), dp(resources, 12), dp(resources, 16), dp(resources, 4)),
                backgroundColor, accentColor, Color.argb(20, Color.red(textColor), Color.green(textColor), Color.blue(textColor)),
                new MenuDimensions(0, dp(resources, 8), dp(resources, 12), dp(resources, 16), dp(resources, 12)),
                new MenuDimensions(0, dp(resources, 16), dp(resources, 12), dp(resources, 16), dp(resources, 12)),
                textColor, accentColor, sp(resources, 16), sp(resources, 13), Color.GRAY);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setBackgroundColor(backgroundColor);
        // The popup is 280 dp wide and wraps the list's height; the last argument makes it
        // focusable.
        PopupWindow popupWindow = new PopupWindow(list, dp(resources, 280), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        MenuFooter menuFooter = this.footer;
        // A footer row exists only when a footer was given. It takes its FooterTheme from the same
        // three colors as the menu, and its handler receives the popup window together with the
        // dependencies.
        NavigationMenuFooterViewModel footerViewModel = menuFooter != null
                ? new NavigationMenuFooterViewModel(new ThemedMenuFooter(menuFooter, new FooterTheme(backgroundColor, accentColor, textColor)), new UserMenuPopupHandler(0, this.dependencies, popupWindow))
                : null;
        // The lambda lets the sections close the menu; dismissing the popup fires the listener set
        // below.
        UserMenuSectionsViewModel sectionsViewModel = new UserMenuSectionsViewModel(this.dependencies.resourceProvider, this.userMenuApiResponse, menuTheme, true,
                this.dependencies.pageLoader, () -> {
                    popupWindow.dismiss();
                    return Unit.INSTANCE;
                }, footerViewModel);
        // The module factory gets this coroutine's scope, so the adapter's rows run as its
        // children and are cancelled on either exit path. The holder is read by position: scope
        // first, then the set.
        List values = ((ParametersHolder) new UserMenuModuleFactory(this.scope, 0).invoke()).getValues();
        BinderDescriptors adapter = new BinderDescriptors((CoroutineScope) values.get(0), (Set) values.get(1), this.dependencies.lazyService.getValue());
        adapter.setItems(sectionsViewModel.items);
        list.setAdapter(adapter);

        // The deferred is created with no parent job, so cancelling this coroutine does not cancel
        // it, though the await below still responds to cancellation.
        CompletableDeferred<Boolean> dismissed = CompletableDeferredKt.CompletableDeferred((Job) null);
        popupWindow.setOnDismissListener(() -> new UserMenuLazyInit(dismissed, 1).invoke());
        // The popup is anchored to the decor view at the top end corner with no offset. END
        // follows the layout direction, so in right-to-left layouts this is the top left.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.END, 0, 0);
        // Set before the await so that a suspended await resumes in case 2.
        this.label = 2;
        if (dismissed.await(this) == suspended) {
            return suspended;
        }
        // Reached only when the await returns without suspending; it runs the same cleanup as case
        // 2.
        JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
        return Unit.INSTANCE;
    }

    /**
     * Converts to whole pixels by rounding; for example, at density 2.75, 3 dp is 8.25 and becomes
     * 8 pixels.
     */
    private static int dp(Resources resources, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics()));
    }

    /**
     * Kept as a float for text sizes; at density 2.0 and font scale 1.0, 16 sp is 32.0 pixels.
     */
    private static float sp(Resources resources, int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.getDisplayMetrics());
    }
}
