/*
 * Immutable Welredor config made only through its Builder: apiKey and workspaceId are required and
 * never null on a built instance, while the other seven fields may be null. The required setters
 * throw on null at once, and build throws when either was never set. tagPriority nests a
 * WelredorTagPriority whose own equals and hashCode take part in this class's equals and hashCode
 * like any other field.
 */
package it.mediaset.lab.analytics.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_Welredor extends Welredor {
  /**
   * Guaranteed non-null by the builder, which equals and hashCode rely on.
   */
  @Required
  private final String apiKey;

  @Required
  private final String workspaceId;

  private final String siteName;

  private final String ipCaptureEndpoint;

  private final Boolean enabled;

  private final Boolean debug;

  private final String version;

  private final Boolean watsonDisabled;

  /**
   * Nested value; its own equals and hashCode decide whether two configs match on this field.
   */
  private final WelredorTagPriority tagPriority;

  /**
   * Private; only Builder.build calls it, after its required check.
   */
  private AutoValue_Welredor(
      String apiKey,
      String workspaceId,
      @Nullable String siteName,
      @Nullable String ipCaptureEndpoint,
      @Nullable Boolean enabled,
      @Nullable Boolean debug,
      @Nullable String version,
      @Nullable Boolean watsonDisabled,
      @Nullable WelredorTagPriority tagPriority) {
    this.apiKey = apiKey;
    this.workspaceId = workspaceId;
    this.siteName = siteName;
    this.ipCaptureEndpoint = ipCaptureEndpoint;
    this.enabled = enabled;
    this.debug = debug;
    this.version = version;
    this.watsonDisabled = watsonDisabled;
    this.tagPriority = tagPriority;
  }

  @Required
  @Override
  public String apiKey() {
    return apiKey;
  }

  @Required
  @Override
  public String workspaceId() {
    return workspaceId;
  }

  @Nullable
  @Override
  public String siteName() {
    return siteName;
  }

  @Nullable
  @Override
  public String ipCaptureEndpoint() {
    return ipCaptureEndpoint;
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
  public String version() {
    return version;
  }

  @Nullable
  @Override
  public Boolean watsonDisabled() {
    return watsonDisabled;
  }

  @Nullable
  @Override
  public WelredorTagPriority tagPriority() {
    return tagPriority;
  }

  @Override
  public String toString() {
    return "Welredor{"
        + "apiKey=" + apiKey + ", "
        + "workspaceId=" + workspaceId + ", "
        + "siteName=" + siteName + ", "
        + "ipCaptureEndpoint=" + ipCaptureEndpoint + ", "
        + "enabled=" + enabled + ", "
        + "debug=" + debug + ", "
        + "version=" + version + ", "
        + "watsonDisabled=" + watsonDisabled + ", "
        + "tagPriority=" + tagPriority
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Welredor) {
      Welredor that = (Welredor) o;
      // apiKey and workspaceId are compared without null checks because build guarantees both;
      // each optional field matches when both sides are null or equal.
      return apiKey.equals(that.apiKey())
          && workspaceId.equals(that.workspaceId())
          && (siteName == null ? that.siteName() == null : siteName.equals(that.siteName()))
          && (ipCaptureEndpoint == null ? that.ipCaptureEndpoint() == null : ipCaptureEndpoint.equals(that.ipCaptureEndpoint()))
          && (enabled == null ? that.enabled() == null : enabled.equals(that.enabled()))
          && (debug == null ? that.debug() == null : debug.equals(that.debug()))
          && (version == null ? that.version() == null : version.equals(that.version()))
          && (watsonDisabled == null ? that.watsonDisabled() == null : watsonDisabled.equals(that.watsonDisabled()))
          && (tagPriority == null ? that.tagPriority() == null : tagPriority.equals(that.tagPriority()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme over nine fields in declaration order: multiply by 1000003, then XOR the field's
    // hash, or 0 for null. Configs equal under equals get the same hash as long as tagPriority's
    // hashCode agrees with its equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= apiKey.hashCode();
    h$ *= 1000003;
    h$ ^= workspaceId.hashCode();
    h$ *= 1000003;
    h$ ^= (siteName == null) ? 0 : siteName.hashCode();
    h$ *= 1000003;
    h$ ^= (ipCaptureEndpoint == null) ? 0 : ipCaptureEndpoint.hashCode();
    h$ *= 1000003;
    h$ ^= (enabled == null) ? 0 : enabled.hashCode();
    h$ *= 1000003;
    h$ ^= (debug == null) ? 0 : debug.hashCode();
    h$ *= 1000003;
    h$ ^= (version == null) ? 0 : version.hashCode();
    h$ *= 1000003;
    h$ ^= (watsonDisabled == null) ? 0 : watsonDisabled.hashCode();
    h$ *= 1000003;
    h$ ^= (tagPriority == null) ? 0 : tagPriority.hashCode();
    return h$;
  }

  /**
   * Reusable: each build copies the current values, so setters called later change only later
   * builds.
   */
  public static final class Builder extends Welredor.Builder {
    private String apiKey;
    private String workspaceId;
    private String siteName;
    private String ipCaptureEndpoint;
    private Boolean enabled;
    private Boolean debug;
    private String version;
    private Boolean watsonDisabled;
    private WelredorTagPriority tagPriority;
    /**
     * Throws at once on null, so the failure shows at the call that passed it, before build runs.
     */
    @Override
    public Welredor.Builder apiKey(String apiKey) {
      if (apiKey == null) {
        throw new NullPointerException("Null apiKey");
      }
      this.apiKey = apiKey;
      return this;
    }
    @Override
    public Welredor.Builder workspaceId(String workspaceId) {
      if (workspaceId == null) {
        throw new NullPointerException("Null workspaceId");
      }
      this.workspaceId = workspaceId;
      return this;
    }
    /**
     * Optional setters take null, which clears an earlier value.
     */
    @Override
    public Welredor.Builder siteName(String siteName) {
      this.siteName = siteName;
      return this;
    }
    @Override
    public Welredor.Builder ipCaptureEndpoint(String ipCaptureEndpoint) {
      this.ipCaptureEndpoint = ipCaptureEndpoint;
      return this;
    }
    @Override
    public Welredor.Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public Welredor.Builder debug(Boolean debug) {
      this.debug = debug;
      return this;
    }
    @Override
    public Welredor.Builder version(String version) {
      this.version = version;
      return this;
    }
    @Override
    public Welredor.Builder watsonDisabled(Boolean watsonDisabled) {
      this.watsonDisabled = watsonDisabled;
      return this;
    }
    @Override
    public Welredor.Builder tagPriority(WelredorTagPriority tagPriority) {
      this.tagPriority = tagPriority;
      return this;
    }
    @Override
    public Welredor build() {
      // Gathers every missing name before throwing: with neither required field set the message
      // reads "Missing required properties: apiKey workspaceId"; with only apiKey set it reads
      // "Missing required properties: workspaceId".
      String missing = "";
      if (apiKey == null) {
        missing += " apiKey";
      }
      if (workspaceId == null) {
        missing += " workspaceId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The tagPriority object is stored as given, so the built config and the caller hold the
      // same instance.
      return new AutoValue_Welredor(
          this.apiKey,
          this.workspaceId,
          this.siteName,
          this.ipCaptureEndpoint,
          this.enabled,
          this.debug,
          this.version,
          this.watsonDisabled,
          this.tagPriority);
    }
  }

}
