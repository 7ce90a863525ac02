/*
 * Request body that identifies a persona to delete by id. Create passes the id straight to the
 * generated constructor.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class DeletePersonaRequest extends BasePersonaRequest {

  public static DeletePersonaRequest create(@NonNull String id) {
    return new AutoValue_DeletePersonaRequest(id);
  }
}
