/*
 * Acts as a three-argument function reference to CloseUserMenuBinding.inflate, so code that takes
 * an inflate function can build the close row's binding. INSTANCE is the one shared reference.
 */
package app.toolbar.usermenu;

import app.R;
import databinding.CloseUserMenuBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * CloseUserMenuBinding::inflate: the close row, layout/close_user_menu_view_model.
 */
public final class CloseUserMenuViewFactory extends FunctionReferenceImpl implements Function3 {
    public static final CloseUserMenuViewFactory INSTANCE = new CloseUserMenuViewFactory(3, CloseUserMenuBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldatabinding/CloseUserMenuBinding;", 0);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) parent;
        boolean booleanValue = ((Boolean) attachToParent).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToParent false always returns the new row itself. Asking
        // LayoutInflater to attach would return the parent instead, so the row is added by hand
        // below when requested, and the binding always wraps the row.
        View inflate = layoutInflater.inflate(R.layout.close_user_menu_view_model, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        return new CloseUserMenuBinding(inflate);
    }

    public CloseUserMenuViewFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
