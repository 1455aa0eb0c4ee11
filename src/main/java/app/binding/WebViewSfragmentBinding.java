/*
 * Binds the web_view_sfragment layout. inflate builds the tree detached, and bind checks that the
 * hamburger image, progress bar, title, toolbar and web view exist under the root before
 * constructing the holder. Fields expose the web view, title, progress bar and hamburger; the
 * toolbar is required but reachable only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.telbenor.serviceindia.R;

public final class WebViewSfragmentBinding {
  private final CoordinatorLayout rootView;

  public final ImageView hamburger;

  public final ProgressBar progressBar;

  public final TextView titleTv;

  public final WebView webView;

  /**
   * rootLayout and toolbar arrive here but are not stored. rootLayout is the same object as
   * rootView.
   */
  private WebViewSfragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView hamburger, @NonNull ProgressBar progressBar,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView titleTv,
      @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.hamburger = hamburger;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewSfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.web_view_sfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewSfragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order hamburger, progress_bar, titleTv, toolbar, webView, and the
      // first one missing is the id reported.
      id = R.id.hamburger;
      ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException. It is not a
      // lookup, so id keeps R.id.progress_bar.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewSfragmentBinding((CoordinatorLayout) rootView, hamburger, progressBar,
          rootLayout, titleTv, toolbar, webView);
    }
    // Only reached by a break. A missing WebView gives a message ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
