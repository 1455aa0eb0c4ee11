/*
 * Wraps the views of the extended_warranty_detail_fragment layout in one object so callers reach
 * them through typed final fields instead of repeated lookups. Callers either call inflate, which
 * builds the view tree from the layout and then hands it to bind, or call bind directly on a tree
 * they already hold. bind resolves every required child id in a fixed order. Only when all of them
 * are present does it call the private constructor, which keeps the resolved views as public
 * fields and keeps the root for getRoot. A tree missing any required id yields no binding: bind
 * throws instead, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the single
 * view tree it was built from; a newly inflated tree needs a new binding.
 */
public final class ExtendedWarrantyDetailFragmentBinding {
  /**
   * The top-level ConstraintLayout of the bound tree, kept private and exposed only through
   * getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialTextView SerialNumber;

  @NonNull public final MaterialTextView amcAmount;

  @NonNull public final MaterialTextView amcEndDate;

  @NonNull public final MaterialTextView amcPlan;

  @NonNull public final MaterialTextView amcStartDate;

  @NonNull public final MaterialTextView amcTax;

  @NonNull public final CardView cardView5;

  @NonNull public final MaterialTextView cess;

  @NonNull public final ConstraintLayout constraintLayout7;

  @NonNull public final ImageView hamburger;

  @NonNull public final ImageView imageView6;

  @NonNull public final MaterialTextView label;

  @NonNull public final MaterialTextView materialTextView15;

  @NonNull public final MaterialTextView materialTextView16;

  @NonNull public final MaterialTextView modelNumber;

  @NonNull public final MaterialTextView netPayAmount;

  @NonNull public final RecyclerView offersRv;

  @NonNull public final AppCompatButton proceed;

  @NonNull public final MaterialTextView productCategory;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final ProgressBar secProgressBar;

  @NonNull public final AppCompatButton submitBtn;

  @NonNull public final TextInputEditText warrantyExtensionEdt;

  @NonNull public final TextInputEditText warrantyStatusEdt;

  /**
   * Private, so the only way to get an instance is through bind, which calls it only after every
   * argument was found in the tree. The parameters follow the order in which bind resolves the
   * ids, with root placed between progressBar and secProgressBar. The call in bind must pass
   * arguments in exactly this order, because many neighbouring parameters share the
   * MaterialTextView type and a swap would still compile while wiring the wrong view into a field.
   */
  private ExtendedWarrantyDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView SerialNumber, @NonNull MaterialTextView amcAmount,
      @NonNull MaterialTextView amcEndDate, @NonNull MaterialTextView amcNo,
      @NonNull MaterialTextView amcPlan, @NonNull MaterialTextView amcStartDate,
      @NonNull MaterialTextView amcTax, @NonNull AppBarLayout appBar, @NonNull CardView cardView4,
      @NonNull CardView cardView5, @NonNull MaterialTextView cess,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ImageView hamburger, @NonNull ImageView imageView6, @NonNull MaterialTextView label,
      @NonNull MaterialTextView materialTextView10, @NonNull MaterialTextView materialTextView11,
      @NonNull MaterialTextView materialTextView12, @NonNull MaterialTextView materialTextView13,
      @NonNull MaterialTextView materialTextView14, @NonNull MaterialTextView materialTextView15,
      @NonNull MaterialTextView materialTextView16, @NonNull MaterialTextView materialTextView17,
      @NonNull MaterialTextView materialTextView7, @NonNull MaterialTextView materialTextView8,
      @NonNull MaterialTextView materialTextView9, @NonNull MaterialTextView modelNumber,
      @NonNull MaterialTextView netPayAmount, @NonNull RecyclerView offersRv,
      @NonNull AppCompatButton proceed, @NonNull MaterialTextView productCategory,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull ProgressBar secProgressBar, @NonNull AppCompatButton submitBtn,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout warrantyExtensionContainer,
      @NonNull TextInputEditText warrantyExtensionEdt,
      @NonNull TextInputLayout warrantyStatusContainer,
      @NonNull TextInputEditText warrantyStatusEdt) {
    // rootView and root arrive here as the same object, each cast from the view given to bind.
    this.rootView = rootView;
    this.SerialNumber = SerialNumber;
    this.amcAmount = amcAmount;
    this.amcEndDate = amcEndDate;
    this.amcPlan = amcPlan;
    this.amcStartDate = amcStartDate;
    this.amcTax = amcTax;
    this.cardView5 = cardView5;
    this.cess = cess;
    this.constraintLayout7 = constraintLayout7;
    this.hamburger = hamburger;
    this.imageView6 = imageView6;
    this.label = label;
    this.materialTextView15 = materialTextView15;
    this.materialTextView16 = materialTextView16;
    this.modelNumber = modelNumber;
    this.netPayAmount = netPayAmount;
    this.offersRv = offersRv;
    this.proceed = proceed;
    this.productCategory = productCategory;
    this.progressBar = progressBar;
    this.secProgressBar = secProgressBar;
    this.submitBtn = submitBtn;
    this.warrantyExtensionEdt = warrantyExtensionEdt;
    this.warrantyStatusEdt = warrantyStatusEdt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call; no views are created here.
    return rootView;
  }

  /**
   * Inflates a fresh tree on each call. When attachToParent is true, parent must be non-null,
   * because addView is called on it without a check.
   */
  @NonNull
  public static ExtendedWarrantyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root and can still use
    // parent to build layout params. With true it would return parent, and bind would then search
    // and cast parent instead of the layout root.
    View root = inflater.inflate(R.layout.extended_warranty_detail_fragment, parent, false);
    if (attachToParent) {
      // addView(View) keeps the layout params the inflate above set on root, so the root is
      // attached exactly once and only when asked.
      parent.addView(root);
    }
    // If the inflated layout lacks any required id, bind throws here, so inflate either returns a
    // complete binding or fails.
    return bind(root);
  }

  @NonNull
  public static ExtendedWarrantyDetailFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a failed lookup breaks out, it still holds the id
    // that was being searched for.
    int id;
    // A labelled block used as the single exit for failures. Each null lookup breaks out to the
    // error path after the block, while success returns from inside it, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.SerialNumber;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // declared type is applied by generic inference, so a view with the right id but a different
      // class throws ClassCastException here rather than yielding null.
      MaterialTextView SerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (SerialNumber == null) {
        break missingId;
      }

      id = R.id.amcAmount;
      MaterialTextView amcAmount = ViewBindings.findChildViewById(rootView, id);
      if (amcAmount == null) {
        break missingId;
      }

      id = R.id.amcEndDate;
      MaterialTextView amcEndDate = ViewBindings.findChildViewById(rootView, id);
      if (amcEndDate == null) {
        break missingId;
      }

      id = R.id.amcNo;
      MaterialTextView amcNo = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if SerialNumber, amcAmount and amcEndDate resolve but amcNo does not, id
      // still holds R.id.amcNo when the break runs. The exception then names amcNo, and later ids
      // such as amcPlan are never searched.
      if (amcNo == null) {
        break missingId;
      }

      id = R.id.amcPlan;
      MaterialTextView amcPlan = ViewBindings.findChildViewById(rootView, id);
      if (amcPlan == null) {
        break missingId;
      }

      id = R.id.amcStartDate;
      MaterialTextView amcStartDate = ViewBindings.findChildViewById(rootView, id);
      if (amcStartDate == null) {
        break missingId;
      }

      id = R.id.amcTax;
      MaterialTextView amcTax = ViewBindings.findChildViewById(rootView, id);
      if (amcTax == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cess;
      MaterialTextView cess = ViewBindings.findChildViewById(rootView, id);
      if (cess == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      id = R.id.materialTextView12;
      MaterialTextView materialTextView12 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView12 == null) {
        break missingId;
      }

      id = R.id.materialTextView13;
      MaterialTextView materialTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView13 == null) {
        break missingId;
      }

      id = R.id.materialTextView14;
      MaterialTextView materialTextView14 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView14 == null) {
        break missingId;
      }

      id = R.id.materialTextView15;
      MaterialTextView materialTextView15 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView15 == null) {
        break missingId;
      }

      id = R.id.materialTextView16;
      MaterialTextView materialTextView16 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView16 == null) {
        break missingId;
      }

      id = R.id.materialTextView17;
      MaterialTextView materialTextView17 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView17 == null) {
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

      id = R.id.netPayAmount;
      MaterialTextView netPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (netPayAmount == null) {
        break missingId;
      }

      id = R.id.offersRv;
      RecyclerView offersRv = ViewBindings.findChildViewById(rootView, id);
      if (offersRv == null) {
        break missingId;
      }

      id = R.id.proceed;
      AppCompatButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.productCategory;
      MaterialTextView productCategory = ViewBindings.findChildViewById(rootView, id);
      if (productCategory == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast sits in lookup order, after progressBar is found. A missing earlier id is
      // therefore reported first, and a root of another class throws ClassCastException only once
      // every id up to progressBar has resolved.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.secProgressBar;
      ProgressBar secProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (secProgressBar == null) {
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

      id = R.id.warrantyExtensionContainer;
      TextInputLayout warrantyExtensionContainer = ViewBindings.findChildViewById(rootView, id);
      if (warrantyExtensionContainer == null) {
        break missingId;
      }

      id = R.id.warrantyExtensionEdt;
      TextInputEditText warrantyExtensionEdt = ViewBindings.findChildViewById(rootView, id);
      if (warrantyExtensionEdt == null) {
        break missingId;
      }

      id = R.id.warrantyStatusContainer;
      TextInputLayout warrantyStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (warrantyStatusContainer == null) {
        break missingId;
      }

      id = R.id.warrantyStatusEdt;
      TextInputEditText warrantyStatusEdt = ViewBindings.findChildViewById(rootView, id);
      if (warrantyStatusEdt == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each @NonNull parameter of the
      // constructor is satisfied.
      return new ExtendedWarrantyDetailFragmentBinding((ConstraintLayout) rootView, SerialNumber,
          amcAmount, amcEndDate, amcNo, amcPlan, amcStartDate, amcTax, appBar, cardView4, cardView5,
          cess, constraintLayout10, constraintLayout7, hamburger, imageView6, label,
          materialTextView10, materialTextView11, materialTextView12, materialTextView13,
          materialTextView14, materialTextView15, materialTextView16, materialTextView17,
          materialTextView7, materialTextView8, materialTextView9, modelNumber, netPayAmount,
          offersRv, proceed, productCategory, progressBar, root, secProgressBar, submitBtn, toolbar,
          warrantyExtensionContainer, warrantyExtensionEdt, warrantyStatusContainer,
          warrantyStatusEdt);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // amcTax is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
