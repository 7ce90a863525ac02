/*
 * Bundles many small RxJava operators into one class, with the kind given at construction choosing
 * the branch in each interface method; the transformer and the consumer ignore kind. A kind must
 * be used with the operator it was written for, since unlisted kinds fall to defaults that cast
 * the input to Boolean, to a CorePlayerException, or to a token state and string pair. Some kinds
 * feed others, such as kind 7 filtering for a persona before kind 9 reads its languages.
 */
package it.mediaset.lab.player.kit;

import android.util.Pair;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.core.player.internal.CorePlayerException;
import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.player.kit.internal.AdvSkinState;
import it.mediaset.lab.player.kit.internal.AssetInternalState;
import it.mediaset.lab.player.kit.internal.CastStateEvent;
import it.mediaset.lab.player.kit.internal.CtaInfo;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;
import it.mediaset.lab.sdk.internal.auth.OTTInfo;
import it.mediaset.lab.sdk.internal.auth.TokenState;

import java.util.concurrent.atomic.AtomicInteger;

public final class MixedFunction implements Function, BiFunction, Predicate, Consumer, ObservableTransformer {

    public final int kind;

    public MixedFunction(int kind) {

        this.kind = kind;
    }

    @Override
    public Observable apply(Observable upstream) {

        // shared counter for up to 3 retries
        AtomicInteger retries = new AtomicInteger(3);

        // The same counter instance goes to both the doOnNext step and the retryWhen handler, so
        // they share its count. Each call to apply makes a fresh counter, so separate transformed
        // streams do not share it.
        return upstream.doOnNext(new CounterFunction(retries, 2)).retryWhen(new CounterFunction(retries, 3));
    }

    @Override
    public void accept(Object o) {

        // errors are ignored
        Throwable throwable = (Throwable) o;
    }

    @Override
    public Object apply(Object o) {

        switch (kind) {
            case 0: {
                String name = ((AdManagerEvent) o).type();
                // Matching is case-insensitive, so "SLOTSTARTED" matches too.
                return name.equalsIgnoreCase("slotStarted") || name.equalsIgnoreCase("impressionEnd") || name.equalsIgnoreCase("bufferingStarted");
            }
            case 3:
                // Assumes the Optional already holds an AdManagerEvent.
                return (AdManagerEvent) ((Optional) o).get();
            case 4:
                return ((PlayRequest) o) instanceof LocalPlayRequest;
            case 5:
                return false;
            case 9: {
                OTTInfo info = (OTTInfo) o;
                // Precondition: the persona is non-null, which kind 7's test checks.
                return Pair.create(info.getPersona().preferredLanguage(), info.getPersona().getPreferredSubLanguage());
            }
            case 10:
                return (Long) ((Pair) o).first;
            case 13:
                return ((CtaInfo) o).title();
            case 15: {
                AdManagerEvent event = (AdManagerEvent) o;
                // Any event other than slotStarted resets the skin to state 0.
                return "slotStarted".equals(event.type()) ? AdvSkinState.ofAdInstance(AdvSkinState.AdInstanceInfo.createDefault()) : AdvSkinState.ofState(0);
            }
            case 20: {
                Integer state = (Integer) o;
                // Collapses pairs of states into one value, so 16 gives 11 and 14 gives 13; any
                // other value, such as 20, passes through unchanged.
                switch (state) {
                    case 11:
                    case 16:
                        return 11;
                    case 12:
                    case 15:
                        return 12;
                    case 13:
                    case 14:
                        return 13;
                    default:
                        return state;
                }
            }
            case 21:
                return RTILabPlayerKit.toPlayerError((Throwable) o);
            case 23:
                return RTILabPlayerKit.transformEvent(o);
            case 24:
                return RxAllActivityLifecycle.getInstance().events;
            case 28: {
                Flowable flowable = (Flowable) o;
                // Each Flowable passed in gets its own counter, starting at 0.
                AtomicInteger attempts = new AtomicInteger();
                return flowable.flatMap(new CounterFunction(attempts, 1));
            }
            default: {
                CorePlayerException e = (CorePlayerException) o;
                // Fatal errors map to DRM and all others to ASSET; the error and timestamp carry
                // over, and the flag is always true.
                PlayerException.Category category = e.isFatal() ? PlayerException.Category.DRM : PlayerException.Category.ASSET;
                return new PlayerException(category, e.getError(), true, e.getTimestamp());
            }
        }
    }

    @Override
    public boolean test(Object o) {

        switch (kind) {
            case 2:
                return ((Pair) o).first == RxAllActivityLifecycle.ActivityEvent.DESTROY;
            case 7:
                return ((OTTInfo) o).getPersona() != null;
            case 16:
                return ((MediaInfo) o).request instanceof VODPlayRequest;
            case 17:
                return ((AssetInternalState) o).getState() == 6;
            case 22:
                return RTILabPlayerKit.testEvent(o);
            default:
                // Kinds not listed here read the input as a Boolean.
                return (Boolean) o;
        }
    }

    @Override
    public Object apply(Object o, Object o2) {

        switch (kind) {
            case 1:
                return Pair.create((RxAllActivityLifecycle.ActivityEvent) o, (CastStateEvent) o2);
            case 6:
                return Pair.create((Boolean) o, (Integer) o2);
            case 11:
                return Pair.create((Long) o, (Long) o2);
            case 12:
                return Pair.create((Pair) o, (PlayerStateEvent) o2);
            case 18:
            case 14:
                // Kinds 14 and 18 keep only the second value.
                return (String) o2;
            case 19: {
                Optional optional = (Optional) o;
                // Any nonzero second argument clears the value: 0 keeps the Optional, while 2
                // gives EMPTY.
                return ((Integer) o2).intValue() != 0 ? Optional.EMPTY : optional;
            }
            default:
                return new androidx.core.util.Pair<>((TokenState) o, (String) o2);
        }
    }
}
