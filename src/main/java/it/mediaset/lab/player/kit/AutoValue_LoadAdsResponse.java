/*
 * Holds a LoadAdsResponse made of an optional SlotsCount and a required request string, with
 * isSkippable fixed at true. That constant also takes part in equals, hashCode and toString, so
 * another instance equals this one only if it reports isSkippable as true.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;

final class AutoValue_LoadAdsResponse extends LoadAdsResponse {

  public final @Nullable SlotsCount slotsCount;

  public final String requestXML;

  /**
   * requestXML must be non-null and is what url returns; slotsCount may be null.
   */
  public AutoValue_LoadAdsResponse(
      @Nullable SlotsCount slotsCount,
      String requestXML) {
    this.slotsCount = slotsCount;
    if (requestXML == null) {
      throw new NullPointerException("Null requestXML");
    }
    this.requestXML = requestXML;
  }

  @Override
  public boolean isSkippable() {
    return true;
  }

  @Override
  public @Nullable SlotsCount slotsCount() {
    return slotsCount;
  }

  @Override
  public String url() {
    return requestXML;
  }

  @Override
  public String toString() {
    return "LoadAdsResponse{"
        + "success=" + true + ", "
        + "slotsCount=" + slotsCount + ", "
        + "requestXML=" + requestXML
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoadAdsResponse) {
      LoadAdsResponse that = (LoadAdsResponse) o;
      return (true == that.isSkippable())
          && (this.slotsCount == null ? that.slotsCount() == null : this.slotsCount.equals(that.slotsCount()))
          && this.requestXML.equals(that.url());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The condition is the constant true, so this step always mixes in 1231, the hash of Boolean
    // true.
    h$ ^= true ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (slotsCount == null) ? 0 : slotsCount.hashCode();
    h$ *= 1000003;
    h$ ^= requestXML.hashCode();
    return h$;
  }

}
