/*
 * Binds the troubleshooting guide screen, whose root is a CoordinatorLayout. inflate builds the
 * tree, and bind looks up nine children in order, from the app bar through the collapsing toolbar,
 * the category field and the list to the toolbar. The binding is built only if none of the lookups
 * returns null. Five views are exposed as fields: hamburger, category field, list, search field
 * and swipe refresh.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telbenor.serviceindia.R;

public final class TroubleshootGuideFragmentBinding {
    /**
     * Unlike the roots of the other fragment bindings, this root is a CoordinatorLayout, and
     * getRoot returns that type.
     */
    private final CoordinatorLayout rootView;
    public final ImageView hamburger;
    /**
     * An auto-complete field, whereas the FAQ binding uses a plain text field under the same id.
     */
    public final MaterialAutoCompleteTextView productCategoryEdt;
    public final RecyclerView productRV;
    public final TextInputEditText searchTv;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * linearLayout6 is typed as a CollapsingToolbarLayout; it, the app bar, the category
     * container, root and toolbar are checked by bind but not stored.
     */
    private TroubleshootGuideFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, ImageView hamburger, CollapsingToolbarLayout linearLayout6, TextInputLayout productCategoryContainer, MaterialAutoCompleteTextView productCategoryEdt, RecyclerView productRV, CoordinatorLayout root, TextInputEditText searchTv, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.hamburger = hamburger;
        this.productCategoryEdt = productCategoryEdt;
        this.productRV = productRV;
        this.searchTv = searchTv;
        this.swipeRefresh = swipeRefresh;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Attachment happens only through addView below, so parent must be non-null when
     * attachToParent is true.
     */
    public static TroubleshootGuideFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.troubleshoot_guide_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child; the exception names the first one missing.
    public static TroubleshootGuideFragmentBinding bind(View rootView) {
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.hamburger;
            ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
            if (hamburger != null) {
                // A view under this id that is not a CollapsingToolbarLayout fails the implicit
                // cast with ClassCastException, not with the missing-view exception.
                id = R.id.linearLayout6;
                CollapsingToolbarLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
                if (linearLayout6 != null) {
                    id = R.id.productCategoryContainer;
                    TextInputLayout productCategoryContainer = ViewBindings.findChildViewById(rootView, id);
                    if (productCategoryContainer != null) {
                        id = R.id.productCategoryEdt;
                        MaterialAutoCompleteTextView productCategoryEdt = ViewBindings.findChildViewById(rootView, id);
                        if (productCategoryEdt != null) {
                            id = R.id.productRV;
                            RecyclerView productRV = ViewBindings.findChildViewById(rootView, id);
                            if (productRV != null) {
                                // The cast comes after six successful lookups, so a missing
                                // earlier view is reported before a wrong root class is detected.
                                CoordinatorLayout root = (CoordinatorLayout) rootView;
                                id = R.id.searchTv;
                                TextInputEditText searchTv = ViewBindings.findChildViewById(rootView, id);
                                if (searchTv != null) {
                                    id = R.id.swipeRefresh;
                                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                                    if (swipeRefresh != null) {
                                        id = R.id.toolbar;
                                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            return new TroubleshootGuideFragmentBinding(root, appBarLayout, hamburger, linearLayout6, productCategoryContainer, productCategoryEdt, productRV, root, searchTv, swipeRefresh, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id set just before the failed lookup; with only the search field absent,
        // the message names searchTv.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
