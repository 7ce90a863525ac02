/*
 * Runs one of several player tasks chosen by kind, each reading its owner from data and its
 * argument from data2, and returns a value or an Rx source for the caller to subscribe to. The
 * tasks build binge info from a media context, start a FreeWheel ad request, provide the corner
 * overlay view, seek and then recheck ads, parse a lock update response, and load a local play
 * request. Any other kind applies cue points for an id.
 */
package it.mediaset.lab.player.kit;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Completable;
import io.reactivex.Single;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.internal.SmilLockResponse;
import it.mediaset.lab.player.kit.internal.SmilLockResult;
import it.mediaset.lab.player.kit.internal.skin.LuminosaView;
import it.mediaset.lab.player.kit.internal.skin.SeekEvent;
import it.mediaset.lab.player.kit.internal.skin.model.BingeInfo;
import it.mediaset.lab.sdk.internal.MediaContext;
import it.mediaset.lab.sdk.internal.Util;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import tv.freewheel.ad.interfaces.IAdContext;

public final class MultiTaskCallable implements Callable {
    /**
     * Selects the task; any value outside 0 to 5 runs the cue point branch.
     */
    public final int kind;
    public final Object data;
    public final Object data2;

    public MultiTaskCallable(int kind, Object data, Object data2) {
        this.kind = kind;
        this.data = data;
        this.data2 = data2;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 0:
                BingeManager playerController = (BingeManager) data;
                MediaContext mediaContext = (MediaContext) data2;

                // The content title is used as the binge title; an empty one aborts creation.
                String title = mediaContext.mediaTitle;
                if (TextUtils.isEmpty(title)) {
                    throw new Exception("Unable to create BingeInfo: title is missing");
                }

                String thumbnail = mediaContext.thumbnail;
                // The start offset comes from the media context only when both duration and
                // resumeMin are set: their difference times 1000, so a duration of 1800 with a
                // resumeMin of 60 gives 1,740,000. Otherwise the controller's own start offset is
                // used.
                Long _duration = mediaContext.duration != null ? Long.valueOf(mediaContext.duration) : null;
                Integer _resumeMin = mediaContext.resumeMin;
                Long duration = null;
                if(_duration != null && _resumeMin != null) {
                    duration = (_duration - _resumeMin) * 1000;
                }
                long startOffset = (duration != null) ? duration : playerController.startOffset;

                return new BingeInfo(title, thumbnail, startOffset, playerController.endOffset);
            case 1:
                FWManager fwManager = (FWManager) data;
                final PlayRequest playRequest = (PlayRequest)data2;
                Map staticParams = fwManager.requestParams;
                IAdContext adContext = fwManager.adContext;

                List adSlots = fwManager.queuedSlots;
                Boolean isLive = fwManager.slotTemplateSupported;
                // The request carries the manager's static params, ad context and queued slots,
                // and its enabled flag takes slotTemplateSupported.
                AdRequestInfo adRequestInfo = new AdRequestInfo(playRequest, staticParams);
                adRequestInfo.adContext = adContext;
                adRequestInfo.adSlots = adSlots;
                adRequestInfo.enabled = isLive;
                // Nothing is requested until the returned Single is subscribed; FWEventHandler
                // kind 3 runs at subscription and kind 2 maps the ad response.
                Single customParams = fwManager.requestHandler.requestAds(adRequestInfo)
                        .map(new FWEventHandler(fwManager, 2))
                        .doOnSubscribe(new FWEventHandler(fwManager, 3));

                return customParams;
            case 2:
                PlayerController playerController2 = (PlayerController) data;
                String imageUrl = (String) data2;

                LuminosaView luminosaView = playerController2.luminosaView;
                // An existing view is returned unchanged, so the image URL is only used the first
                // time the view is built.
                if(luminosaView == null){
                    Activity context = playerController2.activity;
                    luminosaView = new LuminosaView(context);
                    LayoutInflater.from(context).inflate(R.layout.luminosa_view, luminosaView, true);
                    // Alpha 0 with VISIBLE keeps the view in the layout while showing nothing.
                    luminosaView.setAlpha(0f);
                    luminosaView.setVisibility(View.VISIBLE);

                    ImageView topLeftImageView = luminosaView.findViewById(R.id.topLeftImageView);
                    ImageView topRightImageView = luminosaView.findViewById(R.id.topRightImageView);
                    ImageView bottomLeftImageView = luminosaView.findViewById(R.id.bottomLeftImageView);
                    // Only the bottom-right image view is kept on the LuminosaView and receives
                    // the image.
                    luminosaView.imageView = luminosaView.findViewById(R.id.bottomRightImageView);

                    // A null or empty URL leaves the image view without content;
                    // DiskCacheStrategy.ALL makes Glide cache both the source and the transformed
                    // image on disk.
                    if(!TextUtils.isEmpty(imageUrl)) {
                        Glide.with(luminosaView).load(imageUrl).centerInside().diskCacheStrategy(DiskCacheStrategy.ALL).into(luminosaView.imageView);
                    }
                }

                return Single.just(luminosaView);
            case 3:
                PlayerView playerView = (PlayerView) data;
                final SeekEvent seekEvent = (SeekEvent)data2;

                Completable completable = Completable.complete();
                // A null position means the seek event resolves to nothing, and the already
                // completed Completable is returned.
                final Integer position = playerView.resolveSeekPosition(seekEvent);
                if (position != null) {
                    // The current position is read before seekTo, so the comparison is against
                    // where playback was; only a seek forward or to the same spot triggers the ad
                    // steps.
                    final int playerPosition = (int)playerView.videoPlayer.corePlayer.currentPosition();
                    boolean toToLastCuePoint = (playerPosition <= position);
                    playerView.seekTo(position, seekEvent.source());
                    if (toToLastCuePoint) {
                        // The first ad provider's availability checks run first, then the provider
                        // is indexed with the target in whole seconds (95,500 ms becomes 95)
                        // inside the loading state; any error completes silently.
                        Completable onDemandCompletable = playerView.adManager.observeAds()
                                .firstOrError()
                                .flatMapCompletable(new PlayerRxAdapter(5));

                        Single livePreviewCompletable = playerView.adManager.observeAds()
                                .firstOrError()
                                .flatMap(new AdProviderIndexAction((int)TimeUnit.MILLISECONDS.toSeconds(position)));

                        completable = onDemandCompletable.andThen(playerView.toLoadingCompletable(livePreviewCompletable)
                                        .doOnSubscribe(new PlayerViewHandler(playerView, 2)))
                                .onErrorComplete();
                    }
                }

                return completable;
            case 4:
                SmilConcurrencyManager smilManager = (SmilConcurrencyManager) data;
                Response response = (Response) data2;

                // The finally block closes the response on every path, including successful
                // returns and thrown errors.
                try {
                    if(response.isSuccessful() && response.body() != null) {
                        // The body string is read once and parsed with the manager's Gson.
                        String body = response.body().string();
                        SmilLockResponse smilLockResponse = smilManager.gson.fromJson(body, SmilLockResponse.class);

                        if (smilLockResponse.isInvalidLockRequest()
                                || Util.isTrue(smilLockResponse.isException())) {
                            // An invalid lock request takes priority and raises InvalidLockRequest
                            // rather than the generic lock exception.
                            throw smilLockResponse.isInvalidLockRequest()
                                    ? new SmilConcurrencyManager.InvalidLockRequest()
                                    : new Exception("Lock exception");
                        }

                        SmilLockResult updateResponse = smilLockResponse.updateResponse();
                        // A result is only returned when the id, sequence token and encrypted lock
                        // are all present.
                        if(updateResponse == null
                                || updateResponse.id() == null
                                || updateResponse.sequenceToken() == null
                                || updateResponse.encryptedLock() == null) {
                            throw new Exception("Missing concurrency info in updateLock response");
                        }

                        return updateResponse;
                    }
                    // Reached for an unsuccessful status or a missing body.
                    throw new Exception("Unable to parse updateLock response");
                } finally {
                    response.close();
                }
            case 5:
                final PlayerView playerView2 = (PlayerView) data;
                final LocalPlayRequest localPlayRequest = (LocalPlayRequest) data2;

                PlayRequestChangeEvent.Reason reason = PlayRequestChangeEvent.Reason.CLIENT_PLAY;
                MediaState mediaState = PlayerView.createMediaState(localPlayRequest, reason);
                // The view shows loading, marks playback not ready and hides the video before
                // preparing the new media, then moves to state 10; the returned Completable is
                // already complete, so all of this happens during call().
                playerView2.loadingBar.setVisibility(View.VISIBLE);
                playerView2.playbackReady = false;
                playerView2.setVideoVisible(false);
                playerView2.prepareNewMedia(mediaState, localPlayRequest, reason);

                playerView2.setState(10, null);
                return Completable.complete();

            default:
                RTILabPlayerKit rTILabPlayerKit = (RTILabPlayerKit) data;
                String id = (String) data2;
                return RTILabPlayerKit.applyCuePoints(rTILabPlayerKit, id);
        }
    }
}
