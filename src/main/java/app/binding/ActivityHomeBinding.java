/*
 * Wraps the home screen's drawer layout and its children in typed fields. inflate builds the tree
 * from the layout and passes it to bind, which looks up sixteen children one after another. bind
 * constructs the binding only when all sixteen are found; the first missing one ends the search
 * with an exception. Five of the looked-up views, the two follow-us containers, the follow-us text
 * and the two plain views, are required by bind but not kept as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.telbenor.serviceindia.R;

public final class ActivityHomeBinding {
    /**
     * The root the binding was built from; the same DrawerLayout object is also exposed as
     * drawerLayout, because bind passes its cast root for both parameters.
     */
    private final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final MaterialTextView emailTv;
    /**
     * Found under the facebookIV id, so the field name and the layout id differ.
     */
    public final AppCompatImageView facebookIcon;
    public final MaterialTextView lastLoginTv;
    /**
     * Typed as ConstraintLayout despite its name; whatever bind finds under the linearLayout id
     * must be of that class or the assignment fails with ClassCastException.
     */
    public final ConstraintLayout linearLayout;
    /**
     * Looked up under the listViewLeftMenu id.
     */
    public final RecyclerView leftMenuList;
    public final MaterialTextView nameInitialTv;
    public final MaterialTextView nameTv;
    public final NavigationView navView;
    /**
     * A LinearLayout, not a progress widget, found under the progress_bar id.
     */
    public final LinearLayout progressBar;
    public final AppCompatImageView twitterIcon;
    /**
     * Looked up under the versionTxt id.
     */
    public final MaterialTextView versionTv;

    /**
     * Receives every view bind found, in lookup order, but stores only the ones exposed as fields;
     * the other five are accepted and dropped.
     */
    private ActivityHomeBinding(DrawerLayout root, DrawerLayout drawerLayout, MaterialTextView emailTv, AppCompatImageView facebookIcon, ConstraintLayout followUsContainer, ConstraintLayout followUsContainer2, MaterialTextView followUsTv, MaterialTextView lastLoginTv, ConstraintLayout linearLayout, RecyclerView leftMenuList, MaterialTextView nameInitialTv, MaterialTextView nameTv, NavigationView navView, LinearLayout progressBar, AppCompatImageView twitterIcon, MaterialTextView versionTv, View view1, View view2) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.emailTv = emailTv;
        this.facebookIcon = facebookIcon;
        this.lastLoginTv = lastLoginTv;
        this.linearLayout = linearLayout;
        this.leftMenuList = leftMenuList;
        this.nameInitialTv = nameInitialTv;
        this.nameTv = nameTv;
        this.navView = navView;
        this.progressBar = progressBar;
        this.twitterIcon = twitterIcon;
        this.versionTv = versionTv;
    }

    public DrawerLayout getRoot() {
        return this.root;
    }

    /**
     * Builds the tree with no parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent still supplies layout params during inflation, but attachment waits for the
        // explicit addView; passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child; the exception names the first one missing.
    public static ActivityHomeBinding bind(View rootView) {
        // The cast comes before any lookup, so a root that is not a DrawerLayout fails with
        // ClassCastException rather than with the missing-view exception.
        DrawerLayout root = (DrawerLayout) rootView;
        // id is reassigned before each lookup so that, whichever lookup returns null, the throw at
        // the end still holds that lookup's id; for example, with emailTv present and facebookIV
        // absent, id is left at R.id.facebookIV.
        int id = R.id.emailTv;
        MaterialTextView emailTv = ViewBindings.findChildViewById(rootView, id);
        if (emailTv != null) {
            id = R.id.facebookIV;
            AppCompatImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
            if (facebookIcon != null) {
                id = R.id.followUsContainer;
                ConstraintLayout followUsContainer = ViewBindings.findChildViewById(rootView, id);
                if (followUsContainer != null) {
                    id = R.id.followUsContainer2;
                    ConstraintLayout followUsContainer2 = ViewBindings.findChildViewById(rootView, id);
                    if (followUsContainer2 != null) {
                        id = R.id.followUsTv;
                        MaterialTextView followUsTv = ViewBindings.findChildViewById(rootView, id);
                        if (followUsTv != null) {
                            id = R.id.lastLoginTv;
                            MaterialTextView lastLoginTv = ViewBindings.findChildViewById(rootView, id);
                            if (lastLoginTv != null) {
                                id = R.id.linearLayout;
                                ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout != null) {
                                    id = R.id.listViewLeftMenu;
                                    RecyclerView leftMenuList = ViewBindings.findChildViewById(rootView, id);
                                    if (leftMenuList != null) {
                                        id = R.id.nameInitialTv;
                                        MaterialTextView nameInitialTv = ViewBindings.findChildViewById(rootView, id);
                                        if (nameInitialTv != null) {
                                            id = R.id.nameTv;
                                            MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
                                            if (nameTv != null) {
                                                id = R.id.nav_view;
                                                NavigationView navView = ViewBindings.findChildViewById(rootView, id);
                                                if (navView != null) {
                                                    id = R.id.progress_bar;
                                                    LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
                                                    if (progressBar != null) {
                                                        id = R.id.twitterIv;
                                                        AppCompatImageView twitterIcon = ViewBindings.findChildViewById(rootView, id);
                                                        if (twitterIcon != null) {
                                                            id = R.id.versionTxt;
                                                            MaterialTextView versionTv = ViewBindings.findChildViewById(rootView, id);
                                                            if (versionTv != null) {
                                                                id = R.id.view1;
                                                                View view1 = ViewBindings.findChildViewById(rootView, id);
                                                                if (view1 != null) {
                                                                    id = R.id.view2;
                                                                    View view2 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (view2 != null) {
                                                                        // root is passed twice, filling both the root and
                                                                        // the drawerLayout parameters with the same object.
                                                                        return new ActivityHomeBinding(root, root, emailTv, facebookIcon, followUsContainer, followUsContainer2, followUsTv, lastLoginTv, linearLayout, leftMenuList, nameInitialTv, nameTv, navView, progressBar, twitterIcon, versionTv, view1, view2);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the saved id into its full resource name, so a layout lacking
        // twitterIv yields a message ending in that id's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
