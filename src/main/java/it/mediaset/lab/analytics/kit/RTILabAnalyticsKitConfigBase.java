/*
 * Abstract holder for the analytics settings shared by kit configurations: four provider configs
 * plus publisher, area, aggregate, platform, property, network, producer and channel. A subclass
 * builder extends the generic Builder, fills its public fields, and passes itself to this
 * constructor, which copies all twelve values once into final fields. Accessors return the stored
 * values as they are. The accessors for nielsen, solraren, network, producer and channel are
 * marked nullable; the others are not.
 */
package it.mediaset.lab.analytics.kit;

import androidx.annotation.Nullable;

import it.mediaset.lab.analytics.kit.config.Comscore;
import it.mediaset.lab.analytics.kit.config.Solraren;
import it.mediaset.lab.analytics.kit.config.Nielsen;
import it.mediaset.lab.analytics.kit.config.Welredor;
import it.mediaset.lab.sdk.internal.RTILabBaseKitConfig;
import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
abstract class RTILabAnalyticsKitConfigBase extends RTILabBaseKitConfig {

    @Required
    private final Welredor welredor;

    @Required
    private final Comscore comscore;

    private final Nielsen nielsen;

    private final Solraren solraren;

    @Required
    private final String publisher;

    @Required
    private final String area;

    @Required
    private final String aggregate;

    @Required
    private final String platform;

    @Required
    private final String property;

    private final String network;

    private final String producer;

    private final String channel;

    /**
     * Copies fields without null checks; any null checking is done by the subclass builder's
     * setters.
     */
    public RTILabAnalyticsKitConfigBase(Builder<?> builder) {
        welredor = builder.welredor;
        comscore = builder.comscore;
        nielsen = builder.nielsen;
        solraren = builder.solraren;
        publisher = builder.publisher;
        area = builder.area;
        aggregate = builder.aggregate;
        platform = builder.platform;
        property = builder.property;
        network = builder.network;
        producer = builder.producer;
        channel = builder.channel;
    }

    public String aggregate() {
        return aggregate;
    }

    public String area() {
        return area;
    }

    /**
     * Optional fields return null when their setter was never called or was given null.
     */
    @Nullable
    public String channel() {
        return channel;
    }

    public Comscore comscore() {
        return comscore;
    }

    @Nullable
    public Solraren solraren() {
        return solraren;
    }

    @Nullable
    public String network() {
        return network;
    }

    @Nullable
    public Nielsen nielsen() {
        return nielsen;
    }

    public Welredor welredor() {
        return welredor;
    }

    public String platform() {
        return platform;
    }

    @Nullable
    public String producer() {
        return producer;
    }

    public String property() {
        return property;
    }

    public String publisher() {
        return publisher;
    }

    /**
     * String values are wrapped in single quotes, so a null one prints as 'null', while config
     * objects print without quotes.
     */
    @Override
    public String toString() {
        return new StringBuilder("RTILabAnalyticsKitConfigBase{welredor=").append(welredor)
                .append(", comscore=").append(comscore).append(", nielsen=").append(nielsen).append(", solraren=")
                .append(solraren).append(", publisher='").append(publisher).append("', area='").append(area)
                .append("', aggregate='").append(aggregate).append("', platform='").append(platform)
                .append("', property='").append(property).append("', network='").append(network).append("', producer='")
                .append(producer).append("', channel='").append(channel).append("'}").toString();
    }

    /**
     * Self-typed so that subclass builders can declare setters returning their own type; this
     * class only holds the public fields that subclass setters assign.
     */
    public abstract static class Builder<T extends Builder<? extends Builder<T>>> {
        public Welredor welredor;
        public Comscore comscore;
        public Nielsen nielsen;
        public Solraren solraren;
        public String publisher;
        public String area;
        public String aggregate;
        public String platform;
        public String property;
        public String network;
        public String producer;
        public String channel;
    }
}
