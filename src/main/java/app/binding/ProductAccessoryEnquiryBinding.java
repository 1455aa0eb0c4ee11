/*
 * Binds the product or accessory enquiry screen layout product_accessory_enquiry_fragment to typed
 * view fields. inflate creates the tree and passes its root to bind. bind requires twenty child
 * views under a ConstraintLayout root and hands all of them, with the root, to the private
 * constructor. Every one of the twenty must exist, including those no public field exposes, such
 * as the app bar, toolbar and two images. The first child that cannot be found ends the lookup
 * with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class ProductAccessoryEnquiryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the view with id getCallBackCl.
   */
  @NonNull
  public final ConstraintLayout callBackContainer;

  @NonNull
  public final ImageView hamburger;

  /**
   * Comes from the view with id modeInfoCl.
   */
  @NonNull
  public final ConstraintLayout modeInfoContainer;

  @NonNull
  public final EditText moreInformationContainer;

  /**
   * The product radio button. Its sibling with id accessory is also required by bind but is not
   * exposed here.
   */
  @NonNull
  public final MaterialRadioButton product;

  @NonNull
  public final TextInputEditText productCategoryEdt;

  /**
   * Comes from id productRb and holds the RadioGroup itself, not one of its buttons.
   */
  @NonNull
  public final RadioGroup productRadioGroup;

  @NonNull
  public final TextInputEditText productSubCategoryEdt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText stateEdt;

  /**
   * Parameters follow bind's lookup order, with the root first. rootLayout receives the same
   * object as rootView.
   */
  private ProductAccessoryEnquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton accessory, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout callBackContainer, @NonNull ImageView hamburger,
      @NonNull MaterialTextView materialTextView10, @NonNull MaterialTextView materialTextView11,
      @NonNull ConstraintLayout modeInfoContainer, @NonNull EditText moreInformation,
      @NonNull MaterialRadioButton product, @NonNull TextInputLayout productCategoryContainer,
      @NonNull TextInputEditText productCategoryInput, @NonNull RadioGroup productRadioGroup,
      @NonNull TextInputEditText productSubCategoryInput, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView shapeableImageView4,
      @NonNull ShapeableImageView shapeableImageView6, @NonNull TextInputLayout stateContainer,
      @NonNull TextInputEditText stateInput, @NonNull TextInputLayout subCategoryContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.callBackContainer = callBackContainer;
    this.hamburger = hamburger;
    this.modeInfoContainer = modeInfoContainer;
    this.moreInformationContainer = moreInformation;
    this.product = product;
    this.productCategoryEdt = productCategoryInput;
    this.productRadioGroup = productRadioGroup;
    this.productSubCategoryEdt = productSubCategoryInput;
    this.progressBar = progressBar;
    this.stateEdt = stateInput;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAccessoryEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned root is always the
    // screen itself and never the parent.
    View root = inflater.inflate(R.layout.product_accessory_enquiry_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAccessoryEnquiryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // accessory is checked first, so a layout missing it reports that id even when other
      // children are also absent.
      id = R.id.accessory;
      MaterialRadioButton accessory = ViewBindings.findChildViewById(rootView, id);
      if (accessory == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.getCallBackCl;
      ConstraintLayout callBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (callBackContainer == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.materialTextView10;
      MaterialTextView materialTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView10 == null) {
        break missingId;
      }

      id = R.id.materialTextView11;
      MaterialTextView materialTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView11 == null) {
        break missingId;
      }

      id = R.id.modeInfoCl;
      ConstraintLayout modeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (modeInfoContainer == null) {
        break missingId;
      }

      // A view of another class under the id moreInformationContainer fails with ClassCastException at the assignment, not with the
      // missing-view message.
      id = R.id.moreInformationContainer;
      EditText moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      id = R.id.product;
      MaterialRadioButton product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.productCategoryContainer;
      TextInputLayout productCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryContainer == null) {
        break missingId;
      }

      id = R.id.productCategoryEdt;
      TextInputEditText productCategoryInput = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryInput == null) {
        break missingId;
      }

      id = R.id.productRb;
      RadioGroup productRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (productRadioGroup == null) {
        break missingId;
      }

      id = R.id.productSubCategoryEdt;
      TextInputEditText productSubCategoryInput = ViewBindings.findChildViewById(rootView, id);
      if (productSubCategoryInput == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root doubles as rootLayout. A root that is not a ConstraintLayout throws
      // ClassCastException here, after fourteen lookups have passed and before shapeableImageView4
      // is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shapeableImageView4;
      ShapeableImageView shapeableImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView4 == null) {
        break missingId;
      }

      id = R.id.shapeableImageView6;
      ShapeableImageView shapeableImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView6 == null) {
        break missingId;
      }

      id = R.id.stateContainer;
      TextInputLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.stateEdt;
      TextInputEditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.subCategoryContainer;
      TextInputLayout subCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameter list. Neighbours share types (four
      // ConstraintLayouts, three TextInputLayouts, three TextInputEditTexts), so a swapped pair
      // would still compile and bind the wrong view.
      return new ProductAccessoryEnquiryBinding((ConstraintLayout) rootView, accessory, appBar,
          callBackContainer, hamburger, materialTextView10, materialTextView11, modeInfoContainer,
          moreInformation, product, productCategoryContainer, productCategoryInput,
          productRadioGroup, productSubCategoryInput, progressBar, rootLayout, shapeableImageView4,
          shapeableImageView6, stateContainer, stateInput, subCategoryContainer, toolbar);
    }
    // Reached only by a break, when id names the lookup that returned null. For example, with
    // stateEdt missing the message is "Missing required view with ID: " followed by the full
    // package:id/stateEdt resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
