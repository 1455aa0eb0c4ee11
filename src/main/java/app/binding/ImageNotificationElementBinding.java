/*
 * Binds the image notification card layout element_image_notification. inflate creates the view
 * tree, and bind looks up the image and the two text views beneath a CardView root and wraps them
 * in a holder whose fields are final. bind also works on any view already built from this layout.
 * A missing child stops the lookup and raises a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class ImageNotificationElementBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView subject;

  private ImageNotificationElementBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView image, @NonNull MaterialTextView message,
      @NonNull MaterialTextView subject) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.subject = subject;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageNotificationElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_image_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageNotificationElementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order image, message, subject. When several children are missing, only
      // the first in that order is reported.
      id = R.id.imageView;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      // The root cast runs only after all three children are found. A root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new ImageNotificationElementBinding((CardView) rootView, image, message, subject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
