/*
 * Binds the service tracking screen. inflate builds the view tree, and bind checks the app bar,
 * hamburger, list, swipe refresh and toolbar in that order, then wraps the ConstraintLayout root.
 * Only the hamburger, list and swipe refresh are kept as fields; a null lookup stops the chain and
 * throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telbenor.serviceindia.R;

public final class TrackServiceFragmentBinding {
    private final ConstraintLayout rootView;
    public final ImageView hamburger;
    public final RecyclerView productRV;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * appBar, root and toolbar are taken but dropped; root is the same object as rootView.
     */
    private TrackServiceFragmentBinding(ConstraintLayout rootView, AppBarLayout appBar, ImageView hamburger, RecyclerView productRV, ConstraintLayout root, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.hamburger = hamburger;
        this.productRV = productRV;
        this.swipeRefresh = swipeRefresh;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching so that attachment happens only through addView, which needs a
     * non-null parent when attachToParent is true.
     */
    public static TrackServiceFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.track_service_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child; the exception names the first one missing.
    public static TrackServiceFragmentBinding bind(View rootView) {
        int id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.hamburger;
            ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
            if (hamburger != null) {
                id = R.id.productRV;
                RecyclerView productRV = ViewBindings.findChildViewById(rootView, id);
                if (productRV != null) {
                    // The cast waits until the first three lookups pass, so those missing views
                    // are reported before any ClassCastException from a root that is not a
                    // ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.swipeRefresh;
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                    if (swipeRefresh != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            return new TrackServiceFragmentBinding(root, appBar, hamburger, productRV, root, swipeRefresh, toolbar);
                        }
                    }
                }
            }
        }
        // For example, if only the toolbar is absent, id was last set to R.id.toolbar and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
