/*
 * Function0 holding two Objects whose meaning depends on kind. For kind 0 they are a Context and
 * the ComponentCallbacks handed to unregisterCallback. For any other kind they are a
 * HorizontalScrollAdditionalInfo and a String passed to rememberInHostScrollState, whose result is
 * returned. The kind argument comes first in the constructor, before the two objects.
 */
package it.mediaset.rtiuikitcore.utils;

import android.content.Context;

import it.mediaset.rtiuikitcore.HorizontalScrollAdditionalInfo;

import kotlin.jvm.functions.Function0;

public final class ConfigurationOrInfoSupplier implements Function0 {

    public final Object source;
    public final Object extra;
    // selects which call this instance forwards to
    public final int kind;

    public ConfigurationOrInfoSupplier(int kind, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Returns Unit because this call yields nothing to hand back.
            case 0: ConfigurationExtKt.unregisterCallback((Context) source, (android.content.ComponentCallbacks) extra); return kotlin.Unit.INSTANCE;
            default: return ComposeCommonExtKt.rememberInHostScrollState((HorizontalScrollAdditionalInfo) source, (String) extra);
        }
    }
}
