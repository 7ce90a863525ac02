/*
 * Holds no captured data: the kind alone picks one of seven static no-argument methods, spread
 * over PlayerHolder, PlayerHolder$getPlayerWrapper$3$1 and
 * PlayerHolder$requestAndAttachPlayerView$2$2. invoke returns whatever the picked method returns,
 * calling it again on each invoke.
 */
package it.mediaset.rtiuikitnews.view.util;

import kotlin.jvm.functions.Function0;

public final class PlayerHolderNoArgFunction0 implements Function0 {
    // Selects which description runs on invoke.
    public final int kind;

    public PlayerHolderNoArgFunction0(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 go to PlayerHolder$getPlayerWrapper$3$1 and kinds 3 to 5 go to
        // PlayerHolder$requestAndAttachPlayerView$2$2. Kind 6 or any other value, negative
        // included, goes to PlayerHolder.describeHolderEvent.
        switch (this.kind) {
            case 0:
                return PlayerHolder$getPlayerWrapper$3$1.describeRelease();
            case 1:
                return PlayerHolder$getPlayerWrapper$3$1.describePlayerId();
            case 2:
                return PlayerHolder$getPlayerWrapper$3$1.describeDetach();
            case 3:
                return PlayerHolder$requestAndAttachPlayerView$2$2.describeAutoPlay();
            case 4:
                return PlayerHolder$requestAndAttachPlayerView$2$2.describePlayRequest();
            case 5:
                return PlayerHolder$requestAndAttachPlayerView$2$2.describeAttach();
            default:
                return PlayerHolder.describeHolderEvent();
        }
    }
}
