/*
 * Generated value class storing the two nullable parts of AdditionalUserData, with field-wise
 * equality, hashing and a text form.
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.SegmentationInfo;

final class AutoValue_AdditionalUserData extends AdditionalUserData {

  private final SyntheticUserInfo syntheticUserInfo;
  private final SegmentationInfo segmentationInfo;

  public AutoValue_AdditionalUserData(
      @Nullable SyntheticUserInfo syntheticUserInfo,
      @Nullable SegmentationInfo segmentationInfo) {
    this.syntheticUserInfo = syntheticUserInfo;
    this.segmentationInfo = segmentationInfo;
  }

  @Nullable
  @Override
  public SyntheticUserInfo syntheticUserInfo() {
    return syntheticUserInfo;
  }

  @Nullable
  @Override
  public SegmentationInfo segmentationInfo() {
    return segmentationInfo;
  }

  @Override
  public String toString() {
    return "AdditionalUserData{"
        + "syntheticUserInfo=" + syntheticUserInfo + ", "
        + "segmentationInfo=" + segmentationInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdditionalUserData) {
      AdditionalUserData that = (AdditionalUserData) o;
      // Null-safe comparison: null matches only null. The other side is read through its
      // accessors, so any AdditionalUserData subclass compares by value.
      return (this.syntheticUserInfo == null ? that.syntheticUserInfo() == null : this.syntheticUserInfo.equals(that.syntheticUserInfo()))
           && (this.segmentationInfo == null ? that.segmentationInfo() == null : this.segmentationInfo.equals(that.segmentationInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
    // with null counting as 0. With both fields null the result is 1000003 * 1000003 wrapped in
    // int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= (syntheticUserInfo == null) ? 0 : this.syntheticUserInfo.hashCode();
    h *= 1000003;
    h ^= (segmentationInfo == null) ? 0 : this.segmentationInfo.hashCode();
    return h;
  }
}
