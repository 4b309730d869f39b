/*
 * Shows a badge over an anchor view and removes it again. attachBadge first sizes the badge to the
 * anchor's drawing rect and updates its anchor bounds, then picks a display target. detachBadge
 * must take the same branch as the matching attachBadge, so anchorRef has to keep pointing at the
 * same FrameLayout, or at none, between the two calls.
 */
package app.badge;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.Reference;

public final class BadgeOverlayHelper {
   public static void attachBadge(BadgeDrawable badge, View anchor) {
      Rect bounds = new Rect();
      // getDrawingRect gives the anchor's visible area in its own coordinates, scroll included,
      // and this becomes the badge bounds.
      anchor.getDrawingRect(bounds);
      badge.setBounds(bounds);
      badge.updateAnchorBounds(anchor, null);
      Reference parentRef = badge.anchorRef;
      FrameLayout parent;
      if (parentRef != null) {
         parent = (FrameLayout)parentRef.get();
      } else {
         parent = null;
      }

      // A custom parent shows the badge as its foreground, otherwise the anchor's overlay does
      if (parent != null) {
         parentRef = badge.anchorRef;
         if (parentRef != null) {
            parent = (FrameLayout)parentRef.get();
         } else {
            parent = null;
         }

         // setForeground replaces any foreground the layout already had.
         parent.setForeground(badge);
      } else {
         anchor.getOverlay().add(badge);
      }
   }

   public static void detachBadge(BadgeDrawable badge, View anchor) {
      // A null badge makes detach do nothing.
      if (badge != null) {
         Reference parentRef = badge.anchorRef;
         FrameLayout parent;
         if (parentRef != null) {
            parent = (FrameLayout)parentRef.get();
         } else {
            parent = null;
         }

         if (parent != null) {
            parentRef = badge.anchorRef;
            if (parentRef != null) {
               parent = (FrameLayout)parentRef.get();
            } else {
               parent = null;
            }

            // Clearing the foreground removes whatever foreground the layout holds at that time,
            // not only this badge.
            parent.setForeground(null);
         } else {
            anchor.getOverlay().remove(badge);
         }
      }
   }
}
