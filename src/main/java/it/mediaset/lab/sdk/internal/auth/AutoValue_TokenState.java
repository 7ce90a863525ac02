/*
 * Immutable holder of a client id, a user UID and the nested TokenData, all nullable; it is the
 * type SharedPrefsTokenStateStorage loads and saves. Equality and hashing cover the three fields
 * and defer to TokenData's own equals and hashCode for the nested value.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.annotation.Nullable;

 final class AutoValue_TokenState extends TokenState {

  private final String clientId;
  private final String userUID;
  private final TokenData tokenData;

  public AutoValue_TokenState(
      @Nullable String clientId,
      @Nullable String userUID,
      @Nullable TokenData tokenData) {
    this.clientId = clientId;
    this.userUID = userUID;
    this.tokenData = tokenData;
  }

  @Nullable
  @Override
  public String clientId() {
    return clientId;
  }

  @Nullable
  @Override
  public String userUID() {
    return userUID;
  }

  @Nullable
  @Override
  public TokenData tokenData() {
    return tokenData;
  }

  @Override
  public String toString() {
    return "TokenState{"
        + "clientId=" + clientId + ", "
        + "userUID=" + userUID + ", "
        + "tokenData=" + tokenData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any TokenState through its accessors with null-safe checks, so two states
    // with matching ids and no token data are equal.
    if (o instanceof TokenState) {
      TokenState that = (TokenState) o;
      return (this.clientId == null ? that.clientId() == null : this.clientId.equals(that.clientId()))
           && (this.userUID == null ? that.userUID() == null : this.userUID.equals(that.userUID()))
           && (this.tokenData == null ? that.tokenData() == null : this.tokenData.equals(that.tokenData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003 and XOR scheme as TokenData, with each null field contributing 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (clientId == null) ? 0 : clientId.hashCode();
    h$ *= 1000003;
    h$ ^= (userUID == null) ? 0 : userUID.hashCode();
    h$ *= 1000003;
    h$ ^= (tokenData == null) ? 0 : tokenData.hashCode();
    return h$;
  }

}
