/*
 * Binds the FAQ card layout element_faq to typed view fields. inflate builds the views from the
 * layout and passes the root to bind. bind finds five required text views under a CardView root
 * and hands them to the private constructor. bind can also be called on its own for a view
 * inflated elsewhere. The binding holds only references into the caller's view tree and sets them
 * once. If any required view is absent, no binding is made and a NullPointerException names the
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class FaqElementBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView descriptionLargeTV;

  @NonNull
  public final MaterialTextView descriptionTV;

  /**
   * Filled from the view with id headingTxt, unlike the other four fields, whose names match their
   * ids.
   */
  @NonNull
  public final MaterialTextView heading;

  @NonNull
  public final MaterialTextView viewLess;

  @NonNull
  public final MaterialTextView viewMore;

  private FaqElementBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView descriptionLarge, @NonNull MaterialTextView description,
      @NonNull MaterialTextView heading, @NonNull MaterialTextView viewLess,
      @NonNull MaterialTextView viewMore) {
    this.rootView = rootView;
    this.descriptionLargeTV = descriptionLarge;
    this.descriptionTV = description;
    this.heading = heading;
    this.viewLess = viewLess;
    this.viewMore = viewMore;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself while still letting
    // parent shape its layout params. Attaching is then done by hand, so bind always receives the
    // card rather than the parent.
    View root = inflater.inflate(R.layout.element_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqElementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // id is declared outside the labeled block so its last value survives the break. For example,
    // if descriptionTV is missing, id still holds R.id.descriptionTV and the three later ids are
    // never tried.
    missingId: {
      id = R.id.descriptionLargeTV;
      MaterialTextView descriptionLarge = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLarge == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.headingTxt;
      MaterialTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.viewLess;
      MaterialTextView viewLess = ViewBindings.findChildViewById(rootView, id);
      if (viewLess == null) {
        break missingId;
      }

      id = R.id.viewMore;
      MaterialTextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new FaqElementBinding((CardView) rootView, descriptionLarge, description, heading,
          viewLess, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
