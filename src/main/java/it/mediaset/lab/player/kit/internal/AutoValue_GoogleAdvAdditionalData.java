/*
 * Immutable ad data made of an engine name, an optional interval and start time as boxed Integers,
 * a type string and a nested EngineParams. Equality therefore reaches into EngineParams.equals for
 * the nested value. The constructor stores all five without checks.
 */
package it.mediaset.lab.player.kit.internal;

final class AutoValue_GoogleAdvAdditionalData extends GoogleAdvAdditionalData {

  public final String engine;
  public final Integer interval;
  public final Integer startTime;
  public final String type;
  public final EngineParams engineParams;

  public AutoValue_GoogleAdvAdditionalData(
      String engine,
      Integer interval,
      Integer startTime,
      String type,
      EngineParams engineParams) {
    this.engine = engine;
    // The Integers are boxed so that null can mean absent; equals treats null as its own value,
    // distinct from 0.
    this.interval = interval;
    this.startTime = startTime;
    this.type = type;
    this.engineParams = engineParams;
  }

  @Override
  public final String engine() {
    return engine;
  }

  @Override
  public final Integer interval() {
    return interval;
  }

  @Override
  public final Integer startTime() {
    return startTime;
  }

  @Override
  public final String type() {
    return type;
  }

  @Override
  public final EngineParams engineParams() {
    return engineParams;
  }

  @Override
  public final String toString() {
    return "GoogleAdvAdditionalData{"
        + "engine=" + engine + ", "
        + "interval=" + interval + ", "
        + "startTime=" + startTime + ", "
        + "type=" + type + ", "
        + "engineParams=" + engineParams
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GoogleAdvAdditionalData) {
      GoogleAdvAdditionalData that = (GoogleAdvAdditionalData) o;
      // engine, type and engineParams are compared without null guards, and interval and startTime
      // null-safely. The nested comparison defers to EngineParams.equals, which checks iu and its
      // three optional fields.
      return this.engine.equals(that.engine())
          && (this.interval == null ? that.interval() == null : this.interval.equals(that.interval()))
          && (this.startTime == null ? that.startTime() == null : this.startTime.equals(that.startTime()))
          && this.type.equals(that.type())
          && this.engineParams.equals(that.engineParams());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= engine.hashCode();
    h$ *= 1000003;
    // Integer.hashCode is the value itself, so an interval of 30 adds 30. Null also adds 0, like
    // interval 0, so those two share a hash while equals still tells them apart.
    h$ ^= (interval == null) ? 0 : interval.hashCode();
    h$ *= 1000003;
    h$ ^= (startTime == null) ? 0 : startTime.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= engineParams.hashCode();
    return h$;
  }

}
