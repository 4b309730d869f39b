/*
 * Registers a data binding mapper that builds no bindings itself: its layout lookup and tag map
 * are empty, so both getDataBinder overloads return null and getLayoutId returns 0 for any input.
 * Binding work falls to the mappers returned by collectDependencies. It keeps its own table of
 * binding variable names for convertBrIdToString.
 */
package com.welbemex.beacon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty, so get returns 0 for every key, and the getDataBinder methods read 0 as not found.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is added first, then the tordelor mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper holds no layouts of its own. The tordelor mapper listed here is the one that holds
    // them.
    result.add(new welbemex.tordelor.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads the BrNameMap table below; an id with no entry, such as 8, gives null.
    return BrNameMap.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the empty lookup this is 0 for any layoutId, so the view is never read and null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns here, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  public abstract static class BrNameMap {
    public static final SparseArray<String> brNames = new SparseArray<String>(8);
    static {
      // These ids differ from the tordelor table. currentAppLockResult takes 4 here, so
      // hasConnectivity is 5 here but 4 there.
      brNames.put(0, "_all");
      brNames.put(1, "activityInForeground");
      brNames.put(2, "communicateSessionData");
      brNames.put(3, "currentActivity");
      brNames.put(4, "currentAppLockResult");
      brNames.put(5, "hasConnectivity");
      brNames.put(6, "runningActivityCount");
      brNames.put(7, "viewModel");
    }
  }

  public abstract static class LayoutIdMap {
    /**
     * Left empty here, so getLayoutId returns 0 for each non-null tag as well as for null.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

}
