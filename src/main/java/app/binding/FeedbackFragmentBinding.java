/*
 * Binds the feedback_fragment layout, whose root is a LinearLayout, to typed view references.
 * inflate inflates the layout, attaches it if asked and passes the root to bind; bind checks eight
 * child ids in order and builds the binding only when all of them are present. Only the root, the
 * RecyclerView, the hamburger image, the progress bar and the submit button are kept as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

public final class FeedbackFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView feedbackRV;

  @NonNull
  public final ImageView hamburger;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton submitBtn;

  /**
   * Keeps four views plus the root; appBar, rootLayout, shapeableImageView5, toolbar and view3 are
   * checked by bind but not stored.
   */
  private FeedbackFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView feedbackRV, @NonNull ImageView hamburger,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLayout,
      @NonNull ShapeableImageView shapeableImageView5, @NonNull MaterialButton submitBtn,
      @NonNull MaterialToolbar toolbar, @NonNull View view3) {
    this.rootView = rootView;
    this.feedbackRV = feedbackRV;
    this.hamburger = hamburger;
    this.progressBar = progressBar;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the inflater use parent only for layout parameters, so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.feedback_fragment, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.feedbackRV;
      RecyclerView feedbackRV = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRV == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      // The progress bar is found under id progress_bar, while the field is named progressBar; the
      // add-new-product binding uses an id spelled progressBar instead.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id keeps the previous value and a root of another
      // class throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.shapeableImageView5;
      ShapeableImageView shapeableImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView5 == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Declared as a plain View, so any class is accepted under this id; only its presence is
      // checked.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new FeedbackFragmentBinding((LinearLayout) rootView, appBar, feedbackRV, hamburger,
          progressBar, rootLayout, shapeableImageView5, submitBtn, toolbar, view3);
    }
    // id holds the first id that was not found; its resource name is appended to the message of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
