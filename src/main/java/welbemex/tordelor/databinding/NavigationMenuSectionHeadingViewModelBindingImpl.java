/*
 * Binds a NavigationMenuSectionHeadingViewModel to one androidx SearchView, navigationMenuHeader.
 * It applies the view model's style colors, font size and hint, and turns a submitted query into a
 * URL that the view model opens. Dirty bits in mDirtyFlags decide what to redo: setViewModel sets
 * 0x1 and invalidateAll sets 0x2. executeBindings clears them and reapplies the style for either
 * bit, but installs the query listener only for 0x2. Submissions come back through
 * SubmitCallbackBinder into _internalCallbackOnSubmit, which reads mViewModel at the moment of
 * submission.
 */
package welbemex.tordelor.databinding;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import viewmodels.NavigationMenuSectionHeadingViewModel;

import bindings.QueryTextCallback;
import bindings.QueryTextListenerAdapter;

import app.api.MenuSearchInput;

import welbemex.tordelor.BR;

import listeners.SubmitCallbackBinder;
import listeners.SubmitCallbackBinder.SubmitListener;

import kgourl.KgoUrl;
import kgourl.KgoUrlCreator;

import kotlin.text.StringsKt;

import themes.SearchViewStyle;

/**
 * Implements SubmitListener so the SubmitCallbackBinder built in the constructor can hand query
 * submissions back to this binding.
 */
public class NavigationMenuSectionHeadingViewModelBindingImpl extends NavigationMenuSectionHeadingViewModelBinding implements SubmitListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first executeBindings does a full bind that includes the query listener. Every read and
     * write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final QueryTextCallback mCallback11;

    public NavigationMenuSectionHeadingViewModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 bound view from the inflated tree, and bindings[0] is the
        // SearchView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NavigationMenuSectionHeadingViewModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to track and returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SearchView) bindings[0]
            );
        this.navigationMenuHeader.setTag(null);
        setRootTag(root);
        // Created once and kept for the binding's life, with this binding as its SubmitListener.
        mCallback11 = new SubmitCallbackBinder(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone runs every block in executeBindings:
                // 0x2 & 0x3 and 0x2 & 0x2 are both nonzero.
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
            setViewModel((NavigationMenuSectionHeadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NavigationMenuSectionHeadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, so the next pass reapplies style and hint but leaves the installed
            // query listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so bits set while views are being updated
        // are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTextColor = 0;
        int viewModelBackgroundColor = 0;
        float viewModelTextSize = 0;
        int viewModelIconTint = 0;
        java.lang.String viewModelHintText = null;
        int viewModelHintTextColor = 0;
        SearchViewStyle viewModelStyle = null;
        NavigationMenuSectionHeadingViewModel viewModel = mViewModel;

        // When viewModel or its style is null, the values stay 0 or null and are still applied
        // below, for example text color 0 and a text size of 0 px.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyle = viewModel.style;
                        // read viewModel.hintText
                        viewModelHintText = viewModel.hintText;
                    }


                    if (viewModelStyle != null) {
                        // read viewModel.style.textColor
                        viewModelTextColor = viewModelStyle.textColor;
                        // read viewModel.style.fontSize
                        viewModelTextSize = viewModelStyle.fontSize;
                        // read viewModel.style.backgroundColor
                        viewModelBackgroundColor = viewModelStyle.backgroundColor;
                        // read viewModel.style.hintTextColor
                        viewModelHintTextColor = viewModelStyle.hintTextColor;
                        // read viewModel.style.iconTint
                        viewModelIconTint = viewModelStyle.iconTint;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.navigationMenuHeader, Converters.convertColorToDrawable(viewModelBackgroundColor));
            this.navigationMenuHeader.setQueryHint(viewModelHintText);

            // tint the search icon and the close button
            View searchEditFrame = this.navigationMenuHeader.findViewById(androidx.appcompat.R.id.search_edit_frame);
            // The magnifier icon is found inside search_edit_frame and tinted only if it exists
            // and is an ImageView; SRC_ATOP paints the tint over the icon's opaque pixels and
            // keeps its shape.
            View searchIcon = searchEditFrame != null ? searchEditFrame.findViewById(androidx.appcompat.R.id.search_mag_icon) : null;
            if (searchIcon instanceof ImageView) {
                ((ImageView) searchIcon).setColorFilter(viewModelIconTint, PorterDuff.Mode.SRC_ATOP);
            }
            ImageView closeButton = (ImageView) this.navigationMenuHeader.findViewById(androidx.appcompat.R.id.search_close_btn);
            // MULTIPLY multiplies each channel by the tint, so a white close icon takes the tint
            // color exactly while darker pixels stay darker.
            closeButton.getDrawable().setColorFilter(new PorterDuffColorFilter(viewModelIconTint, PorterDuff.Mode.MULTIPLY));

            // style the query text field
            Integer editTextColor = viewModelTextColor;
            Float editTextSize = viewModelTextSize;
            Integer editHintTextColor = viewModelHintTextColor;
            TextView searchText = (TextView) this.navigationMenuHeader.findViewById(androidx.appcompat.R.id.search_src_text);
            if (editTextColor != null) {
                searchText.setTextColor(editTextColor.intValue());
            }
            if (editTextSize != null) {
                // fontSize is taken as raw pixels, not scaled sp.
                searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize.floatValue());
            }
            if (editHintTextColor != null) {
                searchText.setHintTextColor(editHintTextColor.intValue());
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The callback reads mViewModel only when a query is submitted, so a new view model
            // needs no new listener.
            this.navigationMenuHeader.setOnQueryTextListener(mCallback11 != null ? new QueryTextListenerAdapter(mCallback11) : null);
        }
    }

    @Override
    public final void _internalCallbackOnSubmit(int sourceId, java.lang.String query) {
        try {
            NavigationMenuSectionHeadingViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // blank queries are ignored
                if (query != null && StringsKt.isBlank(query)) {
                    query = null;
                }
                if (query != null) {
                    MenuSearchInput searchParams = viewModel.searchParams;
                    // Example: with searchParams.name "q" and query "a b", appendQueryParameter
                    // encodes the value and adds q=a%20b to actionUrl, keeping any parameters
                    // already in it.
                    String searchUrl = Uri.parse(searchParams.actionUrl).buildUpon().appendQueryParameter(searchParams.name, query).toString();
                    // A KgoUrl needs KgoUrlCreator's base URL. Without it the submission ends in an
                    // exception and nothing is opened.
                    KgoUrl kgoUrl = KgoUrlCreator.INSTANCE.create(searchUrl);
                    viewModel.openUrl.invoke(kgoUrl);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including the Exception of KgoUrlCreator.create, leaves this method through
            // sneakyThrow, so the caller sees the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler does not demand the checked
        // exception be declared; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees that branch end.
        throw (T) thrown;
    }
}
