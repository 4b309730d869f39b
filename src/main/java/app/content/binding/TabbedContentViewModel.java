/*
 * View model for tabbed content that holds a tab list, a selected index, the tab at that index and
 * the site theme as LiveData. selectedTab is a MediatorLiveData with two sources: tab list changes
 * go to a DispatchingFunction, and index changes go to SelectedTabUpdater, which sets the tab at
 * the index or null.
 */
package app.content.binding;

import java.util.List;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import theme.SiteTheme;
import util.DispatchingFunction;

public final class TabbedContentViewModel extends ViewModel {

    public final LiveData<SiteTheme> siteTheme;

    public final MutableLiveData<List<ViewModel>> tabs;

    public final MutableLiveData<Integer> selectedIndex;

    public final MediatorLiveData<ViewModel> selectedTab;

    public TabbedContentViewModel(Flow<SiteTheme> siteTheme) {
        Intrinsics.checkNotNullParameter(siteTheme, "siteTheme");
        this.siteTheme = FlowLiveDataConversions.asLiveData(siteTheme);
        // Tabs start empty and the index starts at 0, so until tabs are set the index resolves to
        // no tab.
        MutableLiveData<List<ViewModel>> tabsLiveData = new MutableLiveData<>(EmptyList.INSTANCE);
        this.tabs = tabsLiveData;
        MutableLiveData<Integer> indexLiveData = new MutableLiveData<>(Integer.valueOf(0));
        this.selectedIndex = indexLiveData;
        MediatorLiveData<ViewModel> mediator = new MediatorLiveData<>();
        mediator.addSource(tabsLiveData, new ChangeObserver(new DispatchingFunction(2, mediator, this)));
        SelectedTabUpdater selectedTabUpdater = new SelectedTabUpdater(mediator, this);
        mediator.addSource(indexLiveData, new ChangeObserver(selectedTabUpdater));
        this.selectedTab = mediator;
    }
}
