/*
 * Binds the forgot_password_fragment layout to typed references, exposing only the text field, the
 * progress bar and the button. inflate inflates the layout, attaches it by hand if asked and then
 * calls bind; bind looks up eleven child ids in a fixed order and reaches the private constructor
 * only when every one is found. The remaining views are required to exist but are discarded after
 * the check.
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

public final class ForgotPasswordFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText mobileEmailEdt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton sendOtpBtn;

  /**
   * Stores three views plus the root; the guideline, the layouts, both image views, the text view,
   * the input container and view2 are dropped after bind.
   */
  private ForgotPasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bgGuideline, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ImageView imageView, @NonNull ConstraintLayout logoContainer,
      @NonNull ImageView materialTextView, @NonNull MaterialTextView materialTextView6,
      @NonNull TextInputLayout mobileEmailContainer, @NonNull TextInputEditText mobileEmailEdt,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton sendOtpBtn,
      @NonNull View view2) {
    this.rootView = rootView;
    this.mobileEmailEdt = mobileEmailEdt;
    this.progressBar = progressBar;
    this.sendOtpBtn = sendOtpBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root and uses parent only for layout parameters;
    // addView below performs the attachment.
    View root = inflater.inflate(R.layout.forgot_password_fragment, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, and the first id that is missing decides the error message,
      // even if later ids are missing too.
      id = R.id.bg_guideline;
      Guideline bgGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bgGuideline == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logo_container;
      ConstraintLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      // The id materialTextView is checked as an ImageView; the declared type, not the id name,
      // decides what is accepted, so any other class under this id throws ClassCastException on
      // assignment.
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

      // Found under id progress_bar and exposed as the progressBar field.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendOtpBtn;
      AppCompatButton sendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpBtn == null) {
        break missingId;
      }

      // view2 is typed as a plain View, so only its presence matters.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // There is no earlier cast of the root, so a root that is not a ConstraintLayout passes
      // every lookup and then throws ClassCastException here.
      return new ForgotPasswordFragmentBinding((ConstraintLayout) rootView, bgGuideline,
          constraintLayout5, imageView, logoContainer, materialTextView, materialTextView6,
          mobileEmailContainer, mobileEmailEdt, progressBar, sendOtpBtn, view2);
    }
    // For example, if every view up to mobileEmailEdt is present but progress_bar is missing, id
    // equals R.id.progress_bar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
