/*
 * Inflates a section link layout into its view binding, acting as a function reference to the
 * binding's three-argument inflate. It is the inflater the module factory registers for link view
 * models. It inflates without attaching, attaches to the parent only when the flag is true, then
 * looks up six required children in a fixed order and builds the binding from them.
 */
package app.toolbar.usermenu;

import app.R;
import databinding.UserMenuSectionLinkViewModelBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UserMenuSectionLinkInflater extends FunctionReferenceImpl implements Function3 {
    public static final UserMenuSectionLinkInflater INSTANCE = new UserMenuSectionLinkInflater(3, UserMenuSectionLinkViewModelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldatabinding/UserMenuSectionLinkViewModelBinding;", 0);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // With attachToRoot false, the returned view is the layout's root, so the LinearLayout
        // cast of inflate below depends on that root being a LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.user_menu_section_link_view_model, viewGroup, false);
        // A true flag with a null parent throws NullPointerException in addView.
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // Each lookup sets i before it runs, so the exception below names exactly the missing id.
        // For example, a missing title view leaves i at navmenuItemTitle.
        int i = R.id.navMenuTextContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
        if (linearLayout != null) {
            i = R.id.navmenuItemSubtitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView != null) {
                i = R.id.navmenuItemTitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView2 != null) {
                    i = R.id.user_menu_section_link_container;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                    if (linearLayout2 != null) {
                        i = R.id.user_menu_section_link_heading_space;
                        View findChildView = ViewBindings.findChildViewById(inflate, i);
                        if (findChildView != null) {
                            i = R.id.user_menu_section_link_icon;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                            if (imageView != null) {
                                return new UserMenuSectionLinkViewModelBinding((LinearLayout) inflate, linearLayout, textView, textView2, linearLayout2, findChildView, imageView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, so no binding is built with a missing
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public UserMenuSectionLinkInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
