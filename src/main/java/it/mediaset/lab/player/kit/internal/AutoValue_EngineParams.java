/*
 * Immutable holder for four ad parameters: an iu string, a raw List of sizes, a raw Map of custom
 * parameters and a description URL. Equality and hashing cover all four. The constructor accepts
 * nulls everywhere, while equals and hashCode use iu without a null guard and treat the other
 * three as optional.
 */
package it.mediaset.lab.player.kit.internal;

import java.util.List;
import java.util.Map;

final class AutoValue_EngineParams extends EngineParams {

  public final String iu;
  public final List sizes;
  public final Map custParams;
  public final String descriptionUrl;

  public AutoValue_EngineParams(
      String iu,
      List sizes,
      Map custParams,
      String descriptionUrl) {
    this.iu = iu;
    // The list and map are kept as given, not copied, so later changes by the caller show through
    // this object and its hash.
    this.sizes = sizes;
    this.custParams = custParams;
    this.descriptionUrl = descriptionUrl;
  }

  @Override
  public final String iu() {
    return iu;
  }

  @Override
  public final List sizes() {
    return sizes;
  }

  @Override
  public final Map custParams() {
    return custParams;
  }

  @Override
  public final String descriptionUrl() {
    return descriptionUrl;
  }

  @Override
  public final String toString() {
    return "EngineParams{"
        + "iu=" + iu + ", "
        + "sizes=" + sizes + ", "
        + "custParams=" + custParams + ", "
        + "descriptionUrl=" + descriptionUrl
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EngineParams) {
      EngineParams that = (EngineParams) o;
      // Only iu is compared directly; sizes, custParams and descriptionUrl use null-safe
      // comparison, where null equals only null.
      return this.iu.equals(that.iu())
          && (this.sizes == null ? that.sizes() == null : this.sizes.equals(that.sizes()))
          && (this.custParams == null ? that.custParams() == null : this.custParams.equals(that.custParams()))
          && (this.descriptionUrl == null ? that.descriptionUrl() == null : this.descriptionUrl.equals(that.descriptionUrl()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Each step multiplies by 1000003 and XORs in the next field's hash, with null counting as 0.
    // For example, iu "a" (hash 97) with the rest null gives 1000003 ^ 97 = 999970, then 999970
    // times 1000003 cubed, wrapped to int.
    h$ *= 1000003;
    h$ ^= iu.hashCode();
    h$ *= 1000003;
    h$ ^= (sizes == null) ? 0 : sizes.hashCode();
    h$ *= 1000003;
    h$ ^= (custParams == null) ? 0 : custParams.hashCode();
    h$ *= 1000003;
    h$ ^= (descriptionUrl == null) ? 0 : descriptionUrl.hashCode();
    return h$;
  }

}
