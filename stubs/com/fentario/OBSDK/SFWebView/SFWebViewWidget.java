// Stand-in for the Outbrain SDK (com.fentario.OBSDK, not served by any registry; the tree holds only its
// Explore More view): the recommendations widget. With no Outbrain server here
// its web view (a) shows a plain placeholder: a grey block with the word "Ad". Short names are those
// the tree uses: I the companion, J the SDK-wide "initialised" flag, x "in Explore More".
package com.fentario.OBSDK.SFWebView;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class SFWebViewWidget extends LinearLayout {
    public static final Object I = new Object();
    public static boolean J;

    public final WebView a;
    public boolean x;
    public final String url;
    public final String widgetId;
    public final int widgetIndex;
    public final String installationKey;
    public final SFWebViewClickListener clickListener;
    private ViewGroup scrollParent;

    public SFWebViewWidget(Context context) {
        this(context, null, null, 0, null, null);
    }

    public SFWebViewWidget(Context context, String url, String widgetId, int widgetIndex, String installationKey,
                           SFWebViewClickListener clickListener) {
        super(context);
        this.url = url;
        this.widgetId = widgetId;
        this.widgetIndex = widgetIndex;
        this.installationKey = installationKey;
        this.clickListener = clickListener;
        setOrientation(VERTICAL);
        a = new WebView(context);
        a.setBackgroundColor(Color.DKGRAY);
        a.loadData("<html><body style=\"margin:0;background:#444444;color:#ffffff;font-family:sans-serif;"
                + "text-align:center;padding:48px 0;\">Ad</body></html>", "text/html", "UTF-8");
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The scrolling container the widget sits in (it loads more items as that one scrolls). */
    public void setOnScrollChangedListener(ViewGroup scrollParent) {
        // The container is only kept: no scroll listener is attached to it, so nothing more loads
        // as it scrolls, unlike the Outbrain widget.
        this.scrollParent = scrollParent;
    }
}
