/*
 * Immutable value holding one persona-screen event: its kind, an optional single persona, an
 * optional persona list, and the SingleSubject through which whoever handles the event reports the
 * outcome. Fragments build it and push it onto their events stream. Equality and hashing cover all
 * four fields, so two events with equal contents compare equal.
 */
package it.mediaset.lab.login.kit.persona;

import androidx.annotation.Nullable;

import io.reactivex.subjects.SingleSubject;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

final class AutoValue_PersonaScreenEvent extends PersonaScreenEvent {

  public final Kind kind;

  public final SingleSubject subject;

  public final Personas personas;

  public final List personaList;

  public AutoValue_PersonaScreenEvent(
      Kind kind,
      Personas personas,
      List personaList,
      SingleSubject subject) {
    this.kind = kind;
    this.personas = personas;
    this.personaList = personaList;
    this.subject = subject;
  }

  @Override
  public final Kind kind() {
    return kind;
  }

  @Override
  public final SingleSubject subject() {
    return subject;
  }

  @Override @Nullable
  public final Personas personas() {
    return personas;
  }

  @Override @Nullable
  public final List personaList() {
    return personaList;
  }

  @Override
  public final String toString() {
    // The labels in this text differ from the field names: personas is printed as "persona",
    // personaList as "personasList" and subject as "personaSubject".
    return "PersonaScreenEvent{"
        + "kind=" + kind + ", "
        + "persona=" + personas + ", "
        + "personasList=" + personaList + ", "
        + "personaSubject=" + subject
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersonaScreenEvent) {
      PersonaScreenEvent that = (PersonaScreenEvent) o;
      // kind is dereferenced directly, so it must be non-null; the other three fields are compared
      // null-safely, with two nulls counting as equal.
      return this.kind.equals(that.kind())
          && (this.personas == null ? that.personas() == null : this.personas.equals(that.personas()))
          && (this.personaList == null ? that.personaList() == null : this.personaList.equals(that.personaList()))
          && (this.subject == null ? that.subject() == null : this.subject.equals(that.subject()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-then-xor mixing over the fields in a fixed order, with a null field contributing 0;
    // for example, the first round turns h from 1 into 1000003 and then into 1000003 ^
    // kind.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.kind.hashCode();
    h *= 1000003;
    h ^= (personas == null) ? 0 : this.personas.hashCode();
    h *= 1000003;
    h ^= (personaList == null) ? 0 : this.personaList.hashCode();
    h *= 1000003;
    h ^= (subject == null) ? 0 : this.subject.hashCode();
    return h;
  }

}
