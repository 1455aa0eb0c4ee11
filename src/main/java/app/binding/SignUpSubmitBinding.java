/*
 * Wraps the second sign-up form, with name, contact, address, referral code and terms fields, so
 * callers reach those views as typed fields. inflate creates the layout and passes its top view to
 * bind, or callers call bind directly on a view they already hold. bind looks up thirty-two child
 * ids in a fixed order and throws a NullPointerException naming the first one that is absent, so
 * an instance exists only when the full layout is present. After construction the object only
 * holds these view references, with getRoot giving back the top view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class SignUpSubmitBinding {
  /**
   * The layout's top view; bind casts whatever view it is given to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The text inputs from addressEdt through stateEdt are exposed so callers can read each form
   * value; this class neither fills nor checks them.
   */
  @NonNull
  public final TextInputEditText addressEdt;

  @NonNull
  public final TextInputEditText cityEdt;

  /**
   * Unlike the other TextInputLayout wrappers, which bind only checks for, the email wrapper is
   * kept as a field alongside its edit text so callers can reach the wrapper itself.
   */
  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputEditText emailEdt;

  @NonNull
  public final TextInputEditText firstNameEdt;

  @NonNull
  public final TextInputEditText lastNameEdt;

  @NonNull
  public final TextInputEditText localityEdt;

  /**
   * The mobile number wrapper is kept for the same reason as emailContainer; these two are the
   * only wrappers exposed.
   */
  @NonNull
  public final TextInputLayout mobileNoContainer;

  @NonNull
  public final TextInputEditText mobileNoEdt;

  @NonNull
  public final TextInputEditText pinCodeEdt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText referCodeEdt;

  @NonNull
  public final TextInputEditText stateEdt;

  @NonNull
  public final AppCompatButton submitBtn;

  /**
   * Terms checkbox whose checked state callers can read; its neighbouring text view is kept as
   * termsConditionTxt.
   */
  @NonNull
  public final MaterialCheckBox termsConditionCb;

  @NonNull
  public final MaterialTextView termsConditionTxt;

  /**
   * Takes all thirty-three views bind located, the root plus thirty-two children, and stores the
   * root and sixteen of them; the others are parameters only because bind requires them to be
   * present.
   */
  private SignUpSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout addressContainer, @NonNull TextInputEditText addressEdt,
      @NonNull Guideline bgGuideline, @NonNull TextInputLayout cityContainer,
      @NonNull TextInputEditText cityEdt, @NonNull TextInputLayout emailContainer,
      @NonNull TextInputEditText emailEdt, @NonNull ConstraintLayout emailMobileContainer,
      @NonNull TextInputLayout firstNameContainer, @NonNull TextInputEditText firstNameEdt,
      @NonNull ImageView imageView, @NonNull ConstraintLayout labelContainer,
      @NonNull TextInputLayout lastNameContainer, @NonNull TextInputEditText lastNameEdt,
      @NonNull TextInputLayout localityContainer, @NonNull TextInputEditText localityEdt,
      @NonNull ConstraintLayout logoContainer, @NonNull ImageView materialTextView,
      @NonNull MaterialTextView materialTextView6, @NonNull TextInputLayout mobileNoContainer,
      @NonNull TextInputEditText mobileNoEdt, @NonNull TextInputLayout pinCodeContainer,
      @NonNull TextInputEditText pinCodeEdt, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout referCodeContainer, @NonNull TextInputEditText referCodeEdt,
      @NonNull TextInputLayout stateContainer, @NonNull TextInputEditText stateEdt,
      @NonNull AppCompatButton submitBtn, @NonNull MaterialCheckBox termsConditionCb,
      @NonNull MaterialTextView termsConditionText, @NonNull View view2) {
    this.rootView = rootView;
    this.addressEdt = addressEdt;
    this.cityEdt = cityEdt;
    this.emailContainer = emailContainer;
    this.emailEdt = emailEdt;
    this.firstNameEdt = firstNameEdt;
    this.lastNameEdt = lastNameEdt;
    this.localityEdt = localityEdt;
    this.mobileNoContainer = mobileNoContainer;
    this.mobileNoEdt = mobileNoEdt;
    this.pinCodeEdt = pinCodeEdt;
    this.progressBar = progressBar;
    this.referCodeEdt = referCodeEdt;
    this.stateEdt = stateEdt;
    this.submitBtn = submitBtn;
    this.termsConditionCb = termsConditionCb;
    // The field is named termsConditionTxt while the parameter is termsConditionText; both refer
    // to the view bind found under R.id.termsConditionTxt.
    this.termsConditionTxt = termsConditionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own top view; attaching during inflate
    // would make inflate return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.sign_up_submit_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view reaches bind only after any attach has happened, so an exception from bind leaves
    // the view already added to the parent.
    return bind(root);
  }

  @NonNull
  public static SignUpSubmitBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the search.
    int id;
    // id is overwritten before every lookup, so at a break it holds exactly the id that was
    // missing; the label shares its name with the String declared after the block, which Java
    // permits because labels have their own namespace.
    missingId: {
      id = R.id.addressContainer;
      // findChildViewById searches beneath rootView and yields null when the id is absent, which
      // sends control to the error path below.
      TextInputLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressEdt;
      TextInputEditText addressEdt = ViewBindings.findChildViewById(rootView, id);
      if (addressEdt == null) {
        break missingId;
      }

      // The guideline and the other layout-only views checked here are required too, so a layout
      // that drops one of them fails bind even though no field exposes it.
      id = R.id.bg_guideline;
      Guideline bgGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bgGuideline == null) {
        break missingId;
      }

      id = R.id.cityContainer;
      TextInputLayout cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      id = R.id.cityEdt;
      TextInputEditText cityEdt = ViewBindings.findChildViewById(rootView, id);
      if (cityEdt == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.emailEdt;
      TextInputEditText emailEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.emailMobileContainer;
      ConstraintLayout emailMobileContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailMobileContainer == null) {
        break missingId;
      }

      id = R.id.firstNameContainer;
      TextInputLayout firstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContainer == null) {
        break missingId;
      }

      id = R.id.firstNameEdt;
      TextInputEditText firstNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdt == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      ConstraintLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.lastNameContainer;
      TextInputLayout lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
        break missingId;
      }

      id = R.id.lastNameEdt;
      TextInputEditText lastNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdt == null) {
        break missingId;
      }

      id = R.id.localityContainer;
      TextInputLayout localityContainer = ViewBindings.findChildViewById(rootView, id);
      if (localityContainer == null) {
        break missingId;
      }

      id = R.id.localityEdt;
      TextInputEditText localityEdt = ViewBindings.findChildViewById(rootView, id);
      if (localityEdt == null) {
        break missingId;
      }

      id = R.id.logo_container;
      ConstraintLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      ImageView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.materialTextView6;
      MaterialTextView materialTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView6 == null) {
        break missingId;
      }

      id = R.id.mobileNoContainer;
      TextInputLayout mobileNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoContainer == null) {
        break missingId;
      }

      id = R.id.mobileNoEdt;
      TextInputEditText mobileNoEdt = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoEdt == null) {
        break missingId;
      }

      id = R.id.pinCodeContainer;
      TextInputLayout pinCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeContainer == null) {
        break missingId;
      }

      id = R.id.pinCodeEdt;
      TextInputEditText pinCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeEdt == null) {
        break missingId;
      }

      // This id uses an underscore, progress_bar, unlike most ids in the form; a renamed id must
      // be matched in the layout as well.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referCodeContainer;
      TextInputLayout referCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (referCodeContainer == null) {
        break missingId;
      }

      id = R.id.referCodeEdt;
      TextInputEditText referCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (referCodeEdt == null) {
        break missingId;
      }

      id = R.id.stateContainer;
      TextInputLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.stateEdt;
      TextInputEditText stateEdt = ViewBindings.findChildViewById(rootView, id);
      if (stateEdt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.termsConditionCb;
      MaterialCheckBox termsConditionCb = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionCb == null) {
        break missingId;
      }

      id = R.id.termsConditionTxt;
      MaterialTextView termsConditionTxt = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionTxt == null) {
        break missingId;
      }

      // view2 is the last check, so a layout that has every other view but lacks view2 still fails
      // only after thirty-one successful lookups.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Positional arguments must line up with the constructor parameters one for one; with many
      // TextInputEditText and TextInputLayout values in a row, a swap compiles but quietly binds
      // the wrong view to a field.
      return new SignUpSubmitBinding((ConstraintLayout) rootView, addressContainer, addressEdt,
          bgGuideline, cityContainer, cityEdt, emailContainer, emailEdt, emailMobileContainer,
          firstNameContainer, firstNameEdt, imageView, labelContainer, lastNameContainer,
          lastNameEdt, localityContainer, localityEdt, logoContainer, materialTextView,
          materialTextView6, mobileNoContainer, mobileNoEdt, pinCodeContainer, pinCodeEdt,
          progressBar, referCodeContainer, referCodeEdt, stateContainer, stateEdt, submitBtn,
          termsConditionCb, termsConditionTxt, view2);
    }
    // The message names the first missing view; for example, if pinCodeEdt is absent, id still
    // holds R.id.pinCodeEdt and the message ends with a resource name of the form
    // package:id/pinCodeEdt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
