/*
 * Immutable set of the kit's endpoints and feeds. It is created only through the nested Builder,
 * because the constructor is private.
 */
package it.mediaset.lab.ovp.kit;

import androidx.annotation.Nullable;

import it.mediaset.lab.ovp.kit.config.Feeds;

/**
 * Immutable OVP kit configuration; build() requires every property but the user-data TTL.
 */
final class AutoValue_RTILabOVPKitConfig extends RTILabOVPKitConfig {

  private final String apiGatewayBaseUrl;
  private final String additionalUserDataUrl;
  @Nullable
  private final Long additionalUserDataTtl;
  private final String nowNextEndpoint;
  private final String nowNextByCallSignEndpoint;
  private final Feeds feeds;

  /**
   * Stores the values without checks; the non-null rule for required properties is kept only by
   * the Builder's setters and build.
   */
  private AutoValue_RTILabOVPKitConfig(
      String apiGatewayBaseUrl,
      String additionalUserDataUrl,
      @Nullable Long additionalUserDataTtl,
      String nowNextEndpoint,
      String nowNextByCallSignEndpoint,
      Feeds feeds) {
    this.apiGatewayBaseUrl = apiGatewayBaseUrl;
    this.additionalUserDataUrl = additionalUserDataUrl;
    this.additionalUserDataTtl = additionalUserDataTtl;
    this.nowNextEndpoint = nowNextEndpoint;
    this.nowNextByCallSignEndpoint = nowNextByCallSignEndpoint;
    this.feeds = feeds;
  }

  @Override
  public String apiGatewayBaseUrl() {
    return apiGatewayBaseUrl;
  }

  @Override
  public String additionalUserDataUrl() {
    return additionalUserDataUrl;
  }

  @Nullable
  @Override
  public Long additionalUserDataTtl() {
    return additionalUserDataTtl;
  }

  @Override
  public String nowNextEndpoint() {
    return nowNextEndpoint;
  }

  @Override
  public String nowNextByCallSignEndpoint() {
    return nowNextByCallSignEndpoint;
  }

  @Override
  public Feeds feeds() {
    return feeds;
  }

  @Override
  public String toString() {
    return "RTILabOVPKitConfig{"
        + "apiGatewayBaseUrl=" + apiGatewayBaseUrl + ", "
        + "additionalUserDataUrl=" + additionalUserDataUrl + ", "
        + "additionalUserDataTtl=" + additionalUserDataTtl + ", "
        + "nowNextEndpoint=" + nowNextEndpoint + ", "
        + "nowNextByCallSignEndpoint=" + nowNextByCallSignEndpoint + ", "
        + "feeds=" + feeds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any RTILabOVPKitConfig implementation can match.
    // Objects.equals lets a null TTL on both sides count as equal.
    if (o instanceof RTILabOVPKitConfig) {
      RTILabOVPKitConfig that = (RTILabOVPKitConfig) o;
      return java.util.Objects.equals(this.apiGatewayBaseUrl, that.apiGatewayBaseUrl())
          && java.util.Objects.equals(this.additionalUserDataUrl, that.additionalUserDataUrl())
          && java.util.Objects.equals(this.additionalUserDataTtl, that.additionalUserDataTtl())
          && java.util.Objects.equals(this.nowNextEndpoint, that.nowNextEndpoint())
          && java.util.Objects.equals(this.nowNextByCallSignEndpoint, that.nowNextByCallSignEndpoint())
          && java.util.Objects.equals(this.feeds, that.feeds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Objects.hash depends on argument order and hashes a null TTL as 0; it must list the same
    // fields as equals.
    return java.util.Objects.hash(apiGatewayBaseUrl, additionalUserDataUrl, additionalUserDataTtl,
        nowNextEndpoint, nowNextByCallSignEndpoint, feeds);
  }

  /**
   * Mutable and reusable: each build call returns a new immutable config from the values set so
   * far.
   */
  static final class Builder extends RTILabOVPKitConfig.Builder {
    private String apiGatewayBaseUrl;
    private String additionalUserDataUrl;
    private Long additionalUserDataTtl;
    private String nowNextEndpoint;
    private String nowNextByCallSignEndpoint;
    private Feeds feeds;

    Builder() {
    }

    /**
     * The required setters reject null at once, so a caller gets the NullPointerException at the
     * set call rather than later at build.
     */
    @Override
    public RTILabOVPKitConfig.Builder setApiGatewayBaseUrl(String apiGatewayBaseUrl) {
      if (apiGatewayBaseUrl == null) {
        throw new NullPointerException("Null apiGatewayBaseUrl");
      }
      this.apiGatewayBaseUrl = apiGatewayBaseUrl;
      return this;
    }

    @Override
    public RTILabOVPKitConfig.Builder setAdditionalUserDataUrl(String additionalUserDataUrl) {
      if (additionalUserDataUrl == null) {
        throw new NullPointerException("Null additionalUserDataUrl");
      }
      this.additionalUserDataUrl = additionalUserDataUrl;
      return this;
    }

    @Override
    public RTILabOVPKitConfig.Builder setAdditionalUserDataTtl(@Nullable Long additionalUserDataTtl) {
      this.additionalUserDataTtl = additionalUserDataTtl;
      return this;
    }

    @Override
    public RTILabOVPKitConfig.Builder setNowNextEndpoint(String nowNextEndpoint) {
      if (nowNextEndpoint == null) {
        throw new NullPointerException("Null nowNextEndpoint");
      }
      this.nowNextEndpoint = nowNextEndpoint;
      return this;
    }

    @Override
    public RTILabOVPKitConfig.Builder setNowNextByCallSignEndpoint(String nowNextByCallSignEndpoint) {
      if (nowNextByCallSignEndpoint == null) {
        throw new NullPointerException("Null nowNextByCallSignEndpoint");
      }
      this.nowNextByCallSignEndpoint = nowNextByCallSignEndpoint;
      return this;
    }

    @Override
    public RTILabOVPKitConfig.Builder setFeeds(Feeds feeds) {
      if (feeds == null) {
        throw new NullPointerException("Null feeds");
      }
      this.feeds = feeds;
      return this;
    }

    @Override
    public RTILabOVPKitConfig build() {
      String missing = "";
      if (this.apiGatewayBaseUrl == null) {
        missing += " apiGatewayBaseUrl";
      }
      if (this.additionalUserDataUrl == null) {
        missing += " additionalUserDataUrl";
      }
      if (this.nowNextEndpoint == null) {
        missing += " nowNextEndpoint";
      }
      if (this.nowNextByCallSignEndpoint == null) {
        missing += " nowNextByCallSignEndpoint";
      }
      if (this.feeds == null) {
        missing += " feeds";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RTILabOVPKitConfig(
          this.apiGatewayBaseUrl,
          this.additionalUserDataUrl,
          this.additionalUserDataTtl,
          this.nowNextEndpoint,
          this.nowNextByCallSignEndpoint,
          this.feeds);
    }
  }
}
