/*
 * Immutable seek event holding a kind, a source, an optional Long position and an optional Integer
 * amount. The constructor stores them with no null checks, but equals and hashCode call kind and
 * source directly, so both must be non-null; position and value are compared and hashed
 * null-safely.
 */
package it.mediaset.lab.player.kit.internal.skin;

final class AutoValue_SeekEvent extends SeekEvent {

  public final SeekEvent.Kind kind;

  public final SeekEvent.Source source;

  public final Long position;

  public final Integer value;

  public AutoValue_SeekEvent(
      SeekEvent.Kind kind,
      SeekEvent.Source source,
      Long position,
      Integer value) {
    this.kind = kind;
    this.source = source;
    this.position = position;
    this.value = value;
  }

  @Override
  public final Kind kind() {
    return kind;
  }

  @Override
  public final Long position() {
    return position;
  }

  @Override
  public final Source source() {
    return source;
  }

  /**
   * The value field is what amount() returns, and equals matches it against the other side's
   * amount().
   */
  @Override
  public final Integer amount() {
    return value;
  }

  @Override
  public final String toString() {
    return "SeekEvent{"
         + "kind=" + kind + ", "
         + "source=" + source + ", "
         + "position=" + position + ", "
         + "value=" + value
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SeekEvent) {
      SeekEvent that = (SeekEvent) o;
      return this.kind.equals(that.kind())
           && this.source.equals(that.source())
           && ((this.position == null) ? (that.position() == null) : this.position.equals(that.position()))
           && ((this.value == null) ? (that.amount() == null) : this.value.equals(that.amount()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Same fold as the other value classes: multiply by 1000003, XOR each field's hash, and count
    // nulls as 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= kind.hashCode();
    h$ *= 1000003;
    h$ ^= source.hashCode();
    h$ *= 1000003;
    h$ ^= (position == null) ? 0 : position.hashCode();
    h$ *= 1000003;
    h$ ^= (value == null) ? 0 : value.hashCode();
    return h$;
  }

}
