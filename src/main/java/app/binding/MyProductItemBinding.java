/*
 * Gives typed access to the children of the element_my_product layout, whose root is a
 * MaterialCardView. inflate builds the view tree and passes its root to bind. bind looks up
 * fourteen children by ID in a fixed order and stops at the first absent one with a
 * NullPointerException naming it; otherwise it hands all of them to the private constructor. The
 * constructor keeps ten children as public fields, plus the root. materialTextView7 to
 * materialTextView10 must exist for bind to succeed but get no field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class MyProductItemBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView SerialNumber;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final LinearLayout erequestServiceContainer;

  @NonNull
  public final LinearLayout extendedWarrantyContainer;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final MaterialTextView modelNumber;

  @NonNull
  public final MaterialTextView productCategory;

  @NonNull
  public final MaterialTextView purchaseDate;

  @NonNull
  public final LinearLayout userMannualContainer;

  @NonNull
  public final MaterialTextView viewInvoiceTv;

  /**
   * Takes the views in exactly the order bind passes them. Many share a type, so swapping two such
   * as modelNumber and productCategory would still compile but wire the wrong text views.
   */
  private MyProductItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView SerialNumber, @NonNull ImageView deleteIv,
      @NonNull LinearLayout erequestServiceContainer,
      @NonNull LinearLayout extendedWarrantyContainer, @NonNull ImageView imageView6,
      @NonNull MaterialTextView materialTextView10, @NonNull MaterialTextView materialTextView7,
      @NonNull MaterialTextView materialTextView8, @NonNull MaterialTextView materialTextView9,
      @NonNull MaterialTextView modelNumber, @NonNull MaterialTextView productCategory,
      @NonNull MaterialTextView purchaseDate, @NonNull LinearLayout userMannualContainer,
      @NonNull MaterialTextView viewInvoiceTv) {
    this.rootView = rootView;
    this.SerialNumber = SerialNumber;
    this.deleteIv = deleteIv;
    this.erequestServiceContainer = erequestServiceContainer;
    this.extendedWarrantyContainer = extendedWarrantyContainer;
    this.imageView6 = imageView6;
    this.modelNumber = modelNumber;
    this.productCategory = productCategory;
    this.purchaseDate = purchaseDate;
    this.userMannualContainer = userMannualContainer;
    this.viewInvoiceTv = viewInvoiceTv;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params for it; attachment is left
    // to the step below so the root is added at most once.
    View root = inflater.inflate(R.layout.element_my_product, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and throws NullPointerException if parent is null.
      parent.addView(root);
    }
    // bind runs on both paths, so a missing child still throws even after the root was added to
    // parent, and the root stays attached.
    return bind(root);
  }

  @NonNull
  public static MyProductItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set just before each lookup, so after a break it still holds the failing ID. For
    // example, a layout without deleteIv leaves id = R.id.deleteIv, and the message ends in
    // id/deleteIv.
    missingId: {
      id = R.id.SerialNumber;
      MaterialTextView SerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (SerialNumber == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.erequestServiceContainer;
      LinearLayout erequestServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (erequestServiceContainer == null) {
        break missingId;
      }

      id = R.id.extendedWarrantyContainer;
      LinearLayout extendedWarrantyContainer = ViewBindings.findChildViewById(rootView, id);
      if (extendedWarrantyContainer == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // These four are checked in the order 10, 7, 8, 9, so if several are absent the error names
      // materialTextView10.
      id = R.id.materialTextView10;
      MaterialTextView materialTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView10 == null) {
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

      id = R.id.modelNumber;
      MaterialTextView modelNumber = ViewBindings.findChildViewById(rootView, id);
      if (modelNumber == null) {
        break missingId;
      }

      id = R.id.productCategory;
      MaterialTextView productCategory = ViewBindings.findChildViewById(rootView, id);
      if (productCategory == null) {
        break missingId;
      }

      id = R.id.purchaseDate;
      MaterialTextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.userMannualContainer;
      LinearLayout userMannualContainer = ViewBindings.findChildViewById(rootView, id);
      if (userMannualContainer == null) {
        break missingId;
      }

      id = R.id.viewInvoiceTv;
      MaterialTextView viewInvoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceTv == null) {
        break missingId;
      }

      // The layout's root must be a MaterialCardView; any other type throws ClassCastException
      // here, which happens only after all fourteen lookups pass.
      return new MyProductItemBinding((MaterialCardView) rootView, SerialNumber, deleteIv,
          erequestServiceContainer, extendedWarrantyContainer, imageView6, materialTextView10,
          materialTextView7, materialTextView8, materialTextView9, modelNumber, productCategory,
          purchaseDate, userMannualContainer, viewInvoiceTv);
    }
    // getResourceName yields the full name with package and type, such as a value ending in
    // :id/viewInvoiceTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
