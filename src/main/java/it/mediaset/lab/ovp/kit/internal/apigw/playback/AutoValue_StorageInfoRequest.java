/*
 * Immutable implementation of StorageInfoRequest holding one required releasePid. The constructor
 * rejects null, so equals and hashCode can read the field without a null check.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.playback;

import androidx.annotation.NonNull;

final class AutoValue_StorageInfoRequest extends StorageInfoRequest {

  private final String releasePid;

  public AutoValue_StorageInfoRequest(
      String releasePid) {
    if (releasePid == null) {
      throw new NullPointerException("Null releasePid");
    }
    this.releasePid = releasePid;
  }

  @NonNull
  @Override
  public String releasePid() {
    return releasePid;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StorageInfoRequest) {
      StorageInfoRequest that = (StorageInfoRequest) o;
      return this.releasePid.equals(that.releasePid());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For releasePid "a", whose hash is 97, the result is (1 * 1000003) ^ 97 = 999970.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.releasePid.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "StorageInfoRequest{"
        + "releasePid=" + releasePid
        + "}";
  }

}
