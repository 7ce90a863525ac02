/*
 * Writes each received string into one of two fields of a Youbora Options object: variant 0 sets
 * z, and any other variant sets A.
 */
package it.mediaset.lab.player.kit;

import com.npaw.youbora.lib6.plugin.Options;

import io.reactivex.functions.Consumer;

public final class OptionsSetter implements Consumer {
    public final int variant;
    public final Options options;

    public OptionsSetter(Options options, int variant) {
        this.variant = variant;
        this.options = options;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.variant;
        Options options = this.options;
        switch (i) {
            case 0:
                // A value that is not a String throws ClassCastException, and a null is stored as
                // it is.
                options.z = (String) obj;
                return;
            default:
                options.A = (String) obj;
                return;
        }
    }
}
