/*
 * Wraps the new-updates layout's root ConstraintLayout. FragmentHomeBinding builds it only after
 * checking that the arrows and label exist, but neither class keeps those views.
 */
package com.veldevik.tgcom.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewNewUpdatesBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public ViewNewUpdatesBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
