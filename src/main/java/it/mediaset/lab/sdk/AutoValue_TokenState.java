/*
 * Holds a client id, a user uid, nested TokenData and a signature timestamp, all optional and
 * unchecked by the package-private constructor. equals compares the nested token data through
 * TokenData.equals. So two states holding separate but equal TokenData objects compare equal, and
 * hashCode uses tokenData.hashCode to stay consistent with that. toString embeds the nested
 * TokenData's own text.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.Nullable;

final class AutoValue_TokenState extends TokenState {

  private final String clientId;

  private final String userUID;

  private final TokenData tokenData;

  /**
   * Kept as a String and compared as text with no parsing, so two timestamps that differ only in
   * formatting count as different.
   */
  private final String userSignatureTimestamp;

  AutoValue_TokenState(
      @Nullable String clientId,
      @Nullable String userUID,
      @Nullable TokenData tokenData,
      @Nullable String userSignatureTimestamp) {
    this.clientId = clientId;
    this.userUID = userUID;
    this.tokenData = tokenData;
    this.userSignatureTimestamp = userSignatureTimestamp;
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

  @Nullable
  @Override
  public String userSignatureTimestamp() {
    return userSignatureTimestamp;
  }

  @Override
  public String toString() {
    return "TokenState{"
        + "clientId=" + clientId + ", "
        + "userUID=" + userUID + ", "
        + "tokenData=" + tokenData + ", "
        + "userSignatureTimestamp=" + userSignatureTimestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TokenState) {
      TokenState that = (TokenState) o;
      // Each optional field matches when both sides are null or equal. A null tokenData here
      // matches only a null tokenData on the other side.
      return ((this.clientId == null) ? (that.clientId() == null) : this.clientId.equals(that.clientId()))
           && ((this.userUID == null) ? (that.userUID() == null) : this.userUID.equals(that.userUID()))
           && ((this.tokenData == null) ? (that.tokenData() == null) : this.tokenData.equals(that.tokenData()))
           && ((this.userSignatureTimestamp == null) ? (that.userSignatureTimestamp() == null) : this.userSignatureTimestamp.equals(that.userSignatureTimestamp()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (clientId == null) ? 0 : clientId.hashCode();
    h$ *= 1000003;
    h$ ^= (userUID == null) ? 0 : userUID.hashCode();
    h$ *= 1000003;
    h$ ^= (tokenData == null) ? 0 : tokenData.hashCode();
    h$ *= 1000003;
    h$ ^= (userSignatureTimestamp == null) ? 0 : userSignatureTimestamp.hashCode();
    return h$;
  }

}
