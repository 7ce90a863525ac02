/*
 * Immutable OTTInfo value whose four object fields may be null and whose active flag is set by the
 * constructor. getActivePaymMethod always returns null, so equals requires the other object to
 * return null there as well, and toString prints it as fixed text. Builder.build requires only
 * pinEnabled, which becomes active; the other builder fields may stay null.
 */
package it.mediaset.lab.sdk.internal.auth;

import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.SyntheticUserInfo;

import java.util.List;

final class AutoValue_OTTInfo extends OTTInfo {

  public final Personas persona;

  public final List personas;

  public final String personaId;

  public final SyntheticUserInfo userInfo;

  public final boolean active;

  public AutoValue_OTTInfo(
      Personas persona,
      List personas,
      String personaId,
      SyntheticUserInfo userInfo,
      boolean active) {
    this.persona = persona;
    this.personas = personas;
    this.personaId = personaId;
    this.userInfo = userInfo;
    this.active = active;
  }

  @Override
  public final Personas getPersona() {
    return persona;
  }

  @Override
  public final List getPersonas() {
    return personas;
  }

  @Override
  public final String getPersonaId() {
    return personaId;
  }

  @Override
  public final SyntheticUserInfo getUserInfo() {
    return userInfo;
  }

  @Override
  public final boolean isActive() {
    return active;
  }

  /**
   * Always null here; equals depends on this by asking only that the other side returns null too.
   */
  @Override
  public final String getActivePaymMethod() {
    return null;
  }

  @Override
  public final String toString() {
    return "OTTInfo{"
        + "persona=" + persona + ", "
        + "personasList=" + personas + ", "
        + "personaId=" + personaId + ", "
        + "syntheticUserInfo=" + userInfo + ", "
        + "pinEnabled=" + active + ", "
        + "activePaymMethod=null"
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OTTInfo) {
      OTTInfo that = (OTTInfo) o;
      // Compares each field null-safely; an OTTInfo from another class is equal only if its
      // getActivePaymMethod is also null.
      return (this.persona == null ? that.getPersona() == null : this.persona.equals(that.getPersona()))
           && (this.personas == null ? that.getPersonas() == null : this.personas.equals(that.getPersonas()))
           && (this.personaId == null ? that.getPersonaId() == null : this.personaId.equals(that.getPersonaId()))
           && (this.userInfo == null ? that.getUserInfo() == null : this.userInfo.equals(that.getUserInfo()))
           && (this.active == that.isActive())
           && (that.getActivePaymMethod() == null);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same multiply-then-XOR scheme over five fields. The last multiply by 1000003 takes
    // the place of XOR-ing in 0 for the always-null method, which would leave the value unchanged.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (persona == null) ? 0 : persona.hashCode();
    h$ *= 1000003;
    h$ ^= (personas == null) ? 0 : personas.hashCode();
    h$ *= 1000003;
    h$ ^= (personaId == null) ? 0 : personaId.hashCode();
    h$ *= 1000003;
    h$ ^= (userInfo == null) ? 0 : userInfo.hashCode();
    h$ *= 1000003;
    h$ ^= active ? 1231 : 1237;
    h$ *= 1000003;
    return h$;
  }

  public static final class Builder extends OTTInfo.Builder {
    public Personas persona;
    public List personas;
    public String personaId;
    public SyntheticUserInfo userInfo;
    /**
     * Boxed so build() can tell unset from false; it is the only property build() demands and is
     * passed in as active.
     */
    public Boolean pinEnabled;

    @Override
    public final OTTInfo build() {
      String missing = "";
      // With pinEnabled unset, build() throws IllegalStateException "Missing required properties:
      // pinEnabled".
      if (this.pinEnabled == null) {
        missing += " pinEnabled";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OTTInfo(
          this.persona,
          this.personas,
          this.personaId,
          this.userInfo,
          this.pinEnabled);
    }
  }

}
