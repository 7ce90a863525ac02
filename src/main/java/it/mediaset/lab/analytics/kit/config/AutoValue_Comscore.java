/*
 * Immutable Comscore config made only through its Builder, whose setters fill mutable fields and
 * whose build checks the required ones and copies all of them into a new instance. publisherId and
 * appName are never null on a built instance; the other four fields may be. equals and hashCode
 * cover all six fields, and equals matches any Comscore with the same accessor values.
 */
package it.mediaset.lab.analytics.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

import java.util.Map;

@StrictClass
final class AutoValue_Comscore extends Comscore {
  @Required
  private final String publisherId;

  private final String publisherSecret;

  @Required
  private final String appName;

  private final Boolean enabled;

  private final Boolean debug;

  private final Map<String, String> labels;

  /**
   * Private, so instances come only from Builder.build, which has already checked the two required
   * fields.
   */
  private AutoValue_Comscore(
      String publisherId,
      @Nullable String publisherSecret,
      String appName,
      @Nullable Boolean enabled,
      @Nullable Boolean debug,
      @Nullable Map<String, String> labels) {
    this.publisherId = publisherId;
    this.publisherSecret = publisherSecret;
    this.appName = appName;
    this.enabled = enabled;
    this.debug = debug;
    this.labels = labels;
  }

  @Required
  @Override
  public String publisherId() {
    return publisherId;
  }

  @Nullable
  @Override
  public String publisherSecret() {
    return publisherSecret;
  }

  @Required
  @Override
  public String appName() {
    return appName;
  }

  @Nullable
  @Override
  public Boolean enabled() {
    return enabled;
  }

  @Nullable
  @Override
  public Boolean debug() {
    return debug;
  }

  @Nullable
  @Override
  public Map<String, String> labels() {
    return labels;
  }

  @Override
  public String toString() {
    return "Comscore{"
        + "publisherId=" + publisherId + ", "
        + "publisherSecret=" + publisherSecret + ", "
        + "appName=" + appName + ", "
        + "enabled=" + enabled + ", "
        + "debug=" + debug + ", "
        + "labels=" + labels
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Comscore) {
      Comscore that = (Comscore) o;
      // publisherId and appName are called without null checks because build guarantees both; each
      // optional field matches when both sides are null or equal.
      return publisherId.equals(that.publisherId())
          && (publisherSecret == null ? that.publisherSecret() == null : publisherSecret.equals(that.publisherSecret()))
          && appName.equals(that.appName())
          && (enabled == null ? that.enabled() == null : enabled.equals(that.enabled()))
          && (debug == null ? that.debug() == null : debug.equals(that.debug()))
          && (labels == null ? that.labels() == null : labels.equals(that.labels()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and for each field multiplies by 1000003 then XORs the field's hash, null adding
    // 0, in the same field order as equals; int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= publisherId.hashCode();
    h$ *= 1000003;
    h$ ^= (publisherSecret == null) ? 0 : publisherSecret.hashCode();
    h$ *= 1000003;
    h$ ^= appName.hashCode();
    h$ *= 1000003;
    h$ ^= (enabled == null) ? 0 : enabled.hashCode();
    h$ *= 1000003;
    h$ ^= (debug == null) ? 0 : debug.hashCode();
    h$ *= 1000003;
    h$ ^= (labels == null) ? 0 : labels.hashCode();
    return h$;
  }

  /**
   * Reusable: each build copies the current field values into a new instance, so later setter
   * calls leave built ones unchanged. The labels map itself is stored as given, not copied.
   */
  public static final class Builder extends Comscore.Builder {
    private String publisherId;
    private String publisherSecret;
    private String appName;
    private Boolean enabled;
    private Boolean debug;
    private Map<String, String> labels;
    @Override
    public Comscore.Builder publisherId(String publisherId) {
      // A required field rejects null at once; build still catches one whose setter was never
      // called.
      if (publisherId == null) {
        throw new NullPointerException("Null publisherId");
      }
      this.publisherId = publisherId;
      return this;
    }
    @Override
    public Comscore.Builder publisherSecret(String publisherSecret) {
      // Optional fields accept null, which is how a value set earlier is cleared.
      this.publisherSecret = publisherSecret;
      return this;
    }
    @Override
    public Comscore.Builder appName(String appName) {
      if (appName == null) {
        throw new NullPointerException("Null appName");
      }
      this.appName = appName;
      return this;
    }
    @Override
    public Comscore.Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public Comscore.Builder debug(Boolean debug) {
      this.debug = debug;
      return this;
    }
    @Override
    public Comscore.Builder labels(Map<String, String> labels) {
      this.labels = labels;
      return this;
    }
    @Override
    public Comscore build() {
      // Names are gathered first so one exception lists every gap: with neither set the message
      // reads "Missing required properties: publisherId appName".
      String missing = "";
      if (publisherId == null) {
        missing += " publisherId";
      }
      if (appName == null) {
        missing += " appName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Comscore(
          this.publisherId,
          this.publisherSecret,
          this.appName,
          this.enabled,
          this.debug,
          this.labels);
    }
  }

}
