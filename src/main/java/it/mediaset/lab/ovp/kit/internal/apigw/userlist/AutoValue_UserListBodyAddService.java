/*
 * Immutable implementation of UserListBodyAddService with a required contentId and an optional
 * rating. Only contentId is checked for null. equals and hashCode treat a null rating as a value
 * of its own, so an entry without a rating differs from one rated positive.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.userlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class AutoValue_UserListBodyAddService extends UserListBodyAddService {

  private final String contentId;

  @Nullable
  private final String rating;

  public AutoValue_UserListBodyAddService(
      String contentId,
      @Nullable String rating) {
    // A null contentId fails at once, whichever create overload is used.
    if (contentId == null) {
      throw new NullPointerException("Null contentId");
    }
    this.contentId = contentId;
    this.rating = rating;
  }

  @NonNull
  @Override
  public String contentId() {
    return contentId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserListBodyAddService) {
      UserListBodyAddService that = (UserListBodyAddService) o;
      // Two entries with the same contentId are equal only if both lack a rating or both ratings
      // are equal strings.
      return this.contentId.equals(that.contentId())
          && (this.rating == null ? that.rating() == null : this.rating.equals(that.rating()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.contentId.hashCode();
    h$ *= 1000003;
    // A null rating adds 0 after the multiply. create("x") therefore hashes as (((1 * 1000003) ^
    // h("x")) * 1000003) ^ 0.
    h$ ^= (rating == null) ? 0 : this.rating.hashCode();
    return h$;
  }

  @Nullable
  @Override
  public String rating() {
    return rating;
  }

  @Override
  public String toString() {
    return "UserListBodyAddService{"
        + "contentId=" + contentId + ", "
        + "rating=" + rating
        + "}";
  }

}
