/*
 * Immutable record of a web view event with a required event type plus an optional url, favicon
 * bitmap, integer error code, description and failing url. Only eventType is checked in the
 * constructor, so it alone is guaranteed non-null. equals and hashCode cover all six fields, with
 * the five optional ones compared in a null-safe way. The error code is a boxed Integer, so an
 * absent code is null rather than a sentinel number, and a null error equals only another null
 * error.
 */
package it.mediaset.lab.widget.kit.internal;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class AutoValue_WidgetWebViewInternalEvent extends WidgetWebViewInternalEvent {

  private final String eventType;

  private final String url;

  private final Bitmap favicon;

  private final Integer error;

  private final String description;

  private final String failingUrl;

  public AutoValue_WidgetWebViewInternalEvent(
      String eventType,
      @Nullable String url,
      @Nullable Bitmap favicon,
      @Nullable Integer error,
      @Nullable String description,
      @Nullable String failingUrl) {
    // A null event type fails here with a NullPointerException, so equals and hashCode can call
    // eventType methods without a null check.
    if (eventType == null) {
      throw new NullPointerException("Null eventType");
    }
    this.eventType = eventType;
    this.url = url;
    this.favicon = favicon;
    this.error = error;
    this.description = description;
    this.failingUrl = failingUrl;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WidgetWebViewInternalEvent) {
      WidgetWebViewInternalEvent that = (WidgetWebViewInternalEvent) o;
      // eventType is compared directly because it is never null; the remaining fields use the
      // null-on-both-sides-or-equal pattern.
      return (this.eventType.equals(that.eventType()))
           && (this.url == null ? that.url() == null : this.url.equals(that.url()))
           && (this.favicon == null ? that.favicon() == null : this.favicon.equals(that.favicon()))
           && (this.error == null ? that.error() == null : this.error.equals(that.error()))
           && (this.description == null ? that.description() == null : this.description.equals(that.description()))
           && (this.failingUrl == null ? that.failingUrl() == null : this.failingUrl.equals(that.failingUrl()));
    }
    return false;
  }

  @Nullable
  @Override
  public Integer error() {
    return error;
  }

  @NonNull
  @Override
  public String eventType() {
    return eventType;
  }

  @Nullable
  @Override
  public String failingUrl() {
    return failingUrl;
  }

  @Nullable
  @Override
  public Bitmap favicon() {
    return favicon;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // eventType contributes its hash directly, while each nullable field below contributes 0 when
    // absent.
    h$ ^= eventType.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= (favicon == null) ? 0 : favicon.hashCode();
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : error.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (failingUrl == null) ? 0 : failingUrl.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "WidgetWebViewInternalEvent{"
        + "eventType=" + eventType + ", "
        + "url=" + url + ", "
        + "favicon=" + favicon + ", "
        + "error=" + error + ", "
        + "description=" + description + ", "
        + "failingUrl=" + failingUrl
        + "}";
  }

  @Nullable
  @Override
  public String url() {
    return url;
  }

}
