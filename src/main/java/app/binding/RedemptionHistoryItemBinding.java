/*
 * Verifies that element_redemption_history, a CardView item, holds its two text views and its
 * image, then wraps the root. bind passes all three children to the constructor, which keeps none
 * of them, so getRoot is the only access this type gives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class RedemptionHistoryItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Stores only the root; to change the title, points or image, callers must look those views up
   * again from getRoot().
   */
  private RedemptionHistoryItemBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView title, @NonNull MaterialTextView points,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RedemptionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_redemption_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedemptionHistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order is materialTextView12, pointsTv, shapeableImageView3, which decides the ID
      // reported when several are absent.
      id = R.id.materialTextView12;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.pointsTv;
      MaterialTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.shapeableImageView3;
      // The view with ID shapeableImageView3 must be an AppCompatImageView or a subclass, or this
      // assignment throws ClassCastException.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new RedemptionHistoryItemBinding((CardView) rootView, title, points, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
