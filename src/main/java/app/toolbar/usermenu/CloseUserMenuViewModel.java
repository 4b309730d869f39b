/*
 * Holds the label and click action of the menu's close item. Both are checked non-null here, so a
 * null fails at construction rather than later at bind time.
 */
package app.toolbar.usermenu;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CloseUserMenuViewModel extends ViewModel {

    public final String title;

    public final Function0<Unit> onClick;

    public CloseUserMenuViewModel(
            String str,
            Function0<Unit> provider) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(provider, "onClick");
        this.title = str;
        this.onClick = provider;
    }
}
