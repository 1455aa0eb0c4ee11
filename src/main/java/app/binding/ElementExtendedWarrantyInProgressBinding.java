/*
 * Binds the views of a larger card layout to typed fields and verifies at bind time that every
 * expected child exists. The card adds text fields headed amc, text fields with numbered names,
 * and two text views named viewMore and viewLess to the product fields also used by the plain
 * card. Callers either inflate the layout through inflate, which can also add it to a parent, or
 * pass an existing tree to bind. Both routes end in bind, which looks up 24 children in a fixed
 * order and then builds the object. Its final fields hold direct references into that one view
 * tree, so they become stale if the tree is rebuilt.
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

public final class ElementExtendedWarrantyInProgressBinding {
  /**
   * bind casts the root to CardView, so this layout's top view must be a CardView or bind fails
   * with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The six amc text fields are found by their exact ids, and the layout must contain all of them
   * or bind throws.
   */
  @NonNull
  public final MaterialTextView amcDescTV;

  @NonNull
  public final MaterialTextView amcEndDateTxt;

  @NonNull
  public final MaterialTextView amcInvoiceNo;

  @NonNull
  public final MaterialTextView amcRefNoTxt;

  @NonNull
  public final MaterialTextView amcStartDateTxt;

  @NonNull
  public final MaterialTextView amcStatusTxt;

  @NonNull
  public final ShapeableImageView imageView6;

  /**
   * The numbered text views with names ending in 11 to 15 are kept as fields, so callers can reach
   * them by these names.
   */
  @NonNull
  public final MaterialTextView materialTextView11;

  @NonNull
  public final MaterialTextView materialTextView12;

  @NonNull
  public final MaterialTextView materialTextView13;

  @NonNull
  public final MaterialTextView materialTextView14;

  @NonNull
  public final MaterialTextView materialTextView15;

  @NonNull
  public final MaterialTextView modelNumberTv;

  @NonNull
  public final MaterialTextView productCategoryTv;

  @NonNull
  public final MaterialTextView purchaseDateTv;

  @NonNull
  public final MaterialTextView serialNumberTv;

  /**
   * viewLess and viewMore are plain text views, and bind requires both to be present in the
   * layout.
   */
  @NonNull
  public final MaterialTextView viewLess;

  @NonNull
  public final MaterialTextView viewMore;

  /**
   * Only bind calls this, after all 24 lookups succeed, so no argument is null. The parameter list
   * follows the same order in which bind searches, so a view added to the layout must be added
   * here and in that call in the same position.
   */
  private ElementExtendedWarrantyInProgressBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView amcDescTV, @NonNull MaterialTextView amcEndDateTxt,
      @NonNull MaterialTextView amcInvoiceNo, @NonNull MaterialTextView amcRefNoTxt,
      @NonNull MaterialTextView amcStartDateTxt, @NonNull MaterialTextView amcStatusTxt,
      @NonNull ShapeableImageView imageView6, @NonNull MaterialTextView materialTextView10,
      @NonNull MaterialTextView materialTextView11, @NonNull MaterialTextView materialTextView12,
      @NonNull MaterialTextView materialTextView13, @NonNull MaterialTextView materialTextView14,
      @NonNull MaterialTextView materialTextView15, @NonNull MaterialTextView materialTextView16,
      @NonNull MaterialTextView materialTextView7, @NonNull MaterialTextView materialTextView8,
      @NonNull MaterialTextView materialTextView9, @NonNull MaterialTextView modelNumberTv,
      @NonNull ConstraintLayout parent, @NonNull MaterialTextView productCategoryTv,
      @NonNull MaterialTextView purchaseDateTv, @NonNull MaterialTextView serialNumberTv,
      @NonNull MaterialTextView viewLess, @NonNull MaterialTextView viewMore) {
    // Only the root and 18 of the 25 arguments are kept in fields.
    this.rootView = rootView;
    this.amcDescTV = amcDescTV;
    this.amcEndDateTxt = amcEndDateTxt;
    this.amcInvoiceNo = amcInvoiceNo;
    this.amcRefNoTxt = amcRefNoTxt;
    this.amcStartDateTxt = amcStartDateTxt;
    this.amcStatusTxt = amcStatusTxt;
    this.imageView6 = imageView6;
    this.materialTextView11 = materialTextView11;
    this.materialTextView12 = materialTextView12;
    this.materialTextView13 = materialTextView13;
    this.materialTextView14 = materialTextView14;
    this.materialTextView15 = materialTextView15;
    this.modelNumberTv = modelNumberTv;
    this.productCategoryTv = productCategoryTv;
    this.purchaseDateTv = purchaseDateTv;
    this.serialNumberTv = serialNumberTv;
    this.viewLess = viewLess;
    this.viewMore = viewMore;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementExtendedWarrantyInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built detached, with false passed to the inflater, so the parent may supply
    // layout parameters without yet receiving the view.
    View root = inflater.inflate(R.layout.element_extended_warranty_in_progress, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before binding, so the returned object and the parent share one root
    // view.
    return bind(root);
  }

  @NonNull
  public static ElementExtendedWarrantyInProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw. The local id is left holding the id that was not found.
    missingId: {
      // id is updated before every lookup so the error message names the view that actually
      // failed.
      id = R.id.amcDescTV;
      MaterialTextView amcDescTV = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amcDescTV == null) {
        break missingId;
      }

      id = R.id.amcEndDateTxt;
      MaterialTextView amcEndDateTxt = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amcEndDateTxt == null) {
        break missingId;
      }

      id = R.id.amcInvoiceNo;
      MaterialTextView amcInvoiceNo = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amcInvoiceNo == null) {
        break missingId;
      }

      id = R.id.amcRefNoTxt;
      MaterialTextView amcRefNoTxt = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amcRefNoTxt == null) {
        break missingId;
      }

      id = R.id.amcStartDateTxt;
      MaterialTextView amcStartDateTxt = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amcStartDateTxt == null) {
        break missingId;
      }

      id = R.id.amcStatusTxt;
      MaterialTextView amcStatusTxt = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amcStatusTxt == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ShapeableImageView imageView6 = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // Lookups run in name order as strings, so materialTextView10 through 16 come before 7, 8
      // and 9. Worked case: if both materialTextView16 and materialTextView7 are absent, the error
      // names materialTextView16, because it is checked first and the break stops the search
      // there.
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

      id = R.id.materialTextView12;
      MaterialTextView materialTextView12 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView12 == null) {
        break missingId;
      }

      id = R.id.materialTextView13;
      MaterialTextView materialTextView13 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView13 == null) {
        break missingId;
      }

      id = R.id.materialTextView14;
      MaterialTextView materialTextView14 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView14 == null) {
        break missingId;
      }

      id = R.id.materialTextView15;
      MaterialTextView materialTextView15 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView15 == null) {
        break missingId;
      }

      id = R.id.materialTextView16;
      MaterialTextView materialTextView16 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView16 == null) {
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

      // The ConstraintLayout with id parent is searched for among the card's children and is
      // distinct from the root card.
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

      id = R.id.viewLess;
      MaterialTextView viewLess = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewLess == null) {
        break missingId;
      }

      id = R.id.viewMore;
      MaterialTextView viewMore = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException when the tree's root is not a CardView,
      // even after every child lookup has passed.
      return new ElementExtendedWarrantyInProgressBinding((CardView) rootView, amcDescTV,
          amcEndDateTxt, amcInvoiceNo, amcRefNoTxt, amcStartDateTxt, amcStatusTxt, imageView6,
          materialTextView10, materialTextView11, materialTextView12, materialTextView13,
          materialTextView14, materialTextView15, materialTextView16, materialTextView7,
          materialTextView8, materialTextView9, modelNumberTv, parent, productCategoryTv,
          purchaseDateTv, serialNumberTv, viewLess, viewMore);
    }
    // getResourceName turns the failing numeric id into its full package:id/name form. For
    // example, a missing viewMore gives "Missing required view with ID: " followed by that full
    // name for viewMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
