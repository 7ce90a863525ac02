/*
 * Inflates and binds a settings row. inflate loads R.layout.fragment_settings, adds it to parent
 * when asked, and passes the root to bind. bind finds the separator, progress bar, toggle and
 * label in that order and wraps them with the root ConstraintLayout. The first missing view ends
 * the search, so only that view is named in the error.
 */
package com.veldevik.tgcom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import it.obvara.tgcom.R;

/**
 * Holds a labelled toggle row with its separator and progress bar.
 */
public final class FragmentSettingsBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TextView label;

  public final View separator;

  public final ProgressBar progressBar;

  public final MaterialSwitch toggle;

  /**
   * The parameter order is separator, progress bar, toggle, label, which differs from the field
   * declaration order; bind passes the views in this order.
   */
  public FragmentSettingsBinding(ConstraintLayout rootView, View separator,
      ProgressBar progressBar, MaterialSwitch toggle, TextView label) {
    this.rootView = rootView;
    this.separator = separator;
    this.progressBar = progressBar;
    this.toggle = toggle;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the binding's root is the
    // inflated layout rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws NullPointerException naming its resource.
   */
  public static FragmentSettingsBinding bind(View rootView) {
    int id;
    // Each break leaves id at the failed lookup. For example, if the toggle is absent, control
    // exits with id set to R.id.toggle, and the label is never looked up.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialSwitch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, separator, progressBar, toggle, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
