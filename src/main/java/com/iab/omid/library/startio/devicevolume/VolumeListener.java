/*
 * An empty interface with no methods; AdSessionManager implements it.
 */
package com.iab.omid.library.startio.devicevolume;

public interface VolumeListener {
}
