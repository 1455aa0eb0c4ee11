/*
 * Binds a list screen with a constraint root to typed fields: a menu image, a list, a progress bar
 * and a layout shown when there is nothing to list. inflate builds the tree from the layout
 * resource, optionally attaches it to a parent, then delegates to bind. bind verifies each
 * expected child in a fixed order and throws, naming the first id it fails to find. Only after
 * every child is found does it build the object. The fields are final and hold references into
 * that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class NotificationFragmentBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top view must be one or binding
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names are camel-case forms of the layout ids: emptyLayout comes from the id
   * empty_layout, and progressBar from the id progress_bar.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView hamburger;

  @NonNull
  public final RecyclerView productRV;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, with every view already found. root and rootView are the same object
   * here, and only five of the arguments are stored.
   */
  private NotificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView appCompatImageView2,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout emptyLayout,
      @NonNull ImageView hamburger, @NonNull MaterialTextView materialTextView15,
      @NonNull RecyclerView productRV, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout root, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.hamburger = hamburger;
    this.productRV = productRV;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves the tree detached, so attaching stays under the control of
    // attachToParent.
    View root = inflater.inflate(R.layout.notification_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block, skips the return, and falls to the throw
    // with id still set to the failing id.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      // The id used for the search is empty_layout, so renaming the id in the layout needs the
      // same change here, or bind will throw.
      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.materialTextView15;
      MaterialTextView materialTextView15 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView15 == null) {
        break missingId;
      }

      id = R.id.productRV;
      RecyclerView productRV = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productRV == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // root is the top view itself, taken by casting, because findChildViewById searches only
      // beneath rootView and cannot return it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout again for the stored root, which gives the same
      // object as root.
      return new NotificationFragmentBinding((ConstraintLayout) rootView, appBar, appCompatImageView2,
          constraintLayout4, emptyLayout, hamburger, materialTextView15, productRV, progressBar,
          root, toolbar);
    }
    // Worked case: if the search for R.id.progress_bar returns null, the message ends with the
    // full name of progress_bar, not the field name progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
