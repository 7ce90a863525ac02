/*
 * Wraps just the root view of the preflight layout; there are no child fields, and getRoot returns
 * it unchanged.
 */
package com.veldevik.tgcom.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PreflightNoPrepopupViewBinding implements ViewBinding {

  private final View rootView;

  public PreflightNoPrepopupViewBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
