/*
 * Wraps the element_extended_warranty_active card layout in a typed binding. inflate builds the
 * view tree and calls bind. bind searches the root's descendants for 24 ids in a fixed order and
 * either constructs the binding or throws, naming the first id it could not find. The constructor
 * keeps 18 of those views as public final fields, plus the CardView root returned by getRoot.
 * Because the fields are final and set only in the constructor, one binding always refers to one
 * card, and a new root needs its own bind call.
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

import androidx.viewbinding.ViewBindings;

public final class ExtendedWarrantyItemBinding {
  @NonNull
  private final CardView rootView;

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

  /**
   * The ShapeableImageView found under R.id.imageView6; it is the only image among the card's
   * fields.
   */
  @NonNull
  public final ShapeableImageView productImage;

  /**
   * Fields materialTextView11 through materialTextView15 hold the views with the same ids, but the
   * constructor parameters they arrive through carry other names, so match them by id when
   * editing.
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
   * viewLess and viewMore are the text views with those ids; no click handling is attached in this
   * class, so callers set it on these fields.
   */
  @NonNull
  public final MaterialTextView viewLess;

  @NonNull
  public final MaterialTextView viewMore;

  /**
   * Parameters come in the order bind looks the views up, not field order; that sequence runs in
   * text order of the id names, so materialTextView10 through 16 precede 7, 8 and 9. Many
   * neighbours are MaterialTextView, so a swapped pair still compiles and must be kept matched to
   * bind.
   */
  private ExtendedWarrantyItemBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView amcDescText, @NonNull MaterialTextView amcEndDateText,
      @NonNull MaterialTextView amcInvoiceNumberText, @NonNull MaterialTextView amcRefNumberText,
      @NonNull MaterialTextView amcStartDateText, @NonNull MaterialTextView amcStatusText,
      @NonNull ShapeableImageView productImage, @NonNull MaterialTextView materialTextView10,
      @NonNull MaterialTextView warrantyTitleText, @NonNull MaterialTextView warrantyValueText,
      @NonNull MaterialTextView warrantyNoteText, @NonNull MaterialTextView warrantyDateText,
      @NonNull MaterialTextView warrantyStatusText, @NonNull MaterialTextView materialTextView16,
      @NonNull MaterialTextView materialTextView7, @NonNull MaterialTextView materialTextView8,
      @NonNull MaterialTextView materialTextView9, @NonNull MaterialTextView modelNumberText,
      @NonNull ConstraintLayout parent, @NonNull MaterialTextView productCategoryText,
      @NonNull MaterialTextView purchaseDateText, @NonNull MaterialTextView serialNumberText,
      @NonNull MaterialTextView viewLessText, @NonNull MaterialTextView viewMoreText) {
    this.rootView = rootView;
    this.amcDescTV = amcDescText;
    this.amcEndDateTxt = amcEndDateText;
    this.amcInvoiceNo = amcInvoiceNumberText;
    this.amcRefNoTxt = amcRefNumberText;
    this.amcStartDateTxt = amcStartDateText;
    this.amcStatusTxt = amcStatusText;
    this.productImage = productImage;
    this.materialTextView11 = warrantyTitleText;
    this.materialTextView12 = warrantyValueText;
    this.materialTextView13 = warrantyNoteText;
    this.materialTextView14 = warrantyDateText;
    this.materialTextView15 = warrantyStatusText;
    this.modelNumberTv = modelNumberText;
    this.productCategoryTv = productCategoryText;
    this.purchaseDateTv = purchaseDateText;
    this.serialNumberTv = serialNumberText;
    this.viewLess = viewLessText;
    this.viewMore = viewMoreText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendedWarrantyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the card layout params from parent and returns
    // the card itself, so bind gets a CardView root; attach true would make LayoutInflater return
    // parent instead.
    View root = inflater.inflate(R.layout.element_extended_warranty_active, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendedWarrantyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the exception
    // code below, so no partial binding is ever built.
    missingId: {
      id = R.id.amcDescTV;
      MaterialTextView amcDescText = ViewBindings.findChildViewById(rootView, id);
      if (amcDescText == null) {
        break missingId;
      }

      id = R.id.amcEndDateTxt;
      MaterialTextView amcEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (amcEndDateText == null) {
        break missingId;
      }

      id = R.id.amcInvoiceNo;
      MaterialTextView amcInvoiceNumberText = ViewBindings.findChildViewById(rootView, id);
      if (amcInvoiceNumberText == null) {
        break missingId;
      }

      id = R.id.amcRefNoTxt;
      MaterialTextView amcRefNumberText = ViewBindings.findChildViewById(rootView, id);
      if (amcRefNumberText == null) {
        break missingId;
      }

      id = R.id.amcStartDateTxt;
      MaterialTextView amcStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (amcStartDateText == null) {
        break missingId;
      }

      id = R.id.amcStatusTxt;
      MaterialTextView amcStatusText = ViewBindings.findChildViewById(rootView, id);
      if (amcStatusText == null) {
        break missingId;
      }

      id = R.id.imageView6;
      // The assignment casts the found view to ShapeableImageView; if the layout puts another view
      // type under imageView6, this throws ClassCastException instead of reaching the missing-id
      // message.
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // Because lookups run in this order, materialTextView10 is checked before materialTextView7,
      // and when several ids are missing the message names whichever comes first here.
      id = R.id.materialTextView10;
      MaterialTextView materialTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView10 == null) {
        break missingId;
      }

      id = R.id.materialTextView11;
      MaterialTextView warrantyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (warrantyTitleText == null) {
        break missingId;
      }

      id = R.id.materialTextView12;
      MaterialTextView warrantyValueText = ViewBindings.findChildViewById(rootView, id);
      if (warrantyValueText == null) {
        break missingId;
      }

      id = R.id.materialTextView13;
      MaterialTextView warrantyNoteText = ViewBindings.findChildViewById(rootView, id);
      if (warrantyNoteText == null) {
        break missingId;
      }

      id = R.id.materialTextView14;
      MaterialTextView warrantyDateText = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDateText == null) {
        break missingId;
      }

      id = R.id.materialTextView15;
      MaterialTextView warrantyStatusText = ViewBindings.findChildViewById(rootView, id);
      if (warrantyStatusText == null) {
        break missingId;
      }

      id = R.id.materialTextView16;
      MaterialTextView materialTextView16 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView16 == null) {
        break missingId;
      }

      id = R.id.materialTextView7;
      MaterialTextView materialTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView7 == null) {
        break missingId;
      }

      id = R.id.materialTextView8;
      MaterialTextView materialTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView8 == null) {
        break missingId;
      }

      id = R.id.materialTextView9;
      MaterialTextView materialTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView9 == null) {
        break missingId;
      }

      id = R.id.modelNumberTv;
      MaterialTextView modelNumberText = ViewBindings.findChildViewById(rootView, id);
      if (modelNumberText == null) {
        break missingId;
      }

      id = R.id.parent;
      // The parent id must resolve to a ConstraintLayout below the card; if it is missing, the
      // bind stops the same way as for a missing text view.
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.productCategoryTv;
      MaterialTextView productCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryText == null) {
        break missingId;
      }

      id = R.id.purchaseDateTv;
      MaterialTextView purchaseDateText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateText == null) {
        break missingId;
      }

      id = R.id.serialNumberTv;
      MaterialTextView serialNumberText = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberText == null) {
        break missingId;
      }

      id = R.id.viewLess;
      MaterialTextView viewLessText = ViewBindings.findChildViewById(rootView, id);
      if (viewLessText == null) {
        break missingId;
      }

      id = R.id.viewMore;
      MaterialTextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      // The root is cast to CardView only after all 24 lookups succeed, so a layout whose root is
      // another type passes every lookup and then fails with ClassCastException.
      return new ExtendedWarrantyItemBinding((CardView) rootView, amcDescText, amcEndDateText,
          amcInvoiceNumberText, amcRefNumberText, amcStartDateText, amcStatusText, productImage,
          materialTextView10, warrantyTitleText, warrantyValueText, warrantyNoteText,
          warrantyDateText, warrantyStatusText, materialTextView16, materialTextView7,
          materialTextView8, materialTextView9, modelNumberText, parent, productCategoryText,
          purchaseDateText, serialNumberText, viewLessText, viewMoreText);
    }
    // id still holds the last value assigned before the break; for example, if only viewMore is
    // absent, all 23 earlier lookups pass and the message ends with the resource name for
    // R.id.viewMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
