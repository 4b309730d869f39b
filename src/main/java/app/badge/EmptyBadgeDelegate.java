package app.badge;

import S.AccessibilityDelegateCompat;

import T.AccessibilityNodeInfoCompat;

import android.view.View;

/**
 * Wraps an existing delegate but passes null where the badge delegates pass a content description.
 */
public final class EmptyBadgeDelegate extends AccessibilityDelegateCompat {
   @Override
   public final void d(View view, AccessibilityNodeInfoCompat info) {
      AccessibilityDelegateCompat.a.onInitializeAccessibilityNodeInfo(view, info.a);
      info.k(null);
   }

   public EmptyBadgeDelegate(View.AccessibilityDelegate delegate) {
      super(delegate);
   }
}
