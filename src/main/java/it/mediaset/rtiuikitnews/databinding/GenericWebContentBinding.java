/*
 * Binds the generic_web_content layout, a LinearLayout root holding a Toolbar and a WebView, to
 * typed fields. Callers either inflate, which inflates the layout and then binds it, or call bind
 * on a root that is already inflated. bind resolves each child by id and throws a
 * NullPointerException naming the first view it cannot find.
 */
package it.mediaset.rtiuikitnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mediaset.rtiuikitnews.R;

public final class GenericWebContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  private GenericWebContentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and no container supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true the root is added afterwards,
    // so parent must then be non-null even though it is marked nullable.
    View root = inflater.inflate(R.layout.generic_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericWebContentBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept so that it can be reported.
    int id;
    missingId: {
      // The toolbar is looked up first, so when both views are missing it is the toolbar's id that
      // gets reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new GenericWebContentBinding((LinearLayout) rootView, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
