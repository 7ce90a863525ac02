// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.amazon, not served by
// any registry; the tree holds part of it), under the short names the tree calls:
// the ad session registry (c the instance, a its sessions).
package com.iab.omid.library.amazon.internal;

import com.iab.omid.library.amazon.adsession.a_2;

import java.util.ArrayList;
import java.util.Collection;

public class c_2 {
    public static final c_2 c = new c_2();

    public final Collection<a_2> a = new ArrayList<>();
}
