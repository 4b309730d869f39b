package app.toolbar.usermenu;

import app.api.MapEntryMapper;
import app.content.binding.ContentFragment;
import app.content.binding.ViewModelDependencies;
import app.request.ContentRequest;
import app.result.PageResult;
import app.url.AppUrl;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One handler class serves two callbacks. classId picks the branch and decides the runtime types
 * expected in owner, target and the argument.
 */
public final class UserMenuPopupHandler implements Function1 {
    public final int classId;
    public final Object owner;
    public final Object target;

    public UserMenuPopupHandler(int i, Object owner, Object target) {
        this.classId = i;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                UserMenuDependencies userMenuDependencies = (UserMenuDependencies) this.owner;
                PopupWindow popupWindow = (PopupWindow) this.target;
                AppUrl appUrl = (AppUrl) obj;
                // Navigation is requested before the popup is dismissed, so the navigator receives
                // the URL while the popup is still shown.
                userMenuDependencies.navigator.invoke(appUrl);
                popupWindow.dismiss();
                return Unit.INSTANCE;
            }
            // Any classId other than 0 takes this branch.
            default: {
                ViewModelDependencies dependencies = (ViewModelDependencies) this.owner;
                ContentRequest contentRequest = (ContentRequest) this.target;
                ContentFragment contentFragment = (ContentFragment) obj;
                Intrinsics.checkNotNullParameter(contentFragment, "it");
                return (PageResult) dependencies.pageLoader.load(contentRequest, new MapEntryMapper(contentFragment, 1));
            }
        }
    }
}
