/*
 * The two playback categories a player view can be limited to, named in
 * UnsupportedVideoTypeException's message.
 */
package it.mediaset.lab.player.kit;

public enum VideoType {
    VOD, LIVE
}
