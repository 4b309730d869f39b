/*
 * Accessibility delegate built around an existing platform delegate passed to the superclass. Each
 * node it initialises ends with its content description set to null, so the view reports no
 * description.
 */
package app.badge;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class EmptyBadgeDelegate extends AccessibilityDelegateCompat {
   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
      AccessibilityDelegateCompat.a.onInitializeAccessibilityNodeInfo(view, info.a);
      info.setContentDescription(null);
   }

   public EmptyBadgeDelegate(View.AccessibilityDelegate delegate) {
      super(delegate);
   }
}
