/*
 * Base for the screen-set configurations: a self-typed Builder collects a screen-set id and a
 * start screen, and each subclass constructor hands its builder here so that both values are
 * copied.
 */
package it.mediaset.lab.login.kit.config;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public abstract class ScreenSetConfigInfo {

    /**
     * T is the concrete builder type, so chained setters return the subclass builder and its
     * build() stays callable.
     */
    public static abstract class Builder<T extends Builder<T>> {

        private String screenSetId;

        private String startScreen;

        public T screenSetId(String screenSetId) {
            this.screenSetId = screenSetId;
            return (T) this;
        }

        public T startScreen(String startScreen) {
            this.startScreen = startScreen;
            return (T) this;
        }
    }

    @Required
    private String screenSetId;
    @Required
    private String startScreen;

    /**
     * Copies the builder's values as they are; a setter that was never called leaves its field
     * null.
     */
    public ScreenSetConfigInfo(Builder builder) {
        this.screenSetId = builder.screenSetId;
        this.startScreen = builder.startScreen;
    }

    public String getScreenSetId() {
        return screenSetId;
    }

    public String getStartScreen() {
        return startScreen;
    }
}
