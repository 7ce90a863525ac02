/*
 * Maps an input into Welredor tracking work or tracking data, with the behaviour picked by an
 * integer set at construction. Type 0 takes EventProperties and returns a Completable that reports
 * a page view when subscribed. When that call ends it runs VideoAnalyticsAction type 1, which
 * refreshes activations. Any other type takes UserEventInfo and builds an EventProperties payload
 * from the view model, the fixed event info on the analytics object and the user data. It reads
 * either the v2 or the legacy view model fields, depending on the analytics API version. The view
 * model is read when apply runs, not when the mapper is built.
 */
package it.mediaset.lab.analytics.kit;

import com.welredor.android.EventProperties;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.internal.operators.completable.CompletablePeek;

import it.mediaset.lab.analytics.kit.internal.FixedEventInfoBase;
import it.mediaset.lab.analytics.kit.internal.UserEventInfo;
import it.mediaset.lab.sdk.analytics.AnalyticsTrackViewModel;

import java.util.Date;

import okhttp3.MediaType;

/**
 * One Function serves both roles, and apply casts its input to the type that the chosen branch
 * expects. A caller that passes the wrong input for the type gets a ClassCastException.
 */
public final class EventPropertiesMapper implements Function {
    public final int type;
    public final WelredorVideoAnalytics analytics;
    public final AnalyticsTrackViewModel viewModel;

    public EventPropertiesMapper(WelredorVideoAnalytics analytics, AnalyticsTrackViewModel viewModel, int type) {
        this.type = type;
        this.analytics = analytics;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        AnalyticsTrackViewModel analyticsTrackViewModel = this.viewModel;
        switch (this.type) {
            case 0: {
                EventProperties eventProperties = (EventProperties) obj;
                MediaType mediaType = WelredorVideoAnalytics.JSON_MEDIA_TYPE;
                // The page view: a null page URL gives a null Uri rather than failing in parse.
                Runnable task = () -> analytics.welredor.trackPage(eventProperties, analyticsTrackViewModel.title,
                        analyticsTrackViewModel.pageUrl != null ? android.net.Uri.parse(analyticsTrackViewModel.pageUrl) : null, null);
                CompletableFromRunnable completableFromRunnable = new CompletableFromRunnable(task);
                VideoAnalyticsAction onTerminate = new VideoAnalyticsAction(analytics, 1);
                // doOnTerminate runs the refresh whether the page call returns or throws, so
                // activations are refreshed even when trackPage fails. The error still reaches the
                // subscriber.
                return completableFromRunnable.doOnTerminate(onTerminate);
            }
            default: {
                UserEventInfo userEventInfo = (UserEventInfo) obj;
                MediaType mediaType2 = WelredorVideoAnalytics.JSON_MEDIA_TYPE;
                FixedEventInfoBase fixedEventInfoBase = analytics.eventInfo;
                String videoId = analyticsTrackViewModel.videoId;
                String videoTitle = analyticsTrackViewModel.videoTitle;
                String videoGenres = analyticsTrackViewModel.videoGenres;
                String brand;
                String pageId;
                String pageType;
                String section;
                String subsection;
                EventProperties.Builder builderWith;
                String videoType;
                // The literal is the receiver, so a null apiVersion falls to the legacy branch
                // instead of throwing. Any case of "v2", such as "V2", selects the v2 fields.
                if ("v2".equalsIgnoreCase(analytics.apiVersion)) {
                    brand = analyticsTrackViewModel.brandV2;
                    pageId = analyticsTrackViewModel.pageIdV2;
                    pageType = analyticsTrackViewModel.pageTypeV2;
                    section = analyticsTrackViewModel.sectionV2;
                    subsection = analyticsTrackViewModel.subsectionV2;
                    // v2 takes published_at from the view model and nests the client url and
                    // title. Video type is the v2 page type, so the live/video check below and the
                    // video block's type use the same value.
                    builderWith = new EventProperties.Builder().with("published_at", analyticsTrackViewModel.publishedAt).with("client", new EventProperties.Builder().with("url", analyticsTrackViewModel.url).with("title", analyticsTrackViewModel.title).build());
                    videoType = pageType;
                } else {
                    brand = analyticsTrackViewModel.brand;
                    pageId = analyticsTrackViewModel.pageId;
                    pageType = analyticsTrackViewModel.pageType;
                    section = analyticsTrackViewModel.section;
                    subsection = analyticsTrackViewModel.subsection;
                    videoType = analyticsTrackViewModel.contentType;
                    // Legacy payloads stamp published_at with the current time and take the video
                    // type from contentType instead.
                    builderWith = new EventProperties.Builder().with("published_at", new Date());
                }
                // The shared properties are added on top of whichever builder the branch made: ISP
                // and geo info, projectId as site name, brand, publisher and platform from the
                // fixed event info, and a nested page object.
                EventProperties.Builder pageBuilder = builderWith.with("isp_info", EventProperties.getISP_INFO()).with("geo_info", EventProperties.getGEO_INFO()).with("site_name", analytics.projectId).with("brand", brand).with("publisher", fixedEventInfoBase.publisher).with("platform", fixedEventInfoBase.platform).with("page", new EventProperties.Builder().with("id", pageId).with("type", pageType).with("section", section).with("subsection", subsection).build());
                String gender = userEventInfo.getGender();
                // A null gender or age range becomes an empty string, so the user object always
                // carries both keys along with login_status.
                EventProperties.Builder userBuilder = new EventProperties.Builder().with("gender", gender == null ? "" : gender);
                String ageRange = userEventInfo.getAgeRange();
                EventProperties.Builder eventPropertiesBuild = pageBuilder.with("user", userBuilder.with("age_range", ageRange != null ? ageRange : "").with("login_status", Boolean.valueOf(userEventInfo.isLoggedIn())).build());
                // Watson categories and keywords are attached only when debug mode is off.
                if (!analytics.debugMode) {
                    eventPropertiesBuild = eventPropertiesBuild.with("classifications_watson", new EventProperties.Builder().with("categories", EventProperties.getALCHEMY_TAXONOMY()).with("keywords", EventProperties.getALCHEMY_KEYWORDS()).build());
                }
                // The video block is added only for page type live or video, and a null pageType
                // matches neither. Only the first comma-separated genre is kept: "news,sport"
                // gives "news", and a value without a comma is passed whole.
                if ("live".equals(pageType) || "video".equals(pageType)) {
                    eventPropertiesBuild = eventPropertiesBuild.with("video", WelredorVideoAnalytics.buildEventProperties(videoId, videoTitle, videoGenres != null ? videoGenres.split(",")[0] : null, videoType, null, false, null, null, null));
                }
                return eventPropertiesBuild.build();
            }
        }
    }
}
