package com.veldevik.tgcom.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the image and button of the version wall; the root layout passed in is not kept.
 */
public final class ActivityVersionWallBinding implements ViewBinding {

  public final AppCompatButton button;

  public final AppCompatImageView imageView;

  public ActivityVersionWallBinding(ConstraintLayout rootView,
      AppCompatImageView imageView, AppCompatButton button) {
    this.imageView = imageView;
    this.button = button;
  }
}
