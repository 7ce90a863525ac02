/*
 * An empty class; Omid.initialize passes a new instance to DeviceVolumeObserver.
 */
package com.iab.omid.library.startio.devicevolume;

public class VolumeProvider {
}
