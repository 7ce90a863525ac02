/*
 * Decides for each video event whether it may be tracked, emitting the answer as a Single. It
 * reads and writes lastEvent on the shared CaldalinVideoAnalytics, so the verdict depends on the
 * order of calls. A session must open with loadedMetadata. After eof nothing passes until the next
 * loadedMetadata, and after stop only eof passes.
 */
package it.mediaset.lab.analytics.kit.caldalin;

import android.text.TextUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import it.mediaset.lab.sdk.analytics.AnalyticsContentData;
import it.mediaset.lab.sdk.analytics.AnalyticsEvent;
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent;

import java.util.concurrent.Callable;

public final class CaldalinVideoEventGate implements Callable<SingleSource<Boolean>> {

    public final CaldalinVideoAnalytics analytics;
    public final AnalyticsEvent event;

    public CaldalinVideoEventGate(CaldalinVideoAnalytics caldalinVideoAnalytics, AnalyticsVideoEvent analyticsVideoEvent) {
        this.analytics = caldalinVideoAnalytics;
        this.event = analyticsVideoEvent;
    }

    @Override
    public final SingleSource<Boolean> call() {
        String eventName = this.event.getType();

        // Resetting lastEvent lets loadedMetadata get past the eof and stop checks below, which
        // then compare with null.
        if ("loadedMetadata".equals(eventName)) {
            this.analytics.lastEvent = null;
        } else if (TextUtils.isEmpty(this.analytics.lastEvent)) {
            return Single.just(Boolean.FALSE);
        }

        if ("eof".equals(this.analytics.lastEvent)) {
            return Single.just(Boolean.FALSE);
        }

        if ("stop".equals(this.analytics.lastEvent) && !"eof".equals(eventName)) {
            return Single.just(Boolean.FALSE);
        }

        // A "playing" event right after a seek passes although it is not in VIDEO_EVENTS, and it
        // replaces "seek" as the last event.
        if ("playing".equals(eventName) && "seek".equals(this.analytics.lastEvent)) {
            this.analytics.lastEvent = eventName;
            return Single.just(Boolean.TRUE);
        }

        if (!CaldalinUtils.VIDEO_EVENTS.contains(eventName)) {
            return Single.just(Boolean.FALSE);
        }

        if ("alive".equals(eventName)) {
            AnalyticsContentData contentData = this.event.getContent();

            String formType;
            if (contentData == null || (formType = contentData.getType()) == null) {
                formType = "";
            }

            // alive hits are throttled: every 30s for vod, every 120s otherwise
            int nSec = 120;
            if (formType.equalsIgnoreCase("vod")) {
                nSec = 30;
            }

            contentData = this.event.getContent();

            Number position = null;
            if (contentData != null) {
                position = contentData.getPlayhead();
            }

            // Missing content, a missing playhead, or a playhead that truncates to zero (e.g. 0.5)
            // drops the alive hit.
            if (position == null) {
                return Single.just(Boolean.FALSE);
            }

            if (position.intValue() == 0) {
                return Single.just(Boolean.FALSE);
            }

            // An alive hit is dropped until the playhead reaches sessionTimeout plus the interval.
            // For example, a sessionTimeout of 60 on vod needs position 90, so 80 is dropped and
            // 95 passes. Without a sessionTimeout, any non-zero playhead passes.
            if (this.analytics.sessionTimeout != null && position.intValue() < this.analytics.sessionTimeout.intValue() + nSec) {
                return Single.just(Boolean.FALSE);
            }
        }
        // The event passes and becomes the last one the checks above compare with.
        this.analytics.lastEvent = eventName;
        return Single.just(Boolean.TRUE);
    }

}
