/*
 * Wraps the views of R.layout.change_password_fragment in typed references. inflate builds the
 * view tree and passes its root to bind. bind looks up eleven child ids in a fixed order and stops
 * at the first one that is absent; only when every lookup succeeds does it call the private
 * constructor. Callers then read the five public fields and getRoot, and nothing changes after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telbenor.serviceindia.R;

public final class ChangePasswordFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText confirmPasswordEdt;

  @NonNull
  public final TextInputEditText newPasswordEdt;

  @NonNull
  public final TextInputEditText oldPasswordEdt;

  @NonNull
  public final ImageView hamburger;

  @NonNull
  public final AppCompatButton submitBtn;

  /**
   * Receives every view bind located, in bind's lookup order. Only the five assigned below are
   * stored; the others can still be reached by walking the tree from getRoot.
   */
  private ChangePasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputLayout confirmPasswordContainer,
      @NonNull TextInputEditText confirmPasswordEdt, @NonNull TextInputEditText newPasswordEdt,
      @NonNull TextInputEditText oldPasswordEdt, @NonNull ConstraintLayout emailMobileContainer,
      @NonNull ImageView hamburger, @NonNull TextInputLayout mobileEmailContainer,
      @NonNull TextInputLayout passwordContainer, @NonNull AppCompatButton submitBtn,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.confirmPasswordEdt = confirmPasswordEdt;
    this.newPasswordEdt = newPasswordEdt;
    this.oldPasswordEdt = oldPasswordEdt;
    this.hamburger = hamburger;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; this is the view to hand to whatever displays the
    // screen.
    return rootView;
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build the root's layout params, but
    // it returns the inflated root instead of parent, so bind always gets the layout's own top
    // view.
    View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the latest lookup, so after a break out of the block it
    // names the view that was missing.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.confirmPasswordContainer;
      TextInputLayout confirmPasswordContainer = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordContainer == null) {
        break missingId;
      }

      // The public field confirmPasswordEdt is filled from R.id.edtConfirmPassword, and the new
      // and old password fields also use edt-prefixed ids. Search the layout under those names,
      // not under the field names.
      id = R.id.edtConfirmPassword;
      TextInputEditText confirmPasswordEdt = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdt == null) {
        break missingId;
      }

      id = R.id.edtNewPassword;
      TextInputEditText newPasswordEdt = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEdt == null) {
        break missingId;
      }

      id = R.id.edtOldPassword;
      TextInputEditText oldPasswordEdt = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEdt == null) {
        break missingId;
      }

      id = R.id.emailMobileContainer;
      ConstraintLayout emailMobileContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailMobileContainer == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.mobile_email_container;
      TextInputLayout mobileEmailContainer = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mobileEmailContainer == null) {
        break missingId;
      }

      id = R.id.password_container;
      TextInputLayout passwordContainer = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ChangePasswordFragmentBinding((ConstraintLayout) rootView, appBar,
          confirmPasswordContainer, confirmPasswordEdt, newPasswordEdt, oldPasswordEdt,
          emailMobileContainer, hamburger, mobileEmailContainer, passwordContainer, submitBtn,
          toolbar);
    }
    // getResourceName returns the full package:type/entry name. For example, if hamburger is
    // absent, the six lookups before it succeed, id is left at R.id.hamburger, and the message
    // ends with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id therefore fails here at bind time, instead of leaving a
    // null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
