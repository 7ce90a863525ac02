/*
 * Deprecated screen-set configuration with no fields of its own; its Builder sets the inherited
 * screen-set id and start screen, and build() wraps them.
 */
package it.mediaset.lab.login.kit.config;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@Deprecated
@StrictClass
public class HomeUser
        extends ScreenSetConfigInfo {

    public static class Builder
            extends ScreenSetConfigInfo.Builder<Builder> {

        public HomeUser build() {
            return new HomeUser(this);
        }
    }

    public HomeUser(Builder builder) {
        super(builder);
    }
}
