package it.mediaset.lab.analytics.kit.internal;

/**
 * All fields and validation live in FixedEventInfoBase. This class only adds the builder setters.
 */
public class FixedEventInfo extends FixedEventInfoBase {

    public FixedEventInfo(Builder builder) {
        super(builder);
    }

    public static class Builder extends FixedEventInfoBase.Builder<Builder> {
        /**
         * Sets publisher
         *
         * @param publisher publisher of the event, must not be null
         * @return this {@link Builder}
         */
        public final Builder publisher(String publisher) {
            // A null fails right away in the setter, so the resulting exception points at the
            // caller that passed it.
            if (publisher == null) {
                throw new NullPointerException("Null publisher");
            }
            this.publisher = publisher;
            return this;
        }

        /**
         * Sets platform
         *
         * @param platform platform of the event, must not be null
         * @return this {@link Builder}
         */
        public final Builder platform(String platform) {
            if (platform == null) {
                throw new NullPointerException("Null platform");
            }
            this.platform = platform;
            return this;
        }

        /**
         * Sets area
         *
         * @param area area of the event, must not be null
         * @return this {@link Builder}
         */
        public final Builder area(String area) {
            if (area == null) {
                throw new NullPointerException("Null area");
            }
            this.area = area;
            return this;
        }

        /**
         * Sets network
         *
         * @param network network of the event, must not be null
         * @return this {@link Builder}
         */
        public final Builder network(String network) {
            if (network == null) {
                throw new NullPointerException("Null network");
            }
            this.network = network;
            return this;
        }

        /**
         * Sets property
         *
         * @param property property of the event, must not be null
         * @return this {@link Builder}
         */
        public final Builder property(String property) {
            if (property == null) {
                throw new NullPointerException("Null property");
            }
            this.property = property;
            return this;
        }

        /**
         * Sets aggregate
         *
         * @param aggregate aggregate of the event, must not be null
         * @return this {@link Builder}
         */
        public final Builder aggregate(String aggregate) {
            if (aggregate == null) {
                throw new NullPointerException("Null aggregate");
            }
            this.aggregate = aggregate;
            return this;
        }

        /**
         * Sets optional H value
         *
         * @param h optional, may be null
         * @return this {@link Builder}
         */
        public final Builder setOptionalH(String h) {
            this.optionalH = h;
            return this;
        }

        /**
         * Sets optional I value
         *
         * @param optionalI optional, may be null
         * @return this {@link Builder}
         */
        public final Builder setOptionalI(String optionalI) {
            this.optionalI = optionalI;
            return this;
        }

        /**
         * Marks the event as not refreshing and returns this builder.
         *
         * @return this {@link Builder}
         */
        public final Builder setNoRefresh() {
            refreshMode = "no-refresh";
            return this;
        }
    }
}
