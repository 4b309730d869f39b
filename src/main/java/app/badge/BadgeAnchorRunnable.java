/*
 * Attaches a badge to one action-menu item of a Toolbar when run. It looks up the item view at
 * menuItemIndex. If that view exists, it copies the toolbar's horizontal and vertical badge
 * offsets into both badge states and attaches the badge through BadgeOverlayHelper. It then
 * installs an accessibility delegate that reports the badge's description. When no view exists at
 * that index, nothing at all changes.
 */
package app.badge;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.ToolbarUtils;

import app.resources.R;

public final class BadgeAnchorRunnable implements Runnable {
   public BadgeAnchorRunnable(Toolbar toolbar, int menuItemIndex, BadgeDrawable badge) {
      this.toolbar = toolbar;
      this.menuItemIndex = menuItemIndex;
      this.badge = badge;
   }
   public final Toolbar toolbar;
   public final int menuItemIndex;
   public final BadgeDrawable badge;

   @Override
   public final void run() {
      BadgeDrawable badge = this.badge;
      BadgeState state = badge.state;
      int itemIndex = this.menuItemIndex;
      Toolbar toolbar = this.toolbar;
      // A null view, when the toolbar has no action item at this index, skips every step below,
      // and the badge stays unattached.
      View itemView = ToolbarUtils.getActionMenuItemView(toolbar, itemIndex);
      if (itemView != null) {
         Resources resources = toolbar.getResources();
         int offset = resources.getDimensionPixelOffset(R.dimen.mtrl_badge_toolbar_action_menu_item_horizontal_offset);
         // Primary and secondary states always get the same offset, and coordinates are recomputed
         // after each axis is stored.
         state.primary.horizontalOffset = offset;
         state.secondary.horizontalOffset = offset;
         badge.updateBadgeCoordinates();
         offset = resources.getDimensionPixelOffset(R.dimen.mtrl_badge_toolbar_action_menu_item_vertical_offset);
         state.primary.verticalOffset = offset;
         state.secondary.verticalOffset = offset;
         badge.updateBadgeCoordinates();
         // Attaching only after both offsets are stored means the bounds update inside attachBadge
         // already sees the final offsets.
         BadgeOverlayHelper.attachBadge(badge, itemView);
         // On API 29+ an existing delegate of the view is kept and wrapped
         if (Build.VERSION.SDK_INT >= 29 && ViewCompat.hasAccessibilityDelegate(itemView)) {
            ViewCompat.setAccessibilityDelegate(itemView, new BadgeDelegateWithContent(itemView.getAccessibilityDelegate(), badge));
         } else {
            // Below API 29, or when the view has no delegate yet, a plain BadgeDelegate replaces
            // whatever is set.
            ViewCompat.setAccessibilityDelegate(itemView, new BadgeDelegate(badge));
         }
      }
   }
}
