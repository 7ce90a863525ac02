/*
 * Concrete value type for AndroidIdData, with six final fields set once by the constructor and
 * read through the overridden getters. Equality and hashing cover all six fields and accept null
 * strings, so two instances built from the same arguments compare equal and share a hash.
 */
package it.mediaset.lab.sdk;

final class AutoValue_AndroidIdData extends AndroidIdData {

  public final String androidId;

  public final String applicationName;

  public final long timestamp;

  public final String sourcePackageId;

  public final String sourceVersionName;

  public final String sourceVersionCode;

  /**
   * Accepts null for every string field; no argument is checked.
   */
  public AutoValue_AndroidIdData(
      String androidId,
      String applicationName,
      long timestamp,
      String sourcePackageId,
      String sourceVersionName,
      String sourceVersionCode) {
    this.androidId = androidId;
    this.applicationName = applicationName;
    this.timestamp = timestamp;
    this.sourcePackageId = sourcePackageId;
    this.sourceVersionName = sourceVersionName;
    this.sourceVersionCode = sourceVersionCode;
  }

  @Override
  public final String getAndroidId() {
    return this.androidId;
  }

  @Override
  public final String getApplicationName() {
    return this.applicationName;
  }

  @Override
  public final String getSourcePackageId() {
    return this.sourcePackageId;
  }

  @Override
  public final String getSourceVersionCode() {
    return this.sourceVersionCode;
  }

  @Override
  public final String getSourceVersionName() {
    return this.sourceVersionName;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any AndroidIdData, not only this class, and reads the other side through
    // its getters; a null string matches only null.
    if (o instanceof AndroidIdData) {
      AndroidIdData that = (AndroidIdData) o;
      return (this.androidId == null ? that.getAndroidId() == null : this.androidId.equals(that.getAndroidId()))
           && (this.applicationName == null ? that.getApplicationName() == null : this.applicationName.equals(that.getApplicationName()))
           && this.timestamp == that.getTimestamp()
           && (this.sourcePackageId == null ? that.getSourcePackageId() == null : this.sourcePackageId.equals(that.getSourcePackageId()))
           && (this.sourceVersionName == null ? that.getSourceVersionName() == null : this.sourceVersionName.equals(that.getSourceVersionName()))
           && (this.sourceVersionCode == null ? that.getSourceVersionCode() == null : this.sourceVersionCode.equals(that.getSourceVersionCode()));
    }
    return false;
  }

  @Override
  public final long getTimestamp() {
    return this.timestamp;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Each step multiplies the running hash by 1000003 and then XORs in the next field, so field
    // order changes the result; a null string adds 0.
    h$ *= 1000003;
    h$ ^= (androidId == null) ? 0 : this.androidId.hashCode();
    h$ *= 1000003;
    h$ ^= (applicationName == null) ? 0 : this.applicationName.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves, as Long.hashCode
    // does; for example 0x100000001 gives 1 ^ 1 = 0.
    h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
    h$ *= 1000003;
    h$ ^= (sourcePackageId == null) ? 0 : this.sourcePackageId.hashCode();
    h$ *= 1000003;
    h$ ^= (sourceVersionName == null) ? 0 : this.sourceVersionName.hashCode();
    h$ *= 1000003;
    h$ ^= (sourceVersionCode == null) ? 0 : this.sourceVersionCode.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // Prints every field by name; a null string prints as the text null.
    return "AndroidIdData{"
        + "androidId=" + androidId + ", "
        + "applicationName=" + applicationName + ", "
        + "timestamp=" + timestamp + ", "
        + "sourcePackageId=" + sourcePackageId + ", "
        + "sourceVersionName=" + sourceVersionName + ", "
        + "sourceVersionCode=" + sourceVersionCode
        + "}";
  }
}
