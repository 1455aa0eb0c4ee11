/*
 * Binds the redeem screen layout redeem_fragment, whose only required child is the points
 * RecyclerView under a ConstraintLayout root. inflate builds the tree and passes it to bind, which
 * wraps the list and the root. The root also serves as rootLayout, so a root of another class
 * fails with ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telbenor.serviceindia.R;

public final class RedeemFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the view with id pointsRv.
   */
  @NonNull
  public final RecyclerView pointsRv;

  private RedeemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView points, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.pointsRv = points;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.redeem_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The search runs below the root, so the list must be a descendant of rootView.
      id = R.id.pointsRv;
      RecyclerView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new RedeemFragmentBinding((ConstraintLayout) rootView, points, rootLayout);
    }
    // Only R.id.pointsRv can be reported here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
