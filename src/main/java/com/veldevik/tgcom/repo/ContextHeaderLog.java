/*
 * Builds a log message lazily: invoke() picks one of three fixed prefixes by the kind given at
 * construction and hands it, with the stored value, to concatWithValue.
 */
package com.veldevik.tgcom.repo;

import kotlin.jvm.functions.Function0;

public final class ContextHeaderLog implements Function0 {
    public final int kind;
    public final String value;

    public ContextHeaderLog(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.google.android.gms.internal.atv_ads_framework.InteropHelpers.concatWithValue("added x-m-user-context ", this.value);
            case 1:
                return com.google.android.gms.internal.atv_ads_framework.InteropHelpers.concatWithValue("removed x-m-ares-context ", this.value);
            // Any kind other than 0 or 1, for example 2 or -1, lands here and gets the device-id
            // prefix.
            default:
                return com.google.android.gms.internal.atv_ads_framework.InteropHelpers.concatWithValue("x-m-device-id: ", this.value);
        }
    }
}
