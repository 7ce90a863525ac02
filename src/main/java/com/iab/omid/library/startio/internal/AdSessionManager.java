/*
 * getInstance creates the shared instance on its first call, without locking, and returns the same
 * object afterwards. A foreground change either starts the TreeWalker singleton or removes its
 * pending walk callback. The volume field is written from outside, by DeviceVolumeObserver.
 */
package com.iab.omid.library.startio.internal;

import com.iab.omid.library.startio.devicevolume.DeviceVolumeObserver;
import com.iab.omid.library.startio.devicevolume.VolumeListener;
import com.iab.omid.library.startio.devicevolume.VolumeSource;
import com.iab.omid.library.startio.devicevolume.VolumeState;
import com.iab.omid.library.startio.walking.TreeWalker;

/**
 * This class holds the device volume state and starts or stops the tree walker when the
 * application moves between foreground and background.
 */
public class AdSessionManager implements ActivityStateMonitor.ForegroundListener, VolumeListener {

    /**
     * Holds the last volume fraction set by DeviceVolumeObserver; it starts at 0.0.
     */
    public float volume;
    /**
     * Left null here; DeviceVolumeObserver fills it with AdSessionRegistry2.INSTANCE on first use.
     */
    public AdSessionRegistry2 registry;
    public static AdSessionManager instance;
    public final VolumeState volumeState;
    public DeviceVolumeObserver volumeObserver;

    public static AdSessionManager getInstance() {
        if (instance == null) {
            VolumeState volumeState = new VolumeState();
            VolumeSource volumeSource = new VolumeSource();
            instance = new AdSessionManager(volumeSource,volumeState);
        }
        return instance;
    }

    public AdSessionManager(VolumeSource volumeSource, VolumeState volumeState) {
        this.volume = 0.0f;
        this.volumeState = volumeState;
    }

    @Override
    public final void onForegroundChanged(boolean foreground) {
        if (foreground) {
            TreeWalker treeWalker = TreeWalker.instance;
            treeWalker.getClass();
            treeWalker.start();
        } else {
            TreeWalker treeWalker = TreeWalker.instance;
            treeWalker.getClass();
            // The null check makes a stop request harmless when no handler is set. Clearing the
            // handler makes a second stop a no-op.
            if (treeWalker.handler != null) {
                treeWalker.handler.removeCallbacks(treeWalker.walkRunnable);
                treeWalker.handler = null;
            }
        }
    }
}
