// Stand-in for the Outbrain SDK (com.fentario.OBSDK, not served by any registry; the tree holds only its
// Explore More view): told the URL of a clicked recommendation.
package com.fentario.OBSDK.SFWebView;

public interface SFWebViewClickListener {
    void a(String url);
}
