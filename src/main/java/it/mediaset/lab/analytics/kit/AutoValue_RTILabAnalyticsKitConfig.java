/*
 * Holds an immutable set of analytics kit settings: three required config objects (caldalin,
 * welredor, comscore), two optional ones (nielsen, solraren), five required strings and three
 * nullable strings. Callers fill the nested Builder through its setters or its public fields and
 * then call build(). build() checks that every required value is set and passes all thirteen
 * values to the private constructor. The resulting object exposes the values only through
 * accessors. It gets value semantics from equals, hashCode and toString, which all treat the
 * optional fields as possibly null.
 */
package it.mediaset.lab.analytics.kit;

import androidx.annotation.Nullable;

import it.mediaset.lab.analytics.kit.config.Comscore;
import it.mediaset.lab.analytics.kit.config.Solraren;
import it.mediaset.lab.analytics.kit.config.Nielsen;
import it.mediaset.lab.analytics.kit.config.Welredor;
import it.mediaset.lab.analytics.kit.config.Caldalin;
import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

/**
 * Final subclass of RTILabAnalyticsKitConfig whose instances come from Builder.build(), because
 * the constructor is private and build() is its only caller here.
 */
@StrictClass
final class AutoValue_RTILabAnalyticsKitConfig extends RTILabAnalyticsKitConfig {

  /**
   * Required values: build() refuses to create an instance while any of these is null, which is
   * why equals and hashCode dereference them without a null check.
   */
  @Required
  private final Caldalin caldalin;
  @Required
  private final Welredor welredor;
  @Required
  private final Comscore comscore;
  /**
   * Optional config objects that may be null; the null-aware branches in equals and hashCode exist
   * for these and the nullable strings below.
   */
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
  /**
   * Nullable strings; a null value is printed as the text null by toString and contributes 0 to
   * hashCode.
   */
  @Nullable
  private final String network;
  @Nullable
  private final String producer;
  @Nullable
  private final String channel;

  /**
   * Stores every argument as given without checking it; the guarantee that required fields are
   * non-null comes from the checks in build().
   */
  private AutoValue_RTILabAnalyticsKitConfig(
      Caldalin caldalin,
      Welredor welredor,
      Comscore comscore,
      @Nullable Nielsen nielsen,
      @Nullable Solraren solraren,
      String publisher,
      String area,
      String aggregate,
      String platform,
      String property,
      @Nullable String network,
      @Nullable String producer,
      @Nullable String channel) {
    this.caldalin = caldalin;
    this.welredor = welredor;
    this.comscore = comscore;
    this.nielsen = nielsen;
    this.solraren = solraren;
    this.publisher = publisher;
    this.area = area;
    this.aggregate = aggregate;
    this.platform = platform;
    this.property = property;
    this.network = network;
    this.producer = producer;
    this.channel = channel;
  }

  @Required
  @Override
  public Caldalin caldalin() {
    return caldalin;
  }

  @Required
  @Override
  public Welredor welredor() {
    return welredor;
  }

  @Required
  @Override
  public Comscore comscore() {
    return comscore;
  }

  @Nullable
  @Override
  public Nielsen nielsen() {
    return nielsen;
  }

  @Nullable
  @Override
  public Solraren solraren() {
    return solraren;
  }

  @Required
  @Override
  public String publisher() {
    return publisher;
  }

  @Required
  @Override
  public String area() {
    return area;
  }

  @Required
  @Override
  public String aggregate() {
    return aggregate;
  }

  @Required
  @Override
  public String platform() {
    return platform;
  }

  @Required
  @Override
  public String property() {
    return property;
  }

  @Nullable
  @Override
  public String network() {
    return network;
  }

  @Nullable
  @Override
  public String producer() {
    return producer;
  }

  @Nullable
  @Override
  public String channel() {
    return channel;
  }

  /**
   * Lists all thirteen fields in declaration order, each followed by a comma except the last.
   * String concatenation renders a null optional field as the word null, e.g. "nielsen=null, ".
   */
  @Override
  public String toString() {
    return "RTILabAnalyticsKitConfig{"
        + "caldalin=" + caldalin + ", "
        + "welredor=" + welredor + ", "
        + "comscore=" + comscore + ", "
        + "nielsen=" + nielsen + ", "
        + "solraren=" + solraren + ", "
        + "publisher=" + publisher + ", "
        + "area=" + area + ", "
        + "aggregate=" + aggregate + ", "
        + "platform=" + platform + ", "
        + "property=" + property + ", "
        + "network=" + network + ", "
        + "producer=" + producer + ", "
        + "channel=" + channel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Because the test is instanceof, a null argument or an object of an unrelated type falls
    // through to return false.
    if (o instanceof RTILabAnalyticsKitConfig) {
      RTILabAnalyticsKitConfig that = (RTILabAnalyticsKitConfig) o;
      // Required fields are compared with a direct equals because build() guarantees they are
      // non-null; the optional ones (nielsen, solraren, network, producer, channel) use a
      // null-aware comparison. Accessors are called on the other object so any
      // RTILabAnalyticsKitConfig subclass can compare equal.
      return (this.caldalin.equals(that.caldalin()))
           && (this.welredor.equals(that.welredor()))
           && (this.comscore.equals(that.comscore()))
           && (this.nielsen == null ? that.nielsen() == null : this.nielsen.equals(that.nielsen()))
           && (this.solraren == null ? that.solraren() == null : this.solraren.equals(that.solraren()))
           && (this.publisher.equals(that.publisher()))
           && (this.area.equals(that.area()))
           && (this.aggregate.equals(that.aggregate()))
           && (this.platform.equals(that.platform()))
           && (this.property.equals(that.property()))
           && (this.network == null ? that.network() == null : this.network.equals(that.network()))
           && (this.producer == null ? that.producer() == null : this.producer.equals(that.producer()))
           && (this.channel == null ? that.channel() == null : this.channel.equals(that.channel()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash, so the result depends on field order; int overflow simply wraps. After the
    // first step the value is 1000003 ^ caldalin.hashCode(). A null optional field contributes 0,
    // so its step reduces to the multiplication. The fields mixed in are exactly those compared in
    // equals, so equal objects get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= caldalin.hashCode();
    h$ *= 1000003;
    h$ ^= welredor.hashCode();
    h$ *= 1000003;
    h$ ^= comscore.hashCode();
    h$ *= 1000003;
    h$ ^= (nielsen == null) ? 0 : nielsen.hashCode();
    h$ *= 1000003;
    h$ ^= (solraren == null) ? 0 : solraren.hashCode();
    h$ *= 1000003;
    h$ ^= publisher.hashCode();
    h$ *= 1000003;
    h$ ^= area.hashCode();
    h$ *= 1000003;
    h$ ^= aggregate.hashCode();
    h$ *= 1000003;
    h$ ^= platform.hashCode();
    h$ *= 1000003;
    h$ ^= property.hashCode();
    h$ *= 1000003;
    h$ ^= (network == null) ? 0 : network.hashCode();
    h$ *= 1000003;
    h$ ^= (producer == null) ? 0 : producer.hashCode();
    h$ *= 1000003;
    h$ ^= (channel == null) ? 0 : channel.hashCode();
    return h$;
  }

  /**
   * Mutable accumulator for the thirteen values; every setter returns this so calls can be
   * chained. The fields are public, so they can be assigned directly and skip the setters' null
   * checks, but build() still rejects any missing required value.
   */
  public static final class Builder extends RTILabAnalyticsKitConfig.Builder {
    public Caldalin caldalin;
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
    @Override
    public final RTILabAnalyticsKitConfig.Builder setCaldalin(Caldalin caldalin) {
      // Required setters fail fast with a NullPointerException naming the field, instead of
      // leaving the error to build().
      if (caldalin == null) {
        throw new NullPointerException("Null caldalin");
      }
      this.caldalin = caldalin;
      return this;
    }
    @Override
    public final RTILabAnalyticsKitConfig.Builder setWelredor(Welredor welredor) {
      if (welredor == null) {
        throw new NullPointerException("Null welredor");
      }
      this.welredor = welredor;
      return this;
    }
    @Override
    public final RTILabAnalyticsKitConfig.Builder setComscore(Comscore comscore) {
      if (comscore == null) {
        throw new NullPointerException("Null comscore");
      }
      this.comscore = comscore;
      return this;
    }
    @Override
    public final RTILabAnalyticsKitConfig.Builder setNielsen(@Nullable Nielsen nielsen) {
      // Optional setters accept null, which also clears a value set earlier on the same builder.
      this.nielsen = nielsen;
      return this;
    }
    @Override
    public final RTILabAnalyticsKitConfig.Builder setSolraren(@Nullable Solraren solraren) {
      this.solraren = solraren;
      return this;
    }
    @Override
    public final RTILabAnalyticsKitConfig.Builder setPublisher(String publisher) {
      if (publisher == null) {
        throw new NullPointerException("Null publisher");
      }
      this.publisher = publisher;
      return this;
    }
    @Override
    public final RTILabAnalyticsKitConfig.Builder setArea(String area) {
      if (area == null) {
        throw new NullPointerException("Null area");
      }
      this.area = area;
      return this;
    }
    @Override
    public final RTILabAnalyticsKitConfig.Builder setAggregate(String aggregate) {
      if (aggregate == null) {
        throw new NullPointerException("Null aggregate");
      }
      this.aggregate = aggregate;
      return this;
    }
    @Override
    public final RTILabAnalyticsKitConfig.Builder setPlatform(String platform) {
      if (platform == null) {
        throw new NullPointerException("Null platform");
      }
      this.platform = platform;
      return this;
    }
    @Override
    public final RTILabAnalyticsKitConfig.Builder setProperty(String property) {
      if (property == null) {
        throw new NullPointerException("Null property");
      }
      this.property = property;
      return this;
    }
    @Override
    public final RTILabAnalyticsKitConfig.Builder setNetwork(@Nullable String network) {
      this.network = network;
      return this;
    }
    @Override
    public final RTILabAnalyticsKitConfig.Builder setProducer(@Nullable String producer) {
      this.producer = producer;
      return this;
    }
    @Override
    public final RTILabAnalyticsKitConfig.Builder setChannel(@Nullable String channel) {
      this.channel = channel;
      return this;
    }
    @Override
    public final RTILabAnalyticsKitConfig build() {
      // Collects the name of each unset required field, each name with a leading space, so one
      // exception reports all gaps at once. For example, with area and platform unset the message
      // is "Missing required properties: area platform". Optional fields are never checked here.
      String missing = "";
      if (this.caldalin == null) {
        missing += " caldalin";
      }
      if (this.welredor == null) {
        missing += " welredor";
      }
      if (this.comscore == null) {
        missing += " comscore";
      }
      if (this.publisher == null) {
        missing += " publisher";
      }
      if (this.area == null) {
        missing += " area";
      }
      if (this.aggregate == null) {
        missing += " aggregate";
      }
      if (this.platform == null) {
        missing += " platform";
      }
      if (this.property == null) {
        missing += " property";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder keeps its values after this call, so calling build() again returns another
      // instance that is equal to the first.
      return new AutoValue_RTILabAnalyticsKitConfig(
          this.caldalin,
          this.welredor,
          this.comscore,
          this.nielsen,
          this.solraren,
          this.publisher,
          this.area,
          this.aggregate,
          this.platform,
          this.property,
          this.network,
          this.producer,
          this.channel);
    }
  }

}
