/*
 * Immutable FeedRequest value whose five fields are all nullable, created only through the nested
 * Builder's autoBuild. The builder stores whatever it is given, with no checks or defaults. Each
 * autoBuild creates a new instance from the current builder fields, so one builder can yield
 * several requests. equals, hashCode and toString cover the same five fields in declaration order.
 */
package it.mediaset.lab.ovp.kit;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

final class AutoValue_FeedRequest extends FeedRequest {

  @Nullable
  private final String feedId;

  @Nullable
  private final String format;

  @Nullable
  private final String url;

  @Nullable
  private final List items;

  @Nullable
  private final Map params;

  /**
   * Private, so only the nested Builder creates instances. items and params are stored by
   * reference, so later changes to those collections change this request's equals and hashCode.
   */
  private AutoValue_FeedRequest(
      @Nullable String feedId,
      @Nullable String format,
      @Nullable String url,
      @Nullable List items,
      @Nullable Map params) {
    this.feedId = feedId;
    this.format = format;
    this.url = url;
    this.items = items;
    this.params = params;
  }

  @Nullable
  @Override
  public String getFeedId() {
    return feedId;
  }

  @Nullable
  @Override
  public String getFormat() {
    return format;
  }

  @Nullable
  @Override
  public String getUrl() {
    return url;
  }

  @Nullable
  @Override
  public List getItems() {
    return items;
  }

  @Nullable
  @Override
  public Map getParams() {
    return params;
  }

  @Override
  public String toString() {
    return "FeedRequest{"
        + "feedId=" + feedId
        + ", format=" + format
        + ", url=" + url
        + ", items=" + items
        + ", params=" + params
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedRequest) {
      FeedRequest that = (FeedRequest) o;
      // Each field is compared null-safe and read through the other object's getters, so any
      // FeedRequest with equal values matches. items and params use List and Map content equality.
      return (this.feedId == null ? that.getFeedId() == null : this.feedId.equals(that.getFeedId()))
           && (this.format == null ? that.getFormat() == null : this.format.equals(that.getFormat()))
           && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()))
           && (this.items == null ? that.getItems() == null : this.items.equals(that.getItems()))
           && (this.params == null ? that.getParams() == null : this.params.equals(that.getParams()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field adds 0 after the multiply, matching equals, where two nulls are equal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (feedId == null) ? 0 : feedId.hashCode();
    h$ *= 1000003;
    h$ ^= (format == null) ? 0 : format.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= (items == null) ? 0 : items.hashCode();
    h$ *= 1000003;
    h$ ^= (params == null) ? 0 : params.hashCode();
    return h$;
  }

  static final class Builder extends FeedRequest.Builder {
    private String feedId;
    private String format;
    private String url;
    private List items;
    private Map params;
    Builder() {
    }
    @Override
    public FeedRequest.Builder setFeedId(String feedId) {
      this.feedId = feedId;
      return this;
    }
    @Override
    public FeedRequest.Builder setFormat(String format) {
      this.format = format;
      return this;
    }
    @Override
    public FeedRequest.Builder setUrl(String url) {
      this.url = url;
      return this;
    }
    @Override
    public FeedRequest.Builder setItems(List items) {
      this.items = items;
      return this;
    }
    /**
     * These package-private getters expose the pending items and params to code in the package.
     * They return the stored references, not copies.
     */
    @Override
    List getItems() {
      return items;
    }
    @Override
    public FeedRequest.Builder setParams(Map params) {
      this.params = params;
      return this;
    }
    @Override
    Map getParams() {
      return params;
    }
    @Override
    FeedRequest autoBuild() {
      return new AutoValue_FeedRequest(
          this.feedId,
          this.format,
          this.url,
          this.items,
          this.params);
    }
  }

}
