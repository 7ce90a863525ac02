/*
 * Immutable event describing a change to personas, made through the four static factories. Each
 * factory sets the Kind and one payload and leaves the others null: ADDED and UPDATED carry a
 * persona, UPDATED_LIST a persona list, and DELETED only the persona id, so readers should use the
 * accessor that matches getKind.
 */
package it.mediaset.lab.sdk.internal.auth;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

@AutoValue
public abstract class PersonaEvent {
  public static PersonaEvent added(Personas persona){
    return new AutoValue_PersonaEvent(Kind.ADDED, persona, null, null);
  }

  public static PersonaEvent updated(Personas persona){
    return new AutoValue_PersonaEvent(Kind.UPDATED, persona, null, null);
  }

  public static PersonaEvent updatedList(List<Personas> personas){
    return new AutoValue_PersonaEvent(Kind.UPDATED_LIST, null, null, personas);
  }

  public static PersonaEvent deleted(String personaId){
    return new AutoValue_PersonaEvent(Kind.DELETED, null, personaId, null);
  }

  public abstract PersonaEvent.Kind getKind();

  public abstract Personas getPersona();

  public abstract String getPersonaId();

  public abstract List<Personas> getPersonas();


  public enum  Kind{
    ADDED, UPDATED, UPDATED_LIST, DELETED
  }
}
