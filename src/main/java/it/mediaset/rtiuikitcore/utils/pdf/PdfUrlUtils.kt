/*
 * Wraps a link in the Google Docs viewer URL for embedded display; links already starting with
 * that viewer prefix are returned unchanged.
 */
package it.mediaset.rtiuikitcore.utils.pdf

import android.net.Uri

object PdfUrlUtils {
    
    private const val WEB_VIEWER_BASE_PATH = "https://docs.google.com/gview"
    
    fun isPdfLinkWrapped(url: String): Boolean {
        return url.startsWith(WEB_VIEWER_BASE_PATH)
    }

    fun wrapPdfLink(url: String): String {
        if (isPdfLinkWrapped(url)) return url // The URL has been already wrapped.
        
        // The original link is percent-encoded as the url query parameter, after embedded=true.
        return Uri.parse(WEB_VIEWER_BASE_PATH).buildUpon()
            .appendQueryParameter("embedded", "true")
            .appendQueryParameter("url", url)
            .build()
            .toString()
    }
    
}
