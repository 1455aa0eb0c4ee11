/*
 * Binds one left-menu row from element_left_menu. inflate builds the row and bind finds the icon
 * and the text under a ConstraintLayout root. The container field is the root view itself rather
 * than a looked-up child, so it and getRoot return the same object. A missing icon or text view
 * raises a NullPointerException with that view's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telbenor.serviceindia.R;

public final class LeftMenuElementBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftMenuIcon;

  /**
   * Same object as rootView, so anything set through container, such as a listener or padding,
   * acts on the whole row.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView leftMenuText;

  private LeftMenuElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftMenuIcon, @NonNull ConstraintLayout container,
      @NonNull TextView leftMenuText) {
    this.rootView = rootView;
    this.leftMenuIcon = leftMenuIcon;
    this.container = container;
    this.leftMenuText = leftMenuText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMenuElementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageViewLeftMenuIcon;
      ImageView leftMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuIcon == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root of the wrong class therefore fails with
      // ClassCastException after the icon is found but before the text view is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.textViewLeftMenuText;
      TextView leftMenuText = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuText == null) {
        break missingId;
      }

      return new LeftMenuElementBinding((ConstraintLayout) rootView, leftMenuIcon, container,
          leftMenuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
