package it.mediaset.lab.sdk;

/**
 * Registration status of the user (the earlier SDK form, with no fields).
 */
public abstract class RegistrationStatus {

}
