/*
 * Binds the FAQ screen. inflate builds the view tree, and bind looks up nine children in order:
 * app bar, hamburger, category container, category field, list, progress bar, search field, swipe
 * refresh and toolbar. The binding is built around the ConstraintLayout root only when every
 * lookup succeeds; the first null stops the chain and throws. The app bar, the category container
 * and the toolbar are checked but not exposed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telbenor.serviceindia.R;

public final class FaqFragmentBinding {
    private final ConstraintLayout rootView;
    public final ImageView hamburger;
    /**
     * Text field for the product category; bind also requires the container that sits under its
     * own id.
     */
    public final TextInputEditText productCategoryEdt;
    public final RecyclerView productRV;
    /**
     * A platform ProgressBar found under the progressBar id; a view of another class under that id
     * fails the implicit cast in bind with ClassCastException.
     */
    public final ProgressBar progressBar;
    /**
     * Despite the Tv suffix, this is an editable text field.
     */
    public final TextInputEditText searchTv;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Takes all nine looked-up views plus the root twice, but keeps only the six public fields and
     * the root.
     */
    private FaqFragmentBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, ImageView hamburger, TextInputLayout productCategoryContainer, TextInputEditText productCategoryEdt, RecyclerView productRV, ProgressBar progressBar, ConstraintLayout root, TextInputEditText searchTv, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.hamburger = hamburger;
        this.productCategoryEdt = productCategoryEdt;
        this.productRV = productRV;
        this.progressBar = progressBar;
        this.searchTv = searchTv;
        this.swipeRefresh = swipeRefresh;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * A parent is required only when attachToParent is true, because addView is then called on it;
     * otherwise it only supplies layout params.
     */
    public static FaqFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.faq_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child; the exception names the first one missing.
    public static FaqFragmentBinding bind(View rootView) {
        // The lookup order decides which id is reported when several views are missing: with both
        // the hamburger and the search field absent, the hamburger check fails first, so the
        // message names hamburger.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.hamburger;
            ImageView hamburger = ViewBindings.findChildViewById(rootView, id);
            if (hamburger != null) {
                id = R.id.productCategoryContainer;
                TextInputLayout productCategoryContainer = ViewBindings.findChildViewById(rootView, id);
                if (productCategoryContainer != null) {
                    id = R.id.productCategoryEdt;
                    TextInputEditText productCategoryEdt = ViewBindings.findChildViewById(rootView, id);
                    if (productCategoryEdt != null) {
                        id = R.id.productRV;
                        RecyclerView productRV = ViewBindings.findChildViewById(rootView, id);
                        if (productRV != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                // The root cast comes after six successful lookups, so a wrong
                                // root class is only noticed once those views exist.
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                id = R.id.searchTv;
                                TextInputEditText searchTv = ViewBindings.findChildViewById(rootView, id);
                                if (searchTv != null) {
                                    id = R.id.swipeRefresh;
                                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                                    if (swipeRefresh != null) {
                                        id = R.id.toolbar;
                                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            return new FaqFragmentBinding(root, appBarLayout, hamburger, productCategoryContainer, productCategoryEdt, productRV, progressBar, root, searchTv, swipeRefresh, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the value set just before the failed lookup, so getResourceName reports
        // exactly that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
