/*
 * Holds the bottom navigation's observable state.
 */
package app.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The tab items of the bottom navigation, and the combined values of the tabs' flows, in tab
 * order.
 */
public final class MenuState {
    /**
     * Starts as an empty list, so observers never see null items before the first update.
     */
    public final MutableLiveData<List<MenuItemViewModel>> items = new MutableLiveData<>(CollectionsKt.emptyList());
    /**
     * Starts unset, and its value is itself a LiveData to observe.
     */
    public final MutableLiveData<LiveData<List<Object>>> tabs = new MutableLiveData<>();
}
