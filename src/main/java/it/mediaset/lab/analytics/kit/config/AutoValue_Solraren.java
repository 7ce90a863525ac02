/*
 * Immutable Solraren config of two optional Booleans, made only through its Builder; build checks
 * nothing, and equals and hashCode treat null as a value of its own, distinct from FALSE.
 */
package it.mediaset.lab.analytics.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_Solraren extends Solraren {
  private final Boolean enabled;

  private final Boolean privacyActive;

  private AutoValue_Solraren(
      @Nullable Boolean enabled,
      @Nullable Boolean privacyActive) {
    this.enabled = enabled;
    this.privacyActive = privacyActive;
  }

  @Nullable
  @Override
  public Boolean enabled() {
    return enabled;
  }

  @Nullable
  @Override
  public Boolean privacyActive() {
    return privacyActive;
  }

  @Override
  public String toString() {
    return "Solraren{"
        + "enabled=" + enabled + ", "
        + "privacyActive=" + privacyActive
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Solraren) {
      Solraren that = (Solraren) o;
      // A null field equals only a null field, so enabled null and enabled FALSE differ.
      return (enabled == null ? that.enabled() == null : enabled.equals(that.enabled()))
          && (privacyActive == null ? that.privacyActive() == null : privacyActive.equals(that.privacyActive()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null: 1 × 1000003 = 1000003, XOR 0 keeps it, × 1000003 gives 1000006000009,
    // which wraps in an int to -721379959, and the last XOR 0 leaves that as the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (enabled == null) ? 0 : enabled.hashCode();
    h$ *= 1000003;
    h$ ^= (privacyActive == null) ? 0 : privacyActive.hashCode();
    return h$;
  }

  public static final class Builder extends Solraren.Builder {
    private Boolean enabled;
    private Boolean privacyActive;
    @Override
    public Solraren.Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public Solraren.Builder privacyActive(Boolean privacyActive) {
      this.privacyActive = privacyActive;
      return this;
    }
    /**
     * Never throws; each call returns a new instance holding the builder's current values.
     */
    @Override
    public Solraren build() {
      return new AutoValue_Solraren(
          this.enabled,
          this.privacyActive);
    }
  }

}
