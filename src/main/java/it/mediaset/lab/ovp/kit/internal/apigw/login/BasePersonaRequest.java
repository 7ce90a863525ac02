/*
 * Common parent of the persona request bodies, declaring only a nullable persona id.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.Nullable;

public abstract class BasePersonaRequest {

  @Nullable
  public abstract String id();
}
