// Stand-in for the Start.io ad SDK (com.startapp.sdk, not served by any registry): an internal (obfuscated) helper; a(imm, info) reads the
// enabled subtypes of an input method (the SDK collects them as device data).
package com.startapp.sdk.internal;

import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.List;

public final class qa {
    private qa() {
    }

    public static List<InputMethodSubtype> a(InputMethodManager imm, InputMethodInfo info) {
        return imm.getEnabledInputMethodSubtypeList(info, true);
    }
}
