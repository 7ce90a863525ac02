/*
 * Inflates the home fragment layout and binds its retry container, an included new-updates layout,
 * progress bar and page column, together with the root SwipeRefreshLayout. Lookups run in a fixed
 * order and stop at the first missing view, which is reported by its resource name. Views inside
 * the included layout are checked against that layout and reported through their own id. inflate
 * never attaches the root, so the caller must add it to a parent.
 */
package com.veldevik.tgcom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.obvara.tgcom.R;
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumn;

public final class FragmentHomeBinding implements ViewBinding {

  public final FrameLayout containerRetry;

  public final PageLazyColumn lazyColumn;

  public final ViewNewUpdatesBinding newUpdates;

  public final ProgressBar progressBar;

  public final SwipeRefreshLayout rootView;

  /**
   * Assigned from the same root view as rootView in inflate, so both fields refer to one
   * SwipeRefreshLayout.
   */
  public final SwipeRefreshLayout rootLayout;

  public FragmentHomeBinding(SwipeRefreshLayout rootView,
      FrameLayout containerRetry, ViewNewUpdatesBinding newUpdates,
      ProgressBar progressBar, PageLazyColumn lazyColumn,
      SwipeRefreshLayout rootLayout) {
    this.rootView = rootView;
    this.containerRetry = containerRetry;
    this.newUpdates = newUpdates;
    this.progressBar = progressBar;
    this.lazyColumn = lazyColumn;
    this.rootLayout = rootLayout;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // There is no attach option: parent only supplies layout params for the root, and the root is
    // never added to it.
    View rootView = inflater.inflate(R.layout.fragment_home, parent, false);
    int id;
    missingId: {
      id = R.id.container_retry;
      FrameLayout containerRetry = ViewBindings.findChildViewById(rootView, id);
      if (containerRetry == null) {
        break missingId;
      }

      id = R.id.layout_new_updates;
      View layoutNewUpdates = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewUpdates == null) {
        break missingId;
      }

      // Views of the included layout are reported against the included layout itself
      int childId;
      missingChildId: {
        // The arrows and label are only checked for presence; none is kept, because
        // ViewNewUpdatesBinding stores only the included layout's root.
        childId = R.id.arrow_left;
        ImageView arrowLeft = ViewBindings.findChildViewById(layoutNewUpdates, childId);
        if (arrowLeft == null) {
          break missingChildId;
        }

        childId = R.id.arrow_right;
        ImageView arrowRight = ViewBindings.findChildViewById(layoutNewUpdates, childId);
        if (arrowRight == null) {
          break missingChildId;
        }

        childId = R.id.label_new_updates;
        TextView labelNewUpdates = ViewBindings.findChildViewById(layoutNewUpdates, childId);
        if (labelNewUpdates == null) {
          break missingChildId;
        }
        // The cast assumes the included layout's root is a ConstraintLayout.
        ViewNewUpdatesBinding newUpdates = new ViewNewUpdatesBinding((ConstraintLayout) layoutNewUpdates);

        // These lookups go back to rootView and break the outer block, so a miss here is named
        // through id, not childId.
        id = R.id.pb;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.prv;
        PageLazyColumn lazyColumn = ViewBindings.findChildViewById(rootView, id);
        if (lazyColumn == null) {
          break missingId;
        }

        SwipeRefreshLayout rootViewSwipe = (SwipeRefreshLayout) rootView;
        return new FragmentHomeBinding((SwipeRefreshLayout) rootView, containerRetry, newUpdates,
            progressBar, lazyColumn, rootViewSwipe);
      }
      // Reached only when one of the three included children is missing, with childId holding that
      // child's id.
      String missingChild = layoutNewUpdates.getResources().getResourceName(childId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingChild));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
