/*
 * Enumerates four purpose constants with no attached values or methods.
 */
package com.iab.omid.library.freewheeltv.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
