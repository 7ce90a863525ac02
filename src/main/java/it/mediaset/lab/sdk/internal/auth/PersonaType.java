/*
 * Holds a source-retention annotation, so Type is absent at runtime.
 */
package it.mediaset.lab.sdk.internal.auth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class PersonaType {
  @Retention(RetentionPolicy.SOURCE)
  public @interface Type {}
}
