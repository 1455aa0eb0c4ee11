/*
 * Binds the impression_alert layout, whose root is a ConstraintLayout holding an EditText, a
 * MaterialButton, two AppCompatImageViews, a plain View and a MaterialTextView. inflate produces
 * the tree, bind locates six ids under it, and the constructor keeps five of them as fields
 * alongside the root. The one-argument inflate never attaches the root to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

public final class ImpressionAlertBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields come from ids answerTxt, appCompatImageView5, btnSubmit, cancel and message, in
   * field order.
   */
  @NonNull
  public final EditText answerTxt;

  @NonNull
  public final AppCompatImageView decorImage;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatImageView cancelIcon;

  @NonNull
  public final MaterialTextView message;

  private ImpressionAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText answerInput, @NonNull AppCompatImageView decorImage,
      @NonNull MaterialButton submitButton, @NonNull AppCompatImageView cancelIcon,
      @NonNull View lineView, @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.answerTxt = answerInput;
    this.decorImage = decorImage;
    this.submitButton = submitButton;
    this.cancelIcon = cancelIcon;
    this.message = messageText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpressionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container and is
    // attached nowhere; the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpressionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, attach stays false so the inflater returns the inflated
    // ConstraintLayout rather than parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.impression_alert, parent, false);
    // attachToParent true requires a non-null parent; the one-argument overload avoids this by
    // always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpressionAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.answerTxt;
      EditText answerInput = ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = R.id.appCompatImageView5;
      AppCompatImageView decorImage = ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // The line id is looked up as a plain View, so any widget type there is accepted; only its
      // absence stops the bind.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast runs only after all six ids were found.
      return new ImpressionAlertBinding((ConstraintLayout) rootView, answerInput, decorImage,
          submitButton, cancelIcon, lineView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
