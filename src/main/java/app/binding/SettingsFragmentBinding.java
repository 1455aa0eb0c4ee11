/*
 * Binds the settings_fragment layout, whose root is a LinearLayout rather than a ConstraintLayout.
 * inflate builds the tree detached, adds it to a parent if asked, and passes it to bind. bind
 * checks eleven child ids in a fixed order and throws a NullPointerException naming the first one
 * missing. The returned binding exposes the hamburger image, the two ConstraintLayout containers
 * rel and rel1, and a Switch.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.telbenor.serviceindia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are set only by the private constructor that bind calls, so each one holds a view once a
 * binding exists.
 */
public final class SettingsFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hamburger;

  @NonNull
  public final ConstraintLayout rel;

  @NonNull
  public final ConstraintLayout rel1;

  /**
   * Typed as the platform android.widget.Switch; a view of another class under this id fails at
   * the lookup's assignment with ClassCastException rather than returning null.
   */
  @NonNull
  public final Switch switchBtn;

  /**
   * Receives thirteen views in bind's argument order but assigns only the root and four children.
   * The icons, texts, app bar and toolbar are required by bind but are not stored.
   */
  private SettingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView hamburger, @NonNull ImageView imageViewLeftMenuIcon,
      @NonNull ImageView imageViewLeftMenuIcon2, @NonNull ImageView imgRightDrawable,
      @NonNull ConstraintLayout rel, @NonNull ConstraintLayout rel1,
      @NonNull LinearLayout rootContainer, @NonNull Switch switchBtn,
      @NonNull TextView textViewLeftMenuText, @NonNull TextView textViewLeftMenuText2,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.hamburger = hamburger;
    this.rel = rel;
    this.rel1 = rel1;
    this.switchBtn = switchBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true then calls addView on it,
    // so that parent must not be null.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first null. For example, a layout lacking both
    // rel1 and toolbar is reported as missing rel1.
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

      id = R.id.imageViewLeftMenuIcon;
      ImageView imageViewLeftMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeftMenuIcon == null) {
        break missingId;
      }

      id = R.id.imageViewLeftMenuIcon2;
      ImageView imageViewLeftMenuIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeftMenuIcon2 == null) {
        break missingId;
      }

      id = R.id.imgRightDrawable;
      ImageView imgRightDrawable = ViewBindings.findChildViewById(rootView, id);
      if (imgRightDrawable == null) {
        break missingId;
      }

      id = R.id.rel;
      ConstraintLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.rel1;
      ConstraintLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      // Uses the root itself with no id check; a root that is not a LinearLayout throws
      // ClassCastException here, before switchBtn is looked up.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.switchBtn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.textViewLeftMenuText;
      TextView textViewLeftMenuText = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeftMenuText == null) {
        break missingId;
      }

      id = R.id.textViewLeftMenuText2;
      TextView textViewLeftMenuText2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeftMenuText2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootContainer and the cast rootView are the same object, passed twice to fill both
      // parameters.
      return new SettingsFragmentBinding((LinearLayout) rootView, appBar, hamburger,
          imageViewLeftMenuIcon, imageViewLeftMenuIcon2, imgRightDrawable, rel, rel1, rootContainer,
          switchBtn, textViewLeftMenuText, textViewLeftMenuText2, toolbar);
    }
    // Reached only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
