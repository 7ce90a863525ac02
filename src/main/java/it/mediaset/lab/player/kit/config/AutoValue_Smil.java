/*
 * Holds two optional cache settings, cacheMaxAge and cacheMaxItems, as an immutable value. The
 * nested Builder stores whatever its setters receive, and build() copies those values into a new
 * instance through the private constructor. Nothing is checked, so a property that was never set
 * reads back as null. Equality and hashing cover both properties and treat null as a value of its
 * own.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_Smil extends Smil {

  private final Integer cacheMaxAge;

  private final Integer cacheMaxItems;

  private AutoValue_Smil(
      @Nullable Integer cacheMaxAge,
      @Nullable Integer cacheMaxItems) {
    this.cacheMaxAge = cacheMaxAge;
    this.cacheMaxItems = cacheMaxItems;
  }

  @Nullable
  @Override
  public Integer cacheMaxAge() {
    return cacheMaxAge;
  }

  @Nullable
  @Override
  public Integer cacheMaxItems() {
    return cacheMaxItems;
  }

  @Override
  public String toString() {
    return "Smil{"
        + "cacheMaxAge=" + cacheMaxAge + ", "
        + "cacheMaxItems=" + cacheMaxItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so it matches any Smil implementation, not
    // only this class.
    if (o instanceof Smil) {
      Smil that = (Smil) o;
      return ((this.cacheMaxAge == null) ? (that.cacheMaxAge() == null) : this.cacheMaxAge.equals(that.cacheMaxAge()))
           && ((this.cacheMaxItems == null) ? (that.cacheMaxItems() == null) : this.cacheMaxItems.equals(that.cacheMaxItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one property's hash, using 0 for null. With
    // cacheMaxAge 5, the first step gives 1000003 ^ 5 = 1000006, and later products wrap around
    // int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (cacheMaxAge == null) ? 0 : this.cacheMaxAge.hashCode();
    h$ *= 1000003;
    h$ ^= (cacheMaxItems == null) ? 0 : this.cacheMaxItems.hashCode();
    return h$;
  }

  public static final class Builder extends Smil.Builder {

    private Integer cacheMaxAge;

    private Integer cacheMaxItems;

    @Override
    public Smil.Builder cacheMaxAge(Integer cacheMaxAge) {
      this.cacheMaxAge = cacheMaxAge;
      return this;
    }

    @Override
    public Smil.Builder cacheMaxItems(Integer cacheMaxItems) {
      this.cacheMaxItems = cacheMaxItems;
      return this;
    }

    @Override
    public Smil build() {
      // Each call makes a new instance from the builder's current values, so setters called
      // afterwards leave instances already built untouched.
      return new AutoValue_Smil(
          this.cacheMaxAge,
          this.cacheMaxItems);
    }
  }

}
