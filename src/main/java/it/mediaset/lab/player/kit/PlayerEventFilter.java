/*
 * Gathers many small reactive operators behind one selector integer. They include filters on ad,
 * player-state, call-to-action and live-feed values, mappings that extract or derive a single
 * value, a two-argument combiner, a blackout comparer and a source that completes at once. Every
 * method switches on the same selector, so one number means something different in each method,
 * and numbers a method does not list fall to its default branch.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.player.kit.internal.CtaInfo;
import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.player.kit.internal.OverlayAdType;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.model.UserEvent;

public final class PlayerEventFilter
    implements Function<Object, Object>, Predicate<Object>,
    BiFunction<Object, Object, Object>, Consumer<Object>,
    CompletableOnSubscribe, BiPredicate {

    public final int selector;

    public PlayerEventFilter(int param1) {
        selector = param1;
    }

    @Override
    public void accept(Object o) {
        ((Throwable) o).toString();
    }

    @Override
    public Object apply(Object param1, Object param2) {
        Object res;
        switch (selector) {
            default:
                // Both combiner branches return the second argument and ignore the first; selector
                // 15 only changes the expected type to View.
                res = (Boolean) param2;
                break;
            case 15:
                res = (View) param2;
                break;
        }
        return res;
    }

    @Override
    public boolean test(Object object) {
        PlayerStateEvent pse;
        boolean res;
        switch (selector) {
            default:
                AdManagerEvent adEvent = (AdManagerEvent) object;
                String type = adEvent.type();
                // Ad event types are matched here without regard to case, whereas the mapping's
                // selector 0 matches slotStarted case-sensitively.
                res = type.equalsIgnoreCase("slotStarted") || type.equalsIgnoreCase("impressionStart")
                    || type.equalsIgnoreCase("impressionEnd") || type.equalsIgnoreCase("bufferingStarted")
                    || type.equalsIgnoreCase("bufferingEnded") || type.equalsIgnoreCase("prerollsEnded");
                break;
            case 16:
                Pair pair = (Pair) object;
                // Passes pairs whose first item is false.
                res = ((Boolean) pair.first).booleanValue();
                res = !res;
                break;
            case 26:
                res = PlayerKitUtil.isCurrentProgramBlackout((LiveFeedInfo) object);
                break;
            case 17:
                // Selector 17 passes only a value of zero.
                res = ((Integer) object).intValue() == 0;
                break;
            case 23:
                res = ((Boolean) object).booleanValue();
                res = !res;
                break;
            case 3:
                PlayerStateEvent stateEvent = (PlayerStateEvent) object;
                res = !stateEvent.isPlaying();
                break;
            case 8:
                CtaInfo info = (CtaInfo) object;
                res = info.isEnabled();
                boolean flag;
                // A call-to-action passes only when it is enabled and both its title and
                // description are non-empty; TextUtils.isEmpty treats null as empty, so a missing
                // title also fails.
                if (res && (flag = TextUtils.isEmpty(info.title())) == false
                    && !(flag = TextUtils.isEmpty(info.description()))) {
                    res = true;
                } else {
                    res = false;
                }
                break;
            case 22:
                res = ((Boolean) object).booleanValue();
                res = !res;
                break;
            case 4:
                pse = (PlayerStateEvent) object;
                // Passes any state except 2 and 3; for example, a state of 1 passes.
                res = pse.getState() == 3 || pse.getState() == 2;
                res = !res;
                break;
            case 6:
                pse = (PlayerStateEvent) object;
                // Selectors 6 and 11 pass only state 3, and selector 2 passes every other state.
                res = pse.getState() == 3;
                break;
            case 2:
                pse = (PlayerStateEvent) object;
                res = pse.getState() == 3;
                res = !res;
                break;
            case 11:
                pse = (PlayerStateEvent) object;
                res = pse.getState() == 3;
                break;
            case 14:
                // Passes codes 14, 15 and 16 only.
                res = ((Integer) object).intValue() == 15
                    || ((Integer) object).intValue() == 16
                    || ((Integer) object).intValue() == 14;
                break;
            case 10:
                res = ((Integer) object).intValue() != 1;
                break;
            case 5:
                res = ((Boolean) object).booleanValue();
                break;
            case 13:
                res = ((Integer) object).intValue() == 2;
        }
        return res;
    }

    @Override
    public Object apply(Object object) {
        Object result = null;
        switch (selector) {
            default:
                // The default mapping yields the request that was active before the change.
                result = ((PlayRequestChangeEvent) object).previousRequest;
                break;
            case 27:
                // Maps a user state to true only when it is LOGGED_IN.
                result = UserEvent.State.LOGGED_IN.equals((UserEvent.State) object);
                break;
            case 20:
                result = UnknownAction.createWithUrl("ctaClick", (String) object);
                break;
            case 12:
                // True only for an overlay in the SHOW state whose type is the pause ad; any other
                // kind or type maps to false.
                result = ((OverlayAdState) object).getKind() == OverlayAdState.Kind.SHOW
                    && ((OverlayAdState) object).getType() == OverlayAdType.AD_PAUSE;
                break;
            case 18:
                result = ((Pair) object).second;
                break;
            case 1:
                result = ((Pair) object).first;
                break;
            case 0:
                // An empty optional maps to false before its value is read, so get is never called
                // on it.
                result = ((Optional) object).isPresent() && "slotStarted".equals((((AdManagerEvent) ((Optional) object).get()).type()));
                break;
            case 9:
                result = ((PlayerStateEvent) object).getState();
                break;
            case 7:
                result = !((PlayerStateEvent) object).isPlaying();
                break;
        }
        return result;
    }

    @Override
    public void subscribe(CompletableEmitter param1) {
        // Completes each subscriber at once without emitting anything.
        param1.onComplete();
    }

    @Override
    public boolean test(Object param1, Object param2) {
        // Two feed infos count as equal when both or neither are in blackout, so a comparer built
        // on this reports a change only when the blackout status flips.
        return PlayerKitUtil.isCurrentProgramBlackout((LiveFeedInfo) param1) ==
            PlayerKitUtil.isCurrentProgramBlackout(((LiveFeedInfo) param2));
    }
}
