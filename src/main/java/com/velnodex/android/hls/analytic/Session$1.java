/*
 * Runnable that Session.scheduleReport queues on the session's scheduler to send one tracking
 * report straight to its URLs. It bypasses listeners and dispatchTracking, and opens an
 * HttpConnection for an HttpRequest built from each URL, in list order. The first exception stops
 * the remaining URLs, is printed, and is rethrown wrapped in a RuntimeException, which the
 * scheduled future holds rather than the caller.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.advert.TrackingReport;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

import java.util.Collections;

class Session$1 implements Runnable {
    public final Session session;
    public final TrackingReport report;

    public Session$1(Session session, TrackingReport report) {
        this.session = session;
        this.report = report;
    }

    @Override
    public final void run() {
        try {
            Session session = this.session;
            final TrackingReport report = this.report;
            Session.SessionProperties properties = session.properties;
            Constant.logCaller();
            String event = report.event;
            for (String trackerUrl : Collections.unmodifiableList(report.urls)) {
                properties.getClass();
                HttpConnection.open(new HttpRequest(trackerUrl, null), null);
            }
        } catch (Exception ex) {
            Constant.logCaller();
            ex.getMessage();
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }
}
