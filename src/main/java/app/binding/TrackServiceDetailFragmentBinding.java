/*
 * Binds the views of the track_service_detail_fragment layout to typed final fields for the code
 * that fills in or reads them. inflate builds the tree from the layout without attaching it,
 * optionally adds it to a parent, and passes it to bind; bind can also be called on a tree the
 * caller already holds. bind resolves each required id in turn and constructs the binding only
 * when all of them resolve; otherwise it throws, naming the first id it could not find. The
 * resulting object references views in that one tree only, and getRoot returns its top-level
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

/**
 * All fields are final and assigned once, so a newly inflated tree needs a new binding.
 */
public final class TrackServiceDetailFragmentBinding {
  /**
   * The same object bind receives, cast to ConstraintLayout, and exposed only through getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatButton feedbackBtn;

  @NonNull public final ImageView hamburger;

  @NonNull public final ImageView imageView6;

  @NonNull public final MaterialTextView modelNumber;

  @NonNull public final MaterialTextView productCategory;

  @NonNull public final MaterialTextView remarksTv;

  @NonNull public final MaterialTextView rnaNo;

  @NonNull public final MaterialTextView serialNumberTv;

  @NonNull public final MaterialTextView statusTv;

  @NonNull public final MaterialTextView ticketNumber;

  @NonNull public final MaterialTextView warrantyTv;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. The call
   * in bind must list arguments in this exact order, because most neighbouring parameters are
   * MaterialTextView, and a swap would compile yet put the wrong view into a field.
   */
  private TrackServiceDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView cardView5, @NonNull CardView cardView6,
      @NonNull AppCompatButton feedbackBtn, @NonNull ImageView hamburger,
      @NonNull ImageView imageView6, @NonNull MaterialTextView materialTextView10,
      @NonNull MaterialTextView materialTextView11, @NonNull MaterialTextView materialTextView12,
      @NonNull MaterialTextView materialTextView13, @NonNull MaterialTextView materialTextView14,
      @NonNull MaterialTextView materialTextView7, @NonNull MaterialTextView materialTextView8,
      @NonNull MaterialTextView materialTextView9, @NonNull MaterialTextView modelNumber,
      @NonNull MaterialTextView productCategory, @NonNull ConstraintLayout root,
      @NonNull MaterialTextView remarksTv, @NonNull MaterialTextView rnaNo,
      @NonNull MaterialTextView serialNumberTv, @NonNull MaterialTextView statusTv,
      @NonNull MaterialTextView ticketNumber, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView warrantyTv) {
    this.rootView = rootView;
    this.feedbackBtn = feedbackBtn;
    this.hamburger = hamburger;
    this.imageView6 = imageView6;
    this.modelNumber = modelNumber;
    this.productCategory = productCategory;
    this.remarksTv = remarksTv;
    this.rnaNo = rnaNo;
    this.serialNumberTv = serialNumberTv;
    this.statusTv = statusTv;
    this.ticketNumber = ticketNumber;
    this.warrantyTv = warrantyTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static TrackServiceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, which bind needs to cast to
    // ConstraintLayout. Passing true would return parent instead.
    View root = inflater.inflate(R.layout.track_service_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required id, bind throws here, so no partial binding escapes
    // inflate.
    return bind(root);
  }

  @NonNull
  public static TrackServiceDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block while the success path returns inside it, so
    // the statements after it form the error path, which uses the id assigned last.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if appBar and cardView5 resolve but cardView6 does not, id is R.id.cardView6
      // at this break and the exception names cardView6. feedbackBtn and every later id are not
      // searched.
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.feedbackBtn;
      AppCompatButton feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.materialTextView10;
      MaterialTextView materialTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView10 == null) {
        break missingId;
      }

      id = R.id.materialTextView11;
      MaterialTextView materialTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView11 == null) {
        break missingId;
      }

      id = R.id.materialTextView12;
      MaterialTextView materialTextView12 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView12 == null) {
        break missingId;
      }

      id = R.id.materialTextView13;
      MaterialTextView materialTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView13 == null) {
        break missingId;
      }

      id = R.id.materialTextView14;
      MaterialTextView materialTextView14 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView14 == null) {
        break missingId;
      }

      id = R.id.materialTextView7;
      MaterialTextView materialTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView7 == null) {
        break missingId;
      }

      id = R.id.materialTextView8;
      MaterialTextView materialTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView8 == null) {
        break missingId;
      }

      id = R.id.materialTextView9;
      MaterialTextView materialTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView9 == null) {
        break missingId;
      }

      id = R.id.modelNumber;
      MaterialTextView modelNumber = ViewBindings.findChildViewById(rootView, id);
      if (modelNumber == null) {
        break missingId;
      }

      id = R.id.productCategory;
      MaterialTextView productCategory = ViewBindings.findChildViewById(rootView, id);
      if (productCategory == null) {
        break missingId;
      }

      // The cast sits in lookup order after productCategory, so a missing earlier id is reported
      // before a root of another class could fail this cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.remarksTv;
      MaterialTextView remarksTv = ViewBindings.findChildViewById(rootView, id);
      if (remarksTv == null) {
        break missingId;
      }

      id = R.id.rnaNo;
      MaterialTextView rnaNo = ViewBindings.findChildViewById(rootView, id);
      if (rnaNo == null) {
        break missingId;
      }

      id = R.id.serialNumberTv;
      MaterialTextView serialNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      MaterialTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.ticketNumber;
      MaterialTextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warrantyTv;
      MaterialTextView warrantyTv = ViewBindings.findChildViewById(rootView, id);
      if (warrantyTv == null) {
        break missingId;
      }

      // Reachable only once all lookups have succeeded, so each @NonNull argument holds.
      return new TrackServiceDetailFragmentBinding((ConstraintLayout) rootView, appBar, cardView5,
          cardView6, feedbackBtn, hamburger, imageView6, materialTextView10, materialTextView11,
          materialTextView12, materialTextView13, materialTextView14, materialTextView7,
          materialTextView8, materialTextView9, modelNumber, productCategory, root, remarksTv,
          rnaNo, serialNumberTv, statusTv, ticketNumber, toolbar, warrantyTv);
    }
    // Converts the numeric id into its full resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception instead of a null return means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
