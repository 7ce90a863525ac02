/*
 * Screen-set configuration with no extra fields; its Builder takes the inherited screen-set id and
 * start screen, and build() passes them to the base class.
 */
package it.mediaset.lab.login.kit.config;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public class EditProfile
        extends ScreenSetConfigInfo {

    public static class Builder
            extends ScreenSetConfigInfo.Builder<Builder> {

        public EditProfile build() {
            return new EditProfile(this);
        }
    }

    public EditProfile(Builder builder) {
        super(builder);
    }
}
