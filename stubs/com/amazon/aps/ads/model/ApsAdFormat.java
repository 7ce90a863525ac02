// Stand-in for the Amazon APS shared SDK (com.amazon.aps.*, not served by any registry): ad formats.
package com.amazon.aps.ads.model;

public enum ApsAdFormat { BANNER, MREC, LEADERBOARD, INTERSTITIAL, REWARDED_VIDEO, INSTREAM_VIDEO }
