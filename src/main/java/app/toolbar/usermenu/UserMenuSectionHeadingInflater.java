/*
 * Inflates a section heading layout into its view binding, acting as a function reference to the
 * binding's three-argument inflate. It inflates without attaching, attaches to the parent only
 * when asked, then finds the spacer and text children. The shared instance is what the module
 * factory registers for heading view models.
 */
package app.toolbar.usermenu;

import app.R;
import databinding.UserMenuSectionHeadingViewModelBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UserMenuSectionHeadingInflater extends FunctionReferenceImpl implements Function3 {
    public static final UserMenuSectionHeadingInflater instance = new UserMenuSectionHeadingInflater(3, UserMenuSectionHeadingViewModelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldatabinding/UserMenuSectionHeadingViewModelBinding;", 0);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which the FrameLayout cast below relies on.
        View inflate = layoutInflater.inflate(R.layout.user_menu_section_heading_view_model, viewGroup, false);
        if (booleanValue) {
            // Attaching needs a parent, so a true flag with a null parent throws
            // NullPointerException here.
            viewGroup.addView(inflate);
        }
        int i = R.id.user_menu_section_heading_spacer;
        View findChildView = ViewBindings.findChildViewById(inflate, i);
        if (findChildView != null) {
            i = R.id.user_menu_section_heading_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                return new UserMenuSectionHeadingViewModelBinding(findChildView, (FrameLayout) inflate, textView);
            }
        }
        // i holds the id of the last lookup, so the message names the child that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public UserMenuSectionHeadingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
