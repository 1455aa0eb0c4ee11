/*
 * Binds one redemption_histor_row TableRow, exposing its five cells as typed fields. inflate
 * builds the row, and bind checks each cell in turn, throwing with the first missing ID before the
 * constructor stores them all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class RedemptionHistoryRowBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView activity;

  @NonNull
  public final TextView earnedPoints;

  @NonNull
  public final TextView redeemPoints;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final MaterialTextView transactionDate;

  /**
   * Stores every cell it receives, so all five are reachable through the public fields.
   */
  private RedemptionHistoryRowBinding(@NonNull TableRow rootView, @NonNull TextView activity,
      @NonNull TextView earnedPoints, @NonNull TextView redeemPoints,
      @NonNull TextView serialNumber, @NonNull MaterialTextView transactionDate) {
    this.rootView = rootView;
    this.activity = activity;
    this.earnedPoints = earnedPoints;
    this.redeemPoints = redeemPoints;
    this.serialNumber = serialNumber;
    this.transactionDate = transactionDate;
  }

  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RedemptionHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the row; the row is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.redemption_histor_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedemptionHistoryRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Every ID differs from its field: activityTxv, earnedPointsTxv, redeemPointTxv, srNoTxv and
      // txnDateTxv fill activity, earnedPoints, redeemPoints, serialNumber and transactionDate.
      id = R.id.activityTxv;
      TextView activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.earnedPointsTxv;
      TextView earnedPoints = ViewBindings.findChildViewById(rootView, id);
      if (earnedPoints == null) {
        break missingId;
      }

      id = R.id.redeemPointTxv;
      TextView redeemPoints = ViewBindings.findChildViewById(rootView, id);
      if (redeemPoints == null) {
        break missingId;
      }

      id = R.id.srNoTxv;
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.txnDateTxv;
      // Only this cell is typed MaterialTextView, while the others accept any TextView; a plain
      // TextView under txnDateTxv throws ClassCastException here.
      MaterialTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      // The root must be a TableRow, or this cast throws ClassCastException.
      return new RedemptionHistoryRowBinding((TableRow) rootView, activity, earnedPoints,
          redeemPoints, serialNumber, transactionDate);
    }
    // For example, a row lacking both srNoTxv and txnDateTxv reports srNoTxv, the earlier of the
    // two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
