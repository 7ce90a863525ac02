/*
 * Screen-set configuration with no fields of its own, built by chaining the inherited screen-set
 * id and start screen setters and then calling build().
 */
package it.mediaset.lab.login.kit.config;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public class CompleteRegistration
        extends ScreenSetConfigInfo {

    public static class Builder
            extends ScreenSetConfigInfo.Builder<Builder> {

        public CompleteRegistration build() {
            return new CompleteRegistration(this);
        }
    }

    public CompleteRegistration(Builder builder) {
        super(builder);
    }
}
