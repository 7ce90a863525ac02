// Stand-in for the Amazon APS/DTB ad SDK (com.amazon.device.ads, not served by any registry; the tree
// holds some of its internal runnables, which use these classes by the SDK's short member names): the MRAID states of an ad view.
package com.amazon.device.ads;

public enum MraidStateType {
    LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN
}
