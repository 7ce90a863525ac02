// Stand-in for the Start.io ad SDK (com.startapp.sdk, not served by any registry): an internal (obfuscated) task; a() runs it (nothing to do
// without the SDK's servers).
package com.startapp.sdk.internal;

public class ti {
    public void a() {
    }
}
