/*
 * Immutable analytics-kit configuration that adds Caldalin and Tealium settings to the shared
 * fields of RTILabAnalyticsKitConfigBase. It is filled through the nested Builder, whose chained
 * setters write public fields, mostly declared in the base builder. build hands the builder to the
 * constructor, which copies the two local fields here, while the base constructor copies the rest.
 * Setters reject null for some fields with a NullPointerException and accept null for the optional
 * ones, but build checks nothing, so a field never set stays null.
 */
package it.mediaset.lab.analytics.kit;

import androidx.annotation.Nullable;

import io.reactivex.annotations.NonNull;

import it.mediaset.lab.analytics.kit.config.Comscore;
import it.mediaset.lab.analytics.kit.config.Solraren;
import it.mediaset.lab.analytics.kit.config.Nielsen;
import it.mediaset.lab.analytics.kit.config.Welredor;
import it.mediaset.lab.analytics.kit.config.Caldalin;
import it.mediaset.lab.analytics.kit.config.Tealium;
import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public class RTILabAnalyticsKitConfig extends RTILabAnalyticsKitConfigBase {

    /**
     * Its accessor is not marked nullable. The builder's setter rejects null, but build does not
     * check that the setter was called.
     */
    @Required
    private final Caldalin caldalin;

    /**
     * Optional; tealium() is marked nullable and the builder's setter accepts null.
     */
    private final Tealium tealium;

    /**
     * Copies the Caldalin config and passes the builder up for the shared fields.
     */
    public RTILabAnalyticsKitConfig(RTILabAnalyticsKitConfig.Builder builder) {
        // The base constructor copies the twelve shared fields from the same builder before the
        // two local ones are read.
        super(builder);
        caldalin = builder.caldalin;
        tealium = builder.tealium;
    }

    /**
     * Returns an empty builder; every field starts as null until its setter is called.
     */
    public static RTILabAnalyticsKitConfig.Builder builder() {
        return new RTILabAnalyticsKitConfig.Builder();
    }

    @NonNull
    @Override
    public String toString() {
        // The Caldalin part is followed directly by the base description, with no separator.
        return "RTILabAnalyticsKitConfig{" +
                "caldalin=" + caldalin +
                ", tealium=" + tealium +
                "}" + super.toString();
    }

    public Caldalin caldalin() {
        return caldalin;
    }

    @Nullable
    public Tealium tealium() {
        return tealium;
    }

    /**
     * Extends the base builder with the Caldalin config; the setters below fill fields declared in
     * the base builder.
     */
    public static class Builder extends RTILabAnalyticsKitConfigBase.Builder<RTILabAnalyticsKitConfig.Builder>  {

        /** Caldalin config injected in this SDK instance */
        public Caldalin caldalin;

        /** Tealium config (account, profile, environment); null sets up no Tealium */
        public Tealium tealium;

        /**
         * Rejects null so the config never holds a null aggregate through this path; each setter
         * returns this for chaining.
         */
        public final RTILabAnalyticsKitConfig.Builder aggregate(String aggregate) {
            if (aggregate == null) {
                throw new NullPointerException("Null aggregate");
            }
            this.aggregate = aggregate;
            return this;
        }

        public final RTILabAnalyticsKitConfig.Builder area(String area) {
            if (area == null) {
                throw new NullPointerException("Null area");
            }
            this.area = area;
            return this;
        }

        /**
         * Null is rejected here, while tealium below accepts it, matching which accessor is marked
         * nullable.
         */
        public final RTILabAnalyticsKitConfig.Builder caldalin(Caldalin caldalin) {
            if (caldalin == null) {
                throw new NullPointerException("Null caldalin");
            }
            this.caldalin = caldalin;
            return this;
        }

        /**
         * Performs no validation; any required field left unset reaches the config as null.
         */
        public final RTILabAnalyticsKitConfig build() {
            return new RTILabAnalyticsKitConfig(this);
        }

        /**
         * Accepts null, since channel() is marked nullable.
         */
        public final RTILabAnalyticsKitConfig.Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public final RTILabAnalyticsKitConfig.Builder comscore(Comscore comscore) {
            if (comscore == null) {
                throw new NullPointerException("Null comscore");
            }
            this.comscore = comscore;
            return this;
        }

        /**
         * Accepts null, since solraren() is marked nullable.
         */
        public final RTILabAnalyticsKitConfig.Builder solraren(Solraren solraren) {
            this.solraren = solraren;
            return this;
        }

        /**
         * Network, producer and nielsen setters accept null, like their nullable accessors.
         */
        public final RTILabAnalyticsKitConfig.Builder network(String network) {
            this.network = network;
            return this;
        }

        public final RTILabAnalyticsKitConfig.Builder nielsen(Nielsen nielsen) {
            this.nielsen = nielsen;
            return this;
        }

        /**
         * Rejects null, like the other setters whose accessors are not marked nullable: aggregate,
         * area, caldalin, comscore, platform, property and publisher.
         */
        public final RTILabAnalyticsKitConfig.Builder welredor(Welredor welredor) {
            if (welredor == null) {
                throw new NullPointerException("Null welredor");
            }
            this.welredor = welredor;
            return this;
        }

        public final RTILabAnalyticsKitConfig.Builder platform(String platform) {
            if (platform == null) {
                throw new NullPointerException("Null platform");
            }
            this.platform = platform;
            return this;
        }

        public final RTILabAnalyticsKitConfig.Builder producer(String producer) {
            this.producer = producer;
            return this;
        }

        public final RTILabAnalyticsKitConfig.Builder property(String property) {
            if (property == null) {
                throw new NullPointerException("Null property");
            }
            this.property = property;
            return this;
        }

        /**
         * Null leaves Tealium unconfigured, as tealium() then returns null.
         */
        public final RTILabAnalyticsKitConfig.Builder tealium(Tealium tealium) {
            this.tealium = tealium;
            return this;
        }

        public final RTILabAnalyticsKitConfig.Builder publisher(String publisher) {
            if (publisher == null) {
                throw new NullPointerException("Null publisher");
            }
            this.publisher = publisher;
            return this;
        }
    }
}
