/*
 * Checked exception that tags a failure in a user event with a Category and a matching string
 * code, which the constructor derives from the category.
 */
package it.mediaset.lab.sdk.model;

public class UserEventException extends Exception {

  public final Category category;

  public final String code;

  public UserEventException(Category category, Throwable cause) {
    super(cause);
    this.category = category;
    // Each category uses its own name as its code, except TOKEN_INCONSISTENT, which falls through
    // to default and gets "". For example, TOKEN_OLD gives "TOKEN_OLD". A null category throws
    // NullPointerException at the switch.
    switch (category) {
      case TOKEN_INVALID:
        code = "TOKEN_INVALID";
        break;
      case TOKEN_OLD:
        code = "TOKEN_OLD";
        break;
      case TOKEN_MISSING:
        code = "TOKEN_MISSING";
        break;
      case MISSING_TOKEN_DATA:
        code = "MISSING_TOKEN_DATA";
        break;
      case MISSING_USER_INFO:
        code = "MISSING_USER_INFO";
        break;
      case TOKEN_INCONSISTENT:
      default:
        code = "";
    }
  }

  @Override
  public final String toString() {
    return "UserEventException{" +
        "category=" + category +
        ", code='" + code + '\'' +
        '}';
  }

  public enum Category {
    TOKEN_INVALID,
    TOKEN_OLD,
    TOKEN_MISSING,
    TOKEN_INCONSISTENT,
    MISSING_USER_INFO,
    MISSING_TOKEN_DATA
  }
}
