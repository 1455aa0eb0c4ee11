/*
 * Connects the views of one card layout to typed fields, failing at bind time rather than on first
 * use when the layout lacks any view it expects. Callers either call inflate, which builds the
 * view tree from the layout resource and optionally adds it to a parent, or call bind on a tree
 * they already have. Both routes end in bind, which finds each expected child by id, checks that
 * it exists, and only then builds the object. The result holds the card root, the image and four
 * text fields. They are final and never reassigned, so one object stays tied to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class ElementExtendedWarrantyBinding {
  /**
   * Reached through getRoot; bind casts the root to CardView, so the layout's top view must be a
   * CardView or bind throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView imageView6;

  @NonNull
  public final MaterialTextView modelNumberTv;

  @NonNull
  public final MaterialTextView productCategoryTv;

  @NonNull
  public final MaterialTextView purchaseDateTv;

  @NonNull
  public final MaterialTextView serialNumberTv;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so every argument
   * here is a found view. Only the root and five of the views are kept in fields.
   */
  private ElementExtendedWarrantyBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView imageView6, @NonNull MaterialTextView materialTextView10,
      @NonNull MaterialTextView materialTextView11, @NonNull MaterialTextView materialTextView7,
      @NonNull MaterialTextView materialTextView8, @NonNull MaterialTextView materialTextView9,
      @NonNull MaterialTextView modelNumberTv, @NonNull ConstraintLayout parent,
      @NonNull MaterialTextView productCategoryTv, @NonNull MaterialTextView purchaseDateTv,
      @NonNull MaterialTextView serialNumberTv) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.modelNumberTv = modelNumberTv;
    this.productCategoryTv = productCategoryTv;
    this.purchaseDateTv = purchaseDateTv;
    this.serialNumberTv = serialNumberTv;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementExtendedWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false builds the tree without attaching it, so a parent is still needed for layout
    // parameters but is not yet touched.
    View root = inflater.inflate(R.layout.element_extended_warranty, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned object always wraps the same root that now sits
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ElementExtendedWarrantyBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below. The local id then still holds the id that failed.
    missingId: {
      // id is set before each lookup so that, on failure, the error message can name the exact
      // view that was missing.
      id = R.id.imageView6;
      ShapeableImageView imageView6 = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.materialTextView10;
      MaterialTextView materialTextView10 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView10 == null) {
        break missingId;
      }

      id = R.id.materialTextView11;
      MaterialTextView materialTextView11 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView11 == null) {
        break missingId;
      }

      id = R.id.materialTextView7;
      MaterialTextView materialTextView7 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView7 == null) {
        break missingId;
      }

      id = R.id.materialTextView8;
      MaterialTextView materialTextView8 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView8 == null) {
        break missingId;
      }

      id = R.id.materialTextView9;
      MaterialTextView materialTextView9 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView9 == null) {
        break missingId;
      }

      id = R.id.modelNumberTv;
      MaterialTextView modelNumberTv = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (modelNumberTv == null) {
        break missingId;
      }

      // The ConstraintLayout with id parent is a child of the card and is found by search like the
      // other views. It is not the root.
      id = R.id.parent;
      ConstraintLayout parent = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.productCategoryTv;
      MaterialTextView productCategoryTv = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productCategoryTv == null) {
        break missingId;
      }

      id = R.id.purchaseDateTv;
      MaterialTextView purchaseDateTv = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateTv == null) {
        break missingId;
      }

      id = R.id.serialNumberTv;
      MaterialTextView serialNumberTv = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTv == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the tree passed to bind has a root other
      // than a CardView.
      return new ElementExtendedWarrantyBinding((CardView) rootView, imageView6, materialTextView10,
          materialTextView11, materialTextView7, materialTextView8, materialTextView9,
          modelNumberTv, parent, productCategoryTv, purchaseDateTv, serialNumberTv);
    }
    // Worked case: if the search for R.id.materialTextView8 returns null, the remaining lookups
    // are skipped. getResourceName gives the full package:id/materialTextView8 name, and the
    // exception reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
