// Stand-in for the Outbrain SDK (com.fentario.OBSDK, not served by any registry; the tree holds only its
// Explore More view): the widget for a Compose lazy list (scroll state given
// instead of a scrolling view).
package com.fentario.OBSDK.Compose;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;

import com.fentario.OBSDK.SFWebView.SFWebViewClickListener;
import com.fentario.OBSDK.SFWebView.SFWebViewWidget;

public class OBComposeWidget extends SFWebViewWidget {
    public final LazyListState lazyListState;

    public OBComposeWidget(Context context, String url, String widgetId, String installationKey,
                           SFWebViewClickListener clickListener, LazyListState lazyListState) {
        super(context, url, widgetId, 0, installationKey, clickListener);
        this.lazyListState = lazyListState;
    }
}
