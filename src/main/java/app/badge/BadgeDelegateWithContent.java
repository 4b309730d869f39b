/*
 * Accessibility delegate built around an existing platform View.AccessibilityDelegate, which the
 * superclass keeps. That delegate's node setup runs first, and then the badge's current content
 * description replaces the node's description.
 */
package app.badge;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class BadgeDelegateWithContent extends AccessibilityDelegateCompat {
   public BadgeDelegateWithContent(View.AccessibilityDelegate delegate, BadgeDrawable badge) {
      super(delegate);
      this.badge = badge;
   }
   public final BadgeDrawable badge;

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
      super.onInitializeAccessibilityNodeInfo(view, info);
      info.setContentDescription(badge.getContentDescription());
   }
}
