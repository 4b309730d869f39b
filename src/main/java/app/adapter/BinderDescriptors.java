/*
 * A RecyclerView adapter that picks each row's layout by the exact runtime class of its view model
 * and binds it through the registry. getItemViewType maps the item's class to a descriptor and
 * returns that descriptor's layout resource as the view type. onCreateViewHolder maps the layout
 * back to a descriptor to inflate the binding, and onBindViewHolder looks the class up in the
 * registry. Each shown class therefore needs both a descriptor and a registry entry, and
 * descriptors should have distinct layouts.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import binders.BinderRegistry;

import core.ViewBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * A list of view models, each shown with the descriptor of its class: the binding its inflater
 * makes, bound in coroutineScope by the binder the registry has for the class.
 */
public final class BinderDescriptors extends RecyclerView.Adapter<BinderDescriptors.Row> {

    /** A view model class, the layout that shows it and the inflater of that layout's binding. */
    public static final class Descriptor<VM extends ViewModel> {
        public final int layoutRes;

        public final Class<VM> viewModelClass;

        /**
         * Called with the parent and false, so the inflated root is not attached to the parent;
         * RecyclerView attaches it itself.
         */
        public final Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> inflater;

        public Descriptor(int layoutRes, Class<VM> viewModelClass, Function3 inflater) {
            this.layoutRes = layoutRes;
            this.viewModelClass = viewModelClass;
            this.inflater = inflater;
        }
    }

    public final CoroutineScope coroutineScope;

    public final List<Descriptor<?>> descriptors;

    public final BinderRegistry registry;

    /**
     * Starts empty. setItems assigns the caller's list without copying it, so later changes to
     * that list show up without a notification.
     */
    public List<? extends ViewModel> items = Collections.emptyList();

    public BinderDescriptors(CoroutineScope coroutineScope, Set<Descriptor<?>> descriptors, BinderRegistry registry) {
        this.coroutineScope = coroutineScope;
        // Copied into a list for in-order scans; when two descriptors share a layout, the first in
        // the set's iteration order wins in onCreateViewHolder.
        this.descriptors = new ArrayList<>(descriptors);
        this.registry = registry;
    }

    public final void setItems(List<? extends ViewModel> items) {
        this.items = items;
        // Every visible row is rebound, since no finer-grained change is reported.
        notifyDataSetChanged();
    }

    /** The layout of the item's descriptor. */
    @Override
    public final int getItemViewType(int position) {
        // Matches by exact class, so an item whose class is a subclass of a descriptor's view
        // model class throws IllegalArgumentException.
        return descriptorOf(items.get(position).getClass()).layoutRes;
    }

    @Override
    public final Row onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Descriptor<?> descriptor : descriptors) {
            if (descriptor.layoutRes == viewType) {
                return new Row(descriptor.inflater.invoke(LayoutInflater.from(parent.getContext()), parent, Boolean.FALSE));
            }
        }
        throw new IllegalArgumentException("No descriptor for layout " + viewType);
    }

    @Override
    public final void onBindViewHolder(Row holder, int position) {
        ViewModel viewModel = items.get(position);
        // The registry's entry for the item's class is invoked on every bind, so each bind gets
        // the binder that entry produces.
        ViewBinder binder = (ViewBinder) registry.binders.get(viewModel.getClass()).invoke();
        // All rows receive the adapter's single coroutineScope, not a scope per row.
        binder.bind(coroutineScope, holder.binding, viewModel);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    private Descriptor<?> descriptorOf(Class<?> viewModelClass) {
        for (Descriptor<?> descriptor : descriptors) {
            if (descriptor.viewModelClass == viewModelClass) {
                return descriptor;
            }
        }
        throw new IllegalArgumentException("No descriptor for " + viewModelClass.getName());
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        Row(ViewBinding binding) {
            // The binding's root becomes the holder's itemView; the binding is kept so
            // onBindViewHolder can hand it to the binder.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
