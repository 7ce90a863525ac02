/*
 * Holds an immutable record of expiry and release details: a numeric expiry after first use with
 * its unit string, an absolute expiration value, a release id and a control code. The public
 * constructor rejects null for the three strings. equals and hashCode compare all five fields, so
 * instances work as keys in hash-based collections.
 */
package it.mediaset.lab.sdk.model;

final class AutoValue_StorageInfo extends StorageInfo {

  private final int expirationAfterFirstUse;
  private final String expirationAfterFirstUseUnits;
  private final long expirationDate;
  private final String releaseID;
  private final String controlCode;

  /**
   * Null checks run in field order, so when several strings are null the exception names the first
   * of expirationAfterFirstUseUnits, releaseID and controlCode. The numbers accept any value,
   * including zero and negatives.
   */
  public AutoValue_StorageInfo(
      int expirationAfterFirstUse,
      String expirationAfterFirstUseUnits,
      long expirationDate,
      String releaseID,
      String controlCode) {
    this.expirationAfterFirstUse = expirationAfterFirstUse;
    if (expirationAfterFirstUseUnits == null) {
      throw new NullPointerException("Null expirationAfterFirstUseUnits");
    }
    this.expirationAfterFirstUseUnits = expirationAfterFirstUseUnits;
    this.expirationDate = expirationDate;
    if (releaseID == null) {
      throw new NullPointerException("Null releaseID");
    }
    this.releaseID = releaseID;
    if (controlCode == null) {
      throw new NullPointerException("Null controlCode");
    }
    this.controlCode = controlCode;
  }

  @Override
  public String expirationAfterFirstUseUnits() {
    return expirationAfterFirstUseUnits;
  }

  @Override
  public String toString() {
    return "StorageInfo{"
        + "expirationAfterFirstUse=" + expirationAfterFirstUse
        + ", expirationAfterFirstUseUnits=" + expirationAfterFirstUseUnits
        + ", expirationDate=" + expirationDate
        + ", releaseID=" + releaseID
        + ", controlCode=" + controlCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StorageInfo) {
      StorageInfo that = (StorageInfo) o;
      // The string fields are compared without null checks because the constructor keeps them
      // non-null. The other object is read through its accessors, so any StorageInfo with equal
      // values matches.
      return this.expirationAfterFirstUse == that.expirationAfterFirstUse()
          && this.expirationAfterFirstUseUnits.equals(that.expirationAfterFirstUseUnits())
          && this.expirationDate == that.expirationDate()
          && this.releaseID.equals(that.releaseID())
          && this.controlCode.equals(that.controlCode());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.expirationAfterFirstUse;
    h$ *= 1000003;
    h$ ^= this.expirationAfterFirstUseUnits.hashCode();
    h$ *= 1000003;
    // Folds the long into an int by XORing its high and low halves, as Long.hashCode does. For
    // example, 4294967297 has a high half of 1 and a low half of 1, so it contributes 0.
    h$ ^= (int) ((this.expirationDate >>> 32) ^ this.expirationDate);
    h$ *= 1000003;
    h$ ^= this.releaseID.hashCode();
    h$ *= 1000003;
    h$ ^= this.controlCode.hashCode();
    return h$;
  }

  @Override
  public int expirationAfterFirstUse() {
    return expirationAfterFirstUse;
  }

  @Override
  public long expirationDate() {
    return expirationDate;
  }

  @Override
  public String releaseID() {
    return releaseID;
  }

  @Override
  public String controlCode() {
    return controlCode;
  }

}
