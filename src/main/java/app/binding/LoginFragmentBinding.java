/*
 * Binds the login_fragment layout, a ConstraintLayout screen holding two TextInputEditText inputs,
 * an AppCompatButton, a ProgressBar, a Facebook SDK LoginButton, image icons and several text
 * views. inflate builds the tree, and bind searches it for 28 ids in a fixed order, failing with
 * the first missing one named in the exception. The constructor keeps 15 of the found views as
 * public final fields. The guideline, inner layouts, logo and divider views are not kept as
 * fields, but they must still exist under the root for bind to succeed.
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
import androidx.constraintlayout.widget.Guideline;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

public final class LoginFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * facebookContainer is the FrameLayout found under R.id.facebookIV; facebookLoginBtn is the
   * LoginButton found under R.id.facebookLoginBtn.
   */
  @NonNull
  public final FrameLayout facebookContainer;

  @NonNull
  public final LoginButton facebookLoginBtn;

  @NonNull
  public final MaterialTextView forgotPasswordText;

  @NonNull
  public final AppCompatImageView googleIcon;

  @NonNull
  public final AppCompatButton loginBtn;

  /**
   * Holds the text view with id materialTextView4, which the constructor receives as dividerText.
   */
  @NonNull
  public final MaterialTextView materialTextView4;

  /**
   * mobileEmailInput and passwordInput come from ids mobileEmailEdt and passwordEdt;
   * passwordContainer is the TextInputLayout found under R.id.password_container.
   */
  @NonNull
  public final TextInputEditText mobileEmailInput;

  @NonNull
  public final ConstraintLayout otherLoginContainer;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialTextView privacyPolicyText;

  /**
   * Found under R.id.progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView signUpTv;

  @NonNull
  public final MaterialTextView termsConditionText;

  @NonNull
  public final AppCompatImageView twitterIcon;

  /**
   * Parameters arrive in the order bind looks the views up, not in field order. They include six
   * ConstraintLayout and six MaterialTextView parameters, so a swapped pair of the same type still
   * compiles and must be kept matched to bind.
   */
  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline backgroundGuideline, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout6, @NonNull FrameLayout facebookContainer,
      @NonNull LoginButton facebookLoginButton, @NonNull MaterialTextView forgotPasswordText,
      @NonNull AppCompatImageView googleIcon, @NonNull ConstraintLayout headerContainer,
      @NonNull ImageView imageView, @NonNull AppCompatButton loginButton,
      @NonNull ConstraintLayout loginContainer,
      @NonNull ConstraintLayout loginFieldContainer, @NonNull AppCompatImageView logo,
      @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView dividerText,
      @NonNull TextInputLayout mobileEmailContainer, @NonNull TextInputEditText mobileEmailInput,
      @NonNull ConstraintLayout otherLoginContainer,
      @NonNull TextInputLayout passwordContainer, @NonNull TextInputEditText passwordInput,
      @NonNull MaterialTextView privacyPolicyText, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView signUpText, @NonNull MaterialTextView termsConditionText,
      @NonNull AppCompatImageView twitterIcon, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewDivider3) {
    this.rootView = rootView;
    this.facebookContainer = facebookContainer;
    this.facebookLoginBtn = facebookLoginButton;
    this.forgotPasswordText = forgotPasswordText;
    this.googleIcon = googleIcon;
    this.loginBtn = loginButton;
    this.materialTextView4 = dividerText;
    this.mobileEmailInput = mobileEmailInput;
    this.otherLoginContainer = otherLoginContainer;
    this.passwordContainer = passwordContainer;
    this.passwordInput = passwordInput;
    this.privacyPolicyText = privacyPolicyText;
    this.progressBar = progressBar;
    this.signUpTv = signUpText;
    this.termsConditionText = termsConditionText;
    this.twitterIcon = twitterIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while returning
    // the inflated ConstraintLayout itself; attach true would return parent, which bind cannot use
    // as this screen's root.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // A Guideline is a ConstraintLayout helper view, so it is found by id like any other child,
      // and its absence stops the bind.
      id = R.id.bg_guideline;
      Guideline backgroundGuideline = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGuideline == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.facebookIV;
      // The view under facebookIV must be a FrameLayout; a different type there fails with
      // ClassCastException at this assignment instead of reaching the missing-id message.
      FrameLayout facebookContainer = ViewBindings.findChildViewById(rootView, id);
      if (facebookContainer == null) {
        break missingId;
      }

      id = R.id.facebookLoginBtn;
      // The view under facebookLoginBtn must be the Facebook SDK LoginButton or a subclass of it
      // for this assignment to succeed.
      LoginButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTv;
      MaterialTextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.googleIv;
      AppCompatImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // loginBtn is looked up before login_container, so when both are missing the message names
      // loginBtn.
      id = R.id.loginBtn;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_container;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_field_container;
      ConstraintLayout loginFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFieldContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.materialTextView2;
      MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.materialTextView4;
      MaterialTextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.mobile_email_container;
      TextInputLayout mobileEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileEmailContainer == null) {
        break missingId;
      }

      // mobile_email_container and mobileEmailEdt are separate ids: the first must be a
      // TextInputLayout, the second a TextInputEditText, and each is checked on its own.
      id = R.id.mobileEmailEdt;
      TextInputEditText mobileEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileEmailInput == null) {
        break missingId;
      }

      id = R.id.other_login_container;
      ConstraintLayout otherLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginContainer == null) {
        break missingId;
      }

      id = R.id.password_container;
      TextInputLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.passwordEdt;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTv;
      MaterialTextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signUpTv;
      MaterialTextView signUpText = ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) {
        break missingId;
      }

      id = R.id.termsConditionTv;
      MaterialTextView termsConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionText == null) {
        break missingId;
      }

      id = R.id.twitterIv;
      AppCompatImageView twitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (twitterIcon == null) {
        break missingId;
      }

      // The ids view, view4 and view5 are looked up as plain View, so any widget type under them
      // passes; only their absence matters.
      id = R.id.view;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view4;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view5;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 28 lookups succeed, so a layout with a
      // different root type gets past every lookup and then throws ClassCastException.
      return new LoginFragmentBinding((ConstraintLayout) rootView, backgroundGuideline,
          constraintLayout2, constraintLayout6, facebookContainer, facebookLoginButton,
          forgotPasswordText, googleIcon, headerContainer, imageView, loginButton, loginContainer,
          loginFieldContainer, logo, materialTextView2, dividerText, mobileEmailContainer,
          mobileEmailInput, otherLoginContainer, passwordContainer, passwordInput, privacyPolicyText,
          progressBar, signUpText, termsConditionText, twitterIcon, viewDivider1, viewDivider2,
          viewDivider3);
    }
    // For example, if only view5 is missing, 27 lookups pass and id holds R.id.view5, whose
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
