/*
 * Binds redemption_history_fragment, a ConstraintLayout screen, to typed fields. inflate builds
 * the views, and bind looks up fourteen children in a fixed order, throwing a NullPointerException
 * that names the first absent one. The constructor keeps eight children and the root. appBar,
 * appCompatImageView2, materialTextView13, materialTextView15, textView and toolbar must exist but
 * get no field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class RedemptionHistoryFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closing;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView hamburger;

  @NonNull
  public final TextView loyaltyPoints;

  @NonNull
  public final TextView opening;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView reportCard;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * Arguments arrive in bind's order; table is stored in the field tableLayout, and the six views
   * with no field are not kept.
   */
  private RedemptionHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView appCompatImageView2,
      @NonNull TextView closing, @NonNull ConstraintLayout emptyLayout,
      @NonNull ImageView hamburger, @NonNull TextView loyaltyPoints,
      @NonNull MaterialTextView materialTextView13, @NonNull MaterialTextView materialTextView15,
      @NonNull TextView opening, @NonNull ProgressBar progressBar, @NonNull CardView reportCard,
      @NonNull TableLayout table, @NonNull TextView textView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.closing = closing;
    this.emptyLayout = emptyLayout;
    this.hamburger = hamburger;
    this.loyaltyPoints = loyaltyPoints;
    this.opening = opening;
    this.progressBar = progressBar;
    this.reportCard = reportCard;
    this.tableLayout = table;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedemptionHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below when attachToParent is true, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.redemption_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedemptionHistoryFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      // From here on several IDs differ from their fields: closingTxv, empty_layout,
      // loyaltyPointsTxv, openingTxv and progress_bar fill closing, emptyLayout, loyaltyPoints,
      // opening and progressBar. ID renames in the layout must be copied to these lookups.
      id = R.id.closingTxv;
      TextView closing = ViewBindings.findChildViewById(rootView, id);
      if (closing == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // The assignment casts the found view, so a view of another type under empty_layout throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.loyaltyPointsTxv;
      TextView loyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoints == null) {
        break missingId;
      }

      id = R.id.materialTextView13;
      MaterialTextView materialTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView13 == null) {
        break missingId;
      }

      id = R.id.materialTextView15;
      MaterialTextView materialTextView15 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView15 == null) {
        break missingId;
      }

      id = R.id.openingTxv;
      TextView opening = ViewBindings.findChildViewById(rootView, id);
      if (opening == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reportCard;
      CardView reportCard = ViewBindings.findChildViewById(rootView, id);
      if (reportCard == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      // Found by tableLayout but held in the local table, which the constructor stores as
      // tableLayout.
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // textView and toolbar are the last two checks, so either is reported only when every
      // earlier child exists.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all fourteen lookups pass.
      return new RedemptionHistoryFragmentBinding((ConstraintLayout) rootView, appBar,
          appCompatImageView2, closing, emptyLayout, hamburger, loyaltyPoints, materialTextView13,
          materialTextView15, opening, progressBar, reportCard, table, textView, toolbar);
    }
    // For example, a layout lacking only progress_bar ends here with id = R.id.progress_bar, after
    // appBar through openingTxv were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
