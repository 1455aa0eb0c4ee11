/*
 * Binds a screen layout with a coordinator root to typed fields: an add button, a menu image, a
 * list and a pull-to-refresh container. inflate builds the tree, optionally adds it to a parent,
 * then hands the tree to bind. bind checks that each expected child exists before building the
 * object, so a layout mismatch surfaces as an exception at bind time. The fields are final and
 * point into one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.telbenor.serviceindia.R;

public final class MyProductFragmentBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's top view must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addProductBtn;

  @NonNull
  public final ImageView hamburger;

  @NonNull
  public final RecyclerView productRV;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Called only from bind with views that were all found. The argument named parent is the root
   * view itself, and only the root and four views are kept.
   */
  private MyProductFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addProductBtn, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView hamburger, @NonNull RecyclerView productRV,
      @NonNull CoordinatorLayout parent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.hamburger = hamburger;
    this.productRV = productRV;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with false passed, and then attached by hand below when
    // requested.
    View root = inflater.inflate(R.layout.my_product_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProductFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block, and id then names the view that was
    // missing.
    missingId: {
      id = R.id.addProductBtn;
      MaterialButton addProductBtn = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.productRV;
      RecyclerView productRV = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productRV == null) {
        break missingId;
      }

      // The value for parent is taken by casting the root rather than by a lookup, since
      // findChildViewById searches only below the root and would not find it.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time here, which gives the same object that parent already
      // holds.
      return new MyProductFragmentBinding((CoordinatorLayout) rootView, addProductBtn, appBarLayout,
          hamburger, productRV, parent, swipeRefresh, toolbar);
    }
    // Worked case: if the search for R.id.toolbar returns null, the message ends with the full
    // resource name of toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
