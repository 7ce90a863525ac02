/*
 * Enumerates device categories, each carrying the lowercase string that toString returns; for
 * example, CTV gives "ctv".
 */
package com.iab.omid.library.freewheeltv.adsession;

public enum DeviceCategory {
    CTV("ctv"),
    MOBILE("mobile"),
    OTHER("other");
    
    public final String value;

    private DeviceCategory(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
