/*
 * Binds the home_fragment_new layout to typed references. inflate builds the tree without letting
 * the inflater attach it, and bind runs one id lookup per required child, in a fixed order, before
 * constructing the holder. The first lookup that returns null ends the sequence and bind throws
 * NullPointerException naming that id, so a partial binding never exists. Only some views become
 * public fields; the rest are checked for presence and not stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class HomeFragmentBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout. The same object also reaches the
   * constructor as rootLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView cartBadge;

  /**
   * constraintLayout and constraintLayout8 are exposed under these names as they stand. Each comes
   * from a lookup of the id with the same name.
   */
  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout constraintLayout8;

  /**
   * Filled from R.id.extendedWarantyContainer, whose name differs from this field's. A
   * missing-view message therefore reports that resource name, not the field name.
   */
  public final CardView extendedWarrantyContainer;

  public final ImageView hamburger;

  public final ImageSlider imageSlider;

  /**
   * A FrameLayout, not an image view. bind assigns its lookup to this type, so the layout's
   * element for notificationIv must be a FrameLayout or a subclass.
   */
  public final FrameLayout notificationIv;

  public final CardView productEnquiryContainer;

  public final ProgressBar progressBar;

  public final ImageView rewardsIv;

  /**
   * A ConstraintLayout, while the neighbouring containers are CardViews. Code that treats all the
   * containers alike must use a common supertype such as View.
   */
  public final ConstraintLayout trackServiceContainer;

  public final CardView troubleshootingGuideContainer;

  /**
   * Takes every looked-up view in bind's order but stores only rootView and the public fields. The
   * image views, text views, appBar, toolbar and other inner layouts passed here are not kept.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView cartBadge, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout8, @NonNull CardView extendedWarrantyContainer,
      @NonNull ConstraintLayout firstCL, @NonNull ImageView hamburger,
      @NonNull ImageSlider imageSlider, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView imageView16,
      @NonNull ConstraintLayout imageView2, @NonNull ImageView imageView9,
      @NonNull ConstraintLayout materialCardView4, @NonNull FrameLayout notificationIv,
      @NonNull ConstraintLayout productEnquiry, @NonNull CardView productEnquiryContainer,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView rewardsIv, @NonNull ConstraintLayout secCl, @NonNull MaterialTextView text1,
      @NonNull MaterialTextView text2, @NonNull MaterialTextView text3,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout trackServiceContainer,
      @NonNull CardView troubleshootingGuideContainer) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
    this.constraintLayout = constraintLayout;
    this.constraintLayout8 = constraintLayout8;
    this.extendedWarrantyContainer = extendedWarrantyContainer;
    this.hamburger = hamburger;
    this.imageSlider = imageSlider;
    this.notificationIv = notificationIv;
    this.productEnquiryContainer = productEnquiryContainer;
    this.progressBar = progressBar;
    this.rewardsIv = rewardsIv;
    this.trackServiceContainer = trackServiceContainer;
    this.troubleshootingGuideContainer = troubleshootingGuideContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's root for bind; parent
    // only supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose subtree carries the required ids. The root must be a ConstraintLayout,
   * or the casts for rootLayout and the constructor throw ClassCastException.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each typed assignment casts the found view, so an id present with the wrong class throws
      // ClassCastException rather than the missing-view error. When several views are missing, the
      // message names whichever is checked first, so appBar is reported before anything below it.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The id uses underscores, so a missing badge is reported as cart_badge although the field
      // is named cartBadge.
      id = R.id.cart_badge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.extendedWarantyContainer;
      CardView extendedWarrantyContainer = ViewBindings.findChildViewById(rootView, id);
      if (extendedWarrantyContainer == null) {
        break missingId;
      }

      id = R.id.firstCL;
      ConstraintLayout firstCL = ViewBindings.findChildViewById(rootView, id);
      if (firstCL == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      // imageView2 is looked up as a ConstraintLayout despite its name. The type declared here,
      // not the id, decides what the layout must contain.
      id = R.id.imageView2;
      ConstraintLayout imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.materialCardView4;
      ConstraintLayout materialCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.notificationIv;
      FrameLayout notificationIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationIv == null) {
        break missingId;
      }

      id = R.id.productEnquiry;
      ConstraintLayout productEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (productEnquiry == null) {
        break missingId;
      }

      id = R.id.productEnquiryContainer;
      CardView productEnquiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (productEnquiryContainer == null) {
        break missingId;
      }

      // If missing, this view is reported as progress_bar, matching the id rather than the field
      // name.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is reused by a cast rather than looked up. So id still holds R.id.progress_bar,
      // and this step cannot cause a missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rewardsIv;
      ImageView rewardsIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardsIv == null) {
        break missingId;
      }

      id = R.id.secCl;
      ConstraintLayout secCl = ViewBindings.findChildViewById(rootView, id);
      if (secCl == null) {
        break missingId;
      }

      id = R.id.text1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      MaterialTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trackServiceContainer;
      ConstraintLayout trackServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackServiceContainer == null) {
        break missingId;
      }

      id = R.id.troubleshootingGuideContainer;
      CardView troubleshootingGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootingGuideContainer == null) {
        break missingId;
      }

      // Arguments are positional and many share the ImageView or ConstraintLayout type, so a
      // reordering still compiles but wires the wrong views. Keep this list aligned with the
      // constructor's parameters.
      return new HomeFragmentBinding((ConstraintLayout) rootView, appBar, cartBadge, constraintLayout,
          constraintLayout8, extendedWarrantyContainer, firstCL, hamburger, imageSlider, imageView10,
          imageView11, imageView12, imageView13, imageView14, imageView16, imageView2, imageView9,
          materialCardView4, notificationIv, productEnquiry, productEnquiryContainer, progressBar,
          rootLayout, rewardsIv, secCl, text1, text2, text3, toolbar, trackServiceContainer,
          troubleshootingGuideContainer);
    }
    // Only reached by a break. getResourceName gives the full name, so a missing
    // troubleshootingGuideContainer yields a message ending in id/troubleshootingGuideContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
