/*
 * Holds Youbora settings as an immutable value: a required code plus an optional host, active flag
 * and debug flag. The nested Builder enforces the requirement twice. It rejects a null code at the
 * setter and refuses to build if code was never set, so every instance created through the private
 * constructor has a non-null code. equals and hashCode rely on that and use code without null
 * checks.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_Youbora extends Youbora {

  @Required
  private final String code;

  private final String host;

  private final Boolean active;

  private final Boolean debug;

  private AutoValue_Youbora(
      String code,
      @Nullable String host,
      @Nullable Boolean active,
      @Nullable Boolean debug) {
    this.code = code;
    this.host = host;
    this.active = active;
    this.debug = debug;
  }

  @Required
  @Override
  public String code() {
    return code;
  }

  @Nullable
  @Override
  public String host() {
    return host;
  }

  @Nullable
  @Override
  public Boolean active() {
    return active;
  }

  @Nullable
  @Override
  public Boolean debug() {
    return debug;
  }

  @Override
  public String toString() {
    return "Youbora{"
        + "code=" + code + ", "
        + "host=" + host + ", "
        + "active=" + active + ", "
        + "debug=" + debug
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Youbora) {
      Youbora that = (Youbora) o;
      // code is dereferenced directly because build() guarantees it is non-null. If another
      // Youbora implementation returns null from code(), the result is simply false.
      return this.code.equals(that.code())
           && ((this.host == null) ? (that.host() == null) : this.host.equals(that.host()))
           && ((this.active == null) ? (that.active() == null) : this.active.equals(that.active()))
           && ((this.debug == null) ? (that.debug() == null) : this.debug.equals(that.debug()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Called without a null check, for the same reason as in equals; the optional properties still
    // map null to 0.
    h$ ^= this.code.hashCode();
    h$ *= 1000003;
    h$ ^= (host == null) ? 0 : this.host.hashCode();
    h$ *= 1000003;
    h$ ^= (active == null) ? 0 : this.active.hashCode();
    h$ *= 1000003;
    h$ ^= (debug == null) ? 0 : this.debug.hashCode();
    return h$;
  }

  public static final class Builder extends Youbora.Builder {

    private String code;

    private String host;

    private Boolean active;

    private Boolean debug;

    @Override
    public Youbora.Builder code(String code) {
      // Fails fast with NullPointerException, so a null can never replace a code stored earlier.
      if (code == null) {
        throw new NullPointerException("Null code");
      }
      this.code = code;
      return this;
    }

    @Override
    public Youbora.Builder host(String host) {
      this.host = host;
      return this;
    }

    @Override
    public Youbora.Builder active(Boolean active) {
      this.active = active;
      return this;
    }

    @Override
    public Youbora.Builder debug(Boolean debug) {
      this.debug = debug;
      return this;
    }

    @Override
    public Youbora build() {
      // The names of missing properties accumulate here. With code unset, the exception message
      // reads "Missing required properties: code".
      String missing = "";
      if (code == null) {
        missing += " code";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Youbora(
          this.code,
          this.host,
          this.active,
          this.debug);
    }
  }

}
