/*
 * Root of the context hierarchy: keeps account id, version and platform copied from a builder
 * whose self-typed parameter lets subclass builders add fields and return themselves from self.
 */
package it.mediaset.lab.sdk.internal;

public abstract class MediaContextBase {

    public final String accountId;
    public final Integer version;
    public final String platform;

    public MediaContextBase(Builder builder) {
        this.accountId = builder.accountId;
        this.version = builder.version;
        this.platform = builder.platform;
    }

    public abstract static class Builder<T extends Builder<T>> {
        public String accountId;
        public Integer version;
        public String platform;

        public abstract Builder self();
    }

}
