/*
 * Immutable implementation of PlaybackCheckRequest, the body sent by
 * PlaybackService.playbackCheck. The constructor rejects null for streamType, resolution and
 * delivery and stores the other five values as given, nulls included. equals, hashCode and
 * toString all read the same eight fields, so two requests built from equal arguments compare
 * equal and hash alike. Nothing changes after construction, so an instance can be shared across
 * threads or used as a map key.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.playback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class AutoValue_PlaybackCheckRequest extends PlaybackCheckRequest {

  private final String streamType;

  @Nullable
  private final String contentId;

  private final String resolution;

  private final String delivery;

  @Nullable
  private final String channelCode;

  @Nullable
  private final String parentalControlPin;

  @Nullable
  private final Boolean createDevice;

  @Nullable
  private final String captionType;

  public AutoValue_PlaybackCheckRequest(
      String streamType,
      @Nullable String contentId,
      String resolution,
      String delivery,
      @Nullable String channelCode,
      @Nullable String parentalControlPin,
      @Nullable Boolean createDevice,
      @Nullable String captionType) {
    // The checks run in argument order, so with both streamType and resolution null the exception
    // names streamType. Nullable fields are stored without any check.
    if (streamType == null) {
      throw new NullPointerException("Null streamType");
    }
    this.streamType = streamType;
    this.contentId = contentId;
    if (resolution == null) {
      throw new NullPointerException("Null resolution");
    }
    this.resolution = resolution;
    if (delivery == null) {
      throw new NullPointerException("Null delivery");
    }
    this.delivery = delivery;
    this.channelCode = channelCode;
    this.parentalControlPin = parentalControlPin;
    this.createDevice = createDevice;
    this.captionType = captionType;
  }

  @Nullable
  @Override
  public String captionType() {
    return captionType;
  }

  @Nullable
  @Override
  public String channelCode() {
    return channelCode;
  }

  @Nullable
  @Override
  public String contentId() {
    return contentId;
  }

  @Nullable
  @Override
  public Boolean createDevice() {
    return createDevice;
  }

  @NonNull
  @Override
  public String delivery() {
    return delivery;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PlaybackCheckRequest, not just this class, and compares through the other
    // object's accessors. Nullable fields count as equal only when both are null or when equals
    // holds, so a null captionType never matches an empty string.
    if (o instanceof PlaybackCheckRequest) {
      PlaybackCheckRequest that = (PlaybackCheckRequest) o;
      return this.streamType.equals(that.streamType())
          && (this.contentId == null ? that.contentId() == null : this.contentId.equals(that.contentId()))
          && this.resolution.equals(that.resolution())
          && this.delivery.equals(that.delivery())
          && (this.channelCode == null ? that.channelCode() == null : this.channelCode.equals(that.channelCode()))
          && (this.parentalControlPin == null ? that.parentalControlPin() == null : this.parentalControlPin.equals(that.parentalControlPin()))
          && (this.createDevice == null ? that.createDevice() == null : this.createDevice.equals(that.createDevice()))
          && (this.captionType == null ? that.captionType() == null : this.captionType.equals(that.captionType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, with a null field adding 0; int
    // overflow wraps silently. Example with one field: 1 * 1000003 = 1000003, then 1000003 ^ 97
    // (the hash of "a") = 999970. Nulls hash as 0 and compare equal to each other, so hashCode
    // stays consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.streamType.hashCode();
    h$ *= 1000003;
    h$ ^= (contentId == null) ? 0 : this.contentId.hashCode();
    h$ *= 1000003;
    h$ ^= this.resolution.hashCode();
    h$ *= 1000003;
    h$ ^= this.delivery.hashCode();
    h$ *= 1000003;
    h$ ^= (channelCode == null) ? 0 : this.channelCode.hashCode();
    h$ *= 1000003;
    h$ ^= (parentalControlPin == null) ? 0 : this.parentalControlPin.hashCode();
    h$ *= 1000003;
    h$ ^= (createDevice == null) ? 0 : this.createDevice.hashCode();
    h$ *= 1000003;
    h$ ^= (captionType == null) ? 0 : this.captionType.hashCode();
    return h$;
  }

  @Nullable
  @Override
  public String parentalControlPin() {
    return parentalControlPin;
  }

  @NonNull
  @Override
  public String resolution() {
    return resolution;
  }

  @NonNull
  @Override
  public String streamType() {
    return streamType;
  }

  @Override
  public String toString() {
    // String concatenation prints absent nullable fields as the text null, so createDevice=null
    // can be told apart from createDevice=false.
    return "PlaybackCheckRequest{"
        + "streamType=" + streamType + ", "
        + "contentId=" + contentId + ", "
        + "resolution=" + resolution + ", "
        + "delivery=" + delivery + ", "
        + "channelCode=" + channelCode + ", "
        + "parentalControlPin=" + parentalControlPin + ", "
        + "createDevice=" + createDevice + ", "
        + "captionType=" + captionType
        + "}";
  }

}
