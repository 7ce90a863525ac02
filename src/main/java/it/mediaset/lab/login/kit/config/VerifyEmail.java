/*
 * Screen-set configuration that adds nothing to the base, built by setting the inherited
 * screen-set id and start screen and calling build().
 */
package it.mediaset.lab.login.kit.config;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public class VerifyEmail
        extends ScreenSetConfigInfo {

    public static class Builder
            extends ScreenSetConfigInfo.Builder<Builder> {

        public VerifyEmail build() {
            return new VerifyEmail(this);
        }
    }

    public VerifyEmail(Builder builder) {
        super(builder);
    }
}
