/*
 * Binds the element_text_feedback layout, a ConstraintLayout holding a heading text and an answer
 * input, and exposes both as fields. inflate creates the tree detached, adds it to the parent if
 * asked, and delegates to bind. bind looks up answerTxt and then headingTxt, and throws an
 * exception naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

public final class ElementTextFeedbackBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText answerTxt;

  @NonNull
  public final MaterialTextView headingTxt;

  private ElementTextFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText answerTxt, @NonNull MaterialTextView headingTxt) {
    this.rootView = rootView;
    this.answerTxt = answerTxt;
    this.headingTxt = headingTxt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTextFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent over with attach set to false still lets it supply layout params for the new
    // root.
    View root = inflater.inflate(R.layout.element_text_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTextFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order decides the message: when both views are missing, answerTxt is reported because
    // it is checked first.
    missingId: {
      id = R.id.answerTxt;
      TextInputEditText answerTxt = ViewBindings.findChildViewById(rootView, id);
      if (answerTxt == null) {
        break missingId;
      }

      id = R.id.headingTxt;
      MaterialTextView headingTxt = ViewBindings.findChildViewById(rootView, id);
      if (headingTxt == null) {
        break missingId;
      }

      return new ElementTextFeedbackBinding((ConstraintLayout) rootView, answerTxt, headingTxt);
    }
    // Resolves the id left by the failing step to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
