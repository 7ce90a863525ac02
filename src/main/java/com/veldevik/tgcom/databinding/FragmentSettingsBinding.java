package com.veldevik.tgcom.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Holds a labelled toggle row with its separator and progress bar; the root layout passed in is
 * not kept.
 */
public final class FragmentSettingsBinding implements ViewBinding {

  public final TextView label;

  public final View separator;

  public final ProgressBar progressBar;

  public final MaterialSwitch toggle;

  public FragmentSettingsBinding(ConstraintLayout rootView, View separator,
      ProgressBar progressBar, MaterialSwitch toggle, TextView label) {
    this.separator = separator;
    this.progressBar = progressBar;
    this.toggle = toggle;
    this.label = label;
  }
}
