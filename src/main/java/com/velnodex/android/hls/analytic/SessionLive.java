/*
 * Tracks advert playback in a live stream by matching timed metadata from the player against ad
 * breaks announced by the analytics poller. handleMetadata prunes the adBreaks queue down to the
 * advert whose sequence id matches, then starts, ends or updates adverts and breaks and fires
 * tracking. A scheduled MetadataWatchdog ends the advert or the break when metadata stops
 * arriving. Pausing, resuming, enabling and disabling adjust the current advert's timing and the
 * watchdog. Most methods synchronize on the instance, the same lock the poller and metadata
 * listeners take, and the break at index 0 of adBreaks is the one made current.
 */
package com.velnodex.android.hls.analytic;

import android.text.TextUtils;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.hls.analytic.advert.InteractiveUnit;
import com.velnodex.android.xml.AnalyticPoller;
import com.velnodex.hls.TimedMetadata;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSource;
import com.velnodex.util.event.EventSourceImpl;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SessionLive extends Session {
  public static final int  ZERO = 0;
  /**
   * Holds segment-start metadata that arrived before a matching ad break was known; it is replayed
   * when a break arrives and cleared when a break ends.
   */
  public           TimedMetadata pendingMetadata;
  /**
   * The last metadata accepted; repeats of it are dropped, and shouldSwitchMetadata compares new
   * metadata against it.
   */
  public           TimedMetadata currentMetadata;
  /** Counts the live sessions made, read when the factory makes one. */
  public static int sessionCount;
  /** The ad breaks announced by the analytics payloads and not yet played out, in order. */
  public final List<AdBreak> adBreaks = Collections.synchronizedList(new ArrayList<AdBreak>());
  /**
   * Created only once a tracking URL is known; resumePlayback starts it whenever it is not
   * running.
   */
  public AnalyticPoller poller;
  /**
   * At most one watchdog is pending, because each scheduling path cancels the previous one first.
   */
  public ScheduledFuture watchdogFuture;
  /**
   * Taken from the payload and used as a delay in milliseconds by both watchdog paths; it is also
   * added to the elapsed time in the filler-end check.
   */
  public int timeOffset;

  //
  // METADATA HANDLING
  //
  public     EventListener<TimedMetadata>     metadataListener;
  public EventSource eventSource;

  /**
   * Scheduled after a silence in metadata; mRestart is true only for watchdogs armed by
   * startDefaultWatchdog.
   */
  public class MetadataWatchdog implements Runnable {
    public final Boolean mRestart;

    public MetadataWatchdog(boolean restart) {
      mRestart = restart;
    }

    @Override
    public final void run() {
      Constant.logCaller();
      // a default watchdog or pending timed metadata ends the ad break, otherwise the current advert ends
      if (mRestart || pendingMetadata != null) {
        endAdBreak();
      } else {
        endAdvert();
      }
    }
  }

  public final synchronized void handleMetadata(final TimedMetadata metadata) {
    // Metadata is ignored entirely while enabled is true.
    if (enabled) {
      Constant.logCaller();
      return;
    }
    if (metadata != null && metadata.advert) {
      // Every piece of advert metadata rearms the watchdog first, even a repeat that is then
      // discarded.
      restartWatchdog(metadata);
      // Discard repeated metadata, except for mid-segment positions
      if (currentMetadata != null && metadata.id.equals(currentMetadata.id) && metadata.segmentPosition == currentMetadata.segmentPosition && metadata.segmentType == currentMetadata.segmentType && metadata.segmentType != TimedMetadata.TypeWithinSegment.MID) {
        Constant.logCaller();
        metadata.toString();
        return;
      }
      // discardUntilAdvert returns only 0 or -1, so a match is always the first advert of the head
      // break.
      final int adOffset = discardUntilAdvert(metadata.id);
      // With no matching advert, segment-start metadata is parked in pendingMetadata and the break
      // is opened anyway.
      if (adOffset == -1) {
        if (metadata.isSegmentStart()) {
          Constant.logCaller();
          pendingMetadata = metadata;
          currentMetadata = null;
        }
        startAdBreak();
        return;
      }
      // _advert is the advert currently playing and may be null, while advert is the head advert
      // that matched.
      final Advert  advert  = adBreaks.get(0).adverts.get(adOffset);
      final Advert  _advert = getCurrentAdvert();
      // On forward progress, the advert starts at a segment start, ends on the last sequence of
      // the break, or has its tracking updated mid-advert.
      if (shouldSwitchMetadata(currentMetadata, metadata)) {
        currentMetadata = metadata;
        if (metadata.isSegmentStart()) {
          startAdvert(advert, System.currentTimeMillis());
          if (advert.linear.interactiveUnit != null) {
            advert.linear.interactiveUnit.start(Math.round(metadata.duration * 1000.0));
          }
        } else if (metadata.segmentType == TimedMetadata.TypeWithinSegment.END && metadata.segmentPosition == metadata.sequence) {
          // last sequence of ad break
          if (getCurrentAdvert() != null) {
            // Filler adverts are left running on the last sequence.
            if (!getCurrentAdvert().filler) {
              endAdvert();
            }
          }
        } else if (getCurrentAdvert() != null) {
          if (metadata.segmentType == TimedMetadata.TypeWithinSegment.END && getCurrentAdvert().filler) {
            Constant.logCaller();
            // For example, with offset 10000, now 40000, timeOffset 0 and duration 30000, the
            // elapsed 30000 reaches the duration and the filler ends.
            if (getCurrentAdvert() == null || System.currentTimeMillis() - getCurrentAdvert().offset + timeOffset >= getCurrentAdvert().duration) {
              // end advert upon expecting end of advert(duration has elapsed)
              Constant.logCaller();
              endAdvert();
              return;
            }
          }
          // update tracking
          long trackingDuration = Math.max(metadata.createdAt - _advert.offset, 0L);
          fireTimedTracking(trackingDuration);
        } else {
          startAdBreak();
        }
      } else {
        // Without forward progress, or while metadata is pending, the pending slot is cleared and
        // the advert is resynchronised: started, covered by a default watchdog, or replaced when
        // its sequence id differs.
        Constant.logCaller();
        pendingMetadata = null;
        currentMetadata = metadata;
        if (_advert == null) {
          if (metadata.isSegmentStart()) {
            // start the advert immediately
            startAdvert(advert, System.currentTimeMillis());
          } else {
            // start watchdog
            startDefaultWatchdog();
          }
        } else if (!_advert.sequenceId.equals(advert.sequenceId)) {
          // advert in timed metadata does not match the current advert
          endAdvert();
          if (metadata.isSegmentStart()) {
            // start the advert immediately
            startAdvert(advert, System.currentTimeMillis());
          }
        }
      }
      return;
    }
    Constant.logCaller();
    Objects.toString(metadata);
  }

  /**
   * Arms a watchdog that ends the whole break after timeOffset milliseconds; without a scheduler
   * nothing is armed.
   */
  public final synchronized void startDefaultWatchdog() {
    cancelWatchdog();
    if (scheduler != null) {
      watchdogFuture = scheduler.schedule(new SessionLive.MetadataWatchdog(true), timeOffset, TimeUnit.MILLISECONDS);
      Constant.logCaller();
    }
  }

  public final synchronized void restartWatchdog(final TimedMetadata metadata) {
    cancelWatchdog();
    if (scheduler != null) {
      // within the last segment of an advert wait timeOffset, otherwise half the timeout (at least 2500 ms)
      final int delay = metadata != null && metadata.segmentType == TimedMetadata.TypeWithinSegment.END ? timeOffset : Math.max(timeout >> 1, 2500);
      watchdogFuture = scheduler.schedule(new SessionLive.MetadataWatchdog(false), delay, TimeUnit.MILLISECONDS);
      Constant.logCaller();
    }
  }

  public final void setEventSource(final EventSourceImpl source) {
    eventSource = source;
    // The SessionLive$5 is kept in metadataListener and routes each metadata event into
    // handleMetadata.
    source.addListener(metadataListener = new SessionLive$5(this));
  }

  public SessionLive(SessionProperties props) {
    super(props);
  }

  @Override
  public final synchronized void disable() {
    super.disable();
    // While playing, the current advert's time is passed to accumulateTime and a watchdog is
    // armed, so the advert or break can still close.
    if (playbackState == PlaybackState.PLAYING) {
      if (getCurrentAdvert() != null) {
        getCurrentAdvert().accumulateTime(System.currentTimeMillis());
        restartWatchdog(null);
      } else {
        startDefaultWatchdog();
      }
    }
  }

  @Override
  public final synchronized void enable() {
    super.enable();
    // Unless paused, the watchdog is cancelled and the current advert's startedAt restarts from
    // now.
    if (playbackState != PlaybackState.PAUSED) {
      cancelWatchdog();  // first 'clean up' existing watchdog
      if (getCurrentAdvert() != null) {
        getCurrentAdvert().startedAt = System.currentTimeMillis();
      }
    }
  }

  @Override
  public final synchronized void pausePlayback() {
    if (playbackState != PlaybackState.PAUSED) {
      super.pausePlayback();
      cancelWatchdog();
      if (getCurrentAdvert() != null && !enabled) {
        getCurrentAdvert().startedAt = System.currentTimeMillis();
      }
    }
  }

  @Override
  public final synchronized void resumePlayback() {
    // The watchdog is rearmed only when resuming from a pause while not enabled.
    if (playbackState == PlaybackState.PAUSED && !enabled) {
      if (getCurrentAdvert() != null) {
        // accumulate time & restart watchdog
        getCurrentAdvert().accumulateTime(System.currentTimeMillis());
        restartWatchdog(null);
      } else {
        startDefaultWatchdog();
      }
    }
    if (playbackState != PlaybackState.PLAYING) {
      super.resumePlayback();
      // The poller starts on any move to playing when it is not already running.
      if (poller != null && !poller.running) {
        poller.start();
      }
    }
  }

  @Override
  public final synchronized void stopPlayback() {
    super.stopPlayback();
  }

  @Override
  public final void dispatchTracking(Advert advert, String sourceURI, String template, SessionProperties sessionProperties, int videoTime) {
    // placeholder playhead value
    String    playhead  = "00:00:00";
    // Nothing is sent when sourceURI or template is null or empty.
    if (TextUtils.isEmpty(sourceURI) || TextUtils.isEmpty(template)) return;
    String assetUri = advert.linear.assetUri;
    try {
      assetUri = URLEncoder.encode(assetUri, "UTF-8");
      playhead = URLEncoder.encode(playhead, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    Random generator = new Random();
    // nextInt gives 0 to 99999999, so the cache buster falls between 10000000 and 109999999.
    int    randomInt = generator.nextInt(100000000) + 10000000;
    String rand      = Integer.toString(randomInt);
    String advertTime = ConversionUtils.formatTimecode(videoTime);
    // Each macro in the template is replaced with its encoded or generated value, and videoTime is
    // formatted as a timecode for the duration macro.
    final String url = template.replace("[ASSETURI]", assetUri)
                               .replace("[CACHEBUSTING]", rand)
                               .replace("[CONTENTPLAYHEAD]", playhead)
                               .replace("[YO:ACTUAL_DURATION]", advertTime);
    Constant.logCaller();
    final HttpRequest req = new HttpRequest(url, null);
    // No listener is passed, so the tracking response is not examined.
    HttpConnection.execute(req, null);
  }

  public final synchronized void cancelWatchdog() {
    if (watchdogFuture != null) {
      // cancel(false) lets a watchdog already running finish, and clearing the field marks none as
      // pending.
      watchdogFuture.cancel(false);
      watchdogFuture = null;
      Constant.logCaller();
    }
  }

  /**
   * Scans the breaks in order; in the first break that holds the id, earlier adverts and all
   * earlier breaks are removed. Breaks [A:(a1)] and [B:(b1,b2)] with id b2 leave [B:(b2)] and
   * return 0.
   */
  public final synchronized int discardUntilAdvert(final String id) {
    // discard adverts until advert with matching id found
    if (adBreaks.size() == 0) {
      return -1;
    }
    for (int prune = 0; prune < adBreaks.size(); ++prune) {
      final AdBreak ab = adBreaks.get(prune);
      int           retainFrom = 0;
      for (Advert advert : Collections.unmodifiableList(ab.adverts)) {
        if (advert.sequenceId.equals(id)) {
          break;
        }
        ++retainFrom;
      }
      if (retainFrom < Collections.unmodifiableList(ab.adverts).size()) {
        for (int i = 0; i < retainFrom; ++i) {
          ab.adverts.remove(0);
        }
        if (prune > 0) {
          for (int i = 0; i < prune; ++i) {
            adBreaks.remove(0);
          }
        }
        return 0;
      }
    }
    // When no break holds the id, nothing is removed.
    return -1;
  }

  /**
   * Never switches while metadata is pending, always switches when nothing is current, and
   * switches on a new id only at a segment start. With the same id a later position switches (2 to
   * 3 is true, 3 to 2 is false). At an equal position segmentType order must rise, except that a
   * repeated MID also counts.
   */
  public final boolean shouldSwitchMetadata(final TimedMetadata _metadata, final TimedMetadata metadata) {
    if (pendingMetadata != null) {
      Constant.logCaller();
      return false;
    } else if (_metadata == null) {
      return true;
    } else if (!metadata.id.equals(_metadata.id)) {
      return metadata.isSegmentStart();
    } else if (metadata.segmentPosition - _metadata.segmentPosition == 0) {
      if (_metadata.segmentType == null) {
        return true;
      }
      int offset = metadata.segmentType.order - _metadata.segmentType.order;
      return offset > 0 || (metadata.segmentType == TimedMetadata.TypeWithinSegment.MID && offset == 0);
    } else {
      return metadata.segmentPosition - _metadata.segmentPosition > 0;
    }
  }

  public final synchronized void endAdvert() {
    // The watchdog is cancelled and the final tracking is fired at the full duration before
    // listeners are told and the advert is removed from its break.
    if (getCurrentAdvert() == null) return;
    cancelWatchdog();
    fireTimedTracking(getCurrentAdvert().duration);
    // dispatch advert end event
    for (AnalyticEventListener listener : (Collection<AnalyticEventListener>) getListeners("advertend")) {
      listener.onAdvertEnd(getCurrentAdvert());
    }
    InteractiveUnit iu = getCurrentAdvert().linear.interactiveUnit;
    getCurrentAdBreak().adverts.remove(getCurrentAdvert());
    Constant.logCaller();
    Collections.unmodifiableList(getCurrentAdBreak().adverts).size();
    setCurrentAdvert(null);
    // An emptied break ends at once; otherwise a default watchdog ends the break if no further
    // advert starts.
    if (Collections.unmodifiableList(getCurrentAdBreak().adverts).isEmpty()) {
      endAdBreak();
    } else {
      startDefaultWatchdog();
    }
  }

  public final synchronized void startAdvert(final Advert advert, final long startTime) {
    // Any current advert ends first, then the break opens, doing nothing if one is already active,
    // and the head break becomes current; with no break queued the advert is not started.
    endAdvert();
    startAdBreak();
    setCurrentAdBreak(adBreaks.size() > 0 ? adBreaks.get(0) : null);
    if (getCurrentAdBreak() == null) {
      Constant.logCaller();
      return;
    }
    setCurrentAdvert(advert);
    advert.offset = startTime;
    if (advert.filler) {
      Constant.logCaller();
    }
    Constant.logCaller();
    Collections.unmodifiableList(getCurrentAdBreak().adverts).size();
    for (AnalyticEventListener listener : (Collection<AnalyticEventListener>) getListeners("advertstart")) {
      listener.onAdvertStart(advert);
    }
    final Advert _advert = currentAdvert;
    // The start report is sent, and timed tracking fires at 1 to begin progress reporting.
    if (_advert != null) sendReport(_advert, _advert.trackingReport);
    fireTimedTracking(1L);
  }

  public final synchronized void startAdBreak() {
    // The active flag makes repeated calls fire breakStart and notify listeners only once, even
    // with a null break.
    if (active) { return; }
    active = true;
    setCurrentAdBreak(adBreaks.size() > 0 ? adBreaks.get(0) : null);
    Constant.logCaller();
    adBreaks.size();
    if (getCurrentAdBreak() != null) {
      scheduleReport(getCurrentAdBreak().getTrackingReport("breakStart"));
    }
    for (AnalyticEventListener listener : (Collection<AnalyticEventListener>) getListeners("breakstart")) {
        listener.onAdvertBreakStart(getCurrentAdBreak());
    }
  }

  public final synchronized void endAdBreak() {
    // Only an active break ends; the head break is dropped and the metadata and current advert and
    // break are cleared so the next break starts fresh.
    if (!active) { return; }
    if (getCurrentAdBreak() != null) {
      scheduleReport(getCurrentAdBreak().getTrackingReport("breakEnd"));
    }
    active = false;
    for (AnalyticEventListener listener : (Collection<AnalyticEventListener>) getListeners("breakend")) {
      listener.onAdvertBreakEnd(getCurrentAdBreak());
    }
    if (adBreaks.size() > 0) {
      adBreaks.remove(0);
      Constant.logCaller();
      adBreaks.size();
    }
    currentMetadata = null;
    pendingMetadata = null;
    setCurrentAdvert(null);
    setCurrentAdBreak(null);
  }
}
