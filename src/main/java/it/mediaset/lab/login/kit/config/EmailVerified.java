/*
 * Screen-set configuration that adds nothing to the base: build() hands the inherited screen-set
 * id and start screen to the base constructor.
 */
package it.mediaset.lab.login.kit.config;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public class EmailVerified
        extends ScreenSetConfigInfo {

    public static class Builder
            extends ScreenSetConfigInfo.Builder<Builder> {

        public EmailVerified build() {
            return new EmailVerified(this);
        }
    }

    public EmailVerified(Builder builder) {
        super(builder);
    }
}
