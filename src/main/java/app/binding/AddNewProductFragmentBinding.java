/*
 * Binds the add_new_product_fragment layout to typed references for its views. A caller either
 * uses inflate, which inflates the layout, optionally attaches it and hands the new root to bind,
 * or calls bind directly on a root that is already inflated. bind looks up twenty-three child ids
 * in a fixed order and calls the private constructor only after every lookup has succeeded, so a
 * binding never exists with a missing view. Only the root and ten views are kept as fields; the
 * other lookups serve purely as presence checks. An instance holds nothing but these final
 * references, so it has no state to reset.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

public final class AddNewProductFragmentBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hamburger;

  /**
   * Holds the view found under id imgPick1; the field name differs from the layout id, so
   * searching for the id will not turn up this name.
   */
  @NonNull
  public final AppCompatImageView imagePick1;

  @NonNull
  public final AppCompatImageView imagePick2;

  @NonNull
  public final TextInputEditText modelNoEdt;

  @NonNull
  public final TextInputEditText productCategoryEdt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText purchaseDateEdt;

  @NonNull
  public final TextInputEditText serialNoEdt;

  @NonNull
  public final ShapeableImageView shapeableImageView2;

  @NonNull
  public final AppCompatButton submitBtn;

  /**
   * Receives every view that bind resolved but stores only the root and the ten public ones; the
   * app bar, toolbar, containers and labels are dropped once bind has confirmed they exist.
   * Because the constructor is private, instances come only from bind, which never passes null.
   */
  private AddNewProductFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView hamburger,
      @NonNull AppCompatImageView imgPick1, @NonNull FrameLayout imgPick1Container,
      @NonNull AppCompatImageView imgPick2, @NonNull FrameLayout imgPick2Container,
      @NonNull TextInputEditText modelNoEdt, @NonNull TextInputLayout modelNumberContainer,
      @NonNull MaterialTextView orLabel, @NonNull TextInputLayout productCategoryContainer,
      @NonNull TextInputEditText productCategoryEdt, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout purchaseDateContainer, @NonNull TextInputEditText purchaseDateEdt,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout scannerContainer,
      @NonNull MaterialTextView serialNoCanLabel, @NonNull TextInputEditText serialNoEdt,
      @NonNull TextInputLayout serialNumberNumberContainer,
      @NonNull ShapeableImageView shapeableImageView2, @NonNull AppCompatButton submitBtn,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout uploadProductBill,
      @NonNull MaterialTextView uploadProductBillLabel) {
    this.rootView = rootView;
    this.hamburger = hamburger;
    this.imagePick1 = imgPick1;
    this.imagePick2 = imgPick2;
    this.modelNoEdt = modelNoEdt;
    this.productCategoryEdt = productCategoryEdt;
    this.progressBar = progressBar;
    this.purchaseDateEdt = purchaseDateEdt;
    this.serialNoEdt = serialNoEdt;
    this.shapeableImageView2 = shapeableImageView2;
    this.submitBtn = submitBtn;
  }

  /**
   * For inflate with attachToParent true, the returned view is already a child of parent and must
   * not be added again.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater use parent only for layout parameters and return the
    // layout's own root; attaching by hand below means bind always receives that root rather than
    // parent.
    View root = inflater.inflate(R.layout.add_new_product_fragment, parent, false);
    // When attachToParent is true, parent must be non-null despite the @Nullable mark, or addView
    // throws a NullPointerException; with false a null parent just leaves the root without parent
    // layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown even though root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AddNewProductFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A break jumps past the return to the error code with id still holding the last id tried; for
    // example, if appBar and hamburger are found but imgPick1 is not, id equals R.id.imgPick1 and
    // the message names that id.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches rootView's children, not rootView itself; its generic result is
      // cast to the declared type on assignment, so a view whose id matches but whose class
      // differs throws ClassCastException instead of the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.imgPick1;
      AppCompatImageView imgPick1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPick1 == null) {
        break missingId;
      }

      id = R.id.imgPick1Container;
      FrameLayout imgPick1Container = ViewBindings.findChildViewById(rootView, id);
      if (imgPick1Container == null) {
        break missingId;
      }

      id = R.id.imgPick2;
      AppCompatImageView imgPick2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPick2 == null) {
        break missingId;
      }

      id = R.id.imgPick2Container;
      FrameLayout imgPick2Container = ViewBindings.findChildViewById(rootView, id);
      if (imgPick2Container == null) {
        break missingId;
      }

      id = R.id.modelNoEdt;
      TextInputEditText modelNoEdt = ViewBindings.findChildViewById(rootView, id);
      if (modelNoEdt == null) {
        break missingId;
      }

      id = R.id.modelNumberContainer;
      TextInputLayout modelNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (modelNumberContainer == null) {
        break missingId;
      }

      id = R.id.orLabel;
      MaterialTextView orLabel = ViewBindings.findChildViewById(rootView, id);
      if (orLabel == null) {
        break missingId;
      }

      id = R.id.productCategoryContainer;
      TextInputLayout productCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryContainer == null) {
        break missingId;
      }

      id = R.id.productCategoryEdt;
      TextInputEditText productCategoryEdt = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryEdt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchaseDateContainer;
      TextInputLayout purchaseDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateContainer == null) {
        break missingId;
      }

      id = R.id.purchaseDateEdt;
      TextInputEditText purchaseDateEdt = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateEdt == null) {
        break missingId;
      }

      // rootLayout is not looked up; it is rootView itself, so id is not updated, and a root that
      // is not a ConstraintLayout fails here with ClassCastException rather than with the
      // missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scannerContainer;
      ConstraintLayout scannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scannerContainer == null) {
        break missingId;
      }

      id = R.id.serialNoCanLabel;
      MaterialTextView serialNoCanLabel = ViewBindings.findChildViewById(rootView, id);
      if (serialNoCanLabel == null) {
        break missingId;
      }

      id = R.id.serialNoEdt;
      TextInputEditText serialNoEdt = ViewBindings.findChildViewById(rootView, id);
      if (serialNoEdt == null) {
        break missingId;
      }

      id = R.id.serialNumberNumberContainer;
      TextInputLayout serialNumberNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberNumberContainer == null) {
        break missingId;
      }

      id = R.id.shapeableImageView2;
      ShapeableImageView shapeableImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView2 == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploadProductBill;
      ConstraintLayout uploadProductBill = ViewBindings.findChildViewById(rootView, id);
      if (uploadProductBill == null) {
        break missingId;
      }

      id = R.id.uploadProductBillLabel;
      MaterialTextView uploadProductBillLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadProductBillLabel == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the first argument and rootLayout
      // are the same object.
      return new AddNewProductFragmentBinding((ConstraintLayout) rootView, appBar, hamburger,
          imgPick1, imgPick1Container, imgPick2, imgPick2Container, modelNoEdt,
          modelNumberContainer, orLabel, productCategoryContainer, productCategoryEdt, progressBar,
          purchaseDateContainer, purchaseDateEdt, rootLayout, scannerContainer, serialNoCanLabel,
          serialNoEdt, serialNumberNumberContainer, shapeableImageView2, submitBtn, toolbar,
          uploadProductBill, uploadProductBillLabel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that catches only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
