/*
 * Holds only an empty nested TearDownHandler interface with no members.
 */
package com.iab.omid.library.freewheeltv.adsession;

public class JavaScriptSessionService {

    public interface TearDownHandler {
    }
}
