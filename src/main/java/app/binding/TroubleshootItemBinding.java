/*
 * Wraps one troubleshooting card layout, exposing a heading text, a description text and two image
 * views. inflate creates the card and passes its top view to bind, which checks five child ids in
 * a fixed order before building the object and throws naming the first missing one. The guideline
 * is required but not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class TroubleshootItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView descriptionTxt;

  @NonNull
  public final MaterialTextView headingTxt;

  /**
   * Both images are ImageFilterView, the constraint-layout image view, rather than plain
   * ImageView.
   */
  @NonNull
  public final ImageFilterView imageView6;

  @NonNull
  public final ImageFilterView imageView7;

  /**
   * Takes the guideline only because bind requires it to exist; the root and four views are
   * stored.
   */
  private TroubleshootItemBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView descriptionTxt, @NonNull Guideline guideline2,
      @NonNull MaterialTextView headingTxt, @NonNull ImageFilterView imageView6,
      @NonNull ImageFilterView imageView7) {
    this.rootView = rootView;
    this.descriptionTxt = descriptionTxt;
    this.headingTxt = headingTxt;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleshootItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the card itself; with attachToParent true the card is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.element_troubleshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TroubleshootItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.descriptionTxt;
      MaterialTextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      // A layout without this guideline fails bind, even though no field exposes it.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.headingTxt;
      MaterialTextView headingTxt = ViewBindings.findChildViewById(rootView, id);
      if (headingTxt == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageFilterView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageFilterView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // The root is cast to CardView, so the card layout must use CardView as its top view.
      return new TroubleshootItemBinding((CardView) rootView, descriptionTxt, guideline2, headingTxt,
          imageView6, imageView7);
    }
    // For example, a missing headingTxt leaves id at R.id.headingTxt, and the message ends with a
    // name of the form package:id/headingTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
