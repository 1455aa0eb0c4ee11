/*
 * Wraps R.layout.contact_us_fragment, whose top view is a LinearLayout, in typed view references.
 * inflate builds the tree and passes its root to bind. bind checks twenty-one child ids in a fixed
 * order and also treats the root itself as rootLayout. It then either builds the binding or
 * throws, naming the first id it could not find. Twelve of the collected views are exposed as
 * public final fields, and the object holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class ContactUsFragmentBinding {
  /**
   * The layout's top view. bind also passes this same LinearLayout as rootLayout, so both
   * constructor arguments refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next two come from ids constraintLayout, constraintLayout2 and
   * constraintLayout3. Each one must exist, or bind throws before any binding is built.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView hamburger;

  /**
   * image1 to image3 are cast to ShapeableImageView in bind. If the element type at those ids
   * changes in the layout and the field type does not, binding fails with ClassCastException
   * rather than with the missing-id message.
   */
  @NonNull
  public final ShapeableImageView image1;

  @NonNull
  public final ShapeableImageView image2;

  @NonNull
  public final ShapeableImageView image3;

  @NonNull
  public final MaterialTextView materialTextView10;

  @NonNull
  public final MaterialTextView materialTextView11;

  @NonNull
  public final MaterialTextView materialTextView12;

  /**
   * A plain EditText, while the password layouts bind Material text inputs. Its text may be empty,
   * but the view reference itself is set once bind succeeds.
   */
  @NonNull
  public final EditText remarksEdt;

  /**
   * Bound as a MaterialButton, whereas the password bindings type their submitBtn as
   * AppCompatButton. The same id name maps to different classes in different layouts.
   */
  @NonNull
  public final MaterialButton submitBtn;

  /**
   * Receives all twenty-three views that bind gathered, including the root twice. Twelve are
   * stored, and the rest can only be reached by walking the tree from getRoot.
   */
  private ContactUsFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView hamburger,
      @NonNull ShapeableImageView image1, @NonNull ShapeableImageView image2,
      @NonNull ShapeableImageView image3, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull MaterialTextView materialTextView10,
      @NonNull MaterialTextView materialTextView11, @NonNull MaterialTextView materialTextView12,
      @NonNull MaterialTextView materialTextView16, @NonNull LinearLayout rootLayout,
      @NonNull MaterialTextView remarkLabel, @NonNull EditText remarksEdt,
      @NonNull ScrollView scrollView2, @NonNull ShapeableImageView shapeableImageView5,
      @NonNull MaterialButton submitBtn, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.hamburger = hamburger;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.materialTextView10 = materialTextView10;
    this.materialTextView11 = materialTextView11;
    this.materialTextView12 = materialTextView12;
    this.remarksEdt = remarksEdt;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the returned root is always the inflated
    // LinearLayout, never parent.
    View root = inflater.inflate(R.layout.contact_us_fragment, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it identifies exactly which child was not found.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.image1;
      ShapeableImageView image1 = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ShapeableImageView image2 = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ShapeableImageView image3 = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // ll1 to ll3 must exist even though no field exposes them. Removing any of them from the
      // layout makes bind throw.
      id = R.id.ll1;
      LinearLayout ll1 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.materialTextView10;
      MaterialTextView materialTextView10 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView10 == null) {
        break missingId;
      }

      id = R.id.materialTextView11;
      MaterialTextView materialTextView11 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView11 == null) {
        break missingId;
      }

      id = R.id.materialTextView12;
      MaterialTextView materialTextView12 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView12 == null) {
        break missingId;
      }

      id = R.id.materialTextView16;
      MaterialTextView materialTextView16 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (materialTextView16 == null) {
        break missingId;
      }

      // There is no lookup for rootLayout because it is the root view itself and cannot be
      // missing. The cast runs before the remaining lookups, so a root that is not a LinearLayout
      // raises ClassCastException here, even if later ids such as remarkLabel are also absent.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.remarkLabel;
      MaterialTextView remarkLabel = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remarkLabel == null) {
        break missingId;
      }

      id = R.id.remarksEdt;
      EditText remarksEdt = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remarksEdt == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.shapeableImageView5;
      ShapeableImageView shapeableImageView5 = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView5 == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the root is cast again here for the
      // rootView argument.
      return new ContactUsFragmentBinding((LinearLayout) rootView, appBar, constraintLayout,
          constraintLayout2, constraintLayout3, hamburger, image1, image2, image3, ll1, ll2, ll3,
          materialTextView10, materialTextView11, materialTextView12, materialTextView16,
          rootLayout, remarkLabel, remarksEdt, scrollView2, shapeableImageView5, submitBtn, toolbar);
    }
    // Example: a layout without scrollView2 passes the first seventeen checks, counting from
    // appBar. It stops with id set to R.id.scrollView2, and the message carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
