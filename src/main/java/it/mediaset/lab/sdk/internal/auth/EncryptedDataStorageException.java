/*
 * Checked exception wrapping a SecurityException as its cause; reason is always
 * DECRYPT_VALUE_ERROR, the enum's only constant.
 */
package it.mediaset.lab.sdk.internal.auth;

class EncryptedDataStorageException extends Exception {

  public enum Reason {
    DECRYPT_VALUE_ERROR
  }

  public final Reason reason;

  public EncryptedDataStorageException(SecurityException exception){
    super(exception);
    this.reason = Reason.DECRYPT_VALUE_ERROR;
  }

}
