/*
 * Binds the request_service_list_fragment layout, a ConstraintLayout root holding an app bar, a
 * swipe-to-refresh container and a RecyclerView. inflate creates the tree detached, adds it to a
 * parent if asked, and passes it to bind. bind checks five child ids in order and returns a
 * binding exposing the hamburger image, the swipe container and the list. If any id is not found,
 * it throws an exception naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

public final class RequestServiceListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hamburger;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView warrantyRv;

  /**
   * Also receives the app bar, toolbar and root container, but keeps only three children and the
   * root. bind still requires all of them to exist before calling this.
   */
  private RequestServiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView hamburger,
      @NonNull ConstraintLayout rootContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar, @NonNull RecyclerView warrantyRv) {
    this.rootView = rootView;
    this.hamburger = hamburger;
    this.swipeRefresh = swipeRefresh;
    this.warrantyRv = warrantyRv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that attachment happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.request_service_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestServiceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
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

      // The root doubles as rootContainer, so no id is checked here. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before swipeRefresh is looked
      // up.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // warrantyRv is checked last, so it appears in the message only when every earlier view is
      // present.
      id = R.id.warrantyRv;
      RecyclerView warrantyRv = ViewBindings.findChildViewById(rootView, id);
      if (warrantyRv == null) {
        break missingId;
      }

      return new RequestServiceListBinding((ConstraintLayout) rootView, appBar, hamburger,
          rootContainer, swipeRefresh, toolbar, warrantyRv);
    }
    // Only reached through a break; the id left in place names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
