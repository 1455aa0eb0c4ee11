/*
 * Binds the extended warranty screen. inflate creates the view tree, and bind checks five children
 * in order (app bar, hamburger, swipe refresh, toolbar and list) before wrapping the
 * ConstraintLayout root. Only the hamburger, swipe refresh and list are kept as public fields, and
 * there is no parentless inflate overload.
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

public final class ExtendedWarrantyFragmentBinding {
    private final ConstraintLayout rootView;
    public final ImageView hamburger;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView warrantyRv;

    /**
     * appBar, root and toolbar are accepted but not stored; the root arrives twice, as rootView
     * and as root.
     */
    private ExtendedWarrantyFragmentBinding(ConstraintLayout rootView, AppBarLayout appBar, ImageView hamburger, ConstraintLayout root, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar, RecyclerView warrantyRv) {
        this.rootView = rootView;
        this.hamburger = hamburger;
        this.swipeRefresh = swipeRefresh;
        this.warrantyRv = warrantyRv;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * A parent is needed here only when attachToParent is true, since addView is then called on
     * it.
     */
    public static ExtendedWarrantyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.extended_warranty_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child; the exception names the first one missing.
    public static ExtendedWarrantyFragmentBinding bind(View rootView) {
        int id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = R.id.hamburger;
            ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
            if (hamburger != null) {
                // The cast sits after the appBar and hamburger checks, so a layout missing either
                // of those reports the missing view even if its root is not a ConstraintLayout.
                ConstraintLayout root = (ConstraintLayout) rootView;
                id = R.id.swipeRefresh;
                SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                if (swipeRefresh != null) {
                    id = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = R.id.warrantyRv;
                        RecyclerView warrantyRv = ViewBindings.findChildViewById(rootView, id);
                        if (warrantyRv != null) {
                            return new ExtendedWarrantyFragmentBinding(root, appBar, hamburger, root, swipeRefresh, toolbar, warrantyRv);
                        }
                    }
                }
            }
        }
        // id still holds the last value assigned, which is the id whose lookup returned null; if
        // only the list is absent, the message names warrantyRv.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
