/*
 * Defers a call to one of eight static methods, each taking the single argument captured at
 * construction. The kind picks the method, and the value is cast to that method's parameter type
 * only when invoke runs. Building the object does no work, so the call and any cast failure happen
 * on the first invoke, and every later invoke repeats the call.
 */
package it.mediaset.rtiuikitnews.view.util;

import android.content.res.Configuration;

import androidx.compose.runtime.State;

import it.mediaset.rtiuikitcore.utils.History;
import it.mediaset.rtiuikitcore.view.utils.visibility.AppearingState;
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest;

import kotlin.jvm.functions.Function0;

public final class PlayerHolderSwitchFunction0 implements Function0 {
    // Selects which description runs on invoke; value holds the matching argument.
    public final int kind;
    /**
     * The stored type must match the kind: SideEffectState for 0, History for 1, AppearingState
     * for 2, Throwable for 3, PlayerViewRequest for 4, Configuration for 5, State for 6 and
     * PlayableState for anything else.
     */
    public final Object value;

    public PlayerHolderSwitchFunction0(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // A null value passes every cast in this switch, so the chosen method receives null
        // instead of the switch failing here.
        switch (this.kind) {
            case 0:
                return PlayerHolder$getPlayerWrapper$3$1.describeSideEffectState((PlayerHolder.SideEffectState) this.value);
            case 1:
                return PlayerHolder$getPlayerWrapper$appearingStateFlow$1$2.describeHistory((History) this.value);
            case 2:
                return PlayerHolder$getPlayerWrapper$appearingStateFlow$1$3.describeAppearingState((AppearingState) this.value);
            case 3:
                return PlayerHolder$requestAndAttachPlayerView$2$2.describeError((Throwable) this.value);
            case 4:
                return PlayerHolder.describeRequest((PlayerViewRequest) this.value);
            case 5:
                return PlayerHolder.describeConfiguration((Configuration) this.value);
            case 6:
                return PlayerHolder.describeState((State) this.value);
            default:
                return PlayerHolder.describePlayableState((PlayerHolder.PlayableState) this.value);
        }
    }
}
