/*
 * An empty class; AdSessionManager.getInstance creates one for its constructor.
 */
package com.iab.omid.library.startio.devicevolume;

public class VolumeSource {
}
