/*
 * One class implements several RxJava functional interfaces, and kind picks the behaviour inside
 * each. As a Consumer it drives an AdProvider's lifecycle, as a Function it maps providers, skin
 * states and sync events, and as a Predicate it filters player events. As a Function4 it assembles
 * progress info, and as a BiFunction it pairs resign events or maps player state to view state. A
 * kind is only meaningful for the method it is used with, and an unlisted kind takes that method's
 * default.
 */
package it.mediaset.lab.player.kit;

import android.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.player.kit.internal.AdvSkinState;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.smil.SmilElement;

public final class PlayerRxAdapter implements Consumer, Function, Predicate, Function4, BiFunction {
    /**
     * Shared selector for all interface methods; the same number can mean different things in
     * accept, apply and test.
     */
    public final int kind;

    public PlayerRxAdapter(int kind) {
        this.kind = kind;
    }

    public PlayerRxAdapter(PlayerController playerController, int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        AdProvider provider = (AdProvider) o;
        switch (kind) {
            case 0:
                // The active subject is updated before activate(), as it is before deactivate() in
                // kind 9, so observers see the flag change first.
                provider.activeSubject.onNext(Boolean.TRUE);
                provider.activate();
                return;
            case 3:
                provider.pause();
                return;
            case 8:
                provider.stop();
                return;
            case 9:
                provider.activeSubject.onNext(Boolean.FALSE);
                provider.deactivate();
                return;
            case 10:
                provider.setPlaying(true);
                return;
            case 11:
                provider.setMuted(true);
                return;
            case 13:
                provider.setMuted(false);
                return;
            // Every unlisted kind tears the provider down: stop, destroy, then dispose its
            // subscription if one is held.
            default:
                provider.stop();
                provider.destroy();
                Disposable disposable = provider.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
        }
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 1: {
                AdProvider provider = (AdProvider) o;
                // Duplicate skin states are dropped, each is paired with whether an overlay ad is
                // showing, state 1 is dropped while one shows, then deduplicated again so the
                // output never repeats consecutively.
                return provider.skinStateSubject.distinctUntilChanged()
                        .withLatestFrom(provider.observeState().map(new MultiCaseFunction(5)), new MultiCaseFunction(6))
                        .filter(new MultiCaseFunction(7))
                        .map(new MultiCaseFunction(8))
                        .distinctUntilChanged();
            }
            case 2:
                return ((AdProvider) o).eventSubject;
            case 4:
                return ((AdProvider) o).observeState();
            case 5: {
                AdProvider provider = (AdProvider) o;
                // Both checks are deferred, so they are built at subscription, and the kind 0
                // check only starts after the kind 1 check completes.
                return Completable.defer(new AdAvailabilityCheck(provider, 1))
                        .andThen(Completable.defer(new AdAvailabilityCheck(provider, 0)));
            }
            case 6:
                return Single.error(new AdManager.AdProviderCreationException());
            case 7:
                return Single.error(new AdManager.LoadAdsException());
            case 12:
                return ((AdProvider) o).activeSubject;
            case 16: {
                AdvSkinState state = (AdvSkinState) o;
                // Kind 16 here and kind 15 in test split state 2 into its interactive and
                // non-interactive cases.
                return state.getState() == 2 && PlayerController.isInteractive(state);
            }
            case 19:
                return new AutoValue_PlayerSyncEvent("loadingAsset", null);
            case 20:
                return new AutoValue_PlayerSyncEvent("assetLoaded", (SmilElement) o);
            case 22:
                // Assumes the Optional is present; kind 21 in test filters out empty ones.
                return (PlayerResignEvent) ((Optional) o).get();
            case 27:
                return ((PlayerController.UIAction) o).view;
            default:
                return new AutoValue_UnknownAction((String) o, null);
        }
    }

    @Override
    public boolean test(Object o) {
        switch (kind) {
            case 15: {
                AdvSkinState state = (AdvSkinState) o;
                return state.getState() == 2 && !PlayerController.isInteractive(state);
            }
            case 18:
                return ((PlayerSyncState) o).getTarget().equals("assetLoading");
            case 21: {
                Optional optional = (Optional) o;
                // An empty Optional is rejected; a present event passes only when it is RELEASED
                // or CHECK_RELEASING.
                if (!optional.isPresent()) {
                    return false;
                }
                PlayerResignEvent o_t = (PlayerResignEvent) optional.get();
                return o_t.getState() == PlayerResignEvent.State.RELEASED
                        || o_t.getState() == PlayerResignEvent.State.CHECK_RELEASING;
            }
            case 25:
                return ((PlayerSyncEvent) o).getType().equals("assetLoaded");
            case 26:
                return ((PlayerController.UIAction) o).type == PlayerController.UIAction.Type.ADD;
            default:
                return ((OverlayAdViewEvent) o).kind() == OverlayAdViewEvent.Kind.AD_CLICK;
        }
    }

    @Override
    public Object apply(Object o, Object o2, Object o3, Object o4) {
        Pair pair = (Pair) o;
        AdvSkinState state = (AdvSkinState) o2;
        ((Boolean) o3).booleanValue();
        // The seeking flag comes from the fourth argument; the progress pair and skin state are
        // stored as given.
        boolean enabled = (Boolean) o4;
        PlayerController.ProgressInfo info = new PlayerController.ProgressInfo();
        info.progress = pair;
        info.advSkinState = state;
        info.seeking = enabled;
        return info;
    }

    @Override
    public Object apply(Object o, Object o2) {
        switch (kind) {
            case 23:
                return Pair.create((PlayerResignEvent) o, (Boolean) o2);
            default: {
                PlayerStateEvent o_t = (PlayerStateEvent) o;

                PlayerViewState playerViewState;
                // When the second argument is true, the view state is 7 whatever the player state;
                // otherwise states 1 to 6 pass through unchanged and any other value, such as 9,
                // becomes 0. The playing flag is copied in both cases.
                if ((Boolean) o2) {
                    playerViewState = new AutoValue_PlayerViewState(7, o_t.isPlaying());
                } else {
                    int vpuStatus;
                    switch (o_t.getState()) {
                        case 1:
                            vpuStatus = 1;
                            break;
                        case 2:
                            vpuStatus = 2;
                            break;
                        case 3:
                            vpuStatus = 3;
                            break;
                        case 4:
                            vpuStatus = 4;
                            break;
                        case 5:
                            vpuStatus = 5;
                            break;
                        case 6:
                            vpuStatus = 6;
                            break;
                        default:
                            vpuStatus = 0;
                            break;
                    }
                    playerViewState = new AutoValue_PlayerViewState(vpuStatus, o_t.isPlaying());
                }

                return playerViewState;
            }
        }
    }
}
