/*
 * Binds the splash layout. inflate builds it from the resource, and bind finds its two required
 * children, the retry container and its label, under a FrameLayout root, throwing when either one
 * is missing.
 */
package com.veldevik.tgcom.databinding;

import it.obvara.tgcom.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the splash's blank label and the container of its retry row.
 */
public final class ActivitySplashBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final TextView tvBlankRetry;

  public final LinearLayout containerRetry;

  /**
   * Public and unchecked: arguments are stored as given, in the order root, retry container,
   * label, which differs from the field order above.
   */
  public ActivitySplashBinding(FrameLayout rootView, LinearLayout containerRetry,
      TextView tvBlankRetry) {
    this.rootView = rootView;
    this.containerRetry = containerRetry;
    this.tvBlankRetry = tvBlankRetry;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws NullPointerException naming its resource.
   */
  public static ActivitySplashBinding bind(View rootView) {
    int id;
    missingId: {
      // The container is looked up first, so when both views are missing the error names
      // container_retry.
      id = R.id.container_retry;
      LinearLayout containerRetry = ViewBindings.findChildViewById(rootView, id);
      if (containerRetry == null) {
        break missingId;
      }

      id = R.id.tv_blank_retry;
      TextView tvBlankRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankRetry == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ActivitySplashBinding((FrameLayout) rootView, containerRetry, tvBlankRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
