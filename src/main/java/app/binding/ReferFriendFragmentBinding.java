/*
 * Binds refer_tofriend_fragment, whose root is a ConstraintLayout, to typed fields. inflate builds
 * the view tree and delegates to bind. bind looks up eight children in a fixed order, casts the
 * root, and hands everything to the private constructor. A missing child stops binding with a
 * NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

/**
 * Holds the views of refer_tofriend_fragment. Only hamburger, refercodeTxv and shareButton are kept.
 * The app bar, toolbar, progress bar, materialTextView11 and shapeableImageView6 must still exist
 * for bind to succeed.
 */
public final class ReferFriendFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hamburger;

  @NonNull
  public final MaterialTextView refercodeTxv;

  @NonNull
  public final ConstraintLayout shareButton;

  /**
   * Gets the root twice, as rootView and as rootLayout, since rootLayout is the root itself;
   * rootView is the copy that is stored.
   */
  private ReferFriendFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView hamburger, @NonNull MaterialTextView materialTextView11,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView referCode,
      @NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView shapeableImageView6,
      @NonNull ConstraintLayout shareButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.hamburger = hamburger;
    // The field keeps the ID's name refercodeTxv, while the parameter and local are called
    // referCode.
    this.refercodeTxv = referCode;
    this.shareButton = shareButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferFriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when attachToParent is true, and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.refer_tofriend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferFriendFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.materialTextView11;
      MaterialTextView materialTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView11 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Further down, shareBtn is exposed as shareButton.
      id = R.id.refercodeTxv;
      MaterialTextView referCode = ViewBindings.findChildViewById(rootView, id);
      if (referCode == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a searched child, so this cast sits between the
      // refercodeTxv and shapeableImageView6 lookups. A root of another type throws
      // ClassCastException before the last three children are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shapeableImageView6;
      ShapeableImageView shapeableImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView6 == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      // The view with ID shareBtn must be a ConstraintLayout or a subclass, or this assignment
      // throws ClassCastException.
      ConstraintLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast repeats the one made for rootLayout, so it cannot fail once that one passed.
      return new ReferFriendFragmentBinding((ConstraintLayout) rootView, appBar, hamburger,
          materialTextView11, progressBar, referCode, rootLayout, shapeableImageView6, shareButton,
          toolbar);
    }
    // For example, a layout missing both materialTextView11 and shareBtn reports
    // materialTextView11, since it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
