/*
 * Immutable PersonaEvent value holding a kind, a persona, its ID and the list of personas. kind is
 * treated as non-null, since equals and hashCode call it directly, while the other three fields
 * are compared and hashed null-safely. The constructor takes all values as given, without checks.
 */
package it.mediaset.lab.sdk.internal.auth;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

final class AutoValue_PersonaEvent extends PersonaEvent {

  public final Kind kind;

  public final Personas persona;

  public final String personaId;

  public final List personas;

  public AutoValue_PersonaEvent(
      Kind kind,
      Personas persona,
      String personaId,
      List personas) {
    this.kind = kind;
    this.persona = persona;
    this.personaId = personaId;
    this.personas = personas;
  }

  @Override
  public final Kind getKind() {
    return kind;
  }

  @Override
  public final Personas getPersona() {
    return persona;
  }

  @Override
  public final String getPersonaId() {
    return personaId;
  }

  @Override
  public final List getPersonas() {
    return personas;
  }

  @Override
  public final String toString() {
    return "PersonaEvent{"
        + "kind=" + kind + ", "
        + "persona=" + persona + ", "
        + "personaId=" + personaId + ", "
        + "personasList=" + personas
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersonaEvent) {
      PersonaEvent that = (PersonaEvent) o;
      // Matches any PersonaEvent through its getters; a null kind on this side throws
      // NullPointerException.
      return this.kind.equals(that.getKind())
           && (this.persona == null ? that.getPersona() == null : this.persona.equals(that.getPersona()))
           && (this.personaId == null ? that.getPersonaId() == null : this.personaId.equals(that.getPersonaId()))
           && (this.personas == null ? that.getPersonas() == null : this.personas.equals(that.getPersonas()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and then XORs in each field's hash in order; a null field adds 0, and
    // no multiply follows the last field.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= kind.hashCode();
    h$ *= 1000003;
    h$ ^= (persona == null) ? 0 : persona.hashCode();
    h$ *= 1000003;
    h$ ^= (personaId == null) ? 0 : personaId.hashCode();
    h$ *= 1000003;
    h$ ^= (personas == null) ? 0 : personas.hashCode();
    return h$;
  }

}
