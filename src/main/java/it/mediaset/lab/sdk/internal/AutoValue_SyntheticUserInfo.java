/*
 * Generated value class for synthetic user info: an optional list of TVOD entitlements, an
 * optional map from string keys to specific statuses, a required synthetic status and an optional
 * customer type. Instances come only from the nested Builder, which requires syntheticStatus and
 * lets the other three stay null. Equality and hashing go field by field, and syntheticStatus is
 * used without null guards.
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

final class AutoValue_SyntheticUserInfo extends SyntheticUserInfo {

  private final List<Entitlement> activeTVOD;
  private final Map<String, SpecificStatus> channelRightsStatus;
  private final SyntheticStatus syntheticStatus;
  private final String customerType;

  /**
   * Private: build is the only caller, and it has already ensured that syntheticStatus is
   * non-null.
   */
  private AutoValue_SyntheticUserInfo(
      @Nullable List<Entitlement> activeTVOD,
      @Nullable Map<String, SpecificStatus> channelRightsStatus,
      SyntheticStatus syntheticStatus,
      @Nullable String customerType) {
    this.activeTVOD = activeTVOD;
    this.channelRightsStatus = channelRightsStatus;
    this.syntheticStatus = syntheticStatus;
    this.customerType = customerType;
  }

  @Nullable
  @Override
  public List<Entitlement> activeTVOD() {
    return activeTVOD;
  }

  @Nullable
  @Override
  public Map<String, SpecificStatus> channelRightsStatus() {
    return channelRightsStatus;
  }

  @Override
  public SyntheticStatus syntheticStatus() {
    return syntheticStatus;
  }

  @Nullable
  @Override
  public String customerType() {
    return customerType;
  }

  @Override
  public String toString() {
    return "SyntheticUserInfo{"
        + "activeTVOD=" + activeTVOD + ", "
        + "channelRightsStatus=" + channelRightsStatus + ", "
        + "syntheticStatus=" + syntheticStatus + ", "
        + "customerType=" + customerType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyntheticUserInfo) {
      SyntheticUserInfo that = (SyntheticUserInfo) o;
      return (this.activeTVOD == null ? that.activeTVOD() == null : this.activeTVOD.equals(that.activeTVOD()))
          && (this.channelRightsStatus == null ? that.channelRightsStatus() == null : this.channelRightsStatus.equals(that.channelRightsStatus()))
          && this.syntheticStatus.equals(that.syntheticStatus())
          && (this.customerType == null ? that.customerType() == null : this.customerType.equals(that.customerType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (activeTVOD == null) ? 0 : this.activeTVOD.hashCode();
    h *= 1000003;
    h ^= (channelRightsStatus == null) ? 0 : this.channelRightsStatus.hashCode();
    h *= 1000003;
    // Unlike the other fields, this one has no 0 fallback, again relying on the builder's
    // requirement.
    h ^= this.syntheticStatus.hashCode();
    h *= 1000003;
    h ^= (customerType == null) ? 0 : this.customerType.hashCode();
    return h;
  }

  public static final class Builder extends SyntheticUserInfo.Builder {
    /**
     * The list and map are declared with raw types, so the builder checks no element types. The
     * values pass unchanged to the typed constructor parameters.
     */
    public List activeTVOD;
    public Map channelRightsStatus;
    public SyntheticStatus syntheticStatus;
    public String customerType;
    public Builder() {
    }
    @Override
    public final SyntheticUserInfo.Builder activeTVOD(List activeTVOD) {
      this.activeTVOD = activeTVOD;
      return this;
    }
    @Override
    public final SyntheticUserInfo.Builder channelRightsStatus(Map channelRightsStatus) {
      this.channelRightsStatus = channelRightsStatus;
      return this;
    }
    @Override
    public final SyntheticUserInfo.Builder syntheticStatus(SyntheticStatus syntheticStatus) {
      // Rejects null at once, so the failure shows at this setter rather than later at build.
      if (syntheticStatus == null) {
        throw new NullPointerException("Null syntheticStatus");
      }
      this.syntheticStatus = syntheticStatus;
      return this;
    }
    @Override
    public final SyntheticUserInfo.Builder customerType(String customerType) {
      // Null is accepted and clears any customer type set before.
      this.customerType = customerType;
      return this;
    }
    @Override
    public final SyntheticUserInfo build() {
      // Only syntheticStatus is required. Example: new Builder().customerType(x).build() throws
      // IllegalStateException with "Missing required properties: syntheticStatus".
      String missing = "";
      if (this.syntheticStatus == null) {
        missing += " syntheticStatus";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SyntheticUserInfo(
          this.activeTVOD,
          this.channelRightsStatus,
          this.syntheticStatus,
          this.customerType);
    }
  }

}
