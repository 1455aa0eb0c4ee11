/*
 * Binds the profile screen layout profile_fragment to typed view fields. inflate builds the views,
 * and bind looks up thirty required children under a ConstraintLayout root and passes them with
 * the root to the private constructor. Nine form entries each come as a TextInputLayout wrapper
 * plus its TextInputEditText, looked up as adjacent pairs with the wrapper first. The public
 * fields expose the edit texts, the labels, the edit button, the hamburger image and one of two
 * progress bars. The first child that cannot be found ends the lookup with a NullPointerException
 * naming its id, and no binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class ProfileFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the nine TextInputEditText fields comes from the id of the same name. Its
   * TextInputLayout wrapper must also exist for bind to succeed but has no field of its own.
   */
  @NonNull
  public final TextInputEditText addressEdt;

  @NonNull
  public final TextInputEditText cityEdt;

  @NonNull
  public final FloatingActionButton editProfileFab;

  @NonNull
  public final TextInputEditText emailEdt;

  /**
   * A display label with id emailTv, separate from the emailEdt input field.
   */
  @NonNull
  public final MaterialTextView emailTv;

  @NonNull
  public final TextInputEditText firstNameEdt;

  @NonNull
  public final ImageView hamburger;

  @NonNull
  public final TextInputEditText lastNameEdt;

  @NonNull
  public final TextInputEditText localityEdt;

  @NonNull
  public final TextInputEditText mobileNoEdt;

  @NonNull
  public final MaterialTextView nameInitialTv;

  @NonNull
  public final TextInputEditText pinCodeEdt;

  /**
   * Holds only the view with id progressBar. The view with id progress_bar is a different
   * ProgressBar that bind also requires.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText stateEdt;

  @NonNull
  public final MaterialTextView userNameTv;

  /**
   * Parameters follow bind's lookup order, with the root first. rootLayout and rootView receive
   * the same object.
   */
  private ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout addressContainer, @NonNull TextInputEditText addressEdt,
      @NonNull AppBarLayout appBar, @NonNull TextInputLayout cityContainer,
      @NonNull TextInputEditText cityEdt, @NonNull FloatingActionButton editProfileFab,
      @NonNull TextInputLayout emailContainer, @NonNull TextInputEditText emailEdt,
      @NonNull MaterialTextView emailTv, @NonNull TextInputLayout firstNameContainer,
      @NonNull TextInputEditText firstNameEdt, @NonNull ImageView hamburger,
      @NonNull ImageView imageView8, @NonNull TextInputLayout lastNameContainer,
      @NonNull TextInputEditText lastNameEdt, @NonNull TextInputLayout localityContainer,
      @NonNull TextInputEditText localityEdt, @NonNull TextInputLayout mobileNoContainer,
      @NonNull TextInputEditText mobileNoEdt, @NonNull MaterialTextView nameInitialTv,
      @NonNull TextInputLayout pinCodeContainer, @NonNull TextInputEditText pinCodeEdt,
      @NonNull ConstraintLayout profileMain, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressIndicator, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView scrollView3, @NonNull TextInputLayout stateContainer,
      @NonNull TextInputEditText stateEdt, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView userNameTv) {
    this.rootView = rootView;
    this.addressEdt = addressEdt;
    this.cityEdt = cityEdt;
    this.editProfileFab = editProfileFab;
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
    this.userNameTv = userNameTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the returned root as the profile layout
    // itself, whatever the parent is.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.addressContainer;
      TextInputLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      // Wrapper and edit text are checked as a pair, wrapper first. A form whose wrapper is
      // missing therefore reports the container id even if the edit text is missing too.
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

      // The floating action button is exposed as editProfileFab so the caller can react to it.
      id = R.id.editProfileFab;
      FloatingActionButton editProfileFab = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFab == null) {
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

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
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

      // profileMain is a nested ConstraintLayout distinct from the root. It must exist for bind to
      // succeed but is not exposed.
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

      // A second ProgressBar under the id progress_bar. Both it and progressBar must exist, and a
      // missing one is reported under its own id.
      id = R.id.progress_bar;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root itself serves as rootLayout. A root of another class throws ClassCastException
      // here, after twenty-five lookups have passed and before scrollView3 is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // userNameTv is looked up last, so the block only finishes once all thirty children have
      // been found.
      id = R.id.userNameTv;
      MaterialTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Arguments must match the constructor's order exactly. With nine TextInputLayout and nine
      // TextInputEditText values next to each other, a swapped pair would compile and silently
      // bind the wrong field.
      return new ProfileFragmentBinding((ConstraintLayout) rootView, addressContainer, addressEdt,
          appBar, cityContainer, cityEdt, editProfileFab, emailContainer, emailEdt, emailTv,
          firstNameContainer, firstNameEdt, hamburger, imageView8, lastNameContainer, lastNameEdt,
          localityContainer, localityEdt, mobileNoContainer, mobileNoEdt, nameInitialTv,
          pinCodeContainer, pinCodeEdt, profileMain, progressBar, progressIndicator, rootLayout,
          scrollView3, stateContainer, stateEdt, toolbar, userNameTv);
    }
    // Reached only by a break. At that point id holds the lookup that returned null; for example,
    // a missing pinCodeEdt yields "Missing required view with ID: " followed by its full
    // package:id/pinCodeEdt resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
