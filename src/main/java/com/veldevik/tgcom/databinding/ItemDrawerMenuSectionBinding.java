/*
 * Holds a drawer section row's divider and label together with its root ConstraintLayout. There is
 * no inflate or bind here, so the caller must find and pass in all three views.
 */
package com.veldevik.tgcom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A drawer section row: its divider and label.
 */
public final class ItemDrawerMenuSectionBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final View divider;

  public final TextView label;

  public ItemDrawerMenuSectionBinding(ConstraintLayout rootView, View divider,
      TextView label) {
    this.rootView = rootView;
    this.divider = divider;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
