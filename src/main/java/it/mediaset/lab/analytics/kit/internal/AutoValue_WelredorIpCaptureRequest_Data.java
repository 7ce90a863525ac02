/*
 * Immutable payload holding a list of identifiers and a platform string, both required. The
 * constructor checks identifiers first and throws NullPointerException naming whichever value is
 * null.
 */
package it.mediaset.lab.analytics.kit.internal;

import java.util.List;

final class AutoValue_WelredorIpCaptureRequest_Data extends WelredorIpCaptureRequest.Data {

  private final List<WelredorIpCaptureRequest.Identifier> identifiers;

  private final String platform;

  public AutoValue_WelredorIpCaptureRequest_Data(
      List<WelredorIpCaptureRequest.Identifier> identifiers,
      String platform) {
    if (identifiers == null) {
      throw new NullPointerException("Null identifiers");
    }
    // The list is kept by reference, so changing it after construction also changes this object's
    // toString, equals and hashCode.
    this.identifiers = identifiers;
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
  }

  @Override
  public List<WelredorIpCaptureRequest.Identifier> identifiers() {
    return identifiers;
  }

  @Override
  public String platform() {
    return platform;
  }

  @Override
  public String toString() {
    return "Data{"
        + "identifiers=" + identifiers + ", "
        + "platform=" + platform
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WelredorIpCaptureRequest.Data) {
      WelredorIpCaptureRequest.Data that = (WelredorIpCaptureRequest.Data) o;
      // List equality checks elements in order, so the same identifiers in a different order make
      // two payloads unequal.
      return this.identifiers.equals(that.identifiers())
          && this.platform.equals(that.platform());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= identifiers.hashCode();
    h$ *= 1000003;
    h$ ^= platform.hashCode();
    return h$;
  }

}
