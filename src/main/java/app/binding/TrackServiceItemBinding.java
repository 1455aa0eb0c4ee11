/*
 * Wraps one track-service row layout whose root is a CardView, exposing its feedback button, image
 * and three text views for ticket number, model number and status. inflate builds the row from its
 * layout and passes the top view to bind, or bind runs on a row view that already exists. bind
 * checks eight child ids in a fixed order and throws a NullPointerException naming the first
 * absent one, so a constructed instance always has all its fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class TrackServiceItemBinding {
  /**
   * The row's top view; bind casts the view it receives to CardView, so the layout's root must be
   * a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Despite its name this field is a MaterialButton, so callers attach click handling to it rather
   * than set plain text.
   */
  @NonNull
  public final MaterialButton feedbackTv;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final MaterialTextView modelNumber;

  @NonNull
  public final MaterialTextView statusTv;

  @NonNull
  public final MaterialTextView ticketNumberTv;

  /**
   * Receives the three materialTextView views bind required and drops them; the root and five
   * views become fields.
   */
  private TrackServiceItemBinding(@NonNull CardView rootView, @NonNull MaterialButton feedbackTv,
      @NonNull ImageView imageView6, @NonNull MaterialTextView materialTextView7,
      @NonNull MaterialTextView materialTextView8, @NonNull MaterialTextView materialTextView9,
      @NonNull MaterialTextView modelNumber, @NonNull MaterialTextView statusTv,
      @NonNull MaterialTextView ticketNumberTv) {
    this.rootView = rootView;
    this.feedbackTv = feedbackTv;
    this.imageView6 = imageView6;
    this.modelNumber = modelNumber;
    this.statusTv = statusTv;
    this.ticketNumberTv = ticketNumberTv;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the row itself; callers that fill a list usually
    // pass the list as parent with attachToParent false, which still gives the row layout
    // parameters suited to the list.
    View root = inflater.inflate(R.layout.element_track_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackServiceItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      // Each lookup first sets id, so after any break id identifies exactly which required view
      // was absent.
      id = R.id.feedbackTv;
      MaterialButton feedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // These three text views are required for bind to succeed, though no field keeps them.
      id = R.id.materialTextView7;
      MaterialTextView materialTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView7 == null) {
        break missingId;
      }

      id = R.id.materialTextView8;
      MaterialTextView materialTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView8 == null) {
        break missingId;
      }

      id = R.id.materialTextView9;
      MaterialTextView materialTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView9 == null) {
        break missingId;
      }

      id = R.id.modelNumber;
      MaterialTextView modelNumber = ViewBindings.findChildViewById(rootView, id);
      if (modelNumber == null) {
        break missingId;
      }

      id = R.id.statusTv;
      MaterialTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.ticketNumberTv;
      MaterialTextView ticketNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberTv == null) {
        break missingId;
      }

      // Argument order must follow the constructor; six of the views are MaterialTextView, so a
      // misplaced one compiles but lands in the wrong field.
      return new TrackServiceItemBinding((CardView) rootView, feedbackTv, imageView6,
          materialTextView7, materialTextView8, materialTextView9, modelNumber, statusTv,
          ticketNumberTv);
    }
    // For example, a missing statusTv leaves id at R.id.statusTv and the message ends with a name
    // of the form package:id/statusTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
