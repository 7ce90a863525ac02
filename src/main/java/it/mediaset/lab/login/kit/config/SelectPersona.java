/*
 * Deprecated screen-set configuration with no fields of its own; its Builder sets the inherited
 * screen-set id and start screen, and build() wraps them.
 */
package it.mediaset.lab.login.kit.config;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@Deprecated
@StrictClass
public class SelectPersona
        extends ScreenSetConfigInfo {

    public static class Builder
            extends ScreenSetConfigInfo.Builder<Builder> {

        public SelectPersona build() {
            return new SelectPersona(this);
        }
    }

    public SelectPersona(Builder builder) {
        super(builder);
    }
}
