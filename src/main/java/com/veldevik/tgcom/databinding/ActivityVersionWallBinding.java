/*
 * Binds the version-wall layout. inflate loads R.layout.activity_version_wall and passes the root
 * to bind, which looks up the background image and then the store button by id and wraps both with
 * the root ConstraintLayout.
 */
package com.veldevik.tgcom.databinding;

import it.obvara.tgcom.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the background image and the store button of the version wall.
 */
public final class ActivityVersionWallBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatButton storeButton;

  public final AppCompatImageView background;

  public ActivityVersionWallBinding(ConstraintLayout rootView,
      AppCompatImageView background, AppCompatButton storeButton) {
    this.rootView = rootView;
    this.background = background;
    this.storeButton = storeButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityVersionWallBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's parent-dependent layout attributes are not applied
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityVersionWallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so bind receives the layout's own
    // root rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_version_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws NullPointerException naming its resource.
   */
  public static ActivityVersionWallBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the missing view's
    // id, so the resource name after the block is the first absent view's, and later views are not
    // checked.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.store_button;
      AppCompatButton storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVersionWallBinding((ConstraintLayout) rootView, background, storeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
