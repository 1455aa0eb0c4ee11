/*
 * Binds the auth screen layout. inflate creates the view tree and hands it to bind, which checks
 * that the fragment container child exists and then wraps the ConstraintLayout root so callers can
 * reach it through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.telbenor.serviceindia.R;

public final class ActivityAuthBinding {
    private final ConstraintLayout rootView;

    private ActivityAuthBinding(ConstraintLayout rootView, FragmentContainerView authFragmentsContainer) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params without
        // attaching the view; the explicit addView then attaches it only when asked, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAuthBinding bind(View rootView) {
        FragmentContainerView authFragmentsContainer = ViewBindings.findChildViewById(rootView, R.id.auth_fragments_container);
        if (authFragmentsContainer != null) {
            return new ActivityAuthBinding((ConstraintLayout) rootView, authFragmentsContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.auth_fragments_container)));
    }
}
