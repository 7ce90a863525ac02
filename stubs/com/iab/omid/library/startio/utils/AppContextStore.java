// Stand-in for the IAB Open Measurement SDK partner build (com.iab.omid.library.startio, not served by
// any registry; the tree holds part of it):
// the application context it was started with.
package com.iab.omid.library.startio.utils;

import android.content.Context;

public class AppContextStore {
    public Context context;
}
