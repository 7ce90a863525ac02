/*
 * Immutable value behind CastMediaTrack.create that describes one track by id, language type,
 * language code and an active flag. The constructor rejects a null language code, so equals and
 * hashCode call methods on it directly. Language type may be null and is compared and hashed with
 * null checks.
 */
package it.mediaset.lab.player.kit.internal.cast.model;

final class AutoValue_CastMediaTrack extends CastMediaTrack {

  public final long id;
  public final String languageType;
  public final String languageCode;
  public final boolean isActiveTrack;

  /**
   * Parameters arrive in create's order (type, code, id, active), which differs from the field
   * order, and a null languageCode throws NullPointerException.
   */
  public AutoValue_CastMediaTrack(
      String languageType,
      String languageCode,
      long id,
      boolean isActiveTrack) {
    this.id = id;
    this.languageType = languageType;
    if (languageCode == null) {
      throw new NullPointerException("Null languageCode");
    }
    this.languageCode = languageCode;
    this.isActiveTrack = isActiveTrack;
  }

  @Override
  public final long getId() {
    return id;
  }

  @Override
  public final String getLanguageType() {
    return languageType;
  }

  @Override
  public final String getLanguageCode() {
    return languageCode;
  }

  @Override
  public final boolean isActiveTrack() {
    return isActiveTrack;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CastMediaTrack) {
      CastMediaTrack that = (CastMediaTrack) o;
      return (this.id == that.getId())
          && (this.languageType == null
              ? that.getLanguageType() == null
              : this.languageType.equals(that.getLanguageType()))
          && (this.languageCode.equals(that.getLanguageCode()))
          && (this.isActiveTrack == that.isActiveTrack());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    // The XOR is done in long and then narrowed to int, which folds the high and low 32 bits as
    // Long.hashCode does; for id 5 the high half is 0, so 5 is mixed in.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (languageType == null) ? 0 : languageType.hashCode();
    h *= 1000003;
    h ^= languageCode.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= isActiveTrack ? 1231 : 1237;
    return h;
  }

  @Override
  public final String toString() {
    return "CastMediaTrack{"
        + "id=" + id + ", "
        + "languageType=" + languageType + ", "
        + "languageCode=" + languageCode + ", "
        + "isActiveTrack=" + isActiveTrack
        + "}";
  }

}
