/*
 * Advances a player sync state that the synchronizer's subject holds as a target, source and label
 * triple. Each consumer mode publishes a new triple: an error sets the label to error, a
 * subscription starts assetLoading, a SMIL element reaches assetLoaded, and any other event marks
 * the state ready. apply handles ad manager events and test decides when the sync is settled;
 * neither of them reads mode.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.sdk.internal.smil.SmilElement;

public final class SyncStateHandler implements Consumer, Function, Predicate {

	public final int mode;
	public final PlayerSynchronizer synchronizer;

	@Override
	public void accept(Object obj) {

		switch (mode) {
			case 0:
				logSyncError((PlayerException) obj);
				return;
			case 1:
				logSyncStatus((Disposable) obj);
				return;
			case 3:
				stateHandler((SmilElement) obj);
				return;
			default:
				logSyncSuccess((PlayerStateEvent) obj);
		}
	}

	@Override
	public final Object apply(Object obj) {
		AdManagerEvent event = (AdManagerEvent) obj;
		PlayerSynchronizer playerSync = this.synchronizer;
		String eventName = event.type();
		boolean result = true;
		switch (eventName) {
			case "prerollsEnded":
			case "requestedResume": {
				// On prerollsEnded or requestedResume the source becomes adsCompleted unless it
				// already is, ignoring case. The result is false only when the target is
				// assetLoaded, and it stays true when no state exists yet.
				PlayerSyncState state = (PlayerSyncState) playerSync.stateSubject.getValue();
				if (state != null && !state.getSource().equalsIgnoreCase("adsCompleted")) {
					playerSync.stateSubject.onNext(new AutoValue_PlayerSyncState(state.getTarget(), "adsCompleted", state.getLabel()));
				}
				if (state != null && state.getTarget().equalsIgnoreCase("assetLoaded")) {
					result = false;
				}
				break;
			}
			case "impressionMidpoint":
				// For impressionMidpoint the result is whether this is the last preroll instance;
				// any other event name gives false.
				result = event.isLastPrerollsInstance();
				break;
			default:
				result = false;
				break;
		}
		return result;
	}

	@Override
	public final boolean test(Object obj) {
		PlayerSyncState state = (PlayerSyncState) obj;
		// && binds tighter than ||, so this is true on any error label, or when ads have
		// completed, the asset is loaded and the label is ready. Source adsCompleted with the
		// label idle gives false.
		return state.getLabel().equalsIgnoreCase("error") || state.getSource().equalsIgnoreCase("adsCompleted")
				&& state.getTarget().equalsIgnoreCase("assetLoaded") && state.getLabel().equalsIgnoreCase("ready");
	}

	public SyncStateHandler(PlayerSynchronizer playerSynchronizer, int mode) {

		this.mode = mode;
		this.synchronizer = playerSynchronizer;
	}

    private void logSyncError(PlayerException exception) {
        PlayerSynchronizer playerSync = this.synchronizer;
        // These consumers read the current triple and publish a new one, so the subject must
        // already hold a value.
        PlayerSyncState state = (PlayerSyncState) playerSync.stateSubject.getValue();
        String syncStageValue = state.getTarget();
        String errorMsg = state.getSource();
        // Target and source are kept and only the label changes, so a failure keeps the stage at
        // which it happened.
        playerSync.stateSubject.onNext(new AutoValue_PlayerSyncState(syncStageValue, errorMsg, "error"));
    }

    private void logSyncStatus(Disposable adTimeoutSubscriber) {
        PlayerSynchronizer playerSync = this.synchronizer;
        String lastSyncErrorMessage = ((PlayerSyncState) playerSync.stateSubject.getValue()).getSource();
        // Here and in stateHandler only the source carries over: target and label are reset to
        // assetLoading and idle here, and to assetLoaded and idle there.
        playerSync.stateSubject.onNext(new AutoValue_PlayerSyncState("assetLoading", lastSyncErrorMessage, "idle"));
    }

    private void stateHandler(SmilElement sth) {
        PlayerSynchronizer playerSynchronizer = this.synchronizer;
        String source = ((PlayerSyncState) playerSynchronizer.stateSubject.getValue()).getSource();

        playerSynchronizer.stateSubject.onNext(new AutoValue_PlayerSyncState("assetLoaded", source, "idle"));
    }

    private void logSyncSuccess(PlayerStateEvent playback) {
        PlayerSynchronizer playerSync = this.synchronizer;
        PlayerSyncState state = (PlayerSyncState) playerSync.stateSubject.getValue();
        String syncStage = state.getTarget();
        String syncResult = state.getSource();
        // Target and source are kept and only the label becomes ready, which test needs alongside
        // adsCompleted and assetLoaded.
        playerSync.stateSubject.onNext(new AutoValue_PlayerSyncState(syncStage, syncResult, "ready"));
    }
}
