/*
 * Immutable value of four optional Integers, made only through its Builder; no field is required,
 * so build never throws. equals compares the four fields by value with null matching only null,
 * and hashCode folds them in with the same multiply-by-1000003-then-XOR steps as the other config
 * classes.
 */
package it.mediaset.lab.analytics.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_WelredorTagPriority extends WelredorTagPriority {
  /**
   * Boxed, so a field that was never set (null) stays distinct from 0 in equals.
   */
  private final Integer mdsPublisherId;

  private final Integer deviceAdId;

  private final Integer userHem;

  private final Integer userId;

  private AutoValue_WelredorTagPriority(
      @Nullable Integer mdsPublisherId,
      @Nullable Integer deviceAdId,
      @Nullable Integer userHem,
      @Nullable Integer userId) {
    this.mdsPublisherId = mdsPublisherId;
    this.deviceAdId = deviceAdId;
    this.userHem = userHem;
    this.userId = userId;
  }

  @Nullable
  @Override
  public Integer mdsPublisherId() {
    return mdsPublisherId;
  }

  @Nullable
  @Override
  public Integer deviceAdId() {
    return deviceAdId;
  }

  @Nullable
  @Override
  public Integer userHem() {
    return userHem;
  }

  @Nullable
  @Override
  public Integer userId() {
    return userId;
  }

  @Override
  public String toString() {
    return "WelredorTagPriority{"
        + "mdsPublisherId=" + mdsPublisherId + ", "
        + "deviceAdId=" + deviceAdId + ", "
        + "userHem=" + userHem + ", "
        + "userId=" + userId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WelredorTagPriority) {
      WelredorTagPriority that = (WelredorTagPriority) o;
      // Integer.equals compares values, so two separate boxes holding 1000 match even where ==
      // between them can be false.
      return (mdsPublisherId == null ? that.mdsPublisherId() == null : mdsPublisherId.equals(that.mdsPublisherId()))
          && (deviceAdId == null ? that.deviceAdId() == null : deviceAdId.equals(that.deviceAdId()))
          && (userHem == null ? that.userHem() == null : userHem.equals(that.userHem()))
          && (userId == null ? that.userId() == null : userId.equals(that.userId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Integer.hashCode is the value itself, so null and 0 add the same term: userId null and
    // userId 0 hash alike, which is allowed, while equals still tells them apart.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (mdsPublisherId == null) ? 0 : mdsPublisherId.hashCode();
    h$ *= 1000003;
    h$ ^= (deviceAdId == null) ? 0 : deviceAdId.hashCode();
    h$ *= 1000003;
    h$ ^= (userHem == null) ? 0 : userHem.hashCode();
    h$ *= 1000003;
    h$ ^= (userId == null) ? 0 : userId.hashCode();
    return h$;
  }

  /**
   * Reusable: each build copies the current values into a new instance.
   */
  public static final class Builder extends WelredorTagPriority.Builder {
    private Integer mdsPublisherId;
    private Integer deviceAdId;
    private Integer userHem;
    private Integer userId;
    /**
     * Null is accepted and clears an earlier value.
     */
    @Override
    public WelredorTagPriority.Builder mdsPublisherId(Integer mdsPublisherId) {
      this.mdsPublisherId = mdsPublisherId;
      return this;
    }
    @Override
    public WelredorTagPriority.Builder deviceAdId(Integer deviceAdId) {
      this.deviceAdId = deviceAdId;
      return this;
    }
    @Override
    public WelredorTagPriority.Builder userHem(Integer userHem) {
      this.userHem = userHem;
      return this;
    }
    @Override
    public WelredorTagPriority.Builder userId(Integer userId) {
      this.userId = userId;
      return this;
    }
    /**
     * With no setter called it returns an instance whose four accessors are all null.
     */
    @Override
    public WelredorTagPriority build() {
      return new AutoValue_WelredorTagPriority(
          this.mdsPublisherId,
          this.deviceAdId,
          this.userHem,
          this.userId);
    }
  }

}
