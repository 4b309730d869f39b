/*
 * Shows view models inside container views through data binding. A view model's layout is found by
 * turning its simple class name into snake case and asking the generated mapper for that layout's
 * id. The inflated binding gets the nearest LifecycleOwner up the context chain and the view model
 * as its viewModel variable. bindViewModel and bindControl tag the container with what they bound,
 * so binding the same object again does nothing. bindControl also ties its binder's scope to
 * whether the controls stay attached.
 */
package jb;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.content.binding.BrowserControlsBinder;
import app.content.binding.ContentEvent;
import app.content.binding.InternalBrowserControlInflater;
import app.content.binding.WebViewViewModel;
import databinding.BrowserControlsBinding;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import welbemex.tordelor.BR;
import welbemex.tordelor.DataBinderMapperImpl;
import welbemex.tordelor.R;

/**
 * Binding adapters that show a child view model inside a container: the view model's layout is
 * the snake-case name of its class (ToolbarViewModel shows toolbar_view_model).
 */
public final class BindingAdapters {
    /**
     * One mapper serves every lookup; a layout id of 0 from it is treated as no such layout.
     */
    private static final DataBinderMapperImpl MAPPER = new DataBinderMapperImpl();

    private BindingAdapters() {
    }

    /**
     * Replaces the container's child with the bound layout of viewModel; null empties it. The
     * same view model again keeps the view it already has.
     */
    public static void bindViewModel(FrameLayout container, Object viewModel) {
        // Same object, same container, child still present: nothing to redo. A container emptied
        // elsewhere is rebound even for the same view model.
        if (viewModel != null && viewModel == container.getTag(R.id.bound_view_model) && container.getChildCount() > 0) {
            return;
        }
        container.removeAllViews();
        // Set before inflating. A null view model leaves the tag null, so the next non-null one
        // always inflates.
        container.setTag(R.id.bound_view_model, viewModel);
        if (viewModel == null) {
            return;
        }
        inflate(container, viewModel, true);
    }

    /** The bound view of viewModel's layout, not yet added to parent. */
    public static View createView(ViewGroup parent, Object viewModel) {
        return inflate(parent, viewModel, false).getRoot();
    }

    private static ViewDataBinding inflate(ViewGroup parent, Object viewModel, boolean attach) {
        String layoutName = layoutName(viewModel.getClass().getSimpleName());
        // The mapper's keys carry a _0 suffix, so ToolbarViewModel is looked up as
        // layout/toolbar_view_model_0.
        int layoutId = MAPPER.getLayoutId("layout/" + layoutName + "_0");
        if (layoutId == 0) {
            throw new IllegalArgumentException("No layout " + layoutName + " for " + viewModel.getClass().getName());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, attach);
        // Null when no context up the chain is a LifecycleOwner, and then LiveData in the layout
        // is not observed.
        binding.setLifecycleOwner(lifecycleOwner(parent.getContext()));
        binding.setVariable(BR.viewModel, viewModel);
        return binding;
    }

    /** ToolbarViewModel becomes toolbar_view_model. */
    static String layoutName(String className) {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < className.length(); i++) {
            char c = className.charAt(i);
            // Every capital after the first gets an underscore, so runs of capitals split letter
            // by letter: URLViewModel gives u_r_l_view_model.
            if (Character.isUpperCase(c) && i > 0) {
                name.append('_');
            }
            name.append(Character.toLowerCase(c));
        }
        return name.toString();
    }

    static LifecycleOwner lifecycleOwner(Context context) {
        // Unwraps ContextWrappers until one is a LifecycleOwner. An AppCompatActivity is both, so
        // the loop stops there.
        while (context instanceof ContextWrapper && !(context instanceof LifecycleOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
    }

    /**
     * Shows the page's internal browser controls in the container, bound to control while they are
     * attached; null empties it.
     */
    public static void bindControl(FrameLayout container, ContentEvent control) {
        // Same reuse rule as bindViewModel, using the same tag key, so a container holds one or
        // the other.
        if (control != null && control == container.getTag(R.id.bound_view_model) && container.getChildCount() > 0) {
            return;
        }
        container.removeAllViews();
        container.setTag(R.id.bound_view_model, control);
        if (control == null) {
            return;
        }
        BrowserControlsBinding binding = (BrowserControlsBinding) InternalBrowserControlInflater.INSTANCE.invoke(
                LayoutInflater.from(container.getContext()), container, Boolean.TRUE);
        // The binder runs in a child of control.scope that also ends when the controls leave the
        // window, so a removed row stops binding.
        new BrowserControlsBinder().bind(attachedScope(binding.getRoot(), control.scope), binding, control);
    }

    /** Shows the page's WebView in the container. */
    public static void bindWebView(FrameLayout container, WebViewViewModel viewModel) {
        // Takes the plain view model path, with the layout chosen from WebViewViewModel's class
        // name.
        bindViewModel(container, viewModel);
    }

    /** A scope in parent that ends when view leaves its window. */
    private static CoroutineScope attachedScope(View view, CoroutineScope parent) {
        // A child of the parent's Job: cancelling the parent still ends it, while detaching
        // cancels only this child.
        final CompletableJob job = JobKt.Job(JobKt.getJob(parent.getCoroutineContext()));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancelled on the first detach; a later re-attach does not restart it.
                job.cancel(null);
            }
        });
        return CoroutineScopeKt.CoroutineScope(parent.getCoroutineContext().plus(job));
    }
}
