/*
 * Handles player events for a PlayerView and the MediaState it is playing, with kind choosing the
 * branch for both apply and accept. Kind 0 maps a user event to a watchlist lookup and kind 1
 * applies its answer to the current media. In PlayerSetupTask, kind 2 reaches the default branch
 * of accept, which tracks asset resolution. Kind 3 reaches the default branch of apply, which
 * turns a synchronizer event into a playback start.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import it.mediaset.lab.player.kit.config.AdProviderConfig;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.smil.SmilElement;
import it.mediaset.lab.sdk.model.DAIInfo;
import it.mediaset.lab.sdk.model.RTILabPlaybackInfo;
import it.mediaset.lab.sdk.model.UserEvent;

public final class PlayerEventHandler implements Function, Consumer {

  public final int kind;
  public final PlayerView playerView;
  public final MediaState mediaState;

  /**
   * Creates an instance of the class
   *
   * @param playerView view
   * @param mediaState current media state
   * @param kind type of handler
   */
  public PlayerEventHandler(PlayerView playerView, MediaState mediaState, int kind) {
    this.kind = kind;
    this.playerView = playerView;
    this.mediaState = mediaState;
  }

  /**
   * {@link Consumer#accept(Object)} {@inheritDoc}
   */
  @Override
  public void accept(Object o) {
    switch (this.kind) {
      case 1:
        final Boolean isInWatchlist = (Boolean) o;
        // media has not changed
        if (playerView.currentMedia.title().equals(mediaState.title())) {
          // Media info is rebuilt and published only when the flag actually changed.
          if (Util.isTrue(playerView.currentMedia.onWatchlist()) != isInWatchlist.booleanValue()) {
            final AutoValue_MediaState.Builder builder = playerView.currentMedia.builder();
            builder.isWatchlist = isInWatchlist;
            playerView.publishMediaInfo(playerView.currentMedia = builder.build());
          }
        }
        break;
      default:
        final PlayerSyncEvent playerSyncEvent = (PlayerSyncEvent) o;
        // Other sync event types are ignored by this branch.
        if (playerSyncEvent.getType().equals("loadingAsset")) {
          playerView.trackEvent(
              playerView.createRequestEvent("resolvingAsset",
                  mediaState.request()),
              PlayerView.playerInfoAt(0));
        }
        break;
    }
  }

  /**
   * {@link Function#apply(Object)} {@inheritDoc}
   */
  @Override
  public Object apply(Object o) {
    switch (this.kind) {
      case 0:
        final UserEvent userEvent = (UserEvent) o;
        // The user event only triggers the lookup, which is keyed by the request's analytics guid.
        return playerView.userListHandler.isInWatchlist(mediaState.request()
            .analyticsContext.guid)
            .toMaybe();
      default:
        final PlayerSyncEvent playerSyncEvent = (PlayerSyncEvent) o;
        final SmilElement smilElement = playerSyncEvent.getElement();
        // A missing SMIL or a SMIL error ends the chain as a Completable error.
        if (smilElement == null) {
          return Completable.error(new Exception("Smil not found"));
        }

        if (smilElement.smilError != null) {
          return Completable.error(new Exception(smilElement.smilError));
        }

        final AutoValue_MediaState.Builder builder = mediaState.builder();
        builder.smil = smilElement;
        final AutoValue_MediaState newMediaState = builder.build();

        final PlayRequest playRequest = mediaState.request();

        final AdProviderConfig adProviderConfig =
            playerView.adConfigHelper.getProvider(playRequest.adEngine);
        RTILabPlaybackInfo playbackInfo;
        DAIInfo daiInfo;
        // DAI info is kept only when there is a provider config with DAI enabled, the request is
        // live, and it carries DAI data with a non-empty asset key and format. Any failed check
        // clears it. The assignments inside the condition run only while the earlier checks pass.
        if (adProviderConfig == null
            || !Util.isTrue(adProviderConfig.daiEnabled())
            || !(playRequest instanceof LivePlayRequest)
            || (playbackInfo = playRequest.playbackInfo) == null
            || (daiInfo = playbackInfo.dai()) == null
            || TextUtils.isEmpty(daiInfo.assetKey())
            || TextUtils.isEmpty(daiInfo.format())) {
          daiInfo = null;
        }

        return daiInfo == null
            ? playerView.startPlayback(newMediaState, null)
            : playerView.startPlayback(newMediaState, daiInfo);
    }
  }
}
