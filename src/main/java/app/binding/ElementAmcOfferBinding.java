/*
 * Builds a holder for the element_amc_offer card: inflate creates the tree from that layout, and
 * bind checks four ids beneath the root before constructing the binding. Only the plan and price
 * text views are exposed as fields, but bind still throws if either label id is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

public final class ElementAmcOfferBinding {
  @NonNull
  private final CardView rootView;

  /**
   * amcPlanText and amcPriceText hold the views with ids amcPlan and amcPrice; both are set once
   * in the constructor.
   */
  @NonNull
  public final MaterialTextView amcPlanText;

  @NonNull
  public final MaterialTextView amcPriceText;

  private ElementAmcOfferBinding(@NonNull CardView rootView, @NonNull MaterialTextView amcPlanText,
      @NonNull MaterialTextView amcPlanLabel, @NonNull MaterialTextView amcPriceText,
      @NonNull MaterialTextView amcPriceLabel) {
    this.rootView = rootView;
    this.amcPlanText = amcPlanText;
    this.amcPriceText = amcPriceText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementAmcOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the inflated card, not parent; the explicit addView
    // below attaches it when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.element_amc_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementAmcOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.amcPlan;
      MaterialTextView amcPlanText = ViewBindings.findChildViewById(rootView, id);
      if (amcPlanText == null) {
        break missingId;
      }

      id = R.id.amcPlanLabel;
      MaterialTextView amcPlanLabel = ViewBindings.findChildViewById(rootView, id);
      if (amcPlanLabel == null) {
        break missingId;
      }

      id = R.id.amcPrice;
      MaterialTextView amcPriceText = ViewBindings.findChildViewById(rootView, id);
      if (amcPriceText == null) {
        break missingId;
      }

      id = R.id.amcPriceLabel;
      MaterialTextView amcPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (amcPriceLabel == null) {
        break missingId;
      }

      // If the root of element_amc_offer is not a CardView, this cast throws ClassCastException
      // even though all four lookups passed.
      return new ElementAmcOfferBinding((CardView) rootView, amcPlanText, amcPlanLabel, amcPriceText,
          amcPriceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
