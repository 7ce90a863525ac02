// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.startio, not served by
// any registry; the tree holds part of it):
// the SDK's state (whether it was activated).
package com.iab.omid.library.startio;

public final class ComparatorAdapter {
    public boolean activated;
}
