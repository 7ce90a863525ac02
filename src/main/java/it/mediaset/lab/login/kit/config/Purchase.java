/*
 * Deprecated screen-set configuration with no fields of its own; build() passes the inherited
 * screen-set id and start screen to the base constructor.
 */
package it.mediaset.lab.login.kit.config;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@Deprecated
@StrictClass
public class Purchase
        extends ScreenSetConfigInfo {

    public static class Builder
            extends ScreenSetConfigInfo.Builder<Builder> {

        public Purchase build() {
            return new Purchase(this);
        }
    }

    public Purchase(Builder builder) {
        super(builder);
    }
}
