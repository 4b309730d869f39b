/*
 * Runs when the selected index changes: it takes the tab at that index from the view model's
 * current tab list and sets that tab, or null, on the mediator.
 */
package app.content.binding;

import java.util.List;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedTabUpdater implements Function1 {

    public final MediatorLiveData selectedTab;

    public final TabbedContentViewModel viewModel;

    public SelectedTabUpdater(MediatorLiveData selectedTab, TabbedContentViewModel tabbedContentViewModel) {
        this.selectedTab = selectedTab;
        this.viewModel = tabbedContentViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Integer index = (Integer) obj;
        List<ViewModel> tabs = this.viewModel.tabs.getValue();
        // A missing tab list counts as empty, so any index then gives null.
        List list = tabs == null ? EmptyList.INSTANCE : tabs;
        // A null index throws rather than clearing the selection.
        Intrinsics.checkNotNull(index);
        // Out-of-range indexes select nothing
        this.selectedTab.setValue(CollectionsKt.getOrNull(list, index));
        return Unit.INSTANCE;
    }
}
