/*
 * Binds a list of view models into a RecyclerView. setItems makes sure the view has a layout
 * manager and a ViewModelAdapter, then hands over the list. Each row is an empty FrameLayout that
 * BindingAdapters.bindViewModel fills at bind time with the layout for that item's class. One row
 * type therefore serves every kind of item.
 */
package bindings;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import jb.BindingAdapters;

/**
 * Shows a list of view models in a RecyclerView, each in its own layout (see
 * BindingAdapters.bindViewModel); null shows nothing.
 */
public final class RecyclerViewBindings {
    private RecyclerViewBindings() {
    }

    public static void setItems(RecyclerView recyclerView, List<ViewModel> items) {
        // An existing layout manager is kept; only a missing one is filled with a vertical
        // LinearLayoutManager.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        ViewModelAdapter adapter;
        // An adapter from an earlier call is reused so only its data changes; an adapter of any
        // other type is replaced.
        if (recyclerView.getAdapter() instanceof ViewModelAdapter) {
            adapter = (ViewModelAdapter) recyclerView.getAdapter();
        } else {
            adapter = new ViewModelAdapter();
            recyclerView.setAdapter(adapter);
        }
        adapter.setItems(items == null ? Collections.<ViewModel>emptyList() : items);
    }

    /** One FrameLayout row per view model, holding that view model's bound layout. */
    static final class ViewModelAdapter extends RecyclerView.Adapter<ViewModelAdapter.Row> {
        private List<ViewModel> items = Collections.emptyList();

        void setItems(List<ViewModel> items) {
            // Kept by reference, not copied. Every row is then redrawn, as no finer change set is
            // worked out.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored, so every row starts as the same full-width frame, and a
            // recycled frame is refilled on bind.
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Row(frame);
        }

        @Override
        public void onBindViewHolder(Row holder, int position) {
            // A frame already showing this same view model keeps its child; any other view model
            // replaces the child with that model's freshly inflated layout.
            BindingAdapters.bindViewModel((FrameLayout) holder.itemView, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static final class Row extends RecyclerView.ViewHolder {
            Row(FrameLayout frame) {
                super(frame);
            }
        }
    }
}
