/*
 * Deprecated screen-set configuration with no fields of its own; its Builder uses the inherited
 * screen-set id and start screen setters, and build() wraps them.
 */
package it.mediaset.lab.login.kit.config;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@Deprecated
@StrictClass
public class AfterLogin
        extends ScreenSetConfigInfo {

    public static class Builder
            extends ScreenSetConfigInfo.Builder<Builder> {

        public AfterLogin build() {
            return new AfterLogin(this);
        }
    }

    public AfterLogin(Builder builder) {
        super(builder);
    }
}
