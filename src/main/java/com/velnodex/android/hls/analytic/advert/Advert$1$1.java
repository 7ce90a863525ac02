/*
 * Callback run when a static non-linear resource finishes loading. When the resource yields no
 * data, the advert's error URL, if set, is requested once with [ERRORCODE] replaced by the fixed
 * code 502 and no response handler.
 */
package com.velnodex.android.hls.analytic.advert;

import com.velnodex.android.hls.analytic.Constant;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

class Advert$1$1 implements EventListener<Resource> {
    public final Advert$1 task;

    public Advert$1$1(final Advert$1 task) {
        this.task = task;
    }

    @Override
    public final void handle(final Event event) {
        Constant.logCaller();
        final Resource resource = (Resource) event.payload;
        final byte[] data = resource.getData();
        if (data == null) {
            // has an error occurred, attempt to post error tracking?
            final String url = task.advert.errorUrl;
            // errorUrl is never null, because the Advert constructor turns null or empty values
            // into an empty string, so only the empty check is needed.
            if (!url.isEmpty()) {
                com.velnodex.util.Constant.logCaller();
                final String error = "502";
                url.replace("[ERRORCODE]", error);
                HttpConnection.execute(new HttpRequest(url.replace("[ERRORCODE]", error), null), null);
            }
        }
    }
}
