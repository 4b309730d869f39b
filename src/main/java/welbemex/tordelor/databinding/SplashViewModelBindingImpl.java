/*
 * Binds the splash layout, whose only runtime work is starting the busy indicator's frame
 * animation. Flag 0x2 is set by invalidateAll, which the constructor calls, so the animation
 * starts on the first bind and again after any later invalidateAll. The view model is stored but
 * never read while binding.
 */
package welbemex.tordelor.databinding;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.content.binding.SplashViewModel;

import resources.ViewIds;

import welbemex.tordelor.BR;

public class SplashViewModelBindingImpl extends SplashViewModelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The background and logo are found by id at indices 2 and 3; the busy indicator is tagged
        // at index 1.
        sViewsWithIds.put(ViewIds.splashBackground, 2);
        sViewsWithIds.put(ViewIds.splashLogo, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SplashViewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SplashViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from parameter order: background is 2, busy box is 1, logo is 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the tagged views need their locating tag cleared.
        this.splashBusyBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only place flag 0x2 is set, and the only flag executeBindings
                // checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        // Stores the value only: no flag is set and no rebind is requested, and executeBindings
        // never reads it, so setting it changes nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag is cleared above, so a later pass without invalidateAll does not restart the
        // animation.
        if ((dirtyFlags & 0x2L) != 0) {
            // start the busy indicator animation if its background is animated
            Drawable background = this.splashBusyBox.getBackground();
            AnimationDrawable drawable = null;
            // A null background fails instanceof, so drawable stays null and nothing is started.
            if (background instanceof AnimationDrawable) {
                drawable = (AnimationDrawable) background;
            }
            if (drawable != null) {
                drawable.start();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
