/*
 * Turns the element_doc_notification layout into a holder of typed view references. inflate
 * creates the view tree and hands its root to bind. bind finds six descendants by id and passes
 * them with the root to the private constructor. Callers then use the public final fields instead
 * of repeating lookups, and getRoot gives back the CardView to place on screen. Nothing is built
 * until every lookup succeeds, so a returned binding always has all six views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

public final class DocNotificationItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the view found under R.id.materialTextView14, which the constructor receives as
   * titleText; messageText and subjectText come from ids messageTxv and subjectTxv.
   */
  @NonNull
  public final MaterialTextView materialTextView14;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView progressCount;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final MaterialTextView subjectText;

  private DocNotificationItemBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView messageText,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView progressCountText,
      @NonNull ConstraintLayout progressLayout, @NonNull MaterialTextView subjectText) {
    this.rootView = rootView;
    this.materialTextView14 = titleText;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.progressCount = progressCountText;
    this.progressLayout = progressLayout;
    this.subjectText = subjectText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent and returns the
    // inflated card itself; with attach true LayoutInflater would return parent, which bind cannot
    // use as the card root.
    View root = inflater.inflate(R.layout.element_doc_notification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocNotificationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.materialTextView14;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageTxv;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressCount;
      MaterialTextView progressCountText = ViewBindings.findChildViewById(rootView, id);
      if (progressCountText == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.subjectTxv;
      MaterialTextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, and it runs only after all six lookups
      // have succeeded.
      return new DocNotificationItemBinding((CardView) rootView, titleText, messageText, progressBar,
          progressCountText, progressLayout, subjectText);
    }
    // For example, if messageTxv is absent, id was set to R.id.messageTxv just before the break,
    // so that id's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
