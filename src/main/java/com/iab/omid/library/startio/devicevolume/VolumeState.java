/*
 * An empty class; AdSessionManager keeps one instance in its volumeState field.
 */
package com.iab.omid.library.startio.devicevolume;

public class VolumeState {
}
