/*
 * Maps reactive values for two owners, chosen by kind. With kind 0 the owner is an
 * AdTaglessManager, and each OverlayAdState becomes a Completable that runs a PlayerTask with the
 * stored flag. With any other kind the owner is a PlayerController, and an optional binge event
 * becomes a pair of booleans, updating the binge info and the VOD skin along the way.
 */
package it.mediaset.lab.player.kit;

import android.util.Pair;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromRunnable;

import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.player.kit.internal.skin.BingeEvent;
import it.mediaset.lab.player.kit.internal.skin.RTILabBaseVodSkinView;
import it.mediaset.lab.player.kit.internal.skin.model.BingeInfo;
import it.mediaset.lab.sdk.Optional;

public final class StateMappingFunction implements Function {

    public final int kind;
    public final boolean flag;
    public final Object owner;


    public StateMappingFunction(Object owner, boolean flag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                OverlayAdState overlayAdState = (OverlayAdState) obj;
                AdTaglessManager adTaglessManager = (AdTaglessManager) this.owner;
                // The work is deferred until the Completable is subscribed and runs once per
                // subscription.
                return new CompletableFromRunnable(new PlayerTask(adTaglessManager, overlayAdState, this.flag));
            default:
                PlayerController controller = (PlayerController) this.owner;
                Optional optional = (Optional) obj;
                RTILabBaseVodSkinView vodSkinView = controller.vodSkin;
                Boolean bool = Boolean.TRUE;
                Boolean bool2 = Boolean.FALSE;
                // CLOSED_BY_USER gives (true, false), and REMOVED_BY_TOUCH or COMPLETED give
                // (false, true). Anything else, including an empty Optional, hides the binge view
                // and gives (false, false).
                if (optional.isPresent()) {
                    if (optional.get() == BingeEvent.CLOSED_BY_USER) {
                        BingeInfo bingeInfo = controller.bingeInfo;
                        if (bingeInfo != null) {
                            // On close the stored binge duration is applied again, and the
                            // end-with-next view starts only when flag is false.
                            bingeInfo.setBingeDuration(controller.bingeDuration);
                            if (!this.flag) {
                                vodSkinView.startEndWithNext(controller.bingeInfo);
                            }
                        }
                        return Pair.create(bool, bool2);
                    }
                    if (optional.get() == BingeEvent.REMOVED_BY_TOUCH || optional.get() == BingeEvent.COMPLETED) {
                        return Pair.create(bool2, bool);
                    }
                }
                vodSkinView.setBingeVisible(false);
                return Pair.create(bool2, bool2);
        }
    }
}
