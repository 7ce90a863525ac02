/*
 * Single-persona envelope: the shared response fields plus one persona, which the generated
 * constructor rejects if it is null.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.ovp.kit.internal.apigw.BaseAPIGWResponse;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class PersonaResponse extends BaseAPIGWResponse {

  public abstract Personas persona();
}
