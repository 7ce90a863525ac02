/*
 * Parses a VAST or VMAP ad response into ad break objects with a pull parser. parsePayload walks
 * the XML events and passes each start tag with its attributes, each end tag and each text chunk
 * to an AnalyticHandler. The handler keeps one mutable scratch object per nesting level: stream,
 * ad break, advert, non-linear group, creative and icon. Start tags fill these from attributes.
 * End tags read the latest text, turn the scratch data into model objects and reset it for the
 * next sibling. After the document ends, a VmapPayload is built if a vmap:VMAP element was seen;
 * otherwise a VastPayload wraps all adverts in a single break.
 */
package com.velnodex.android.xml;

import android.text.TextUtils;

import com.velnodex.android.hls.analytic.Constant;
import com.velnodex.android.hls.analytic.Session;
import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.AdSystem;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.hls.analytic.advert.AdvertWrapper;
import com.velnodex.android.hls.analytic.advert.HtmlResource;
import com.velnodex.android.hls.analytic.advert.IframeResource;
import com.velnodex.android.hls.analytic.advert.IndustryIcon;
import com.velnodex.android.hls.analytic.advert.InteractiveUnit;
import com.velnodex.android.hls.analytic.advert.LinearCreative;
import com.velnodex.android.hls.analytic.advert.NonLinearAds;
import com.velnodex.android.hls.analytic.advert.NonLinearCreative;
import com.velnodex.android.hls.analytic.advert.Pricing;
import com.velnodex.android.hls.analytic.advert.Resource;
import com.velnodex.android.hls.analytic.advert.Resource.ResourceType;
import com.velnodex.android.hls.analytic.advert.StaticResource;
import com.velnodex.android.hls.analytic.advert.TrackingReport;
import com.velnodex.android.hls.analytic.advert.VideoClicks;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.YoLog;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The entry point is the static parsePayload; the nested classes only hold scratch state that the
 * handler fills while the document is read.
 */
public class AnalyticParser {

    /**
     * Set by the CompanionAds, Linear and NonLinearAds start tags and read at the Tracking end tag
     * to pick the map that receives a URL; companion trackings match no branch there, so they are
     * not stored.
     */
    public static enum CreativeType {COMPANION, LINEAR, NONLINEAR}

    /**
     * Attributes of the velnodex:Stream element, used for a VMAP payload.
     */
    public static class StreamData {
        public String   id;
        /**
         * Parsed with ConversionUtils.parseTimecode and left at 0 when the duration attribute is
         * missing or empty.
         */
        public int      duration;
        public String   urlDomain;
        public String   urlSuffix;
        /**
         * Set only when both pdtstart and pdtend are present, using the pattern
         * yyyy-MM-dd'T'HH:mm:ss.SSS; if only the end value fails to parse, the start stays set and
         * the end stays null.
         */
        public Date     pdtStart;
        public Date     pdtEnd;
    }

    /**
     * Scratch state for the ad break being read; a VAST-only response has no vmap:AdBreak end tag,
     * so parsePayload reads its ads and summed duration directly.
     */
    public static class AdbreakData {
        public long                     timeOffset;
        /**
         * Set from velnodex:AdBreak in VMAP; for VAST only, each advert's duration is added to it
         * as the Ad end tag is reached.
         */
        public int                      duration;
        /**
         * Keyed by the vmap:Tracking event attribute; several URLs for the same event go into one
         * report.
         */
        public HashMap<String, TrackingReport> trackings;
        /**
         * Event of the open vmap:Tracking element, stored at its start tag and used as the map key
         * at its end tag.
         */
        public String                   trackingEvent;
        public ArrayList<Advert>        ads;
    }

    /**
     * Scratch state for the current Ad element, filled by its child elements and turned into an
     * Advert at the Ad end tag, which then resets all of these fields.
     */
    public static class AdvertData {
        public int               sequence;
        /**
         * Raw Duration text, converted with parseTimecode when the Advert is built and also used
         * to turn timecode progress offsets into fractions.
         */
        public String            duration;
        public String            description;
        public String            title;
        public String            advertiser;
        public String            survey;
        public String            error;
        public String            adSystemVersion;
        /**
         * Upper-cased from the Pricing model attribute at the start tag, then combined with the
         * element text and the currency at the end tag.
         */
        public String            pricingModel;
        public String            pricingCurrency;
        public TrackingReport           impression;
        public int               targetDuration;
        public Pricing           pricing;
        /**
         * Null until the first creative group starts, and set back to LINEAR after each Ad.
         */
        public CreativeType      creativeType;
        public LinearCreative    linear;
        public NonLinearAds      nonLinear;
        public String            id;
        public boolean           filler;
        /**
         * Head of a chain of AdvertWrapper objects; each AdWrapper start tag puts the new wrapper
         * in front and links the previous one as its child.
         */
        public AdvertWrapper     wrapper;
        public AdSystem          adSystem;
        /**
         * Root node of the ad-level Extensions tree, set when the Extensions end tag pops the last
         * node off the stack.
         */
        public XmlNode           extensionNode;
        /**
         * Open ad extension nodes used as a stack; the last entry is the innermost element still
         * open.
         */
        public ArrayList<XmlNode> extensionStack;
    }

    /**
     * Collects NonLinear creatives and their tracking reports until the NonLinearAds end tag wraps
     * them into one NonLinearAds object.
     */
    public static class NonLinearAdsData {
        public ArrayList<NonLinearCreative>   creatives;
        public HashMap<String, TrackingReport>       trackingsByEvent;
        public HashMap<Float, TrackingReport> progressTrackings;
    }

    /**
     * Scratch state shared by Linear and NonLinear creatives; reset runs after each Linear or
     * NonLinear end tag, so values of one creative do not carry over into the next one built.
     */
    public static class CreativeData {
        public String                   adId;
        public String                   id;
        public int                      sequence;
        public String                   adParameters;
        public int                      width;
        public int                      height;
        public int                      expandedWidth;
        public int                      expandedHeight;
        public boolean                  scalable;
        public boolean                  maintainAspectRatio;
        /**
         * The creativeType attribute of a StaticResource that is not inside an Icon.
         */
        public String                   resourceType;
        /**
         * True when the HTMLResource xmlEncoded attribute is true in any letter case or is 1; it
         * stays unchanged when the attribute is absent.
         */
        public boolean                  xmlEncoded;
        /**
         * Event name of the open Tracking element; progress events with an offset carry a suffix,
         * for example progress-25.0 for an offset of 25%.
         */
        public String                   trackingEvent;
        public String                   clickThrough;
        public String                   skipOffset;
        /**
         * Open creative extension nodes used as a stack, the last one being the innermost element
         * still open.
         */
        public ArrayList<XmlNode>       creativeExtensions;
        public XmlNode                  extensionNode;
        public ArrayList<String>        clickTrackings;
        public HashMap<String, TrackingReport> linearTrackings;
        public HashMap<Float, TrackingReport>  progressTrackings;
        public ArrayList<String>               customClicks;
        /**
         * Holds the IndustryIcon objects built at each Icon end tag; the LinearCreative receives
         * this list.
         */
        public ArrayList<IndustryIcon>         mediaUrls;
        public HashMap<ResourceType, Resource> staticResources;
        /**
         * Text of the latest MediaFile in the creative; each later MediaFile overwrites it.
         */
        public String                          mediaFileUrl;
        public String                          apiFramework;
        /**
         * First MediaFile text seen while a VPAID apiFramework is set; later VPAID media files do
         * not replace it.
         */
        public String                          vpaidUrl;


        /**
         * Assigns new collections instead of clearing the old ones, so collections already passed
         * to a built creative are not emptied; maintainAspectRatio goes back to true, as in the
         * handler constructor.
         */
        public final void reset() {
            clickThrough = null;
            clickTrackings = new ArrayList<String>();
            customClicks = new ArrayList<String>();
            staticResources = new HashMap<ResourceType, Resource>();
            creativeExtensions = new ArrayList<XmlNode>();
            extensionNode = null;
            linearTrackings = new HashMap<String, TrackingReport>();
            progressTrackings = new HashMap<Float, TrackingReport>();
            mediaUrls = new ArrayList<IndustryIcon>();
            mediaFileUrl = null;
            skipOffset = null;
            adId = null;
            id = null;
            sequence = 0;
            adParameters = null;

            resourceType = null;
            trackingEvent = null;
            xmlEncoded = false;

            width = 0;
            height = 0;
            expandedWidth = 0;
            expandedHeight = 0;
            scalable = false;
            maintainAspectRatio = true;
            apiFramework = null;
            vpaidUrl = null;
        }
    }

    /**
     * Scratch state for the open Icon; a non-null program marks resource elements as belonging to
     * the icon rather than to the creative.
     */
    public static class IconData {
        public String                          program;
        public int                             width;
        public int                             height;
        public String                          xPosition;
        public String                          yPosition;
        public String                          offset;
        public String                          duration;
        public String                          creativeType;
        public String                          apiFramework;
        public HashMap<ResourceType, Resource> resources;

        //data for viewtracking and clicks
        public String                          clickThrough;
        public ArrayList<String>               clickTrackings;
        public ArrayList<String>               viewTrackings;
    }

    /**
     * Receives the parser callbacks and builds AdBreak objects. Its flags and scratch state carry
     * over between callbacks, so one handler serves one document.
     */
    public static class AnalyticHandler {
        /**
         * Filled at each vmap:AdBreak end tag, so it stays empty for a VAST-only response.
         */
        public final ArrayList<AdBreak>    adBreaks                = new ArrayList<AdBreak>();
        public final StreamData            stream                  = new StreamData();
        public final AdbreakData          adBreakData             = new AdbreakData();
        public final AdvertData           advertData              = new AdvertData();
        public final NonLinearAdsData     nonLinearAdsData        = new NonLinearAdsData();
        public final CreativeData         creativeData            = new CreativeData();
        public final IconData             iconData                = new IconData();
        public final Session              session;

        /**
         * Set by vmap:VMAP and never cleared; it decides whether advert durations are summed and
         * which payload type parsePayload builds.
         */
        public boolean                     inVmap;
        /**
         * True between the start and end tags of a recorded Extension; children seen meanwhile are
         * stored as extension nodes.
         */
        public boolean                     inAdExtensions;
        public boolean                     inCreativeExtensions;
        /**
         * Latest text chunk from the parser, cleared at the end of every endElement call.
         */
        public String                      text                    = null;

        /**
         * Creates the collections the scratch objects need, so the first elements can add to them
         * without null checks.
         */
        public AnalyticHandler(Session session) {
            adBreakData.ads = new ArrayList<Advert>();
            adBreakData.trackings = new HashMap<String, TrackingReport>();
            advertData.extensionStack = new ArrayList<XmlNode>();
            nonLinearAdsData.trackingsByEvent = new HashMap<String, TrackingReport>();
            nonLinearAdsData.progressTrackings = new HashMap<Float, TrackingReport>();
            nonLinearAdsData.creatives = new ArrayList<NonLinearCreative>();
            creativeData.clickTrackings = new ArrayList<String>();
            creativeData.creativeExtensions = new ArrayList<XmlNode>();
            creativeData.linearTrackings = new HashMap<String, TrackingReport>();
            creativeData.progressTrackings = new HashMap<Float, TrackingReport>();
            creativeData.mediaUrls = new ArrayList<IndustryIcon>();
            creativeData.customClicks = new ArrayList<String>();
            creativeData.staticResources = new HashMap<ResourceType, Resource>();
            creativeData.maintainAspectRatio = true;
            iconData.resources = new HashMap<ResourceType, Resource>();
            iconData.clickTrackings = new ArrayList<String>();
            iconData.viewTrackings = new ArrayList<String>();
            this.session = session;
        }

        /**
         * Returns null for null or empty text; text made only of whitespace trims to an empty
         * string rather than null.
         */
        public final String getTrimmedText() {
            return !TextUtils.isEmpty(text) ? text.trim() : null;
        }

        /**
         * Dispatches on the closing element name. The VMAP checks and the Ad check are separate if
         * statements, while all other names share one else-if chain, so order in that chain
         * decides which branch handles a name.
         */
        public final void endElement(String name) {
            if (name.equals("vmap:AdBreak")) {
                // A new AdBreak gets the collected trackings and adverts, then the scratch data
                // gets new collections, so the next break does not add to lists already handed to
                // this one.
                AdBreak ab = new AdBreak(adBreakData.timeOffset, adBreakData.duration);
                ab.trackingReports = adBreakData.trackings != null ? adBreakData.trackings : Collections.<String, TrackingReport>emptyMap();
                if (adBreakData.ads.size() > 0)
                    ab.addAdverts(adBreakData.ads);
                adBreaks.add(ab);
                adBreakData.ads = new ArrayList<Advert>();
                adBreakData.trackings = new HashMap<String, TrackingReport>();
                adBreakData.trackingEvent = null;
                adBreakData.timeOffset = 0;
                adBreakData.duration = 0;
            } else if (name.equals("vmap:Tracking")) {
                if (adBreakData.trackingEvent.equals("e   rror")) {
                    com.velnodex.util.Constant.logWarning();
                } else if (!TextUtils.isEmpty(text)) {
                    // Several vmap:Tracking elements with the same event share one report, each
                    // adding its trimmed URL.
                    TrackingReport report = adBreakData.trackings.get(adBreakData.trackingEvent);
                    if (report == null) {
                        report = new TrackingReport(adBreakData.trackingEvent, "");
                        adBreakData.trackings.put(adBreakData.trackingEvent, report);
                    }
                    String url = text.trim();
                    report.urls.add(url);
                    report.sent = true;
                } else {
                    Constant.logCaller();
                }
            }

            if (name.equals("Ad")) {
                // the advert id is expected to hold two parts joined by "_YO_"
                Advert ad;
                String[] idParts = advertData.id.split("_YO_");
                // With id abc_YO_42, split gives abc and 42, and the constructor gets the full id,
                // then 42, then abc. An id with one part or with more than two parts logs a
                // warning and produces no advert.
                if (idParts.length != 2) {
                    com.velnodex.util.Constant.logWarning();
                    ad = null;
                } else {
                    ad = new Advert(advertData.id,
                            idParts[1],
                            idParts[0],
                            ConversionUtils.parseTimecode(advertData.duration),
                            advertData.linear,
                            advertData.nonLinear,
                            advertData.impression,
                            advertData.sequence,
                            advertData.pricing,
                            advertData.description,
                            advertData.title,
                            advertData.advertiser,
                            advertData.survey,
                            advertData.error,
                            advertData.adSystem,
                            advertData.filler,
                            advertData.wrapper,
                            advertData.extensionNode,
                            advertData.targetDuration
                    );
                }

                if (ad != null) {
                    InteractiveUnit interactiveUnit = ad.linear.interactiveUnit;
                    if (interactiveUnit != null) {
                    }

                // Tracking is prepared before the advert is added to the current break.
                ad.prepareTracking();

                adBreakData.ads.add(ad);
                if (!inVmap) // merge durations if we have VAST only
                    adBreakData.duration += ad.duration;
                } else if (advertData.error != null) {
                    final String errorUrl = advertData.error;
                    ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
                    executorService.schedule(new Runnable() {
                        @Override
                        public void run() {
                            String error = errorUrl.replace("[ERRORCODE]", "100");
                            HttpConnection.sendAsync(new HttpRequest(error, null), null);
                        }
                    }, 0, TimeUnit.MILLISECONDS);
                    executorService.shutdown();
                }

                // Resets all advert fields so the next Ad in the same break starts empty;
                // creativeType goes back to LINEAR.
                advertData.creativeType = CreativeType.LINEAR;
                advertData.linear = null;
                advertData.nonLinear = null;
                advertData.extensionNode = null;
                advertData.extensionStack = new ArrayList<XmlNode>();
                advertData.duration = null;
                advertData.sequence = 0;
                advertData.pricing = null;
                advertData.description = null;
                advertData.title = null;
                advertData.advertiser = null;
                advertData.survey = null;
                advertData.adSystem = null;
                advertData.adSystemVersion = null;
                advertData.pricingModel = null;
                advertData.pricingCurrency = null;
                advertData.impression = null;
                advertData.id = null;
                advertData.error = null;
                advertData.filler = false;
                advertData.targetDuration = 0;
                advertData.wrapper = null;

            }

            else if (name.equals("ClickThrough")) {
                // ClickThrough and NonLinearClickThrough feed the same field, so the later one
                // wins; the next Linear or NonLinear end tag reads it.
                creativeData.clickThrough = getTrimmedText();
            } else if (name.equals("NonLinearClickThrough")) {
                creativeData.clickThrough = getTrimmedText();
            } else if (name.equals("IconClickThrough")) {
                iconData.clickThrough = getTrimmedText();
            } else if (name.equals("ClickTracking")) {
                // Empty click-tracking text is only logged, not stored; linear and non-linear
                // click trackings share the clickTrackings list.
                if (!TextUtils.isEmpty(text)) {
                    creativeData.clickTrackings.add(text.trim());
                } else {
                    Constant.logCaller();
                }
            } else if (name.equals("NonLinearClickTracking")) {
                if (!TextUtils.isEmpty(text)) {
                    creativeData.clickTrackings.add(text.trim());
                } else {
                    Constant.logCaller();
                }
            } else if (name.equals("IconClickTracking")) {
                if (!TextUtils.isEmpty(text)) {
                    iconData.clickTrackings.add(text.trim());
                } else {
                    Constant.logCaller();
                }
            }
            else if (name.equals("CustomClick")) {
                if (!TextUtils.isEmpty(text)) {
                    creativeData.customClicks.add(text.trim());
                } else {
                    Constant.logCaller();
                }
            } else if (name.equals("IconViewTracking")) {
                if (!TextUtils.isEmpty(text)) {
                    iconData.viewTrackings.add(text.trim());
                } else {
                    Constant.logCaller();
                }
            }
            else if (name.equals("Linear")) {
                // apiFramework is set only by a VPAID MediaFile start tag earlier in this
                // creative; only then, compared ignoring case, is an InteractiveUnit created.
                VideoClicks clicks = new VideoClicks(creativeData.clickThrough, creativeData.clickTrackings, creativeData.customClicks);
                InteractiveUnit interactiveUnit = null;
                if (!(TextUtils.isEmpty(creativeData.apiFramework))) {
                    if (creativeData.apiFramework.equalsIgnoreCase("VPAID")) {
                        interactiveUnit = new InteractiveUnit();
                    }
                }

                advertData.linear = new LinearCreative(creativeData.id,
                        creativeData.adId, creativeData.sequence, creativeData.skipOffset, creativeData.adParameters,
                        creativeData.progressTrackings,
                        creativeData.linearTrackings, clicks, creativeData.mediaUrls, creativeData.mediaFileUrl,
                        interactiveUnit,
                        creativeData.extensionNode);

                // Resetting here keeps this creative's trackings, clicks and icons out of the next
                // creative.
                creativeData.reset();
            } else if (name.equals("NonLinearAds")) {
                // New collections replace the handed-over ones, so the next group does not add to
                // the lists this NonLinearAds already holds.
                advertData.nonLinear = new NonLinearAds(
                        nonLinearAdsData.creatives,
                        nonLinearAdsData.trackingsByEvent,
                        nonLinearAdsData.progressTrackings
                );
                nonLinearAdsData.creatives = new ArrayList<NonLinearCreative>();
                nonLinearAdsData.trackingsByEvent = new HashMap<String, TrackingReport>();
                nonLinearAdsData.progressTrackings = new HashMap<Float, TrackingReport>();
            } else if (name.equals("NonLinear")) {
                // Each NonLinear becomes one creative of the current group, together with the
                // clicks and resources collected since the last reset.
                NonLinearCreative nonLinearCreative = new NonLinearCreative(
                        creativeData.id,
                        creativeData.adId,
                        creativeData.sequence,
                        creativeData.adParameters,
                        new VideoClicks(creativeData.clickThrough, creativeData.clickTrackings, creativeData.customClicks),
                        creativeData.staticResources,
                        creativeData.width,
                        creativeData.height,
                        creativeData.expandedWidth,
                        creativeData.expandedHeight,
                        creativeData.scalable,
                        creativeData.maintainAspectRatio,
                        creativeData.extensionNode
                );
                nonLinearAdsData.creatives.add(nonLinearCreative);
                creativeData.reset();
            } else if (name.equals("Icon")) {
                // Icon clicks are built only when a click-through is present; otherwise the icon
                // gets null clicks, and any IconClickTracking URLs are dropped by the reset below.
                VideoClicks videoClicks = null;

                if (!TextUtils.isEmpty(iconData.clickThrough)) {
                    videoClicks = new VideoClicks(iconData.clickThrough, iconData.clickTrackings, new ArrayList<String>());
                }
                IndustryIcon industryIcon = new IndustryIcon(iconData.program,
                        iconData.width,
                        iconData.height,
                        iconData.xPosition,
                        iconData.yPosition,
                        iconData.offset,
                        iconData.duration,
                        iconData.apiFramework,
                        iconData.resources,
                        videoClicks,
                        iconData.viewTrackings
                );
                creativeData.mediaUrls.add(industryIcon);

                // Clearing program makes resource elements after this Icon go to the creative
                // again.
                iconData.program = null;
                iconData.width = 0;
                iconData.height = 0;
                iconData.xPosition = null;
                iconData.yPosition = null;
                iconData.offset = null;
                iconData.duration = null;
                iconData.apiFramework = null;
                iconData.resources = new HashMap<ResourceType, Resource>();
                iconData.clickThrough = null;
                iconData.creativeType = null;

                iconData.clickTrackings = new ArrayList<String>();
                iconData.viewTrackings = new ArrayList<String>();
            } else if (name.equals("MediaFile")) {
                // Only the first VPAID media file URL is kept as vpaidUrl, while mediaFileUrl
                // always takes the latest MediaFile text.
                if (!(TextUtils.isEmpty(creativeData.apiFramework))) {
                    if (creativeData.apiFramework.equalsIgnoreCase("VPAID") && TextUtils.isEmpty(creativeData.vpaidUrl)) {
                        creativeData.vpaidUrl = getTrimmedText();
                    }
                }
                creativeData.mediaFileUrl = getTrimmedText();
            } else if (name.equals("AdParameters")) {
                creativeData.adParameters = getTrimmedText();
            }
            else if (name.equals("Duration")) {
                // Kept as raw text; parseTimecode converts it when the Advert is built and when a
                // timecode progress offset is divided by it.
                advertData.duration = getTrimmedText();
            } else if (name.equals("AdTitle")) {
                advertData.title = getTrimmedText();

                // check if title indicates filler
                if (advertData.title != null) {
                    // Only a trimmed title exactly equal to lower-case filler marks the advert as
                    // filler.
                    if (advertData.title.equals("filler")) {
                        advertData.filler = true;
                    }
                }
            } else if (name.equals("Description")) {
                advertData.description = getTrimmedText();
            } else if (name.equals("Advertiser")) {
                advertData.advertiser = getTrimmedText();
            } else if (name.equals("Survey")) {
                advertData.survey = getTrimmedText();
            } else if (name.equals("Error")) {
                advertData.error = getTrimmedText();
            } else if (name.equals("Pricing")) {
                // Model and currency were stored at the start tag; the element text is the price
                // itself.
                advertData.pricing = new Pricing(getTrimmedText(), advertData.pricingCurrency, advertData.pricingModel);
            } else if (name.equals("AdSystem")) {
                advertData.adSystem = new AdSystem(getTrimmedText(), advertData.adSystemVersion);
            } else if (name.equals("Impression")) {
                // All Impression URLs of one advert share a single report named Impression and
                // tagged with the advert id.
                if (!TextUtils.isEmpty(text)) {
                    if (advertData.impression == null) {
                        advertData.impression = new TrackingReport(name, advertData.id);
                    }
                    String url = text.trim();
                    advertData.impression.urls.add(url);
                    advertData.impression.sent = true;
                } else {
                    Constant.logCaller();
                }
            } else if (name.equals("StaticResource")) {
                // An open Icon with a program takes the resource, otherwise the creative does.
                // Each map holds one resource per type, so a second StaticResource replaces the
                // first. Creative resources get true as the last argument, icon resources get
                // false.
                if (iconData.program == null) {
                    creativeData.staticResources.put(ResourceType.STATIC, new StaticResource(creativeData.resourceType, getTrimmedText(), true));
                } else {
                    iconData.resources.put(ResourceType.STATIC, new StaticResource(iconData.creativeType, getTrimmedText(), false));
                }
            } else if (name.equals("HTMLResource")) {
                if (iconData.program == null) {
                    creativeData.staticResources.put(ResourceType.HTML, new HtmlResource(creativeData.xmlEncoded));
                    getTrimmedText();
                } else {
                    iconData.resources.put(ResourceType.HTML, new HtmlResource(creativeData.xmlEncoded));
                    getTrimmedText();
                }
            } else if (name.equals("iFrameResource")) {
                if (iconData.program == null) {
                    creativeData.staticResources.put(ResourceType.IFRAME, new IframeResource(getTrimmedText(), true));
                } else {
                    iconData.resources.put(ResourceType.IFRAME, new IframeResource(getTrimmedText(), false));
                }
            } else if (name.equals("Tracking")) {
                // Picks the target map from the creative type. Linear: standard events go to
                // progressTrackings, others to linearTrackings. Non-linear: only creativeView, or
                // a non-standard event other than mute, unmute, pause, resume, rewind or skip, is
                // kept. Companion trackings are dropped.
                if (!TextUtils.isEmpty(text)) {
                    Map<?, TrackingReport> reports = null;
                    if (advertData.creativeType == CreativeType.LINEAR) {
                        if (TrackingReport.isStandardEvent(creativeData.trackingEvent))
                            reports = creativeData.progressTrackings;
                        else
                            reports = creativeData.linearTrackings;
                    } else if (advertData.creativeType == CreativeType.NONLINEAR) {
                        String event = creativeData.trackingEvent;
                        if (event.equals("creativeView") || !TrackingReport.isStandardEvent(event) && !event.equals("mute")
                                && !event.equals("unmute") && !event.equals("pause") && !event.equals("resume")
                                && !event.equals("rewind") && !event.equals("skip")) {
                            if (TrackingReport.isStandardEvent(creativeData.trackingEvent))
                                reports = nonLinearAdsData.progressTrackings;
                            else
                                reports = nonLinearAdsData.trackingsByEvent;
                        }
                    }

                    if (reports != null) {
                        @SuppressWarnings("unchecked")
                        Map<String, TrackingReport> trackings = (Map<String, TrackingReport>) reports;
                        // A repeated event name adds its URL to the existing report instead of
                        // creating a second one.
                        TrackingReport report = trackings.get(creativeData.trackingEvent);
                        if (report == null) {
                            report = new TrackingReport(creativeData.trackingEvent, advertData.id);
                            trackings.put(creativeData.trackingEvent, report);
                        }
                        String url = text.trim();
                        report.urls.add(url);
                        report.sent = true;
                    }
                } else {
                    Constant.logCaller();
                }
            }
            else if (name.equals("Extensions")) {
                // Extensions closes the ad-level tree; its node has no parent on the stack and
                // becomes the advert's extension root.
                popExtension(true, false);
            } else if (name.equals("Extension") && inAdExtensions) {
                // Closing a recorded Extension moves it under the Extensions node and ends
                // extension recording.
                popExtension(true, true);
                inAdExtensions = false;
            } else if (inAdExtensions) {
                int count = advertData.extensionStack.size();
                if (count > 0) {
                    XmlNode node = advertData.extensionStack.get(count - 1);
                    if (name.equals(node.name)) {
                        node.text = getTrimmedText();
                        popExtension(true, true);
                    }
                }
            } else if (name.equals("CreativeExtensions")) {
                // Same scheme for creative extensions: the root node goes to
                // creativeData.extensionNode, which the next Linear or NonLinear end tag reads.
                popExtension(false, false);
            } else if (name.equals("CreativeExtension") && inCreativeExtensions) {
                popExtension(false, true);
                inCreativeExtensions = false;
            } else if (inCreativeExtensions) {
                int count = creativeData.creativeExtensions.size();
                if (count > 0) {
                    XmlNode node = creativeData.creativeExtensions.get(count - 1);
                    if (name.equals(node.name)) {
                        node.text = getTrimmedText();
                        popExtension(false, true);
                    }
                }
            }
            // Clearing text keeps this element's text from being read by a later end tag that has
            // no text of its own.
            text = null;
        }

        /**
         * Copies attributes of the opening element into scratch state. The caller clears the map
         * as soon as this returns, so values have to be read during the call.
         */
        public final void startElement(String name, HashMap<String, String> attributes) {
            // Only the presence of vmap:VMAP matters; none of its attributes are read.
            if (name.equals("vmap:VMAP"))
                inVmap = true;

                // stream parameters
            else if (name.equals("velnodex:Stream")) {
                stream.urlDomain = attributes.get("urlDomain");
                stream.urlSuffix = attributes.get("urlSuffix");
                stream.id = attributes.get("id");

                String duration = attributes.get("duration");
                if (!TextUtils.isEmpty(duration)) {
                    stream.duration = ConversionUtils.parseTimecode(duration);
                }

                String startPDT = attributes.get("pdtstart");
                String endPDT = attributes.get("pdtend");
                if (!TextUtils.isEmpty(startPDT) && !TextUtils.isEmpty(endPDT)) {
                    // The pattern has no zone, so SimpleDateFormat uses the device default time
                    // zone.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

                    try {
                        stream.pdtStart = df.parse(startPDT);
                        stream.pdtEnd = df.parse(endPDT);
                    } catch (ParseException ex) {
                        // silent error
                    }
                }
            }
            else if (name.equals("vmap:AdBreak")) {
                // The break start comes from vmap:AdBreak, while its duration comes from a
                // velnodex:AdBreak element.
                adBreakData.timeOffset = ConversionUtils.parseTimecode(attributes.get("timeOffset"));
            }
            else if (name.equals("velnodex:AdBreak")) {
                adBreakData.duration = ConversionUtils.parseTimecode(attributes.get("duration"));
            } else if (name.equals("vmap:Tracking")) {
                // The event is stored here and used as the map key when the vmap:Tracking end tag
                // arrives.
                adBreakData.trackingEvent = attributes.get("event");
            }
            else if (name.equals("Ad")) {
                // A missing or unparsable sequence becomes 0.
                Integer sequence = ConversionUtils.parseIntOrNull(attributes.get("sequence"));
                advertData.id = attributes.get("id");
                advertData.sequence = sequence != null ? sequence : 0;
            } else if (name.equals("AdWrapper")) {
                // Missing id, creativeId or AdSystem attributes become empty strings. With
                // wrappers A then B in one ad, the head is B and B.child is A.
                String id = attributes.get("id");
                String creativeId = attributes.get("creativeId");
                String adSystem = attributes.get("AdSystem");
                AdvertWrapper newWrapper = new AdvertWrapper();
                newWrapper.adId = (id != null) ? id : "";
                newWrapper.creativeId = (creativeId != null) ? creativeId : "";
                newWrapper.adSystem = (adSystem != null) ? adSystem : "";

                if (advertData.wrapper != null) {
                    newWrapper.child = advertData.wrapper;
                }
                advertData.wrapper = newWrapper;
            }
            else if (name.equals("Creative")) {
                Integer sequence = ConversionUtils.parseIntOrNull(attributes.get("sequence"));
                creativeData.adId = attributes.get("AdID");
                creativeData.id = attributes.get("id");
                creativeData.sequence = sequence != null ? sequence : 0;
            } else if (name.equals("Linear")) {
                advertData.creativeType = CreativeType.LINEAR;
                // skipoffset is kept as the raw string.
                creativeData.skipOffset = attributes.get("skipoffset");
            } else if (name.equals("Icon")) {
                Integer width = ConversionUtils.parseIntOrNull(attributes.get("width"));
                iconData.width = width != null ? width : 0;
                Integer height = ConversionUtils.parseIntOrNull(attributes.get("height"));
                iconData.height = height != null ? height : 0;
                // A non-null program later routes resources to this icon; an Icon without one
                // leaves its resources with the creative.
                iconData.program = attributes.get("program");
                iconData.xPosition = attributes.get("xPosition");
                iconData.yPosition = attributes.get("yPosition");
                iconData.offset = attributes.get("offset");
                iconData.duration = attributes.get("duration");
                iconData.apiFramework = attributes.get("apiFramework");
            }
            else if (name.equals("MediaFile")) {
                // apiFramework is recorded only for VPAID media files and stays set until the next
                // creative reset.
                String mediaFileFramework = attributes.get("apiFramework");
                if (!(TextUtils.isEmpty(mediaFileFramework))) {
                    if (mediaFileFramework.equalsIgnoreCase("VPAID")) {
                        String mediaType = attributes.get("type");
                        creativeData.apiFramework = mediaFileFramework;
                    }
                }
            } else if (name.equals("NonLinearAds")) {
                advertData.creativeType = CreativeType.NONLINEAR;
            } else if (name.equals("NonLinear")) {
                Integer width = ConversionUtils.parseIntOrNull(attributes.get("width"));
                creativeData.width = width != null ? width : 0;
                Integer height = ConversionUtils.parseIntOrNull(attributes.get("height"));
                creativeData.height = height != null ? height : 0;
                Integer expanededWidth = ConversionUtils.parseIntOrNull(attributes.get("expandedWidth"));
                creativeData.expandedWidth = expanededWidth != null ? expanededWidth : 0;
                Integer expandedHeight = ConversionUtils.parseIntOrNull(attributes.get("expandedHeight"));
                creativeData.expandedHeight = expandedHeight != null ? expandedHeight : 0;

                // Boolean.parseBoolean returns false for a missing attribute, so an absent
                // MaintainAspectRatio gives false here even though reset defaults it to true.
                Boolean scalable = null;
                String scalableStr = attributes.get("scalable");
                try {
                    scalable = Boolean.parseBoolean(scalableStr);
                } catch (Exception ignored) {
                }
                creativeData.scalable = scalable != null ? scalable : false;

                Boolean maintainAspectRatio = null;
                String maintainAspectRatioStr = attributes.get("MaintainAspectRatio");
                try {
                    maintainAspectRatio = Boolean.parseBoolean(maintainAspectRatioStr);
                } catch (Exception ignored) {
                }
                creativeData.maintainAspectRatio = maintainAspectRatio != null ? maintainAspectRatio : false;
            } else if (name.equals("CompanionAds")) {
                advertData.creativeType = CreativeType.COMPANION;
            } else if (name.equals("StaticResource")) {
                if (iconData.program == null) {
                    creativeData.resourceType = attributes.get("creativeType");
                } else {
                    iconData.creativeType = attributes.get("creativeType");
                }
            } else if (name.equals("HTMLResource")) {
                // Inside an Icon only creativeType is read; outside one only the xmlEncoded flag
                // is read.
                if (iconData.program != null) {
                    iconData.creativeType = attributes.get("creativeType");
                } else {
                    String xml = attributes.get("xmlEncoded");
                    if (xml != null) {
                        creativeData.xmlEncoded = xml.equalsIgnoreCase("true") || xml.equals("1");
                    }
                }
            } else if (name.equals("Tracking")) {
                // Progress offsets become part of the event name. An offset of 25% gives
                // progress-25.0. A timecode offset is divided by the advert Duration, so 5 units
                // over 20 gives progress-0.25.
                creativeData.trackingEvent = attributes.get("event");

                if (creativeData.trackingEvent.equals("progress")) {
                    String offset = attributes.get("offset");
                    if (!TextUtils.isEmpty(offset)) {
                        float progress = 0;
                        if (offset.contains("%")) {
                            offset = offset.substring(0, offset.length() - 1);
                            Float offsetVal = null;
                            try {
                                offsetVal = Float.parseFloat(offset);
                            } catch (Exception ignored) {
                            }
                            progress = offsetVal != null ? offsetVal : 0;
                        } else {
                            // Needs the Duration element to have ended earlier in this ad, since
                            // advertData.duration is only set at that end tag.
                            long offsetVal = ConversionUtils.parseTimecode(offset);
                            progress = (float) offsetVal / (float)
                                    ConversionUtils.parseTimecode(advertData.duration);
                        }

                        creativeData.trackingEvent += "-" + progress;
                    }
                }
            } else if (name.equals("AdSystem")) {
                advertData.adSystemVersion = attributes.get("version");
            } else if (name.equals("Pricing")) {
                advertData.pricingModel = attributes.get("model").toUpperCase();
                advertData.pricingCurrency = attributes.get("currency");
            }

            else if (name.equals("Extensions")) {
                // Pushed as the root of the ad extension stack, below any Extension child.
                advertData.extensionStack.add(new XmlNode(name, attributes));
            } else if (name.equals("Extension")) {
                // Filter velnodex extensions
                String type = attributes.get("type");
                type = type != null ? type : "";

                // Extensions whose type contains "com.velnodex" are not recorded. Because
                // inAdExtensions stays false, their children are ignored too.
                if (!type.contains("com.velnodex")) {
                    inAdExtensions = true;
                    advertData.extensionStack.add(new XmlNode(name, attributes));
                }
            } else if (name.equals("CreativeExtensions")) {
                creativeData.creativeExtensions.add(new XmlNode(name, attributes));
            } else if (name.equals("CreativeExtension")) {
                String type = attributes.get("type");
                type = type != null ? type : "";
                // A targetduration extension only sets the advert's targetDuration (0 when missing
                // or unparsable). It is not recorded as a node, so its children are ignored.
                if (type.equals("com.velnodex.targetduration")) {
                    Integer targetDuration = ConversionUtils.parseIntOrNull(attributes.get("targetDuration"));
                    advertData.targetDuration = targetDuration != null ? targetDuration : 0;
                } else {
                    inCreativeExtensions = true;
                    creativeData.creativeExtensions.add(new XmlNode(name, attributes));
                }
            } else if (inAdExtensions) {
                advertData.extensionStack.add(new XmlNode(name, attributes));
            } else if (inCreativeExtensions) {
                creativeData.creativeExtensions.add(new XmlNode(name, attributes));
            }
        }

        /**
         * Pops the innermost open extension node. With hasParent the node is added to the one now
         * on top, which needs at least two nodes on the stack; otherwise it becomes the ad or
         * creative extension root.
         */
        public final void popExtension(boolean ad, boolean hasParent) {
            List<XmlNode> stack = null;
            if (ad) {
                stack = advertData.extensionStack;
            } else {
                stack = creativeData.creativeExtensions;
            }

            int count = stack.size();
            XmlNode node = stack.get(count - 1);
            stack.remove(count - 1);

            if (hasParent) {
                XmlNode parent = stack.get(count - 2);
                parent.children.add(node);
            } else {
                if (ad) {
                    advertData.extensionNode = node;
                } else {
                    creativeData.extensionNode = node;
                }
            }
        }
    }

    /**
     * Parses a response body as UTF-8 and returns a VMAP or VAST payload. It returns null when the
     * XML has no vmap:VMAP and no adverts, or when parsing fails. duration is passed through
     * unchanged to the payload.
     */
    public static AnalyticPayload parsePayload(byte[] response, Session session, int duration) {
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(response);
            // The factory is not set namespace-aware, so getName returns prefixed names like
            // vmap:AdBreak, which the handler compares against.
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(stream, "UTF-8");

            AnalyticHandler handler = new AnalyticHandler(session);
            ArrayList<AdBreak> adBreaks = handler.adBreaks;
            // One attribute map is reused for every start tag: filled, passed to startElement,
            // then cleared.
            HashMap<String, String> attributes = new HashMap<String, String>(3);

            int event = parser.getEventType();
            // Events other than start tags, end tags and text, such as comments, are skipped.
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                        }
                        handler.startElement(parser.getName(), attributes);
                        attributes.clear();
                        break;
                    case XmlPullParser.END_TAG:
                        handler.endElement(parser.getName());
                        break;
                    case XmlPullParser.TEXT:
                        // Only the latest text event is kept; endElement reads it at the next end
                        // tag.
                        handler.text = parser.getText();
                        break;
                }
                event = parser.next();
            }

            AnalyticPayload payload = null;
            // A VMAP result uses the breaks built at vmap:AdBreak end tags plus the stream
            // attributes.
            if (handler.inVmap) {
                // Runs only when that bit of YoLog.debugFlags is set; none of the values it
                // computes go into the payload.
                if ((YoLog.debugFlags & 0x40) > 0) {
                    Constant.logCaller();
                    Constant.logCaller();
                    adBreaks.size();
                    Constant.logCaller();
                    int streamDuration = handler.stream.duration;
                    Constant.logCaller();
                }

                StreamData stream2 = handler.stream;
                payload = new VmapPayload(adBreaks,
                        stream2.duration,
                        stream2.urlDomain,
                        stream2.urlSuffix,
                        stream2.pdtStart,
                        stream2.pdtEnd,
                        response,
                        duration
                );
            } else if (handler.adBreakData.ads.size() > 0) {
                if ((YoLog.debugFlags & 0x40) > 0) {
                    Constant.logCaller();
                    for (Advert advert : handler.adBreakData.ads) {
                        Constant.logCaller();
                        advert.toString();
                    }
                    Constant.logCaller();
                }

                // A VAST-only response becomes one break that starts at the first advert's offset,
                // with the advert durations summed during parsing as its length.
                AdBreak adBreak = new AdBreak(handler.adBreakData.ads.get(0).offset, handler.adBreakData.duration);
                adBreak.addAdverts(handler.adBreakData.ads);
                payload = new VastPayload(adBreak, response, duration);
            }
            return payload;
        } catch (XmlPullParserException e) {
            Constant.logCaller();
        } catch (IOException e) {
            Constant.logCaller();
        }
        return null;
    }
}
