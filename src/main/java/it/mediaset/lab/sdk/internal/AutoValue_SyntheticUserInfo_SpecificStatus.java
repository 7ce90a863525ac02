/*
 * Immutable value for SyntheticUserInfo.SpecificStatus holding five nullable properties: the
 * Boolean flags active and trial, the strings contractId and status, and a nested Recurring. The
 * constructor stores them as given with no validation, and the accessors return them unchanged.
 * equals, hashCode and toString combine all five, recursing into Recurring and from there into
 * Details, so a difference anywhere in that tree makes two statuses unequal.
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.Nullable;

final class AutoValue_SyntheticUserInfo_SpecificStatus extends SyntheticUserInfo.SpecificStatus {

  private final Boolean active;

  private final String contractId;

  private final String status;

  private final Boolean trial;

  private final SyntheticUserInfo.Recurring recurring;

  public AutoValue_SyntheticUserInfo_SpecificStatus(
      @Nullable Boolean active,
      @Nullable String contractId,
      @Nullable String status,
      @Nullable Boolean trial,
      @Nullable SyntheticUserInfo.Recurring recurring) {
    this.active = active;
    this.contractId = contractId;
    this.status = status;
    this.trial = trial;
    this.recurring = recurring;
  }

  @Nullable
  @Override
  public Boolean active() {
    return active;
  }

  @Nullable
  @Override
  public String contractId() {
    return contractId;
  }

  @Nullable
  @Override
  public String status() {
    return status;
  }

  @Nullable
  @Override
  public Boolean trial() {
    return trial;
  }

  @Nullable
  @Override
  public SyntheticUserInfo.Recurring recurring() {
    return recurring;
  }

  @Override
  public String toString() {
    return "SpecificStatus{"
        + "active=" + active + ", "
        + "contractId=" + contractId + ", "
        + "status=" + status + ", "
        + "trial=" + trial + ", "
        + "recurring=" + recurring
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyntheticUserInfo.SpecificStatus) {
      SyntheticUserInfo.SpecificStatus that = (SyntheticUserInfo.SpecificStatus) o;
      // Fields are checked in declaration order, and the && chain stops at the first mismatch.
      // Each check goes through the other object's accessors, so any SpecificStatus implementation
      // can match, and null matches only null.
      return (this.active == null ? that.active() == null : this.active.equals(that.active()))
           && (this.contractId == null ? that.contractId() == null : this.contractId.equals(that.contractId()))
           && (this.status == null ? that.status() == null : this.status.equals(that.status()))
           && (this.trial == null ? that.trial() == null : this.trial.equals(that.trial()))
           && (this.recurring == null ? that.recurring() == null : this.recurring.equals(that.recurring()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds five fields in, multiplying by 1000003 before each XOR. recurring contributes its own
    // hash, so a change deep inside Details also changes this one.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (active == null) ? 0 : this.active.hashCode();
    h$ *= 1000003;
    h$ ^= (contractId == null) ? 0 : this.contractId.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (trial == null) ? 0 : this.trial.hashCode();
    h$ *= 1000003;
    h$ ^= (recurring == null) ? 0 : this.recurring.hashCode();
    return h$;
  }

}
