package app.badge;

import S.AccessibilityDelegateCompat;

import T.AccessibilityNodeInfoCompat;

import android.view.View;

/**
 * Same as BadgeDelegateWithContent but wraps no delegate; BadgeAnchorRunnable uses it when its API
 * 29 check fails.
 */
public final class BadgeDelegate extends AccessibilityDelegateCompat {
   public BadgeDelegate(BadgeDrawable badge) {
      super();
      this.badge = badge;
   }
   public final BadgeDrawable badge;

   @Override
   public final void d(View view, AccessibilityNodeInfoCompat info) {
      AccessibilityDelegateCompat.a.onInitializeAccessibilityNodeInfo(view, info.a);
      info.k(badge.getContentDescription());
   }
}
