/*
 * Groups four player-manager lambdas behind one Function0, where classId also fixes how the
 * captured data object is cast. The data is a Swipeable anchor to show, a PlayerManager to
 * describe, a PlayerManagerState that explains a page mismatch, or a PlayerPageSource to log.
 */
package com.veldevik.tgcom.ui.main;

import com.veldevik.tgcom.ui.main.player.behaviours.PlayerPageSource;
import com.veldevik.tgcom.ui.main.player.state.PlayerManagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerManagerAction implements Function0 {
    public final int classId;
    public final Object data;

    public PlayerManagerAction(Object data, int classId) {
        this.classId = classId;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((AnchorContainerManager.Swipeable) this.data).isVisible().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                return PlayerManager.describeState((PlayerManager) this.data);
            case 2:
                PlayerManagerState playerManagerState = (PlayerManagerState) this.data;
                String message = "current page is different from request page";
                // A null state means there is no current page at all. Otherwise the state exists
                // but its page differs from the request's page.
                if (playerManagerState == null) {
                    message = "current page is null";
                }
                return message;
            default:
                return "using PlayerPageSource " + ((PlayerPageSource) this.data);
        }
    }
}
