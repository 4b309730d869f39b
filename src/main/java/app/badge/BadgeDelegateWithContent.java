package app.badge;

import S.AccessibilityDelegateCompat;

import T.AccessibilityNodeInfoCompat;

import android.view.View;

/**
 * Accessibility delegate built around a view's existing delegate; it adds the badge's content
 * description to the node info.
 */
public final class BadgeDelegateWithContent extends AccessibilityDelegateCompat {
   public BadgeDelegateWithContent(View.AccessibilityDelegate delegate, BadgeDrawable badge) {
      super(delegate);
      this.badge = badge;
   }
   public final BadgeDrawable badge;

   @Override
   public final void d(View view, AccessibilityNodeInfoCompat info) {
      super.d(view, info);
      // The description is read from the badge on every call, so later badge changes show up.
      info.k(badge.getContentDescription());
   }
}
