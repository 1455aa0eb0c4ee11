/*
 * Binds the element_request_service layout. inflate creates the view tree detached from any
 * parent, attaches it only on request, and then hands it to bind. bind looks up each required
 * child by id and wraps the CardView root together with the views it keeps as public fields. It
 * fails fast with a NullPointerException naming the first id it cannot find, so a caller gets
 * either a fully populated binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so every public field holds a
 * view once a binding exists.
 */
public final class ElementRequestServiceBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled from the view with id imageView6, not from an id named icon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView modelNumberTv;

  @NonNull
  public final MaterialTextView productCategoryTv;

  @NonNull
  public final MaterialTextView purchaseDateTv;

  @NonNull
  public final MaterialTextView serialNumberTv;

  /**
   * Receives all nine looked-up children but stores only the icon and four of the text views; the
   * four numbered text views are checked by bind and held in no field.
   */
  private ElementRequestServiceBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull MaterialTextView materialTextView10, @NonNull MaterialTextView materialTextView7,
      @NonNull MaterialTextView materialTextView8, @NonNull MaterialTextView materialTextView9,
      @NonNull MaterialTextView modelNumberTv, @NonNull MaterialTextView productCategoryTv,
      @NonNull MaterialTextView purchaseDateTv, @NonNull MaterialTextView serialNumberTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.modelNumberTv = modelNumberTv;
    this.productCategoryTv = productCategoryTv;
    this.purchaseDateTv = purchaseDateTv;
    this.serialNumberTv = serialNumberTv;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementRequestServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving attachment to the branch below. attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.element_request_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementRequestServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to that view, so the first
    // missing view in this order is the one reported. For example, if both modelNumberTv and
    // serialNumberTv are absent, the message names modelNumberTv.
    missingId: {
      id = R.id.imageView6;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.materialTextView10;
      MaterialTextView materialTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView10 == null) {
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

      id = R.id.modelNumberTv;
      MaterialTextView modelNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (modelNumberTv == null) {
        break missingId;
      }

      id = R.id.productCategoryTv;
      MaterialTextView productCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryTv == null) {
        break missingId;
      }

      id = R.id.purchaseDateTv;
      MaterialTextView purchaseDateTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateTv == null) {
        break missingId;
      }

      id = R.id.serialNumberTv;
      MaterialTextView serialNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here even after every child was found.
      return new ElementRequestServiceBinding((CardView) rootView, icon, materialTextView10,
          materialTextView7, materialTextView8, materialTextView9, modelNumberTv, productCategoryTv,
          purchaseDateTv, serialNumberTv);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
