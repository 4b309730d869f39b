/*
 * Singleton function object that inflates the browser control layout and returns a
 * BrowserControlsBinding for it. Given a LayoutInflater, a parent ViewGroup and a Boolean, it
 * inflates unattached and adds the view to the parent only when the Boolean is true. It then looks
 * up the back, forward, open-external and refresh buttons in that order, throwing on the first one
 * that is missing.
 */
package app.content.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.R;
import databinding.BrowserControlsBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class InternalBrowserControlInflater extends FunctionReferenceImpl implements Function3 {

    public static final InternalBrowserControlInflater INSTANCE = new InternalBrowserControlInflater(3, BrowserControlsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmodolabs/tordelor/databinding/InternalBrowserControlViewModelBinding;", 0);

    public InternalBrowserControlInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Intrinsics.checkNotNullParameter((LayoutInflater) obj, "p0");
        // The view is inflated with attachToRoot false so the parent can supply layout params; the
        // Boolean argument then decides whether to add it.
        View inflate = ((LayoutInflater) obj).inflate(R.layout.internal_browser_control_view_model, (ViewGroup) obj2, false);
        if (((Boolean) obj3).booleanValue()) {
            ((ViewGroup) obj2).addView(inflate);
        }
        // i tracks the id being looked up, so the exception below names the first button that was
        // not found.
        int i = R.id.internal_browser_control_back_button;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, i);
        if (imageButton != null) {
            i = R.id.internal_browser_control_forward_button;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(inflate, i);
            if (imageButton2 != null) {
                i = R.id.internal_browser_control_open_external_button;
                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(inflate, i);
                if (imageButton3 != null) {
                    i = R.id.internal_browser_control_refresh_button;
                    ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(inflate, i);
                    if (imageButton4 != null) {
                        // The layout root is cast to LinearLayout, so the layout must have one as
                        // its root.
                        return new BrowserControlsBinding((LinearLayout) inflate, imageButton, imageButton2, imageButton3, imageButton4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
