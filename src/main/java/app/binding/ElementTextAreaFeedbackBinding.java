/*
 * Binds the element_text_area_feedback layout, whose ConstraintLayout root holds a single required
 * EditText. inflate builds the tree and passes it to bind, which returns the binding or throws an
 * exception naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

public final class ElementTextAreaFeedbackBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText answerTxt;

  private ElementTextAreaFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText answerTxt) {
    this.rootView = rootView;
    this.answerTxt = answerTxt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementTextAreaFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the parent, which must then be non-null,
    // receives the view through addView.
    View root = inflater.inflate(R.layout.element_text_area_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementTextAreaFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.answerTxt;
      EditText answerTxt = ViewBindings.findChildViewById(rootView, id);
      // A layout without answerTxt reaches the throw below with id still set to answerTxt.
      if (answerTxt == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout, otherwise this cast throws.
      return new ElementTextAreaFeedbackBinding((ConstraintLayout) rootView, answerTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
