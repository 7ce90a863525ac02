/*
 * Runnable that Session.sendReport schedules to deliver a tracking report on the scheduler thread.
 * For each URL in the report it calls the subclass's dispatchTracking with the advert, the event
 * name, the URL, the session's properties and the ad-break duration captured at scheduling time,
 * so later break changes do not alter it. A null report does nothing; any exception ends the loop,
 * is printed and is rethrown as a RuntimeException.
 */
package com.velnodex.android.hls.analytic;

import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.hls.analytic.advert.TrackingReport;

import java.util.Collections;
import java.util.concurrent.ExecutorService;

class Session$2 implements Runnable {
    public final Session session;
    public final Advert advert;
    public final int duration;
    public final TrackingReport report;

    public Session$2(Session session, Advert advert, int duration, TrackingReport report) {
        this.session = session;
        this.advert = advert;
        this.duration = duration;
        this.report = report;
    }

    @Override
    public final void run() {
        try {
            Session session = this.session;
            final Advert advert = this.advert;
            final int duration = this.duration;
            final TrackingReport report = this.report;
            ExecutorService executor = Session.executor;
            if (report != null) {
                Constant.logCaller();
                for (String trackerUrl : Collections.unmodifiableList(report.urls)) {
                    session.dispatchTracking(advert, report.event, trackerUrl, session.properties, duration);
                }
            }
        } catch (Exception ex) {
            Constant.logCaller();
            ex.getMessage();
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }
}
