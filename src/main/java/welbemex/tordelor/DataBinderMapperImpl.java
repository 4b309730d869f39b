/*
 * Creates typed binding objects for thirteen layouts. A resource layout id from LayoutIds is first
 * turned into a private positive constant through INTERNAL_LAYOUT_ID_LOOKUP. The single-view
 * getDataBinder then compares the root view's tag with the expected tag for that layout before
 * building the matching binding class. LayoutIdMap goes the other way, from that same tag string
 * to the resource id, for getLayoutId, while BrNameMap names the binding variable ids. All tables
 * are filled in static initializers, so they are ready before any method runs, and the LayoutIdMap
 * keys must stay identical to the tag strings in the switch.
 */
package welbemex.tordelor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import welbemex.tordelor.databinding.BottomNavigationViewModelBindingImpl;
import welbemex.tordelor.databinding.ContentViewModelBindingImpl;
import welbemex.tordelor.databinding.NavigationMenuFooterViewModelBindingImpl;
import welbemex.tordelor.databinding.NavigationMenuLinkViewModelBindingImpl;
import welbemex.tordelor.databinding.NavigationMenuSectionHeaderViewModelBindingImpl;
import welbemex.tordelor.databinding.NavigationMenuSectionHeadingViewModelBindingImpl;
import welbemex.tordelor.databinding.NavigationMenuViewModelBindingImpl;
import welbemex.tordelor.databinding.ScreenViewModelBindingImpl;
import welbemex.tordelor.databinding.SplashViewModelBindingImpl;
import welbemex.tordelor.databinding.TabbedContentViewModelBindingImpl;
import welbemex.tordelor.databinding.ToolbarViewModelBindingImpl;
import welbemex.tordelor.databinding.WebContentViewModelBindingImpl;
import welbemex.tordelor.databinding.WebViewViewModelBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {


  /**
   * Private ids for the switch in getDataBinder. They need only be distinct and above 0, because
   * the lookup returns 0 for an unknown layout and that value skips the switch.
   */
  private static final int LAYOUT_BOTTOMNAVIGATIONVIEWMODEL = 2;

  private static final int LAYOUT_CONTENTVIEWMODEL = 6;

  private static final int LAYOUT_NAVIGATIONMENUFOOTERVIEWMODEL = 10;

  private static final int LAYOUT_NAVIGATIONMENULINKVIEWMODEL = 11;

  private static final int LAYOUT_NAVIGATIONMENUSECTIONHEADERVIEWMODEL = 12;

  private static final int LAYOUT_NAVIGATIONMENUSECTIONHEADINGVIEWMODEL = 13;

  private static final int LAYOUT_NAVIGATIONMENUVIEWMODEL = 14;

  private static final int LAYOUT_SCREENVIEWMODEL = 15;

  private static final int LAYOUT_SPLASHVIEWMODEL = 17;

  private static final int LAYOUT_TABBEDCONTENTVIEWMODEL = 18;

  private static final int LAYOUT_TOOLBARVIEWMODEL = 19;

  private static final int LAYOUT_WEBCONTENTVIEWMODEL = 24;

  private static final int LAYOUT_WEBVIEWVIEWMODEL = 25;

  /**
   * Maps each resource layout id to one of the constants above; it holds 13 entries, and get
   * yields 0 for any id that was not put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // SparseIntArray.put replaces the value on a repeated key, so if two LayoutIds fields shared a
    // value, the later constant would win for both layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.bottom_navigation_view_model, LAYOUT_BOTTOMNAVIGATIONVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.content_view_model, LAYOUT_CONTENTVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.navigation_menu_footer_view_model, LAYOUT_NAVIGATIONMENUFOOTERVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.navigation_menu_link_view_model, LAYOUT_NAVIGATIONMENULINKVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.navigation_menu_section_header_view_model, LAYOUT_NAVIGATIONMENUSECTIONHEADERVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.navigation_menu_section_heading_view_model, LAYOUT_NAVIGATIONMENUSECTIONHEADINGVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.navigation_menu_view_model, LAYOUT_NAVIGATIONMENUVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.screen_view_model, LAYOUT_SCREENVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.splash_view_model, LAYOUT_SPLASHVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.tabbed_content_view_model, LAYOUT_TABBEDCONTENTVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.toolbar_view_model, LAYOUT_TOOLBARVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.web_content_view_model, LAYOUT_WEBCONTENTVIEWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.web_view_view_model, LAYOUT_WEBVIEWVIEWMODEL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists only the base adapters mapper, not the beacon mapper that lists this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads BrNameMap below; for example, 4 gives hasConnectivity, and an id outside 0 to 6 gives
    // null.
    return BrNameMap.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutIds.toolbar_view_model maps to 19, the tag must then equal
    // layout/toolbar_view_model_0, and a ToolbarViewModelBindingImpl is returned. An unmapped id
    // gives 0, and the method returns null without calling view.getTag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root view is required for any known layout, and this check runs before the tag is
      // compared with a layout name.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, so a constant added to the lookup without its own case falls
      // out of the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMNAVIGATIONVIEWMODEL: {
          // The comparison is exact and case-sensitive, and a tag that is not a String never
          // matches. These literals equal the LayoutIdMap keys, so getLayoutId and this check
          // accept the same tags.
          if ("layout/bottom_navigation_view_model_0".equals(tag)) {
            return new BottomNavigationViewModelBindingImpl(component, view);
          }
          // The message names the expected layout and the tag received, so a view inflated from
          // another layout is reported here instead of being bound.
          throw new IllegalArgumentException("The tag for bottom_navigation_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWMODEL: {
          if ("layout/content_view_model_0".equals(tag)) {
            return new ContentViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONMENUFOOTERVIEWMODEL: {
          if ("layout/navigation_menu_footer_view_model_0".equals(tag)) {
            return new NavigationMenuFooterViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_menu_footer_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONMENULINKVIEWMODEL: {
          if ("layout/navigation_menu_link_view_model_0".equals(tag)) {
            return new NavigationMenuLinkViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_menu_link_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONMENUSECTIONHEADERVIEWMODEL: {
          if ("layout/navigation_menu_section_header_view_model_0".equals(tag)) {
            return new NavigationMenuSectionHeaderViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_menu_section_header_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONMENUSECTIONHEADINGVIEWMODEL: {
          if ("layout/navigation_menu_section_heading_view_model_0".equals(tag)) {
            return new NavigationMenuSectionHeadingViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_menu_section_heading_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONMENUVIEWMODEL: {
          if ("layout/navigation_menu_view_model_0".equals(tag)) {
            return new NavigationMenuViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_menu_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENVIEWMODEL: {
          if ("layout/screen_view_model_0".equals(tag)) {
            return new ScreenViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHVIEWMODEL: {
          if ("layout/splash_view_model_0".equals(tag)) {
            return new SplashViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_TABBEDCONTENTVIEWMODEL: {
          if ("layout/tabbed_content_view_model_0".equals(tag)) {
            return new TabbedContentViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tabbed_content_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARVIEWMODEL: {
          if ("layout/toolbar_view_model_0".equals(tag)) {
            return new ToolbarViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBCONTENTVIEWMODEL: {
          if ("layout/web_content_view_model_0".equals(tag)) {
            return new WebContentViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_content_view_model is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWVIEWMODEL: {
          if ("layout/web_view_view_model_0".equals(tag)) {
            return new WebViewViewModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_view_model is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, and an unknown tag also gives 0, because the
    // null from get is tested before it is unboxed.
    if (tag == null) {
      return 0;
    }
    // Example: layout/splash_view_model_0 gives LayoutIds.splash_view_model.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null here, before views[0] is read.
    if(views == null|| views.length == 0) {
      return null;
    }
    // Only views[0] is checked, and only for a known layout; no case builds a binding here, so
    // every path past the tag check returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  public static final class BrNameMap {
    /**
     * Binding variable ids run from 0 to 6 with no gaps; this numbering is specific to this
     * mapper.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(7);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "activityInForeground");
      brNames.put(2, "communicateSessionData");
      brNames.put(3, "currentActivity");
      brNames.put(4, "hasConnectivity");
      brNames.put(5, "runningActivityCount");
      brNames.put(6, "viewModel");
    }
  }

  public static final class LayoutIdMap {
    /**
     * Holds thirteen tag keys, each naming a layout in the lookup above; the values are the same
     * LayoutIds fields that serve as keys there.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(25);
    static {
      layoutIds.put("layout/bottom_navigation_view_model_0", LayoutIds.bottom_navigation_view_model);
      layoutIds.put("layout/content_view_model_0", LayoutIds.content_view_model);
      layoutIds.put("layout/navigation_menu_footer_view_model_0", LayoutIds.navigation_menu_footer_view_model);
      layoutIds.put("layout/navigation_menu_link_view_model_0", LayoutIds.navigation_menu_link_view_model);
      layoutIds.put("layout/navigation_menu_section_header_view_model_0", LayoutIds.navigation_menu_section_header_view_model);
      layoutIds.put("layout/navigation_menu_section_heading_view_model_0", LayoutIds.navigation_menu_section_heading_view_model);
      layoutIds.put("layout/navigation_menu_view_model_0", LayoutIds.navigation_menu_view_model);
      layoutIds.put("layout/screen_view_model_0", LayoutIds.screen_view_model);
      layoutIds.put("layout/splash_view_model_0", LayoutIds.splash_view_model);
      layoutIds.put("layout/tabbed_content_view_model_0", LayoutIds.tabbed_content_view_model);
      layoutIds.put("layout/toolbar_view_model_0", LayoutIds.toolbar_view_model);
      layoutIds.put("layout/web_content_view_model_0", LayoutIds.web_content_view_model);
      layoutIds.put("layout/web_view_view_model_0", LayoutIds.web_view_view_model);
    }
  }

}
