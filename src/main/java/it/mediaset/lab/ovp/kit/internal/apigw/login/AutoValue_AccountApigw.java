/*
 * Concrete immutable form of AccountApigw. The constructor stores one int and four nullable
 * references, and the accessors return them. equals, hashCode and toString all walk the same five
 * fields in the same order. The personas list is kept as the very reference passed in.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

final class AutoValue_AccountApigw extends AccountApigw {

  private final int maxPersonas;

  private final String name;

  private final String id;

  private final List<Personas> personas;

  private final AccountApigw.AccountSettings accountSettings;

  /**
   * Only maxPersonas is primitive. The other four arguments may be null and are not checked.
   */
  public AutoValue_AccountApigw(
      int maxPersonas,
      @Nullable String name,
      @Nullable String id,
      @Nullable List<Personas> personas,
      @Nullable AccountApigw.AccountSettings accountSettings) {
    this.maxPersonas = maxPersonas;
    this.name = name;
    this.id = id;
    this.personas = personas;
    this.accountSettings = accountSettings;
  }

  @Nullable
  @Override
  public AccountApigw.AccountSettings accountSettings() {
    return accountSettings;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AccountApigw can match, and the other side is read through its accessors.
    if (o instanceof AccountApigw) {
      AccountApigw that = (AccountApigw) o;
      return (this.maxPersonas == that.maxPersonas())
           && (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.id == null ? that.id() == null : this.id.equals(that.id()))
           && (this.personas == null ? that.personas() == null : this.personas.equals(that.personas()))
           && (this.accountSettings == null ? that.accountSettings() == null : this.accountSettings.equals(that.accountSettings()));
    }
    return false;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The int is XORed in directly. For example, with maxPersonas 3 and every other field null,
    // this step gives 1000003 XOR 3, which is 1000000.
    h$ ^= maxPersonas;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (personas == null) ? 0 : personas.hashCode();
    h$ *= 1000003;
    h$ ^= (accountSettings == null) ? 0 : accountSettings.hashCode();
    return h$;
  }

  @Override
  public int maxPersonas() {
    return maxPersonas;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public List<Personas> personas() {
    return personas;
  }

  @Override
  public String toString() {
    // A null list or null settings print as null.
    return "AccountApigw{"
         + "maxPersonas=" + maxPersonas + ", "
         + "name=" + name + ", "
         + "id=" + id + ", "
         + "personas=" + personas + ", "
         + "accountSettings=" + accountSettings
        + "}";
  }

}
