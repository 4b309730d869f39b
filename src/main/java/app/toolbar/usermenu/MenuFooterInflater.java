/*
 * Inflates the menu footer row and wraps its root view in a MenuFooterBinding. It is packaged as a
 * Kotlin function reference, so binder descriptors can call it with an inflater, a parent and an
 * attach flag. INSTANCE is the one shared reference, and the constructor only hands the
 * reference's arity, owner, name, JVM signature and flags to FunctionReferenceImpl.
 */
package app.toolbar.usermenu;

import app.R;
import databinding.MenuFooterBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * MenuFooterBinding::inflate: the menu footer, layout/navigation_menu_footer_view_model2.
 */
public final class MenuFooterInflater extends FunctionReferenceImpl implements Function3 {
    public static final MenuFooterInflater INSTANCE = new MenuFooterInflater(3, MenuFooterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldatabinding/MenuFooterBinding;", 0);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        ViewGroup viewGroup = (ViewGroup) parent;
        boolean booleanValue = ((Boolean) attachToParent).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The view is always inflated unattached and is added to the parent afterwards only when
        // the flag is true, so the parent may be null only when the flag is false.
        View inflate = layoutInflater.inflate(R.layout.navigation_menu_footer_view_model2, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // The layout root must be a TextView.
        return new MenuFooterBinding((TextView) inflate);
    }

    public MenuFooterInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
