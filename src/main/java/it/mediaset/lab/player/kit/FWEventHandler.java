/*
 * Holds several unrelated callbacks for one FWManager in a single class that implements four
 * callback interfaces, with the int kind choosing which branch each interface method runs. Every
 * branch reads or writes fields of the shared manager, so call order matters: kind 8 of apply
 * installs the ad context and constants that the listener branches and the lifecycle branch of
 * accept rely on. Ad results flow into onAdsLoaded, targeting data is copied into the manager's
 * request state, and slot events decide whether the next preroll, the next postroll or midroll
 * cleanup runs.
 */
package it.mediaset.lab.player.kit;

import android.app.Activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.RxAllActivityLifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;

/**
 * Collects various, unrelated callbacks of a {@link FWManager}; the kind selects the operation.
 */
public final class FWEventHandler implements BiFunction, Consumer, Function, IEventListener {

  /**
   * Represents a kind (i.e the case identifier) of operation to be run
   */
  public final int kind;

  /**
   * Encapsulated data
   */
  public final FWManager fwManager;

  /**
   * Creates the handler
   *
   * @param fwManager Manager of the FreeWheel functionalities
   * @param kind Kind of handler functionality to be implemented
   */
  public FWEventHandler(FWManager fwManager, int kind) {
    this.kind = kind;
    this.fwManager = fwManager;
  }

  /**
   * {@link Consumer#accept(Object)} {@inheritDoc}
   */
  @Override
  public void accept(Object o) {
    // Kinds 1 and 3 react to stream errors and subscriptions; any other kind treats the value as
    // an activity lifecycle event.
    switch (this.kind) {
      case 1:
        final Throwable throwable = (Throwable) o;
        // The throwable is only cast; on error the pending items are replaced with a new empty
        // list.
        fwManager.pendingItems = new ArrayList<>();
        return;
      case 3:
        final Disposable disposable = (Disposable) o;
        // Only the flag is reset; the Disposable is cast and nothing else is done with it.
        fwManager.isGraceStarting = false;
        return;
      default:
        // Sets the state of the activity on the Freewheel SDK
        final RxAllActivityLifecycle.ActivityEvent event = (RxAllActivityLifecycle.ActivityEvent) o;
        // Only ordinals 1, 2, 3, 4 and 8 are forwarded, as STARTED, RESUMED, PAUSED, STOPPED and
        // DESTROYED. Other ordinals are ignored. Events that arrive while adContext is still null
        // are dropped and never replayed.
        switch (event.ordinal()) {
          case 1:
            if (fwManager.adContext != null) {
              fwManager.adContext.setActivityState(IConstants.ActivityState.STARTED);
            }
            break;
          case 2:
            if (fwManager.adContext != null) {
              fwManager.adContext.setActivityState(IConstants.ActivityState.RESUMED);
            }
            break;
          case 3:
            if (fwManager.adContext != null) {
              fwManager.adContext.setActivityState(IConstants.ActivityState.PAUSED);
            }
            break;
          case 4:
            if (fwManager.adContext != null) {
              fwManager.adContext.setActivityState(IConstants.ActivityState.STOPPED);
            }
            break;
          case 8:
            if (fwManager.adContext != null) {
              fwManager.adContext.setActivityState(IConstants.ActivityState.DESTROYED);
            }
            break;
          default:
            break;
        }
        return;
    }
  }

  /**
   * {@link Function#apply(Object)} {@inheritDoc}
   */
  @Override
  public Object apply(final Object c) {
    switch (kind) {
      case 2:
        final AdRequestResult adRequestResult = (AdRequestResult) c;
        // Kinds 2 and 4 behave the same. The cast throws ClassCastException if the result is not a
        // FWRequestResult.
        return fwManager.onAdsLoaded((FWRequestResult) adRequestResult);
      case 4:
        final AdRequestResult adRequestResult1 = (AdRequestResult) c;
        return fwManager.onAdsLoaded((FWRequestResult) adRequestResult1);
      case 8:
        final IAdContext adContext = (IAdContext) c;
        // The timeout is read before the context is installed and is applied only after startAds
        // may already have run.
        final double timeoutBeforeStart = fwManager.adRendererTimeout;
        fwManager.constants = adContext.getConstants();
        adContext.setActivity((Activity) fwManager.context);
        adContext.registerVideoDisplayBase(fwManager.container);
        // The context is published only after the activity and the display base are registered, so
        // code that checks adContext for null sees a fully prepared context.
        fwManager.adContext = adContext;
        // start ads already requested before the context was available
        final BehaviorSubject startRequested = fwManager.startRequested;
        // A start that was requested before the context existed is replayed here: true is pushed
        // again and the ads are started.
        if (startRequested.hasValue() && (Boolean) startRequested.getValue()) {
          startRequested.onNext(Boolean.TRUE);
          fwManager.startAds();
        }
        // A value of 0 or below leaves the SDK default. For example, 5.0 is passed unchanged as a
        // GLOBAL parameter.
        if (timeoutBeforeStart > 0.0) {
          fwManager.adContext.setParameter(
              fwManager.constants.PARAMETER_TIMEOUT_MILLISECONDS_BEFORE_START(),
              timeoutBeforeStart, IConstants.ParameterLevel.GLOBAL);
        }
        return CompletableEmpty.INSTANCE;
      case 9:
        final Integer midrollPosition = (Integer) c;
        final DeferredTask task = new DeferredTask(3, fwManager, midrollPosition);
        // Removal is deferred: DeferredTask kind 3 calls scheduleMidrollRemoval only when the
        // Completable is subscribed.
        return new CompletableFromRunnable(task);
      default:
        final AdTargeting adTargeting = (AdTargeting) c;
        final AdTargeting.FreeWheel freeWheel = adTargeting.freeWheel;
        if (freeWheel != null) {
          final List<AdTargeting.AdditionalKeyValuesItem> keys = freeWheel.additionalKeyValues;
          if (keys != null && !keys.isEmpty()) {
            final HashMap collectedMap = new HashMap<>();
            // On duplicate keys the later item wins, and these values overwrite existing entries
            // in the request params.
            for (AdTargeting.AdditionalKeyValuesItem item : keys) {
              collectedMap.put(item.key, item.value);
            }
            fwManager.requestParams.putAll(collectedMap);
          }

          // The queued slots are replaced even when the targeting lists none. When capabilities
          // are missing, the template flag becomes null rather than false.
          fwManager.queuedSlots = freeWheel.slots;
          final AdTargeting.Capabilities capabilities = freeWheel.capabilities;
          fwManager.slotTemplateSupported =
              capabilities != null ? capabilities.supportsSlotTemplate
                  : null;
        }
        // The targeting is returned unchanged, so this can sit in a map step; a missing freeWheel
        // section leaves the manager untouched.
        return c;
    }
  }

  /**
   * {@link IEventListener#run(IEvent)} {@inheritDoc}
   */
  @Override
  public void run(IEvent event) {
    switch (kind) {
      case 5:
        final String slotId = (String) event.getData()
            .get(fwManager.constants.INFO_KEY_SLOT_CUSTOM_ID());
        // The current slot is recorded before handleAdEvent runs, so the handler sees the slot
        // that is starting.
        if (fwManager.adContext != null) {
          // Capture the slot we are playing
          final ISlot slot = fwManager.adContext.getSlotByCustomId(slotId);
          fwManager.currentSlot = slot;
          if (slot != null) {
            slot.getSlotTimePositionClass();
          }
        }
        fwManager.handleAdEvent(event);
        return;
      case 6:
        fwManager.handleAdEvent(event);
        return;
      default:
        // Any other kind forwards the event first and then chooses the next step from the slot's
        // time position. If the context is null or the slot is not found, nothing follows.
        fwManager.handleAdEvent(event);

        final String customId = (String) event.getData().get(fwManager.
            constants.INFO_KEY_SLOT_CUSTOM_ID());
        if (fwManager.adContext != null) {
          final ISlot slot = fwManager.adContext
              .getSlotByCustomId(customId);

          if (slot != null) {

            if (slot.getSlotTimePositionClass() == IConstants.TimePositionClass.PREROLL) {
              fwManager.currentSlot = null;
              fwManager.playNextPreroll();
            } else if (slot.getSlotTimePositionClass() == IConstants.TimePositionClass.POSTROLL) {
              fwManager.currentSlot = null;
              fwManager.playNextPostroll();
            } else if (slot.getSlotTimePositionClass() == IConstants.TimePositionClass.MIDROLL) {
              // For a midroll, the midrolls are cleared and removed before currentSlot is reset.
              fwManager.clearMidrolls();
              fwManager.removeMidroll();
              fwManager.currentSlot = null;
            }
          }
        }
        return;
    }
  }

  /**
   * Returns the slot index when the slot's time position is within one second of the given
   * position in milliseconds, -1 otherwise.
   */
  @Override
  public Object apply(Object o, Object o1) {
    final Integer index = (Integer) o;
    final Long position = (Long) o1;
    // The cast to int applies before the multiplication, so fractional seconds are truncated. For
    // example, 30.7 s becomes 30000 ms; a position of 30800 differs by 800 and returns the index,
    // while 31500 differs by 1500 and returns -1.
    return Math.abs((int) fwManager.midrollSlots.get(index).getTimePosition() * 1000
        - position.longValue()) <= 1000.0
        ? index.intValue() : -1;
  }
}
