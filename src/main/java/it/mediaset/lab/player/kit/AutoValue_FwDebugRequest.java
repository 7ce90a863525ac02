/*
 * Immutable record of four required strings: request, server URL, profile and site section id.
 * They are exposed both as public final fields and through FwDebugRequest getters. The constructor
 * checks them in argument order and throws NullPointerException naming the first null one. equals
 * and hashCode can therefore call methods on every field directly.
 */
package it.mediaset.lab.player.kit;

final class AutoValue_FwDebugRequest extends FwDebugRequest {

  public final String request;

  public final String serverUrl;

  public final String profile;

  public final String siteSectionId;

  public AutoValue_FwDebugRequest(
      String request,
      String serverUrl,
      String profile,
      String siteSectionId) {
    // Checks run in parameter order, so with both request and profile null the message is "Null
    // request" and later fields are never assigned.
    if (request == null) {
      throw new NullPointerException("Null request");
    }
    this.request = request;
    if (serverUrl == null) {
      throw new NullPointerException("Null serverUrl");
    }
    this.serverUrl = serverUrl;
    if (profile == null) {
      throw new NullPointerException("Null profile");
    }
    this.profile = profile;
    if (siteSectionId == null) {
      throw new NullPointerException("Null siteSectionId");
    }
    this.siteSectionId = siteSectionId;
  }

  @Override
  public final String getProfile() {
    return profile;
  }

  @Override
  public final String getRequest() {
    return request;
  }

  @Override
  public final String getServerUrl() {
    return serverUrl;
  }

  @Override
  public final String getSiteSectionId() {
    return siteSectionId;
  }

  @Override
  public final String toString() {
    // Fields are listed in constructor order, which differs from the order in which the getters
    // are declared above.
    return "FwDebugRequest{"
         + "request=" + request + ", "
         + "serverUrl=" + serverUrl + ", "
         + "profile=" + profile + ", "
         + "siteSectionId=" + siteSectionId
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FwDebugRequest) {
      FwDebugRequest that = (FwDebugRequest) o;
      // Comparison goes through the other object's getters, so any FwDebugRequest with equal
      // values matches; if its getter returned null, String.equals would just yield false.
      return (this.request.equals(that.getRequest()))
           && (this.serverUrl.equals(that.getServerUrl()))
           && (this.profile.equals(that.getProfile()))
           && (this.siteSectionId.equals(that.getSiteSectionId()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Seed 1, then for each field multiply by 1000003 and XOR its hash, letting int overflow wrap.
    // Because the multiply happens between fields, swapping two field values generally changes the
    // result.
    h$ *= 1000003;
    h$ ^= request.hashCode();
    h$ *= 1000003;
    h$ ^= serverUrl.hashCode();
    h$ *= 1000003;
    h$ ^= profile.hashCode();
    h$ *= 1000003;
    h$ ^= siteSectionId.hashCode();
    return h$;
  }

}
