/*
 * Checked exception carrying the GSResponse of a request; create wraps a non-null response, and
 * the concrete constructor throws NullPointerException on null.
 */
package it.mediaset.lab.login.kit;

import androidx.annotation.NonNull;

import com.gigya.socialize.GSResponse;
import com.google.auto.value.AutoValue;

@AutoValue
abstract class GSRequestException extends Exception {

  abstract GSResponse response();

  static GSRequestException create(@NonNull GSResponse response) {
    return new AutoValue_GSRequestException(response);
  }

}
