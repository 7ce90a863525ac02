/*
 * A singleton holding two session lists. viewSessions is iterated by DeviceVolumeObserver,
 * AppStateTracker and ForegroundMonitor; sessions is iterated by ForegroundMonitor.
 */
package com.iab.omid.library.startio.internal;

import java.util.ArrayList;

public class AdSessionRegistry2 {

    public static final AdSessionRegistry2 INSTANCE = new AdSessionRegistry2();
    public final ArrayList sessions = new ArrayList();
    public final ArrayList viewSessions = new ArrayList();

}
