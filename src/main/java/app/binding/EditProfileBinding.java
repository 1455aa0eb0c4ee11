/*
 * Binds the edit_profile_fragment layout to typed references for a form of text inputs. inflate
 * creates the view tree without attaching it, then bind looks up each required child by id in a
 * fixed order and builds an immutable holder. The first lookup that finds nothing aborts
 * construction with a NullPointerException naming that id, so a partly filled binding never
 * exists. Callers read the public fields for the edit fields, text views, button and progress bar,
 * and get the top-level view from getRoot.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class EditProfileBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to ConstraintLayout, so this is
   * that same object.
   */
  private final ConstraintLayout rootView;

  /**
   * Each edit field is exposed, but its TextInputLayout wrapper is not, so hint or error text on a
   * wrapper must be reached through getRoot.
   */
  public final TextInputEditText addressEdt;

  public final TextInputEditText cityEdt;

  public final TextInputEditText emailEdt;

  public final MaterialTextView emailTv;

  public final TextInputEditText firstNameEdt;

  public final ImageView hamburger;

  public final TextInputEditText lastNameEdt;

  public final TextInputEditText localityEdt;

  public final TextInputEditText mobileNoEdt;

  public final MaterialTextView nameInitialTv;

  public final TextInputEditText pinCodeEdt;

  /**
   * Exposed so callers can change it. bind only checks that it exists and sets no visibility.
   */
  public final ProgressBar progressBar;

  public final TextInputEditText stateEdt;

  public final AppCompatButton submitBtn;

  public final MaterialTextView userNameTv;

  /**
   * Receives every looked-up view but keeps only the root and the fields declared above. The
   * wrappers, appBar, profileMain, rootLayout and toolbar are checked for presence in bind and not
   * stored.
   */
  private EditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout addressContainer, @NonNull TextInputEditText addressEdt,
      @NonNull AppBarLayout appBar, @NonNull TextInputLayout cityContainer,
      @NonNull TextInputEditText cityEdt, @NonNull TextInputLayout emailContainer,
      @NonNull TextInputEditText emailEdt, @NonNull MaterialTextView emailTv,
      @NonNull TextInputLayout firstNameContainer, @NonNull TextInputEditText firstNameEdt,
      @NonNull ImageView hamburger, @NonNull TextInputLayout lastNameContainer,
      @NonNull TextInputEditText lastNameEdt, @NonNull TextInputLayout localityContainer,
      @NonNull TextInputEditText localityEdt, @NonNull TextInputLayout mobileNoContainer,
      @NonNull TextInputEditText mobileNoEdt, @NonNull MaterialTextView nameInitialTv,
      @NonNull TextInputLayout pinCodeContainer, @NonNull TextInputEditText pinCodeEdt,
      @NonNull ConstraintLayout profileMain, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootLayout, @NonNull TextInputLayout stateContainer,
      @NonNull TextInputEditText stateEdt, @NonNull AppCompatButton submitBtn,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView userNameTv) {
    this.rootView = rootView;
    this.addressEdt = addressEdt;
    this.cityEdt = cityEdt;
    this.emailEdt = emailEdt;
    this.emailTv = emailTv;
    this.firstNameEdt = firstNameEdt;
    this.hamburger = hamburger;
    this.lastNameEdt = lastNameEdt;
    this.localityEdt = localityEdt;
    this.mobileNoEdt = mobileNoEdt;
    this.nameInitialTv = nameInitialTv;
    this.pinCodeEdt = pinCodeEdt;
    this.progressBar = progressBar;
    this.stateEdt = stateEdt;
    this.submitBtn = submitBtn;
    this.userNameTv = userNameTv;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params. attachToRoot is false, so the returned
    // view is the layout's root, not parent. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.edit_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, whether it came from inflate or was
   * inflated elsewhere. The root must be a ConstraintLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each result is assigned to a typed local, so a view that has this id but another class
      // throws ClassCastException here rather than the missing-view error. Lookups run in the
      // order written: if both cityEdt and stateEdt are absent, the message names cityEdt because
      // it is checked first.
      id = R.id.addressContainer;
      TextInputLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressEdt;
      TextInputEditText addressEdt = ViewBindings.findChildViewById(rootView, id);
      if (addressEdt == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.emailTv;
      MaterialTextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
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

      id = R.id.hamburger;
      ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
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

      id = R.id.nameInitialTv;
      MaterialTextView nameInitialTv = ViewBindings.findChildViewById(rootView, id);
      if (nameInitialTv == null) {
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

      // profileMain must exist even though it is not exposed; removing it from the layout makes
      // every bind fail.
      id = R.id.profileMain;
      ConstraintLayout profileMain = ViewBindings.findChildViewById(rootView, id);
      if (profileMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is reused by a cast, not searched for. So id still holds R.id.progressBar,
      // and no missing-view error can come from this step.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      // The toolbar is looked up only to enforce its presence. Callers that configure it must
      // fetch it from getRoot by R.id.toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      MaterialTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so reordering them still compiles but
      // binds the wrong views. Keep this order aligned with the constructor's parameter list.
      return new EditProfileBinding((ConstraintLayout) rootView, addressContainer, addressEdt,
          appBar, cityContainer, cityEdt, emailContainer, emailEdt, emailTv, firstNameContainer,
          firstNameEdt, hamburger, lastNameContainer, lastNameEdt, localityContainer, localityEdt,
          mobileNoContainer, mobileNoEdt, nameInitialTv, pinCodeContainer, pinCodeEdt, profileMain,
          progressBar, rootLayout, stateContainer, stateEdt, submitBtn, toolbar, userNameTv);
    }
    // Only reached by a break. getResourceName yields the full resource name, so a missing
    // submitBtn gives a message ending in id/submitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
