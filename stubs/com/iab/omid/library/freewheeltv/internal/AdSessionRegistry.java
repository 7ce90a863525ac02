// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.freewheeltv, not served by
// any registry; the tree holds part of it):
// the ad sessions there are.
package com.iab.omid.library.freewheeltv.internal;

import com.iab.omid.library.freewheeltv.adsession.AdSessionInternal;

import java.util.ArrayList;
import java.util.Collection;

public class AdSessionRegistry {
    public static final AdSessionRegistry instance = new AdSessionRegistry();

    public final Collection<AdSessionInternal> adSessions = new ArrayList<>();
}
