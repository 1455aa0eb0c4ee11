/*
 * Binds the element_notification layout, a CardView with two MaterialTextViews, to typed fields:
 * inflate builds the views and delegates to bind, which checks both children before constructing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class NotificationItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView subject;

  private NotificationItemBinding(@NonNull CardView rootView, @NonNull MaterialTextView message,
      @NonNull MaterialTextView subject) {
    this.rootView = rootView;
    this.message = message;
    this.subject = subject;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is attached below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.element_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs differ from field names: messageTxv fills message and subjectTxv fills subject, so a
      // rename of either ID in the layout must be copied here.
      id = R.id.messageTxv;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subjectTxv;
      MaterialTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, once both children are
      // found.
      return new NotificationItemBinding((CardView) rootView, message, subject);
    }
    // id names the first absent child, e.g. R.id.subjectTxv when only the subject view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
