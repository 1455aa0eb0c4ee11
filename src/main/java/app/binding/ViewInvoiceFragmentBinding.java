/*
 * Binds the view_invoice_fragment layout, whose root is a LinearLayout, to typed references for
 * its hamburger image, dot container, pager and title. inflate inflates the layout, attaches it if
 * asked and passes the root to bind; bind checks six child ids in turn and builds the binding only
 * if all are present. The app bar and toolbar are checked but not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telbenor.serviceindia.R;
import com.telbenor.serviceindia.utils.ExtendedViewPager;

import androidx.viewbinding.ViewBindings;

public final class ViewInvoiceFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hamburger;

  /**
   * Holds the view found under id layout_dot; the constructor receives it as layoutDot and stores
   * it under this different name.
   */
  @NonNull
  public final LinearLayout dotLayout;

  /**
   * productRV is typed as the app's ExtendedViewPager, so a view of any other class under this id
   * fails at lookup with ClassCastException.
   */
  @NonNull
  public final ExtendedViewPager productRV;

  @NonNull
  public final TextView title;

  private ViewInvoiceFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView hamburger, @NonNull LinearLayout layoutDot,
      @NonNull ExtendedViewPager productRV, @NonNull LinearLayout rootLayout,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.hamburger = hamburger;
    this.dotLayout = layoutDot;
    this.productRV = productRV;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.view_invoice_fragment, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvoiceFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      // For example, if appBar and hamburger are found but layout_dot is missing, id equals
      // R.id.layout_dot when the break happens.
      id = R.id.layout_dot;
      LinearLayout layoutDot = ViewBindings.findChildViewById(rootView, id);
      if (layoutDot == null) {
        break missingId;
      }

      id = R.id.productRV;
      ExtendedViewPager productRV = ViewBindings.findChildViewById(rootView, id);
      if (productRV == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, so id is not updated, and a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewInvoiceFragmentBinding((LinearLayout) rootView, appBar, hamburger, layoutDot,
          productRV, rootLayout, title, toolbar);
    }
    // The id of the first view that was not found is turned into its resource name and appended to
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
