// Stand-in for the BlueKai SDK (com.bluekai.sdk, not served by any registry): told whether data was
// posted.
package com.bluekai.sdk.listeners;

public interface DataPostedListener {
    void onDataPosted(boolean success, String message);
}
