/*
 * Packs a mode and a target into one Function, so either of two calls can be passed where a
 * Function is expected.
 */
package com.zalbenix.decoder;

import androidx.compose.foundation.text.selection.z_2;

import com.zalbenix.utils.BitReader;
import com.zalbenix.utils.FieldDefs;

import java.util.function.Function;

public final class b implements Function {
    public final int b;
    public final Object c;

    public b(Object target, int mode) {
        this.b = mode;
        this.c = target;
    }

    // the mode selects which wrapped function is applied to the target
    @Override
    public final Object apply(Object x) {
        switch (this.b) {
            case 0:
                BitReader bitReader = (BitReader) this.c;
                FieldDefs fieldDef = (FieldDefs) x;
                // Mode 0 needs a BitReader target and a FieldDefs argument, and a mismatch throws
                // ClassCastException.
                return bitReader.f(fieldDef.b(bitReader));
            // Every nonzero mode ignores the argument and invokes b on the z_2 target.
            default:
                return ((z_2) this.c).b.invoke();
        }
    }
}
