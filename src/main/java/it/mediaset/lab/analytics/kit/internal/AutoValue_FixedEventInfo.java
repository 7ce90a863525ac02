/*
 * Holds a fixed set of event descriptors as eight strings: six required ones, plus producer and
 * channel, which may be null. It reports a refresh mode that is always "no-refresh". The
 * constructor throws a NullPointerException naming the first required value it finds null. equals
 * and hashCode cover all eight strings plus the constant refresh mode, with null-aware handling
 * only for producer and channel.
 */
package it.mediaset.lab.analytics.kit.internal;

final class AutoValue_FixedEventInfo extends FixedEventInfo {

  public final String publisher;
  public final String platform;
  public final String area;
  public final String aggregate;
  public final String property;
  public final String network;
  public final String producer;
  public final String channel;

  public AutoValue_FixedEventInfo(
      String publisher,
      String platform,
      String area,
      String aggregate,
      String property,
      String network,
      String producer,
      String channel) {
    // The builder setters reject nulls in the same order as the checks below.
    super(new Builder().publisher(publisher).platform(platform).area(area).aggregate(aggregate)
        .property(property).network(network));
    // Each required value is checked just before it is assigned, in parameter order. producer and
    // channel are stored without any check and may be null.
    if (publisher == null) {
      throw new NullPointerException("Null publisher");
    }
    this.publisher = publisher;
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
    if (area == null) {
      throw new NullPointerException("Null area");
    }
    this.area = area;
    if (aggregate == null) {
      throw new NullPointerException("Null aggregate");
    }
    this.aggregate = aggregate;
    if (property == null) {
      throw new NullPointerException("Null property");
    }
    this.property = property;
    if (network == null) {
      throw new NullPointerException("Null network");
    }
    this.network = network;
    this.producer = producer;
    this.channel = channel;
  }

  @Override
  public final String getPublisher() {
    return publisher;
  }

  @Override
  public final String getPlatform() {
    return platform;
  }

  @Override
  public final String getArea() {
    return area;
  }

  @Override
  public final String getAggregate() {
    return aggregate;
  }

  @Override
  public final String getProperty() {
    return property;
  }

  @Override
  public final String getNetwork() {
    return network;
  }

  /**
   * A constant rather than a field, so every instance reports the same mode and equals and
   * hashCode can use the literal directly.
   */
  @Override
  public final String getRefreshMode() {
    return "no-refresh";
  }

  @Override
  public final String getProducer() {
    return producer;
  }

  @Override
  public final String getChannel() {
    return channel;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FixedEventInfo) {
      FixedEventInfo that = (FixedEventInfo) o;
      // Reads the other object's values through its getters, so any FixedEventInfo with the same
      // strings and a refresh mode of "no-refresh" counts as equal. Only producer and channel get
      // null-aware comparison, since the constructor guarantees the rest are non-null.
      return (this.publisher.equals(that.getPublisher()))
           && (this.platform.equals(that.getPlatform()))
           && (this.area.equals(that.getArea()))
           && (this.aggregate.equals(that.getAggregate()))
           && (this.property.equals(that.getProperty()))
           && (this.network.equals(that.getNetwork()))
           && ("no-refresh".equals(that.getRefreshMode()))
           && (this.producer == null ? that.getProducer() == null : this.producer.equals(that.getProducer()))
           && (this.channel == null ? that.getChannel() == null : this.channel.equals(that.getChannel()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over the fields in the order equals
    // compares them, including the constant's hash, so it agrees with equals. A null producer or
    // channel contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= publisher.hashCode();
    h$ *= 1000003;
    h$ ^= platform.hashCode();
    h$ *= 1000003;
    h$ ^= area.hashCode();
    h$ *= 1000003;
    h$ ^= aggregate.hashCode();
    h$ *= 1000003;
    h$ ^= property.hashCode();
    h$ *= 1000003;
    h$ ^= network.hashCode();
    h$ *= 1000003;
    h$ ^= "no-refresh".hashCode();
    h$ *= 1000003;
    h$ ^= (producer == null) ? 0 : producer.hashCode();
    h$ *= 1000003;
    h$ ^= (channel == null) ? 0 : channel.hashCode();
    return h$;
  }

}
