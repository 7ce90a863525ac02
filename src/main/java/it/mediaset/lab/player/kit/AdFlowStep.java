/*
 * Bundles many small RxJava callbacks in one class, with the integer kind, fixed at construction,
 * choosing the behaviour inside each interface method. The Function extracts a field (segmentation
 * info, user context, consent string, one half of a pair), wraps an exception in an Optional, or
 * defers ad setup for Google ad data. The BiFunction zips two values into a pair, and the
 * predicates filter player states, sync flags, indices, overlay states and ad-engine settings.
 * Several kinds work together: BiFunction kind 7 builds the androidx pair that Function kind 25
 * reads, and the default BiFunction builds the Boolean/Optional pair that test kind 12 checks and
 * Function kind 13 unwraps. Each caller must pass the item type its kind expects, or the cast
 * throws ClassCastException.
 */
package it.mediaset.lab.player.kit;

import android.util.Pair;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.single.SingleFromCallable;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.player.kit.internal.GoogleAdvAdditionalData;
import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RTILabConsentInfo;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;
import it.mediaset.lab.sdk.SegmentationInfo;
import it.mediaset.lab.sdk.internal.LocalContinueWatchData;
import it.mediaset.lab.sdk.model.UserEvent;

import java.util.List;

import okhttp3.Response;

import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;

public final class AdFlowStep implements Consumer, BiFunction, Predicate, Function, IEventListener {
    /**
     * A kind that a method does not list takes that method's default branch, so an instance built
     * for one interface still returns a result from the others.
     */
    public final int kind;

    public AdFlowStep(int kind) {
        this.kind = kind;
    }

    private final void consume(Object obj) {}

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Kind 5 passes the list through unchanged.
        switch (this.kind) {
            case 5:
                return (List) obj;
            case 8:
                return ((UserEvent) obj).segmentationInfo();
            case 9:
                return ((SegmentationInfo) obj).userContext();
            case 10:
                return Optional.of((PlayerException) obj);
            case 13:
                // The Optional must be present; test kind 12 lets through only pairs whose second
                // element is present.
                return (PlayerException) ((Optional) ((Pair) obj).second).get();
            case 21:
                // Kind 21 maps any throwable to the empty Completable, which completes at once
                // instead of failing.
                Throwable th = (Throwable) obj;
                return CompletableEmpty.INSTANCE;
            case 24:
                return (Long) ((Pair) obj).first;
            case 25:
                // This reads the androidx Pair built by BiFunction kind 7, not the
                // android.util.Pair used by kinds 13 and 24.
                return (String) ((androidx.core.util.Pair) obj).first;
            case 26:
                return ((RTILabConsentInfo) obj).getConsentString();
            default:
                // Every unlisted kind lands here. The ad setup is wrapped in SingleFromCallable,
                // so AdSetupCallable (tag 4) runs only when the Single is subscribed.
                GoogleAdvAdditionalData googleAdvAdditionalData = (GoogleAdvAdditionalData) obj;
                return new SingleFromCallable(new AdSetupCallable(googleAdvAdditionalData, 4));
        }
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // Kind 1 pairs an item with a Long; ContinueWatchOperator uses it with withLatestFrom to
        // attach the latest position. Kind 7 builds the androidx string pair, and every other kind
        // builds the Boolean/Optional pair.
        switch (this.kind) {
            case 1:
                return new Pair(obj, (Long) obj2);
            case 7:
                return new androidx.core.util.Pair((String) obj, (String) obj2);
            default:
                return new Pair((Boolean) obj, (Optional) obj2);
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Kind 0 ignores the item. Every other kind only casts it to Response, so a non-Response
        // item throws ClassCastException.
        switch (this.kind) {
            case 0:
                break;
            default:
                Response response = (Response) obj;
                break;
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 2:
                PlayerStateEvent playerStateEvent = (PlayerStateEvent) obj;
                // An event passes when its state code equals 3 and the player is not playing; kind
                // 6 applies the same test.
                return 3 == playerStateEvent.getState() && !playerStateEvent.isPlaying();
            case 3:
                return !((LocalContinueWatchData) obj).isSync();
            case 6:
                PlayerStateEvent playerStateEvent2 = (PlayerStateEvent) obj;
                return 3 == playerStateEvent2.getState() && !playerStateEvent2.isPlaying();
            case 12:
                Pair pair = (Pair) obj;
                // A pair passes only when its Boolean is false and its Optional holds a value:
                // (false, Optional.of(e)) passes, while (true, …) and (false, empty) are rejected.
                return !((Boolean) pair.first).booleanValue() && ((Optional) pair.second).isPresent();
            case 14:
                return ((PlayerException) obj).isPlaybackStopped;
            case 16:
                // Kinds 16 and 19 both keep non-negative integers: 0 passes and -1 is dropped.
                return ((Integer) obj).intValue() >= 0;
            case 19:
                return ((Integer) obj).intValue() >= 0;
            case 20:
                return ((RxAllActivityLifecycle.ActivityEvent) obj) == RxAllActivityLifecycle.ActivityEvent.DESTROY;
            case 22:
                return ((Boolean) obj).booleanValue();
            case 23:
                return !((Boolean) obj).booleanValue();
            case 27:
                GoogleAdvAdditionalData googleAdvAdditionalData = (GoogleAdvAdditionalData) obj;
                // The type must equal LIVE_SSAI exactly, while the engine is compared to IMA
                // ignoring case. Calling equals on the literal makes a null type or engine return
                // false rather than throw.
                return "LIVE_SSAI".equals(googleAdvAdditionalData.type()) && "IMA".equalsIgnoreCase(googleAdvAdditionalData.engine());
            default:
                // Any unlisted kind, including kinds meant for other methods, passes only overlay
                // states whose kind is NONE.
                return ((OverlayAdState) obj).getKind() == OverlayAdState.Kind.NONE;
        }
    }

    @Override // tv.freewheel.ad.interfaces.IEventListener
    public final void run(IEvent iEvent) {
        // Every kind does the same thing: it converts the event data to a string and discards the
        // result.
        switch (this.kind) {
            case 15:
                iEvent.getData().toString();
                return;
            case 17:
                iEvent.getData().toString();
                return;
            default:
                iEvent.getData().toString();
                return;
        }
    }

    /**
     * The handler argument is not stored. Kind 29 matches no case, so every method takes its
     * default branch.
     */
    public AdFlowStep(IMARequestHandler iMARequestHandler) {
        this(29);
    }
}
