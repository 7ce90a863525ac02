/*
 * Holds the SMIL manager fixed at construction, alongside a state subject, listener map and
 * disposables that the constructor leaves null.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Map;

class PlayerSynchronizer {
    public final SmilManager smilManager;

    public BehaviorSubject<PlayerSyncState> stateSubject;
    public Map listeners;
    public CompositeDisposable disposables;

    public PlayerSynchronizer(SmilManager smilManager) {
        this.smilManager = smilManager;
    }
}
