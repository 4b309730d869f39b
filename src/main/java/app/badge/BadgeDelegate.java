/*
 * Accessibility delegate that lets the default node setup run first and then overwrites the node's
 * content description with the badge's. The description is read on every call, so later badge
 * changes show up.
 */
package app.badge;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class BadgeDelegate extends AccessibilityDelegateCompat {
   public BadgeDelegate(BadgeDrawable badge) {
      super();
      this.badge = badge;
   }
   public final BadgeDrawable badge;

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
      super.onInitializeAccessibilityNodeInfo(view, info);
      info.setContentDescription(badge.getContentDescription());
   }
}
