/*
 * User profile data: string name and contact fields, plus int values for age and the day, month
 * and year of birth. No factory method is declared here.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class UserInfo {

  public abstract String username();

  public abstract String firstName();

  public abstract String lastName();

  public abstract String gender();

  public abstract String email();

  public abstract int age();

  public abstract int birthDay();

  public abstract int birthMonth();

  public abstract int birthYear();
}
