/*
 * Binds the verify_otp_fragment layout to typed references for its input and status views. The
 * exposed fields are the four text inputs oneEdt to fourEdt, the resendOtp and timeTv text views,
 * the submit button and the progress bar. inflate inflates the layout, attaches it if asked and
 * calls bind; bind looks up seventeen child ids in order and creates the binding only if all of
 * them are found. The views that are not exposed are still required by bind but are not kept.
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
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

public final class VerifyOtpFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are declared alphabetically, so fourEdt comes before oneEdt; code should go by the
   * field names, not by their order here.
   */
  @NonNull
  public final TextInputEditText fourEdt;

  @NonNull
  public final TextInputEditText oneEdt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView resendOtp;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final TextInputEditText threeEdt;

  /**
   * timeTv, like resendOtp, is a MaterialTextView, so callers can set its text directly without a
   * cast.
   */
  @NonNull
  public final MaterialTextView timeTv;

  @NonNull
  public final TextInputEditText twoEdt;

  /**
   * Takes eighteen views including the root and stores nine of them; bgGuideline,
   * didnotReceiveOtpLabel, fieldCOntainer, imageView, logoContainer, materialTextView6,
   * mobileEmailContainer, typeIv and view2 are only verified by bind.
   */
  private VerifyOtpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bgGuideline, @NonNull MaterialTextView didnotReceiveOtpLabel,
      @NonNull ConstraintLayout fieldCOntainer, @NonNull TextInputEditText fourEdt,
      @NonNull ImageView imageView, @NonNull ConstraintLayout logoContainer,
      @NonNull MaterialTextView materialTextView6,
      @NonNull ConstraintLayout mobileEmailContainer, @NonNull TextInputEditText oneEdt,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView resendOtp,
      @NonNull AppCompatButton submitBtn, @NonNull TextInputEditText threeEdt,
      @NonNull MaterialTextView timeTv, @NonNull TextInputEditText twoEdt, @NonNull ImageView typeIv,
      @NonNull View view2) {
    this.rootView = rootView;
    this.fourEdt = fourEdt;
    this.oneEdt = oneEdt;
    this.progressBar = progressBar;
    this.resendOtp = resendOtp;
    this.submitBtn = submitBtn;
    this.threeEdt = threeEdt;
    this.timeTv = timeTv;
    this.twoEdt = twoEdt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself instead of parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.verify_otp_fragment, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOtpFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so when a break happens it names exactly the view that
    // was not found.
    missingId: {
      id = R.id.bg_guideline;
      Guideline bgGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bgGuideline == null) {
        break missingId;
      }

      id = R.id.didnotReceiveOtpLabel;
      MaterialTextView didnotReceiveOtpLabel = ViewBindings.findChildViewById(rootView, id);
      if (didnotReceiveOtpLabel == null) {
        break missingId;
      }

      // The id is spelled fieldCOntainer, matching the layout resource, and lookups succeed only
      // on an exact match.
      id = R.id.fieldCOntainer;
      ConstraintLayout fieldCOntainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldCOntainer == null) {
        break missingId;
      }

      id = R.id.fourEdt;
      TextInputEditText fourEdt = ViewBindings.findChildViewById(rootView, id);
      if (fourEdt == null) {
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

      id = R.id.materialTextView6;
      MaterialTextView materialTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView6 == null) {
        break missingId;
      }

      // Here mobile_email_container is checked as a ConstraintLayout, while the forgot-password
      // binding checks the same id name as a TextInputLayout; each binding checks only against its
      // own layout.
      id = R.id.mobile_email_container;
      ConstraintLayout mobileEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileEmailContainer == null) {
        break missingId;
      }

      id = R.id.oneEdt;
      TextInputEditText oneEdt = ViewBindings.findChildViewById(rootView, id);
      if (oneEdt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendOtp;
      MaterialTextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.threeEdt;
      TextInputEditText threeEdt = ViewBindings.findChildViewById(rootView, id);
      if (threeEdt == null) {
        break missingId;
      }

      id = R.id.timeTv;
      MaterialTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.twoEdt;
      TextInputEditText twoEdt = ViewBindings.findChildViewById(rootView, id);
      if (twoEdt == null) {
        break missingId;
      }

      // typeIv is required to be an ImageView, but it is dropped in the constructor.
      id = R.id.typeIv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only here, after all seventeen lookups, so a root of the wrong class
      // throws ClassCastException at this point.
      return new VerifyOtpFragmentBinding((ConstraintLayout) rootView, bgGuideline,
          didnotReceiveOtpLabel, fieldCOntainer, fourEdt, imageView, logoContainer,
          materialTextView6, mobileEmailContainer, oneEdt, progressBar, resendOtp, submitBtn,
          threeEdt, timeTv, twoEdt, typeIv, view2);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to rootView's
    // resources, which would replace the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
