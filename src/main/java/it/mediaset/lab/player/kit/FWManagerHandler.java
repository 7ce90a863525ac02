/*
 * Dispatches on message.what to run one FreeWheel playback step on the handler's looper. Step 1
 * shows the ad container and plays the next preroll, 2 plays a midroll by index, 3 closes the
 * postrolls and 4 asks the manager to check midrolls. Every step reads or writes the manager's
 * fields directly, so its slot list and current-ad fields change on this looper.
 */
package it.mediaset.lab.player.kit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import tv.freewheel.ad.interfaces.ISlot;

/**
 * Main-thread handler that carries out the playback steps queued by FWManager.
 */
class FWManagerHandler extends Handler {
    public final FWManager manager;

    public FWManagerHandler(FWManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
            case 1: {
                manager.showContainer();
                manager.playNextPreroll();
                break;
            }
            // getData creates an empty Bundle when none was set, so a message sent without data is
            // skipped by the key check below.
            case 2: {
                // A midroll message without an index is ignored. Removing the slot before play()
                // keeps later index-0 scheduling aimed at the next midroll.
                if(message.getData().containsKey("index_to_remove")) {
                    int index = message.getData().getInt("index_to_remove");

                    // A null slot list counts as empty, so every index takes the else branch. For
                    // example, with two slots index 1 plays and index 2 hides the container.
                    int midrollSlotsCount = manager.midrollSlots == null ? 0 : manager.midrollSlots.size();
                    // An out-of-range index, or isStarted being set, clears the current ad state
                    // and hides the ad view instead of playing.
                    if(midrollSlotsCount > index && !manager.isStarted) {
                        manager.showContainer();
                        ISlot slot = manager.midrollSlots.get(index);
                        slot.getCustomId();
                        manager.midrollSlots.remove(index);
                        slot.play();
                        // Refreshed after the removal, so the pending items describe only the
                        // midrolls still to come.
                        manager.pendingItems = manager.getMidrollInfos();
                    } else {
                        manager.currentSlot = null;
                        manager.currentAdInstance = null;
                        manager.hideContainer();
                    }
                }
                break;
            }
            case 3: {
                // The slot and ad are cleared first, so "postrollsEnded" is posted only after the
                // ad state is already empty.
                manager.currentSlot = null;
                manager.currentAdInstance = null;
                manager.hideContainer();
                manager.postMessage("postrollsEnded");
                break;
            }
            case 4: {
                manager.checkMidrolls();
                break;
            }
            // Unhandled what values return without touching the manager.
            default: return;
        }
    }
}
