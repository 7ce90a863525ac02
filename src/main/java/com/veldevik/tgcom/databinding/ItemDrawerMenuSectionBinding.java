package com.veldevik.tgcom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the divider is kept; the label and root passed to the constructor are dropped.
 */
public final class ItemDrawerMenuSectionBinding implements ViewBinding {

  public final View divider;

  public ItemDrawerMenuSectionBinding(ConstraintLayout rootView, View divider,
      TextView label) {
    this.divider = divider;
  }
}
