/*
 * Concrete value behind CustomTargetingInfo: it wraps a SingleDelayWithCompletable and reports a
 * fixed key.
 */
package it.mediaset.lab.analytics.kit.internal;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;

final class AutoValue_CustomTargetingInfo extends CustomTargetingInfo {

  public final SingleDelayWithCompletable dataSingle;

  public AutoValue_CustomTargetingInfo(
      SingleDelayWithCompletable dataSingle) {
    // dataSingle is stored without a null check, so a null here makes hashCode and equals throw
    // NullPointerException.
    this.dataSingle = dataSingle;
  }

  @Override
  public final Single dataSingle() {
    return dataSingle;
  }

  @Override
  public final String key() {
    // The key is the same for every instance, so equals in practice compares only dataSingle.
    return "welredor";
  }

  @Override
  public final String toString() {
    return "CustomTargetingInfo{"
        + "key=" + "welredor" + ", "
        + "dataSingle=" + dataSingle
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTargetingInfo) {
      CustomTargetingInfo that = (CustomTargetingInfo) o;
      return this.key().equals(that.key())
          && this.dataSingle.equals(that.dataSingle());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Because the key never varies, only dataSingle feeds the hash, mixed with a fixed constant.
    return dataSingle.hashCode() ^ 0x52eea27e;
  }

}
