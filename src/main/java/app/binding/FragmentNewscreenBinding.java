/*
 * Wraps R.layout.fragment_newscreen, a ConstraintLayout-rooted layout, in typed view references.
 * inflate builds the tree and hands the root to bind. bind checks fifteen child ids in order,
 * treats the root itself as rootLayout, and throws at the first missing id. The binding stores
 * five views as public fields and keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telbenor.serviceindia.R;

public final class FragmentNewscreenBinding {
  /**
   * The same object that bind also passes as rootLayout, so the root appears twice among the
   * constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ImageView hamburger;

  /**
   * Bound as a FrameLayout, because bind casts the view at R.id.notificationIv to that type. Code
   * that needs ImageView methods cannot use this field directly.
   */
  @NonNull
  public final FrameLayout notificationIv;

  @NonNull
  public final ImageView rewardsIv;

  /**
   * Receives the root, rootLayout and the fifteen found children. Only five are kept, so
   * cartBadge, progressBar, toolbar and the other unstored views must be found again from getRoot
   * if needed.
   */
  private FragmentNewscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView cartBadge,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout firstCL, @NonNull ImageView hamburger,
      @NonNull ImageView imageView16, @NonNull ConstraintLayout imageView2,
      @NonNull ConstraintLayout materialCardView4, @NonNull FrameLayout notificationIv,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView rewardsIv, @NonNull ConstraintLayout secCl,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout trackServiceContainer) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout8 = constraintLayout8;
    this.hamburger = hamburger;
    this.notificationIv = notificationIv;
    this.rewardsIv = rewardsIv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is always the inflated ConstraintLayout; parent contributes only layout
    // params here.
    View root = inflater.inflate(R.layout.fragment_newscreen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewscreenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the failure message after the block names the missing
    // view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // cart_badge must exist as a TextView even though no field exposes it, so removing it from
      // the layout makes bind fail.
      id = R.id.cart_badge;
      TextView cartBadge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.firstCL;
      ConstraintLayout firstCL = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstCL == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      // This id and materialCardView4 are both cast to ConstraintLayout. The layout elements at
      // those ids must be ConstraintLayout or a subclass, otherwise ClassCastException is thrown
      // instead of the missing-id message.
      id = R.id.imageView2;
      ConstraintLayout imageView2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.materialCardView4;
      ConstraintLayout materialCardView4 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.notificationIv;
      FrameLayout notificationIv = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notificationIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast runs after eleven lookups have already passed. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before rewardsIv and the later ids
      // are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rewardsIv;
      ImageView rewardsIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rewardsIv == null) {
        break missingId;
      }

      id = R.id.secCl;
      ConstraintLayout secCl = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secCl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trackServiceContainer;
      ConstraintLayout trackServiceContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (trackServiceContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root is cast once more for the rootView
      // argument.
      return new FragmentNewscreenBinding((ConstraintLayout) rootView, appBar, cartBadge,
          constraintLayout, constraintLayout8, firstCL, hamburger, imageView16, imageView2,
          materialCardView4, notificationIv, progressBar, rootLayout, rewardsIv, secCl, toolbar,
          trackServiceContainer);
    }
    // Example: without secCl in the layout, the twelve lookups before it pass, id is left at
    // R.id.secCl, and the exception message holds its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
