/*
 * Deprecated screen-set configuration that adds nothing to the base; its Builder sets the
 * inherited screen-set id and start screen before build().
 */
package it.mediaset.lab.login.kit.config;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@Deprecated
@StrictClass
public class ResetPin
        extends ScreenSetConfigInfo {

    public static class Builder
            extends ScreenSetConfigInfo.Builder<Builder> {

        public ResetPin build() {
            return new ResetPin(this);
        }
    }

    public ResetPin(Builder builder) {
        super(builder);
    }
}
