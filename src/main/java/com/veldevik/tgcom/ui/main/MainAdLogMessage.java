/*
 * Builds a log line lazily from a prefix chosen by classId and the captured text: 0 gives an ad
 * unit message, and any other value gives a read-later id message.
 */
package com.veldevik.tgcom.ui.main;

import kotlin.jvm.functions.Function0;

public final class MainAdLogMessage implements Function0 {
    public final int classId;
    public final String text;

    public MainAdLogMessage(String text, int classId) {
        this.classId = classId;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String prefix;
        switch (this.classId) {
            case 0:
                prefix = "_adView adUnit: ";
                break;
            default:
                prefix = "READ_LATER id: ";
                break;
        }
        // For example, text "abc" with classId 1 yields "READ_LATER id: abc", and a null text
        // prints as "null".
        return prefix + this.text;
    }
}
