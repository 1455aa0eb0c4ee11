/*
 * Wraps R.layout.web_view_fragment, rooted at a LinearLayout, in typed references to its hamburger
 * image, progress bar, title text and WebView. inflate builds the tree for bind, which checks six
 * child ids in order, treats the root itself as rootLayout, and throws at the first id that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telbenor.serviceindia.R;

public final class WebViewFragmentBinding {
  /**
   * The same LinearLayout that bind also passes as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hamburger;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  /**
   * bind casts the view at R.id.webView to WebView, so that element must be a WebView or a
   * subclass of it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Stores four of the received views; appbarlayout and toolbar are only checked for presence.
   */
  private WebViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull ImageView hamburger,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rootLayout,
      @NonNull TextView titleTv, @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.hamburger = hamburger;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.web_view_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout uses the id appbarlayout rather than the appBar id looked up by the other
      // screens.
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cannot be missing, so there is no lookup for it. If the root is not a
      // LinearLayout, this cast throws ClassCastException before titleTv and the later ids are
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewFragmentBinding((LinearLayout) rootView, appbarlayout, hamburger,
          progressBar, rootLayout, titleTv, toolbar, webView);
    }
    // Example: if titleTv is absent, the first three lookups pass, id holds R.id.titleTv, and its
    // full name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
