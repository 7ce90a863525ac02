/*
 * Concrete immutable form of AdditionalUserDataResponse. The constructor stores four nullable
 * references as given, and the accessors return them unchanged. equals, hashCode and toString all
 * read the same four fields in the same order, so instances with equal fields compare and hash
 * alike.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.additionaluserdata;

import androidx.annotation.Nullable;

final class AutoValue_AdditionalUserDataResponse extends AdditionalUserDataResponse {

  private final String clientId;

  private final String aresContext;

  private final String userContext;

  private final SyntheticUserInfoResponse syntheticUserInfo;

  /**
   * No argument is checked, so an instance with every field null is valid.
   */
  public AutoValue_AdditionalUserDataResponse(
      @Nullable String clientId,
      @Nullable String aresContext,
      @Nullable String userContext,
      @Nullable SyntheticUserInfoResponse syntheticUserInfo) {
    this.clientId = clientId;
    this.aresContext = aresContext;
    this.userContext = userContext;
    this.syntheticUserInfo = syntheticUserInfo;
  }

  @Nullable
  @Override
  public String aresContext() {
    return aresContext;
  }

  @Nullable
  @Override
  public String clientId() {
    return clientId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any AdditionalUserDataResponse, not only this class, and reads the other side
    // through its accessors.
    if (o instanceof AdditionalUserDataResponse) {
      AdditionalUserDataResponse that = (AdditionalUserDataResponse) o;
      // Each field is compared null-safely: two nulls count as equal, but a null against a
      // non-null does not.
      return (this.clientId == null ? that.clientId() == null : this.clientId.equals(that.clientId()))
           && (this.aresContext == null ? that.aresContext() == null : this.aresContext.equals(that.aresContext()))
           && (this.userContext == null ? that.userContext() == null : this.userContext.equals(that.userContext()))
           && (this.syntheticUserInfo == null ? that.syntheticUserInfo() == null : this.syntheticUserInfo.equals(that.syntheticUserInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field the hash is multiplied by 1000003 and then XORed with that field's hash, with
    // null adding 0, and int overflow wraps. With all four fields null the result is 1000003 to
    // the fourth power, truncated to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (clientId == null) ? 0 : clientId.hashCode();
    h$ *= 1000003;
    h$ ^= (aresContext == null) ? 0 : aresContext.hashCode();
    h$ *= 1000003;
    h$ ^= (userContext == null) ? 0 : userContext.hashCode();
    h$ *= 1000003;
    h$ ^= (syntheticUserInfo == null) ? 0 : syntheticUserInfo.hashCode();
    return h$;
  }

  @Nullable
  @Override
  public SyntheticUserInfoResponse syntheticUserInfo() {
    return syntheticUserInfo;
  }

  @Override
  public String toString() {
    // Null fields print as the text null through string concatenation.
    return "AdditionalUserDataResponse{"
         + "clientId=" + clientId + ", "
         + "aresContext=" + aresContext + ", "
         + "userContext=" + userContext + ", "
         + "syntheticUserInfo=" + syntheticUserInfo
        + "}";
  }

  @Nullable
  @Override
  public String userContext() {
    return userContext;
  }

}
