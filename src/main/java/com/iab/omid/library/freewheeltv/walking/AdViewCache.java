/*
 * Holds public, mutable collections and a dirty flag that other code fills and reads. Nothing here
 * populates or clears them.
 */
package com.iab.omid.library.freewheeltv.walking;

import com.iab.omid.library.freewheeltv.internal.FriendlyObstruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public class AdViewCache {

    public final HashMap viewIds = new HashMap();
    public final HashMap viewTypes = new HashMap();
    public final HashMap parentViews = new HashMap();
    public final HashSet obstructions = new HashSet();
    public final HashSet underlyingViews = new HashSet();
    public final HashSet rootViews = new HashSet();
    public final HashMap obstructionData = new HashMap();
    public final HashSet trackedViews = new HashSet();
    /**
     * Unlike viewIds, this map holds its keys weakly, so an entry drops out once its key is
     * otherwise unreachable.
     */
    public final WeakHashMap weakViewIds = new WeakHashMap();
    public boolean dirty;

    /**
     * Pairs one obstruction with a list of reasons. The constructor seeds the list with the first
     * reason, and later reasons can be appended to the public list.
     */
    public static class FriendlyObstructionData {
        public final FriendlyObstruction obstruction;
        public final ArrayList reasons = new ArrayList();

        public FriendlyObstructionData(FriendlyObstruction friendlyObstruction, String reason) {
            this.obstruction = friendlyObstruction;
            this.reasons.add(reason);
        }
    }

}
