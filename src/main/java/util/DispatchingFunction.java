/*
 * Recomputes a tabbed view's selected tab whenever its tab list changes. It reads the current
 * selected index and writes the matching tab into the selectedTab mediator.
 */
package util;

import java.util.List;

import androidx.lifecycle.MediatorLiveData;

import app.content.binding.TabbedContentViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 2: the tab list changed, so the selected index is resolved again against the new list
 * (SelectedTabUpdater does the same when the index changes).
 */
public final class DispatchingFunction implements Function1 {
    public final int kind;
    public final MediatorLiveData selectedTab;
    public final TabbedContentViewModel viewModel;

    public DispatchingFunction(int kind, MediatorLiveData selectedTab, TabbedContentViewModel viewModel) {
        this.kind = kind;
        this.selectedTab = selectedTab;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object newTabs) {
        List tabs = (List) newTabs;
        Integer index = this.viewModel.selectedIndex.getValue();
        // As in SelectedTabUpdater: a null list counts as empty, a null index throws, and an
        // out-of-range index selects nothing.
        Intrinsics.checkNotNull(index);
        // Tabs [A, B, C] with index 1 set B, and index 3 sets null; a null list sets null for any
        // index. setValue must run on the main thread, as the mediator's sources call it.
        this.selectedTab.setValue(CollectionsKt.getOrNull(tabs == null ? EmptyList.INSTANCE : tabs, index));
        return Unit.INSTANCE;
    }
}
