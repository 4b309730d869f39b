/*
 * Wraps the activity layout's root FrameLayout. inflate builds it from layout/activity, and bind
 * wraps an existing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import welbemex.tordelor.R;

/**
 * View binding of layout/activity: the activity's root, into which the root view model is bound.
 */
public final class ActivityBinding implements ViewBinding {
  public final FrameLayout rootView;

  private ActivityBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so root is the new view rather than the
    // parent that an attached inflate returns.
    View root = inflater.inflate(R.layout.activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A null root throws NullPointerException, and a root that is not a FrameLayout throws
    // ClassCastException.
    return new ActivityBinding((FrameLayout) rootView);
  }
}
