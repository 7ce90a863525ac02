/*
 * Holds many small reactive operators in one class, chosen by a selector integer: a
 * single-argument mapping, a two-argument combiner, a seven-argument combiner and a filter. Each
 * method reads only the selector, so one instance behaves differently as a Function than as a
 * Predicate, and a selector not listed in a method's switch takes that method's default branch.
 * The operators unwrap pairs, optionals and map entries, wrap failures in player exceptions, and
 * classify media, cast, network and player-state events.
 */
package it.mediaset.lab.player.kit;

import androidx.core.util.Pair;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function7;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.player.kit.internal.AdvSkinState;
import it.mediaset.lab.player.kit.internal.AssetInternalState;
import it.mediaset.lab.player.kit.internal.CastStateEvent;
import it.mediaset.lab.player.kit.internal.CtaInfo;
import it.mediaset.lab.player.kit.internal.NowNextResult;
import it.mediaset.lab.player.kit.internal.skin.PlayerSkinState;
import it.mediaset.lab.player.kit.internal.skin.SeekEvent;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.NetworkStateEvent;
import it.mediaset.lab.sdk.model.UserEvent;

import java.util.Map;

public final class KitMappingFunctions
    implements Function<Object, Object>, BiFunction<Object, Object, Object>,
    Predicate<Object>, Function7 {

    public final int selector;

    public KitMappingFunctions(int param1) {
        selector = param1;
    }

    public Object apply(Object param1) {
        Object result = null;
        switch (selector) {
            default:
                // The default branch is true only when the cast event's state equals 1; the boxed
                // Boolean is the result.
                result = ((CastStateEvent) param1).state() == 1;
                break;
            case 23:
                // The network state string is compared with "noConnection" exactly, so any other
                // value, including one that differs only in letter case, counts as connected.
                result = !((NetworkStateEvent) param1).value().equals("noConnection");
                break;
            case 16:
                // Selectors 16 and 27 run the same check: a code of 13 or 14 maps to true, and any
                // other code, such as 12, maps to false.
                Integer code = (Integer) param1;
                result = code == 13 || code == 14;
                break;
            case 27:
                Integer _code = (Integer) param1;
                result = _code == 13 || _code == 14;
                break;
            case 0:
                // Selector 0 expects an androidx Pair, whereas selectors 13 and 28 expect an
                // android.util.Pair; passing the other Pair class fails the cast.
                result = ((Pair) param1).first;
                break;
            case 2:
                result = PlayerKitUtil.buildLiveFeedInfo((NowNextResult) param1);
                break;
            case 7:
                // Selectors 7 and 8 turn an upstream failure into a failing Single. It wraps the
                // cause in a PlayerException of the playback-check or now-next category, with the
                // same true flag and zero value.
                result = Single.error(new PlayerException(PlayerException.Category.PLAYBACK_CHECK, (Throwable) param1, true, 0L));
                break;
            case 8:
                result = Single.error(new PlayerException(PlayerException.Category.NOW_NEXT, (Throwable) param1, true, 0L));
                break;
            case 24:
                result = ((MediaInfo) param1).request;
                break;
            case 28:
                result = ((android.util.Pair) param1).first;
                break;
            case 10:
                result = ((Map.Entry) param1).getValue();
                break;
            case 11:
                // This branch unwraps the optional's value with get and does not check whether a
                // value is present.
                result = ((Optional) param1).get();
                break;
            case 22:
                result = ((CtaInfo) param1).description();
                break;
            case 13:
                result = ((android.util.Pair) param1).first;
                break;
            case 20:
                result = ((MediaInfo) param1).programId;
        }

        return result;
    }

    public Object apply(Object param1, Object param2) {
        Object ret;
        switch (selector) {
            default:
                // The default combiner pairs a Boolean with a play request, while selector 1
                // ignores its first argument and passes the media info through as it is.
                ret = android.util.Pair.create((Boolean) param1, (PlayRequest) param2);
                break;
            case 14:
                ret = android.util.Pair.create((SeekEvent) param1, (Long) param2);
                break;
            case 9:
                // Only selector 9 builds an androidx Pair; the other pairing branches build
                // android.util.Pair values.
                ret = new Pair((UserEvent) param1, (PlayRequest) param2);
                break;
            case 1:
                ret = (MediaInfo) param2;
                break;
            case 17:
                ret = android.util.Pair.create((CastStateEvent) param1, (Boolean) param2);
        }

        return ret;
    }

    public Object apply(Object param1, Object param2, Object param3, Object param4,
                        Object param5, Object param6, Object param7) {
        // The selector is not read here. The seven inputs come in a fixed order: media info, an
        // integer, a cast event, another integer, the asset state (unwrapped with getState), a
        // player state event and the ad skin state. A caller that supplies them in any other order
        // fails the casts.
        PlayerSkinState item = PlayerSkinState.create((MediaInfo) param1, (Integer) param2,
            (CastStateEvent) param3, (Integer) param4, ((AssetInternalState) param5).getState(),
            (PlayerStateEvent) param6, (AdvSkinState) param7);
        return item;
    }

    @Override
    public boolean test(Object param) {
        boolean test;
        switch (selector) {
            default:
                // The default filter passes pairs whose second item is a local play request.
                test = ((android.util.Pair) param).second instanceof LocalPlayRequest;
                break;
            case 4:
                LiveFeedInfo info = (LiveFeedInfo) param;
                test = info.endRestartTime() != null;
                break;

            case 5:
                PlayRequest request = ((MediaInfo) param).request;
                // Passes only live requests that already carry live feed info; any other request
                // type fails the instanceof check first, so the cast is never reached.
                test = request instanceof BaseLivePlayRequest && ((BaseLivePlayRequest) request).liveFeedInfo != null;
                break;
            case 12:
                test = !((Boolean) param);
                break;
            case 21:
                test = ((CtaInfo) param).isVisible();
                break;
            case 6:
                PlayerStateEvent event2 = (PlayerStateEvent) param;
                // Selector 6 passes states 1 and 4, while selector 3 passes state 3 only when the
                // event also reports playing.
                test = event2.getState() == 1 || event2.getState() == 4;
                break;
            case 3:
                PlayerStateEvent event1 = (PlayerStateEvent) param;
                test = event1.getState() == 3 && event1.isPlaying();
                break;
            case 18:
                MediaInfo mediaInfo1 = (MediaInfo) param;

                // Selectors 18 and 19 are exact complements: 18 passes every media type except
                // VOD, and 19 passes VOD only.
                if (mediaInfo1.type != MediaType.VOD) {
                    test = true;
                } else {
                    test = false;
                }

                break;
            case 19:
                MediaInfo mediaInfo = (MediaInfo) param;

                test = mediaInfo.type == MediaType.VOD;
                break;
        }
        return test;
    }
}
