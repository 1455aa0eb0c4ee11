/*
 * Binds the request_service_fragment layout, whose ConstraintLayout root holds an app bar, text
 * views, text inputs, a progress bar and buttons. inflate creates the tree detached, adds it to a
 * parent if asked, and passes it to bind. bind looks up twenty-seven children in a fixed order,
 * uses the root itself as a container, and builds the binding only when every lookup succeeds. The
 * first absent id is named in a NullPointerException. Callers then read or fill the views through
 * fourteen public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Built only through bind, so each public field is non-null once a binding is returned.
 */
public final class RequestServiceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Capitalised exactly as its layout id, which is what links this field to R.id.SerialNumber in
   * bind.
   */
  @NonNull
  public final MaterialTextView SerialNumber;

  @NonNull
  public final ImageView hamburger;

  /**
   * Same id that the request card binding uses for its icon, looked up here within this layout's
   * own tree.
   */
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final MaterialTextView modelNumber;

  /**
   * Field name matches the layout id; the constructor receives this view under the parameter name
   * preferVisitDate.
   */
  @NonNull
  public final TextInputEditText preferVisitDateEdt;

  @NonNull
  public final MaterialTextView productCategory;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView purchaseDate;

  /**
   * Typed as an EditText and filled from the requestDescription constructor argument, which bind
   * looks up under the id requestDescriptionContainer.
   */
  @NonNull
  public final EditText requestDescriptionContainer;

  @NonNull
  public final TextInputEditText serviceTypeEdt;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final EditText symptomRemarks;

  @NonNull
  public final TextInputEditText symptomsEdt;

  @NonNull
  public final TextInputEditText warrantyStatusEdt;

  /**
   * Arguments must arrive in exactly the order bind passes them: many parameters share a type, so
   * a swapped pair would still compile and bind the wrong view. Only fourteen of the views are
   * assigned; the rest are checked for presence only.
   */
  private RequestServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView SerialNumber, @NonNull AppBarLayout appBar,
      @NonNull CardView cardView4, @NonNull ImageView hamburger, @NonNull ImageView imageView6,
      @NonNull MaterialTextView materialTextView10, @NonNull MaterialTextView materialTextView7,
      @NonNull MaterialTextView materialTextView8, @NonNull MaterialTextView materialTextView9,
      @NonNull MaterialTextView modelNumber, @NonNull TextInputEditText preferVisitDate,
      @NonNull MaterialTextView productCategory, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView purchaseDate,
      @NonNull TextInputLayout purchaseDateContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull EditText requestDescription, @NonNull TextInputLayout serviceTypeContainer,
      @NonNull TextInputEditText serviceTypeEdt, @NonNull AppCompatButton submitBtn,
      @NonNull View submitBtn2, @NonNull EditText symptomDescriptionContainer,
      @NonNull EditText symptomRemarks, @NonNull TextInputEditText symptomsEdt,
      @NonNull TextInputLayout symptyomsContainer, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout warrantyStatusContainer,
      @NonNull TextInputEditText warrantyStatusEdt) {
    this.rootView = rootView;
    this.SerialNumber = SerialNumber;
    this.hamburger = hamburger;
    this.imageView6 = imageView6;
    this.modelNumber = modelNumber;
    this.preferVisitDateEdt = preferVisitDate;
    this.productCategory = productCategory;
    this.progressBar = progressBar;
    this.purchaseDate = purchaseDate;
    this.requestDescriptionContainer = requestDescription;
    this.serviceTypeEdt = serviceTypeEdt;
    this.submitBtn = submitBtn;
    this.symptomRemarks = symptomRemarks;
    this.symptomsEdt = symptomsEdt;
    this.warrantyStatusEdt = warrantyStatusEdt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can provide layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.request_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup jumps past the return to the throw, with id naming that view, and no later
    // lookups run. For example, a layout missing progressBar fails at that step, and submitBtn is
    // never looked up.
    missingId: {
      id = R.id.SerialNumber;
      MaterialTextView SerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (SerialNumber == null) {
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

      id = R.id.preferVisitDateEdt;
      TextInputEditText preferVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (preferVisitDate == null) {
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

      id = R.id.purchaseDate;
      MaterialTextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.purchaseDateContainer;
      TextInputLayout purchaseDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateContainer == null) {
        break missingId;
      }

      // The root serves as rootContainer, so no lookup and no id update happen here. A root that
      // is not a ConstraintLayout throws ClassCastException at this point, before the remaining
      // lookups run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.requestDescriptionContainer;
      EditText requestDescription = ViewBindings.findChildViewById(rootView, id);
      if (requestDescription == null) {
        break missingId;
      }

      id = R.id.serviceTypeContainer;
      TextInputLayout serviceTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeContainer == null) {
        break missingId;
      }

      id = R.id.serviceTypeEdt;
      TextInputEditText serviceTypeEdt = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeEdt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any type under this id satisfies the check.
      id = R.id.submitBtn2;
      View submitBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn2 == null) {
        break missingId;
      }

      id = R.id.symptomDescriptionContainer;
      EditText symptomDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (symptomDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.symptomRemarks;
      EditText symptomRemarks = ViewBindings.findChildViewById(rootView, id);
      if (symptomRemarks == null) {
        break missingId;
      }

      id = R.id.symptomsEdt;
      TextInputEditText symptomsEdt = ViewBindings.findChildViewById(rootView, id);
      if (symptomsEdt == null) {
        break missingId;
      }

      id = R.id.symptyomsContainer;
      TextInputLayout symptyomsContainer = ViewBindings.findChildViewById(rootView, id);
      if (symptyomsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The root is cast again here alongside rootContainer, so rootView and rootContainer refer
      // to the same ConstraintLayout object.
      return new RequestServiceBinding((ConstraintLayout) rootView, SerialNumber, appBar, cardView4,
          hamburger, imageView6, materialTextView10, materialTextView7, materialTextView8,
          materialTextView9, modelNumber, preferVisitDate, productCategory, progressBar,
          purchaseDate, purchaseDateContainer, rootContainer, requestDescription,
          serviceTypeContainer, serviceTypeEdt, submitBtn, submitBtn2, symptomDescriptionContainer,
          symptomRemarks, symptomsEdt, symptyomsContainer, toolbar, warrantyStatusContainer,
          warrantyStatusEdt);
    }
    // getResourceName yields the full package:type/entry name of the id that failed, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
