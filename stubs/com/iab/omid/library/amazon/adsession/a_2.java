// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.amazon, not served by
// any registry; the tree holds part of it), under the short names the tree calls:
// an ad session (h_2 its id, e the publisher of its state).
package com.iab.omid.library.amazon.adsession;

import com.iab.omid.library.amazon.publisher.AdSessionStatePublisher;

import java.util.UUID;

public class a_2 {
    public final String h_2 = UUID.randomUUID().toString();
    public final AdSessionStatePublisher e = new AdSessionStatePublisher();
}
