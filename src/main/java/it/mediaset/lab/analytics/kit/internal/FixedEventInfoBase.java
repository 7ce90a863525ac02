/*
 * Immutable set of tracker-wide event values, filled once from a Builder and then read by the
 * event code. A subclass builder extends Builder, sets the protected fields and passes itself to
 * this constructor, which copies every field in one pass. Later writes to that builder do not
 * reach an instance that is already built. Only nine of the nineteen fields have getters;
 * optionalH, optionalI and the Caldalin fields are read through the public final fields.
 */
package it.mediaset.lab.analytics.kit.internal;

/**
 * Event fields that are the same for every event of a tracker, copied from the builder. The
 * required fields are checked by the builder setters, so they are not null here; the others may
 * be null.
 */
public class FixedEventInfoBase {

    public final String publisher;
    public final String platform;
    public final String area;
    public final String network;
    public final String property;
    public final String aggregate;
    public final String optionalH;
    public final String optionalI;
    public final String refreshMode;
    public final String producer;
    public final String channel;

    // Read by the Caldalin trackers; null unless a subclass builder sets them.
    public final String appName;
    public final String videoContentId;
    public final String videoPlayerId;
    public final String brandName;
    public final String programId;
    public final String customerId;
    public final String videoLicense;
    public final String videoLanguage;

    /**
     * Takes a builder of any self type through the wildcard, so each subclass builder can pass
     * itself. No field is checked or defaulted here, so any value the builder never set stays
     * null.
     */
    public FixedEventInfoBase(Builder<?> builder) {
        this.publisher = builder.publisher;
        this.platform = builder.platform;
        this.area = builder.area;
        this.network = builder.network;
        this.property = builder.property;
        this.aggregate = builder.aggregate;
        this.optionalH = builder.optionalH;
        this.optionalI = builder.optionalI;
        this.refreshMode = builder.refreshMode;
        this.producer = builder.producer;
        this.channel = builder.channel;
        this.appName = builder.appName;
        this.videoContentId = builder.videoContentId;
        this.videoPlayerId = builder.videoPlayerId;
        this.brandName = builder.brandName;
        this.programId = builder.programId;
        this.customerId = builder.customerId;
        this.videoLicense = builder.videoLicense;
        this.videoLanguage = builder.videoLanguage;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPlatform() {
        return platform;
    }

    public String getArea() {
        return area;
    }

    public String getAggregate() {
        return aggregate;
    }

    public String getProperty() {
        return property;
    }

    public String getNetwork() {
        return network;
    }

    public String getRefreshMode() {
        return refreshMode;
    }

    public String getProducer() {
        return producer;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Holds the values until the info is built; subclasses add the setters and return their own
     * builder type.
     */
    public static class Builder<B extends Builder<B>> {
        /**
         * These are protected and not final: subclass builders write them, the constructor of the
         * enclosing class reads them, and each one starts null until it is set.
         */
        protected String publisher;
        protected String platform;
        protected String area;
        protected String network;
        protected String property;
        protected String aggregate;
        protected String optionalH;
        protected String optionalI;
        protected String refreshMode;
        protected String producer;
        protected String channel;
        protected String appName;
        protected String videoContentId;
        protected String videoPlayerId;
        protected String brandName;
        protected String programId;
        protected String customerId;
        protected String videoLicense;
        protected String videoLanguage;
    }
}
