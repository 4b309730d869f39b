/*
 * Wraps the connectivity layout's root, progress bar and message text. inflate builds the layout,
 * and bind finds both children by id, failing if either is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welbemex.tordelor.R;

/**
 * View binding of layout/connectivity: the connectivity message with its busy indicator.
 */
public final class ConnectivityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ProgressBar busyBox;

  public final TextView messageText;

  private ConnectivityBinding(LinearLayout rootView, ProgressBar busyBox, TextView messageText) {
    this.rootView = rootView;
    this.busyBox = busyBox;
    this.messageText = messageText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConnectivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always receives the new root rather than
    // parent.
    View root = inflater.inflate(R.layout.connectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConnectivityBinding bind(View rootView) {
    int id;
    // id always names the view being sought, so breaking out reports the first one missing. A
    // layout lacking message_text fails naming that id, after busy_box was found.
    missingId: {
      id = R.id.busy_box;
      ProgressBar busyBox = ViewBindings.findChildViewById(rootView, id);
      if (busyBox == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ConnectivityBinding((LinearLayout) rootView, busyBox, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
