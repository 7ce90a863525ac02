/*
 * Runs one of several cleanup steps as an RxJava Action, chosen by the mode given at construction.
 * The step is applied to an untyped target, which each mode casts to its own class. Modes 0, 1 and
 * 2 clear a ContinueWatchManager pause flag, remove a PlayerController's current skin, and dispose
 * a PlayerSynchronizer's subscriptions. A target of the wrong class fails with ClassCastException
 * when run executes.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import it.mediaset.lab.player.kit.internal.skin.RTILabPlayerSkinView;

public final  class CleanupAction implements Action {
    /**
     * Selects which branch run takes, and target must be of the class that branch casts to.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ContinueWatchManager) target).paused = false;
                return;
            case 1:
                PlayerController c = (PlayerController) target;
                RTILabPlayerSkinView skinView = c.currentSkin;
                // With no skin attached nothing is emitted, and because the field is nulled after
                // the REMOVE, running the action twice posts only one REMOVE.
                if (skinView != null) {
                    c.uiActions.onNext(new PlayerController.UIAction(PlayerController.UIAction.Type.REMOVE, skinView));
                    c.currentSkin = null;
                    return;
                }
                return;
            case 2:
                PlayerSynchronizer synchronizer = (PlayerSynchronizer) target;
                CompositeDisposable disposables = synchronizer.disposables;

                if (disposables != null) {
                    // Disposing and then nulling the field turns a second run into a no-op instead
                    // of disposing again.
                    disposables.dispose();
                    synchronizer.disposables = null;
                    return;
                }
                return;
            default:
                ((SmilManager) target).getClass();
                return;
        }
    }

    public CleanupAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
