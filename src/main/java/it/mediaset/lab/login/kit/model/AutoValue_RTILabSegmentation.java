/*
 * Immutable value pairing a SegmentationInfo with an expiration, created through
 * RTILabSegmentation.create. The constructor rejects either value being null. After that, equals
 * and hashCode use both fields without null checks, and any RTILabSegmentation whose accessors
 * return equal values counts as equal.
 */
package it.mediaset.lab.login.kit.model;

import androidx.annotation.NonNull;

import it.mediaset.lab.sdk.SegmentationInfo;

final class AutoValue_RTILabSegmentation extends RTILabSegmentation {

  private final SegmentationInfo segmentationInfo;

  private final Long expiration;

  public AutoValue_RTILabSegmentation(
      SegmentationInfo segmentationInfo,
      Long expiration) {
    // Rejecting nulls up front is what lets the @NonNull accessors and the unchecked equals and
    // hashCode hold.
    if (segmentationInfo == null) {
      throw new NullPointerException("Null segmentationInfo");
    }
    this.segmentationInfo = segmentationInfo;
    if (expiration == null) {
      throw new NullPointerException("Null expiration");
    }
    this.expiration = expiration;
  }

  @NonNull
  @Override
  public SegmentationInfo segmentationInfo() {
    return segmentationInfo;
  }

  @NonNull
  @Override
  public Long expiration() {
    return expiration;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RTILabSegmentation) {
      RTILabSegmentation that = (RTILabSegmentation) o;
      return (this.segmentationInfo.equals(that.segmentationInfo()))
           && (this.expiration.equals(that.expiration()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in by multiplying by 1000003 and XORing its hash, so the first step
    // gives 1000003 ^ segmentationInfo.hashCode().
    h$ *= 1000003;
    h$ ^= segmentationInfo.hashCode();
    h$ *= 1000003;
    h$ ^= expiration.hashCode();
    return h$;
  }

}
