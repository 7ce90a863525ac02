/*
 * A singleton slot for the application context, set by Omid.initialize.
 */
package com.iab.omid.library.startio.internal;

import android.content.Context;

public class ContextHolder {

    public static final ContextHolder INSTANCE = new ContextHolder();
    public Context context;

}
