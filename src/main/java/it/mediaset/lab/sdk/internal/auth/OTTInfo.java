/*
 * Immutable value with an active flag, an active payment method string, the current persona, the
 * persona list, a persona id and SyntheticUserInfo, marked for Gson handling with AutoGson. Its
 * Builder declares only build, with no setters.
 */
package it.mediaset.lab.sdk.internal.auth;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.SyntheticUserInfo;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.List;

@AutoValue
@AutoGson
public abstract class OTTInfo {

  public abstract boolean isActive();

  public abstract String getActivePaymMethod();

  public abstract Personas getPersona();

  public abstract List<Personas> getPersonas();

  public abstract String getPersonaId();

  public abstract SyntheticUserInfo getUserInfo();

  @AutoValue.Builder
  public abstract static class Builder{
    public abstract OTTInfo build();
  }

}
