/*
 * Wraps one video notification card, exposing an image and the subject and message text views.
 * inflate builds the card and hands its top view to bind, which checks four child ids in order and
 * throws naming the first missing one. The second image is required but not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class VideoNotificationItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * imageView6 is kept as a field; imageView7 is checked in bind but not stored.
   */
  @NonNull
  public final ImageFilterView imageView6;

  @NonNull
  public final MaterialTextView messageTxv;

  @NonNull
  public final MaterialTextView subjectTxv;

  /**
   * Receives both images and both text views, then keeps the root, imageView6 and the two text
   * views.
   */
  private VideoNotificationItemBinding(@NonNull CardView rootView,
      @NonNull ImageFilterView imageView6, @NonNull ImageFilterView imageView7,
      @NonNull MaterialTextView messageTxv, @NonNull MaterialTextView subjectTxv) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.messageTxv = messageTxv;
    this.subjectTxv = subjectTxv;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the card rather than the parent; any attach happens
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.element_video_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNotificationItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.imageView6;
      ImageFilterView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // Because id is reassigned before each lookup, a missing imageView7 leaves id at
      // R.id.imageView7 for the error below.
      id = R.id.imageView7;
      ImageFilterView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.messageTxv;
      MaterialTextView messageTxv = ViewBindings.findChildViewById(rootView, id);
      if (messageTxv == null) {
        break missingId;
      }

      id = R.id.subjectTxv;
      MaterialTextView subjectTxv = ViewBindings.findChildViewById(rootView, id);
      if (subjectTxv == null) {
        break missingId;
      }

      // Casts the root to CardView, so the card layout's top view must be a CardView.
      return new VideoNotificationItemBinding((CardView) rootView, imageView6, imageView7,
          messageTxv, subjectTxv);
    }
    // For example, a missing subjectTxv leaves id at R.id.subjectTxv, and the message ends with a
    // name of the form package:id/subjectTxv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
