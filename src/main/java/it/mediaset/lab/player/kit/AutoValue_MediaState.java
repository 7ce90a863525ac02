/*
 * Immutable snapshot of the media being played: the play request, its type and id, title, SMIL
 * element, neighbouring requests, watchlist flag, audio and text track lists and sign-language
 * info. Instances are made through the nested Builder, whose build() refuses to finish unless
 * request, mediaType and uuid are set. builder() works the other way, copying an existing state
 * back into a fresh Builder so a few fields can be changed and a new state built. equals and
 * hashCode cover all eleven fields, so two states from different builders are equal when every
 * field matches.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.sdk.internal.smil.SmilElement;

import java.util.List;

/**
 * Field names differ from the accessors that return them: uuid is returned by mediaId(), mediaType
 * by type(), isWatchlist by onWatchlist() and prevRequest by previousRequest(). toString prints
 * the field names, not the accessor names.
 */
final class AutoValue_MediaState extends MediaState {

  public final PlayRequest request;

  public final MediaType mediaType;

  public final String uuid;

  public final String title;

  public final SmilElement smil;

  public final PlayRequest prevRequest;

  public final PlayRequest nextRequest;

  public final Boolean isWatchlist;

  public final List audioLanguages;

  public final List textLanguages;

  public final SignLanguageInfo signLanguageInfo;

  /**
   * Stores every argument as given, with no null checks. Required fields are enforced only by
   * Builder.build(), so a direct caller must pass non-null request, mediaType and uuid itself,
   * because equals and hashCode dereference them.
   */
  public AutoValue_MediaState(
      PlayRequest request,
      MediaType mediaType,
      String uuid,
      String title,
      SmilElement smil,
      PlayRequest prevRequest,
      PlayRequest nextRequest,
      Boolean isWatchlist,
      List audioLanguages,
      List textLanguages,
      SignLanguageInfo signLanguageInfo) {
    this.request = request;
    this.mediaType = mediaType;
    this.uuid = uuid;
    this.title = title;
    this.smil = smil;
    this.prevRequest = prevRequest;
    this.nextRequest = nextRequest;
    this.isWatchlist = isWatchlist;
    this.audioLanguages = audioLanguages;
    this.textLanguages = textLanguages;
    this.signLanguageInfo = signLanguageInfo;
  }

  @Override
  public final PlayRequest request() {
    return request;
  }

  @Override
  public final MediaType type() {
    return mediaType;
  }

  @Override
  public final String mediaId() {
    return uuid;
  }

  @Override
  public final String title() {
    return title;
  }

  @Override
  public final SmilElement smil() {
    return smil;
  }

  @Override
  public final PlayRequest previousRequest() {
    return prevRequest;
  }

  @Override
  public final PlayRequest nextRequest() {
    return nextRequest;
  }

  @Override
  public final Boolean onWatchlist() {
    return isWatchlist;
  }

  /**
   * Returns the list held by this state, not a copy, so a change made through it is seen by every
   * holder of this state and also alters its equals and hashCode results.
   */
  @Override
  public final List audioTracks() {
    return audioLanguages;
  }

  @Override
  public final List textTracks() {
    return textLanguages;
  }

  @Override
  public final SignLanguageInfo signLanguage() {
    return signLanguageInfo;
  }

  @Override
  public final String toString() {
    return "MediaState{"
        + "request="
        + request
        + ", "
        + "mediaType="
        + mediaType
        + ", "
        + "uuid="
        + uuid
        + ", "
        + "title="
        + title
        + ", "
        + "smil="
        + smil
        + ", "
        + "prevRequest="
        + prevRequest
        + ", "
        + "nextRequest="
        + nextRequest
        + ", "
        + "isWatchlist="
        + isWatchlist
        + ", "
        + "audioLanguages="
        + audioLanguages
        + ", "
        + "textLanguages="
        + textLanguages
        + ", "
        + "signLanguageInfo="
        + signLanguageInfo
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any MediaState, not only this class, and reads the other side through its accessors.
    // The first three fields are compared directly because build() guarantees them. The other
    // eight treat two nulls as equal and a null against a non-null as different.
    if (o instanceof MediaState) {
      MediaState that = (MediaState) o;
      return this.request.equals(that.request())
          && this.mediaType.equals(that.type())
          && this.uuid.equals(that.mediaId())
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.smil == null ? that.smil() == null : this.smil.equals(that.smil()))
          && (this.prevRequest == null
              ? that.previousRequest() == null
              : this.prevRequest.equals(that.previousRequest()))
          && (this.nextRequest == null
              ? that.nextRequest() == null
              : this.nextRequest.equals(that.nextRequest()))
          && (this.isWatchlist == null
              ? that.onWatchlist() == null
              : this.isWatchlist.equals(that.onWatchlist()))
          && (this.audioLanguages == null
              ? that.audioTracks() == null
              : this.audioLanguages.equals(that.audioTracks()))
          && (this.textLanguages == null
              ? that.textTracks() == null
              : this.textLanguages.equals(that.textTracks()))
          && (this.signLanguageInfo == null
              ? that.signLanguage() == null
              : this.signLanguageInfo.equals(that.signLanguage()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ fieldHash, and int overflow simply wraps. A
    // null optional field contributes 0. The first step gives 1 * 1000003 = 1000003, which is then
    // XORed with the request's hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= request.hashCode();
    h$ *= 1000003;
    h$ ^= mediaType.hashCode();
    h$ *= 1000003;
    h$ ^= uuid.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (smil == null) ? 0 : smil.hashCode();
    h$ *= 1000003;
    h$ ^= (prevRequest == null) ? 0 : prevRequest.hashCode();
    h$ *= 1000003;
    h$ ^= (nextRequest == null) ? 0 : nextRequest.hashCode();
    h$ *= 1000003;
    h$ ^= (isWatchlist == null) ? 0 : isWatchlist.hashCode();
    h$ *= 1000003;
    h$ ^= (audioLanguages == null) ? 0 : audioLanguages.hashCode();
    h$ *= 1000003;
    h$ ^= (textLanguages == null) ? 0 : textLanguages.hashCode();
    h$ *= 1000003;
    h$ ^= (signLanguageInfo == null) ? 0 : signLanguageInfo.hashCode();
    return h$;
  }

  @Override
  public final AutoValue_MediaState.Builder builder() {
    // Copies every field into a new Builder. Lists and other objects are shared by reference, so a
    // state rebuilt from it holds the same list objects as this one.
    AutoValue_MediaState.Builder builder = new AutoValue_MediaState.Builder();
    builder.request = request;
    builder.mediaType = mediaType;
    builder.uuid = uuid;
    builder.title = title;
    builder.smil = smil;
    builder.prevRequest = prevRequest;
    builder.nextRequest = nextRequest;
    builder.isWatchlist = isWatchlist;
    builder.audioLanguages = audioLanguages;
    builder.textLanguages = textLanguages;
    builder.signLanguageInfo = signLanguageInfo;
    return builder;
  }

  /**
   * Fields are public and callers set them directly. Only request has a setter, and it rejects
   * null at once rather than waiting for build().
   */
  public static final class Builder extends MediaState.Builder {
    public PlayRequest request;
    public MediaType mediaType;
    public String uuid;
    public String title;
    public SmilElement smil;
    public PlayRequest prevRequest;
    public PlayRequest nextRequest;
    public Boolean isWatchlist;
    public List audioLanguages;
    public List textLanguages;
    public SignLanguageInfo signLanguageInfo;
    public final AutoValue_MediaState.Builder setRequest(PlayRequest request) {
      if (request == null) {
        throw new NullPointerException("Null request");
      }
      this.request = request;
      return this;
    }
    public final AutoValue_MediaState build() {
      // Collects the name of each missing required field, each with a leading space. With
      // mediaType and uuid unset, missing becomes " mediaType uuid" and the exception reads
      // "Missing required properties: mediaType uuid". Optional fields may stay null.
      String missing = "";
      if (this.request == null) {
        missing += " request";
      }
      if (this.mediaType == null) {
        missing += " mediaType";
      }
      if (this.uuid == null) {
        missing += " uuid";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MediaState(
          this.request,
          this.mediaType,
          this.uuid,
          this.title,
          this.smil,
          this.prevRequest,
          this.nextRequest,
          this.isWatchlist,
          this.audioLanguages,
          this.textLanguages,
          this.signLanguageInfo);
    }
  }

}
