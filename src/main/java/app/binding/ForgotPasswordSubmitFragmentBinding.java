/*
 * Wraps the views of R.layout.forgot_password_submit_fragment in typed references. inflate
 * produces the tree and passes its root to bind. bind looks up sixteen child ids in a fixed order
 * and throws at the first one that is absent; otherwise it builds the binding through the private
 * constructor. Callers reach the three text inputs, the progress bar and the submit button through
 * public fields, and reach the root through getRoot.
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

public final class ForgotPasswordSubmitFragmentBinding {
  /**
   * The layout's top view, cast to ConstraintLayout by bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.confirmPasswordEdt, whereas the change-password binding fills a field of the
   * same name from R.id.edtConfirmPassword. Ids ending in Edt belong to this layout.
   */
  @NonNull
  public final TextInputEditText confirmPasswordEdt;

  @NonNull
  public final TextInputEditText mobileEmailEdt;

  @NonNull
  public final TextInputEditText newPasswordEdt;

  /**
   * Exposed here so callers can reach it; bind requires it under R.id.progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton submitBtn;

  /**
   * Receives all sixteen views bind found, plus the root. Only five are stored, so the guideline,
   * containers, images and view2 can only be reached by walking the tree from getRoot.
   */
  private ForgotPasswordSubmitFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bgGuideline, @NonNull TextInputLayout confirmPasswordContainer,
      @NonNull TextInputEditText confirmPasswordEdt,
      @NonNull ConstraintLayout emailMobileContainer, @NonNull ImageView imageView,
      @NonNull ConstraintLayout labelContainer, @NonNull ConstraintLayout logoContainer,
      @NonNull ImageView materialTextView, @NonNull MaterialTextView materialTextView6,
      @NonNull TextInputLayout mobileEmailContainer, @NonNull TextInputEditText mobileEmailEdt,
      @NonNull TextInputEditText newPasswordEdt, @NonNull TextInputLayout passwordContainer,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton submitBtn, @NonNull View view2) {
    this.rootView = rootView;
    this.confirmPasswordEdt = confirmPasswordEdt;
    this.mobileEmailEdt = mobileEmailEdt;
    this.newPasswordEdt = newPasswordEdt;
    this.progressBar = progressBar;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent as a source of layout params only, so the returned value is the
    // inflated root itself.
    View root = inflater.inflate(R.layout.forgot_password_submit_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordSubmitFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block knows which one
    // failed.
    int id;
    missingId: {
      // Guideline is a View like any other child here, so deleting the guideline from the layout
      // makes bind throw just as a missing input would.
      id = R.id.bg_guideline;
      Guideline bgGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgGuideline == null) {
        break missingId;
      }

      id = R.id.confirmPasswordContainer;
      TextInputLayout confirmPasswordContainer = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordContainer == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEdt;
      TextInputEditText confirmPasswordEdt = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdt == null) {
        break missingId;
      }

      id = R.id.emailMobileContainer;
      ConstraintLayout emailMobileContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailMobileContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      ConstraintLayout labelContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.logo_container;
      ConstraintLayout logoContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      // The element at R.id.materialTextView is cast to ImageView, so it must be an ImageView or a
      // subclass of it, or a ClassCastException follows.
      id = R.id.materialTextView;
      ImageView materialTextView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.materialTextView6;
      MaterialTextView materialTextView6 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView6 == null) {
        break missingId;
      }

      id = R.id.mobile_email_container;
      TextInputLayout mobileEmailContainer = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mobileEmailContainer == null) {
        break missingId;
      }

      id = R.id.mobileEmailEdt;
      TextInputEditText mobileEmailEdt = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mobileEmailEdt == null) {
        break missingId;
      }

      id = R.id.newPasswordEdt;
      TextInputEditText newPasswordEdt = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEdt == null) {
        break missingId;
      }

      id = R.id.password_container;
      TextInputLayout passwordContainer = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.view2;
      // There is no cast because findChildViewById already returns a View, so any element type at
      // R.id.view2 satisfies this check.
      View view2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed. The root is passed once, cast to
      // ConstraintLayout, and a differently typed root throws ClassCastException here.
      return new ForgotPasswordSubmitFragmentBinding((ConstraintLayout) rootView, bgGuideline,
          confirmPasswordContainer, confirmPasswordEdt, emailMobileContainer, imageView,
          labelContainer, logoContainer, materialTextView, materialTextView6, mobileEmailContainer,
          mobileEmailEdt, newPasswordEdt, passwordContainer, progressBar, submitBtn, view2);
    }
    // Example: if logo_container is absent, the six lookups from bg_guideline to labelContainer
    // succeed, id stays at R.id.logo_container, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
