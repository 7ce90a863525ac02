/*
 * Runs one of several ad-setup tasks chosen by kind, casting data to the type that task expects
 * and returning the result from call(), so it can be handed to Rx as a deferred Callable. Kinds 1
 * and 2 build the FreeWheel or Google IMA ad manager from the fields of an ad provider factory.
 * Kind 3 creates a FreeWheel ad context, and kind 4 validates Google ad data. Kind 5 derives the
 * rights type and kids flag for a play request. Kind 0 only resets a manager's request subject,
 * and any other kind turns a birth date string into an age in whole years.
 */
package it.mediaset.lab.player.kit;

import androidx.core.util.Pair;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import io.reactivex.Observable;
import io.reactivex.subjects.SingleSubject;

import it.mediaset.lab.player.kit.config.AdTagless;
import it.mediaset.lab.player.kit.config.GoogleIMA;
import it.mediaset.lab.player.kit.internal.GoogleAdvAdditionalData;
import it.mediaset.lab.sdk.internal.MediaContext;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.feed.ProgramInfo;
import it.mediaset.lab.sdk.internal.feed.Tag;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import tv.freewheel.ad.interfaces.IAdContext;

public final class AdSetupCallable implements Callable {
    /**
     * Selects which branch of call() runs; any value outside 0 to 5 falls to the birth-date age
     * branch.
     */
    public final int kind;
    /**
     * Input for the selected branch; its runtime type must match what that branch casts to, or
     * call() throws ClassCastException.
     */
    public final Object data;

    public AdSetupCallable(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0:
                AdManager adManager = (AdManager)data;
                // A fresh SingleSubject replaces any previous one, so later requests wait on a new
                // result; the empty Observable completes at once with no items.
                adManager.requestSubject = SingleSubject.create();
                return Observable.empty();
            case 1:
                AdProviderFactoryBase adProviderFactory = (AdProviderFactory)data;
                return new FWManager(
                        adProviderFactory.context,
                        adProviderFactory.adContainer,
                        adProviderFactory.cuePointsProvider,
                        adProviderFactory.adConfig.freewheel(),
                        adProviderFactory.adStateSubject,
                        adProviderFactory.playerEvents,
                        adProviderFactory.playRequests,
                        adProviderFactory.timeoutMs,
                        adProviderFactory.retryCount);
            case 2:
                AdProviderFactoryBase adProviderFactoryBase = (AdProviderFactoryBase)data;
                GoogleIMA googleIMA = adProviderFactoryBase.adConfig.googleIMA();
                AdTagless adTagless = adProviderFactoryBase.adConfig.adTagless();
                // The IMA manager is always returned, but its player, display container and
                // request handler are only wired when the manager reports itself enabled.
                IMAManager imaManager = new IMAManager(
                        adProviderFactoryBase.context,
                        adProviderFactoryBase.adContainer,
                        adProviderFactoryBase.cuePointsProvider,
                        adProviderFactoryBase.adStateSubject,
                        adProviderFactoryBase.playerEvents,
                        adProviderFactoryBase.playRequests,
                        googleIMA,
                        adProviderFactoryBase.timeoutMs,
                        adProviderFactoryBase.retryCount);
                if (imaManager.enabled) {
                    AdPlayer adPlayer = imaManager.adPlayer = new AdPlayer(adProviderFactoryBase.context, imaManager.container);
                    // The display container is created before the request handler because the
                    // handler takes it as an argument.
                    AdDisplayContainer adDisplayContainer = imaManager.displayContainer =
                            ImaSdkFactory.createAdDisplayContainer(imaManager.container, adPlayer);
                    imaManager.requestHandler = new IMARequestHandler(
                            adProviderFactoryBase.context,
                            imaManager.serverUrl,
                            Util.toLong(googleIMA.vastLoadTimeout()),
                            googleIMA.adSize(),
                            imaManager.testMode,
                            adProviderFactoryBase.locale,
                            adDisplayContainer,
                            adProviderFactoryBase.playerEvents,
                            adProviderFactoryBase.playRequests,
                            adProviderFactoryBase.consentMaybe);
                    imaManager.loadVideoTimeout = Util.toLong(googleIMA.loadVideoTimeout());
                    // The tagless manager reuses the request handler built just above, so it must
                    // stay after that assignment.
                    if (!adProviderFactoryBase.adTaglessDisabled) {
                        AdTaglessManager adTaglessManager = imaManager.taglessManager = new AdTaglessManager(
                                adProviderFactoryBase.context,
                                imaManager.requestHandler,
                                adProviderFactoryBase.httpClient,
                                adTagless,
                                adProviderFactoryBase.playerStates,
                                adProviderFactoryBase.contentProgress,
                                adProviderFactoryBase.adEvents,
                                adProviderFactoryBase.videoSizes,
                                adProviderFactoryBase.lifecycleEvents,
                                adProviderFactoryBase.fullscreenChanges,
                                adProviderFactoryBase.volumeChanges);
                        // State changes from the tagless manager go to IMAStateListener and errors
                        // go to the AnalyticsCallbacks consumer; the subscription is kept in
                        // imaManager.disposable.
                        imaManager.disposable = adTaglessManager.stateSubject.subscribe(
                                new IMAStateListener(imaManager, 0), new AnalyticsCallbacks(14));
                    }
                }
                return imaManager;
            case 3:
                FWManager fWManager = (FWManager)data;
                // The FreeWheel singleton is obtained with the application context and set to this
                // manager's network before any context is made; a null context from newContext()
                // becomes an exception, so the Callable fails instead of returning null.
                fWManager.adManager = tv.freewheel.ad.AdManager.getInstance(fWManager.context.getApplicationContext());
                fWManager.adManager.setNetwork(fWManager.networkId);
                IAdContext newContext = fWManager.adManager.newContext();
                if (newContext != null) {
                    return newContext;
                } else {
                    throw new Exception("Error on creation freewheel context");
                }
            case 4:
                final GoogleAdvAdditionalData googleAdvAdditionalData = (GoogleAdvAdditionalData)data;
                // Checks run in the order engine, sizes, custParams, and only the first failing
                // one is reported; for example, an engine of GPT with an empty sizes list fails
                // with param sizes even if custParams is also null.
                String nonValidParam = null;
                if (!"GPT".equals(googleAdvAdditionalData.engine())) {
                    nonValidParam = "engine";
                } else if (googleAdvAdditionalData.engineParams().sizes() == null || googleAdvAdditionalData.engineParams().sizes().isEmpty()) {
                    nonValidParam = "sizes";
                } else if (googleAdvAdditionalData.engineParams().custParams() == null) {
                    nonValidParam = "custParams";
                }

                if (nonValidParam != null) {
                    throw new Exception("GoogleAdvAdditionalData of type " + googleAdvAdditionalData.type() + " has invalid param: " + nonValidParam);
                }

                // Valid data is returned as the same instance.
                return googleAdvAdditionalData;
            case 5:
                PlayRequest playRequest = (PlayRequest)data;
                // These defaults hold for any request that is neither VOD nor live, and for VOD or
                // live requests with no media context or feed info.
                String adType = "AVOD";
                Boolean isKidsTag = false;
                if(playRequest instanceof VODPlayRequest) {
                    MediaContext mediaContext = playRequest.mediaContext;
                    if (mediaContext != null) {
                        // For VOD the rights type is copied as is, so a null rightsType replaces
                        // the AVOD default; kids is an exact, case-sensitive match on the genre.
                        adType = mediaContext.rightsType;
                        isKidsTag = "Kids".equals(mediaContext.genre);
                    }
                } else if(playRequest instanceof BaseLivePlayRequest){
                    BaseLivePlayRequest liveRequest = (BaseLivePlayRequest) playRequest;
                    LiveFeedInfo liveFeedInfo = liveRequest.liveFeedInfo;
                    if(liveFeedInfo != null){
                        // For live the rights type comes from the feed info, and the kids flag
                        // needs the current program's tags to hold a genre tag titled exactly
                        // Kids.
                        adType = PlayerKitUtil.getRightsType(liveFeedInfo);
                        if(liveFeedInfo.currentProgram() != null) {
                            ProgramInfo currentProgram = liveFeedInfo.currentProgram().program();
                            if(currentProgram != null) {
                                List<Tag> tags = currentProgram.tags;
                                if(tags != null) {
                                    String genre = PlayerKitUtil.findTagTitle("genre", tags);
                                    isKidsTag = Boolean.valueOf(genre != null && genre.equals("Kids"));
                                }
                            }

                        }
                    }
                }
                // Returned as an androidx Pair of rights type and kids flag, for example (AVOD,
                // false) for a VOD request without a media context.
                return new Pair<>(adType, isKidsTag);

            default:
                // Default branch: data must be a day-month-year string such as 15-08-2000; a parse
                // failure yields age 0.
                String birthDateString = (String)data;
                Locale locale = Locale.getDefault();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", locale);

                Date birthDate = null;
                try {
                    birthDate = sdf.parse(birthDateString);
                } catch (ParseException e) {
                    // Ignore intentionally
                    return 0;
                }

                Calendar dobYear = Calendar.getInstance();
                Calendar nowYear = Calendar.getInstance();

                dobYear.setTime(birthDate);

                // Calendar.MONTH is zero-based for both dates, so the months compare correctly
                // without adjustment.
                int dobYearInt = dobYear.get(Calendar.YEAR);
                int dobMonthInt = dobYear.get(Calendar.MONTH);
                int dobDayInt = dobYear.get(Calendar.DAY_OF_MONTH);

                int nowYearInt = nowYear.get(Calendar.YEAR);
                int nowMonthInt = nowYear.get(Calendar.MONTH);
                int nowDayInt = nowYear.get(Calendar.DAY_OF_MONTH);

                // The year difference drops by one when this year's birthday has not yet come; for
                // a birth date of 15-08-2000 checked on 10-03-2024, 2024 minus 2000 gives 24, and
                // March is before August, so the age is 23.
                int userAge = nowYearInt - dobYearInt;

                if ((nowMonthInt < dobMonthInt)
                        || (nowMonthInt == dobMonthInt
                        && nowDayInt < dobDayInt))
                    userAge--;

                // A birth date in the future gives a negative difference, which is clamped to 0.
                return Math.max(userAge, 0);
        }
    }
}
