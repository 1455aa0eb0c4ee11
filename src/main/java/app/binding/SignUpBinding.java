/*
 * Wraps the sign-up screen layout so callers reach its input fields, progress bar, sign-in text
 * and submit button as typed fields instead of looking each one up by id. Callers get an instance
 * from inflate, which creates the layout and then hands its top view to bind, or from bind alone
 * when they already hold that view. bind checks that every view it requires is present before
 * building the object, and throws naming the first missing id otherwise. The object holds no state
 * beyond the view references fixed at construction, and getRoot returns the same top view that
 * bind received.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class SignUpBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the incoming view to ConstraintLayout,
   * so a layout with any other top-level type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three text inputs, for mobile or email, password and its confirmation, are exposed so
   * callers can read what was typed; nothing here validates their contents.
   */
  @NonNull
  public final TextInputEditText confirmPasswordEdt;

  @NonNull
  public final TextInputEditText mobileEmailEdt;

  @NonNull
  public final TextInputEditText passwordEdt;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the view found under id signInTv; the field name and the id differ, so search by the id
   * when tracing it in the layout.
   */
  @NonNull
  public final MaterialTextView signInText;

  @NonNull
  public final AppCompatButton submitBtn;

  /**
   * Receives every view bind located but keeps only the root and six of them; the others are still
   * parameters because bind requires them to exist before it builds the object.
   */
  private SignUpBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bgGuideline,
      @NonNull TextInputLayout confirmPasswordContainer,
      @NonNull TextInputEditText confirmPasswordEdt,
      @NonNull ConstraintLayout emailMobileContainer, @NonNull ImageView imageView,
      @NonNull ConstraintLayout labelContainer, @NonNull ConstraintLayout logoContainer,
      @NonNull ImageView materialTextView, @NonNull MaterialTextView materialTextView6,
      @NonNull TextInputLayout mobileEmailContainer, @NonNull TextInputEditText mobileEmailEdt,
      @NonNull TextInputLayout passwordContainer, @NonNull TextInputEditText passwordEdt,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView signInTv,
      @NonNull AppCompatButton submitBtn, @NonNull View view2) {
    this.rootView = rootView;
    this.confirmPasswordEdt = confirmPasswordEdt;
    this.mobileEmailEdt = mobileEmailEdt;
    this.passwordEdt = passwordEdt;
    this.progressBar = progressBar;
    this.signInText = signInTv;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view by hand keeps root pointing at the layout's own top view,
    // because inflate with attachToRoot true returns the parent instead; the parent is still
    // passed so the new view gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.sign_up_fragment, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the search.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that was not found; the label and the String declared below share the name missingId, which
    // Java allows because labels live in a separate namespace.
    missingId: {
      id = R.id.bg_guideline;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none carries the id, which is what each check below reacts to.
      Guideline bgGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bgGuideline == null) {
        break missingId;
      }

      id = R.id.confirmPasswordContainer;
      TextInputLayout confirmPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordContainer == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEdt;
      TextInputEditText confirmPasswordEdt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdt == null) {
        break missingId;
      }

      id = R.id.emailMobileContainer;
      ConstraintLayout emailMobileContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailMobileContainer == null) {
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

      id = R.id.mobile_email_container;
      TextInputLayout mobileEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileEmailContainer == null) {
        break missingId;
      }

      id = R.id.mobileEmailEdt;
      TextInputEditText mobileEmailEdt = ViewBindings.findChildViewById(rootView, id);
      if (mobileEmailEdt == null) {
        break missingId;
      }

      id = R.id.password_container;
      TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.passwordEdt;
      TextInputEditText passwordEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInTv;
      MaterialTextView signInTv = ViewBindings.findChildViewById(rootView, id);
      if (signInTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several arguments share a
      // type such as TextInputEditText or ConstraintLayout, so swapping two would still compile
      // but bind the wrong views.
      return new SignUpBinding((ConstraintLayout) rootView, bgGuideline, confirmPasswordContainer,
          confirmPasswordEdt, emailMobileContainer, imageView, labelContainer, logoContainer,
          materialTextView, materialTextView6, mobileEmailContainer, mobileEmailEdt,
          passwordContainer, passwordEdt, progressBar, signInTv, submitBtn, view2);
    }
    // Turns the numeric id into its resource name for the message; for example, if passwordEdt is
    // absent, id still holds R.id.passwordEdt and the message ends with a name of the form
    // package:id/passwordEdt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
