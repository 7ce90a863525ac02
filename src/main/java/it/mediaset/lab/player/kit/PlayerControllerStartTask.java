package it.mediaset.lab.player.kit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

/**
 * Adds the controller's player view to the UI and starts listening to its player events on the
 * main thread.
 */
public final class PlayerControllerStartTask implements Runnable {
    public final PlayerController controller;

    public PlayerControllerStartTask(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // The view is queued for addition before the event subscription starts. Earlier events are
        // visible only if playerEvents replays them.
        controller.uiActions.onNext(
                new PlayerController.UIAction(PlayerController.UIAction.Type.ADD, controller.currentSkin));
        // the player listener part of the controller
        controller.uiDisposable = controller.currentSkin.visibilitySubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new PlayerControllerHandler(controller, 12),
                        new AnalyticsCallbacks(14));
    }
}
