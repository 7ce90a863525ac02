/*
 * Immutable set of ad slot counts, for pre-rolls, mid-rolls and post-rolls, plus a separately
 * supplied total, compared by value.
 */
package it.mediaset.lab.player.kit;

final class AutoValue_SlotsCount extends SlotsCount {

  public final int prerolls;

  public final int midrolls;

  public final int postrolls;

  /**
   * Stored exactly as passed. The constructor does not derive it from the three counts, so it need
   * not equal their sum.
   */
  public final int totalSlotsCount;

  public AutoValue_SlotsCount(
      int prerolls,
      int midrolls,
      int postrolls,
      int totalSlotsCount) {
    this.prerolls = prerolls;
    this.midrolls = midrolls;
    this.postrolls = postrolls;
    this.totalSlotsCount = totalSlotsCount;
  }

  /**
   * The accessors come in a different order from the fields: postRollCount() returns postrolls and
   * totalCuePoints() returns totalSlotsCount.
   */
  @Override
  public final int postRollCount() {
    return postrolls;
  }

  @Override
  public final int preRollCount() {
    return prerolls;
  }

  @Override
  public final int midRollCount() {
    return midrolls;
  }

  @Override
  public final int totalCuePoints() {
    return totalSlotsCount;
  }

  @Override
  public final String toString() {
    return "SlotsCount{"
        + "prerolls=" + prerolls + ", "
        + "midrolls=" + midrolls + ", "
        + "postrolls=" + postrolls + ", "
        + "totalSlotsCount=" + totalSlotsCount
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SlotsCount) {
      SlotsCount that = (SlotsCount) o;
      return this.prerolls == that.preRollCount()
          && this.midrolls == that.midRollCount()
          && this.postrolls == that.postRollCount()
          && this.totalSlotsCount == that.totalCuePoints();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With prerolls 2 this gives 1000003 ^ 2 = 1000001, because 1000003 ends in binary 11. The
    // next multiply overflows int and wraps, as Java int arithmetic does.
    h$ ^= prerolls;
    h$ *= 1000003;
    h$ ^= midrolls;
    h$ *= 1000003;
    h$ ^= postrolls;
    h$ *= 1000003;
    h$ ^= totalSlotsCount;
    return h$;
  }

}
