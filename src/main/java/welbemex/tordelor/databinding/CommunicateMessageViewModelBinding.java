/*
 * Declares the binding type for the message layout. It exposes the layout's four text views (age,
 * body, sender and subject) as public fields, plus a bindable message view model set through an
 * abstract setter. Static factories inflate the layout or bind an existing view, either with
 * DataBindingUtil's default component or with one the caller passes in.
 */
package welbemex.tordelor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ja.LayoutIds;

public abstract class CommunicateMessageViewModelBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once by the constructor, so it refers to the same view
     * for the binding's whole life.
     */
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final TextView senderText;
    @NonNull
    public final TextView subjectText;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
     * model is set.
     */
    @Bindable
    protected na.CommunicateMessageViewModel mViewModel;

    /**
     * The subclass must pass the four views in this parameter order: age, body, sender, subject.
     */
    public CommunicateMessageViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView ageText, TextView bodyText, TextView senderText, TextView subjectText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // The fields are assigned directly, with no null check, so they are exactly what the
        // subclass passed.
        this.ageText = ageText;
        this.bodyText = bodyText;
        this.senderText = senderText;
        this.subjectText = subjectText;
    }
    public abstract void setViewModel(@Nullable na.CommunicateMessageViewModel viewModel);

    @Nullable
    public na.CommunicateMessageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CommunicateMessageViewModelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicateMessageViewModelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, through the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicateMessageViewModelBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommunicateMessageViewModelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // With attachToRoot true, the new view is added to root. With false, root only supplies
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<CommunicateMessageViewModelBinding>inflateInternal(inflater, LayoutIds.communicate_message_view_model, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CommunicateMessageViewModelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is given, so the inflated root is left detached.
        return androidx.databinding.ViewDataBinding.<CommunicateMessageViewModelBinding>inflateInternal(inflater, LayoutIds.communicate_message_view_model, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CommunicateMessageViewModelBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds an already inflated view, using this layout's id to select the binding type.
        return (CommunicateMessageViewModelBinding)bind(component, view, LayoutIds.communicate_message_view_model);
    }
}
