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
import welbemex.tordelor.BR;
import welbemex.tordelor.DataBinderMapperImpl;
import welbemex.tordelor.R;

/**
 * Binding adapters that show a child view model inside a container: the view model's layout is
 * the snake-case name of its class (ToolbarViewModel shows toolbar_view_model).
 */
public final class BindingAdapters {
    private static final DataBinderMapperImpl MAPPER = new DataBinderMapperImpl();

    private BindingAdapters() {
    }

    /**
     * Replaces the container's child with the bound layout of viewModel; null empties it. The
     * same view model again keeps the view it already has.
     */
    public static void bindViewModel(FrameLayout container, Object viewModel) {
        if (viewModel != null && viewModel == container.getTag(R.id.bound_view_model) && container.getChildCount() > 0) {
            return;
        }
        container.removeAllViews();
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
        int layoutId = MAPPER.getLayoutId("layout/" + layoutName + "_0");
        if (layoutId == 0) {
            throw new IllegalArgumentException("No layout " + layoutName + " for " + viewModel.getClass().getName());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, attach);
        binding.setLifecycleOwner(lifecycleOwner(parent.getContext()));
        binding.setVariable(BR.viewModel, viewModel);
        return binding;
    }

    /** ToolbarViewModel becomes toolbar_view_model. */
    static String layoutName(String className) {
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < className.length(); i++) {
            char c = className.charAt(i);
            if (Character.isUpperCase(c) && i > 0) {
                name.append('_');
            }
            name.append(Character.toLowerCase(c));
        }
        return name.toString();
    }

    static LifecycleOwner lifecycleOwner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof LifecycleOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
    }
}
