/*
 * TypeToken subclass capturing List<Personas> so Gson can recover the element type despite
 * erasure.
 */
package it.mediaset.lab.sdk.internal.auth;

import com.google.gson.reflect.TypeToken;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

class SharedPrefsTokenStateStorage$2 extends TypeToken<List<Personas>> {
  public SharedPrefsTokenStateStorage$2() {
  }
}
