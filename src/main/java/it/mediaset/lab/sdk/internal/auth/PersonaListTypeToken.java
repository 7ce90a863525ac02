/*
 * Subclassing fixes List<Personas> in the class signature, where Gson's TypeToken reads it back at
 * runtime, so getType() yields the full generic type for parsing a JSON array.
 */
package it.mediaset.lab.sdk.internal.auth;

import com.google.gson.reflect.TypeToken;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

/**
 * Holds the List of Personas type that Gson needs for generic parsing.
 */
class PersonaListTypeToken extends TypeToken<List<Personas>> {
  public PersonaListTypeToken() {
  }
}
