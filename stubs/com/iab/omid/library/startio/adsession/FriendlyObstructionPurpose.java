// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.startio, not served by
// any registry; the tree holds part of it):
// why a view covering the ad is friendly.
package com.iab.omid.library.startio.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
