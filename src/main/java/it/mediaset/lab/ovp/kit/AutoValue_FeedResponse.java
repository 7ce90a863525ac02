/*
 * Immutable value for one fetched feed page: the request that produced it, the page metadata, the
 * entries parsed into T, the HTTP status message and the raw Retrofit response. All five are
 * required and checked in the constructor, and equals and hashCode cover all of them.
 */
package it.mediaset.lab.ovp.kit;

import retrofit2.Response;

final class AutoValue_FeedResponse<T> extends FeedResponse<T> {

  private final FeedRequest request;

  private final FeedResponse.Metadata metadata;

  private final T body;

  private final String message;

  private final Response response;

  /**
   * Checks each argument in declaration order, so with several nulls the exception names the first
   * one; a null request and a null body together report "Null request".
   */
  AutoValue_FeedResponse(
      FeedRequest request,
      FeedResponse.Metadata metadata,
      T body,
      String message,
      Response response) {
    if (request == null) {
      throw new NullPointerException("Null request");
    }
    this.request = request;
    if (metadata == null) {
      throw new NullPointerException("Null metadata");
    }
    this.metadata = metadata;
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    if (response == null) {
      throw new NullPointerException("Null response");
    }
    this.response = response;
  }

  @Override
  public FeedRequest getRequest() {
    return request;
  }

  @Override
  public FeedResponse.Metadata getMetadata() {
    return metadata;
  }

  @Override
  public T getBody() {
    return body;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public Response getResponse() {
    return response;
  }

  @Override
  public String toString() {
    return "FeedResponse{"
        + "request=" + request
        + ", metadata=" + metadata
        + ", body=" + body
        + ", message=" + message
        + ", response=" + response
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters, so any FeedResponse implementation can be equal to this one.
    // The raw response takes part too, so two pages with identical data are equal only if their
    // Response objects are equal.
    if (o instanceof FeedResponse) {
      FeedResponse<?> that = (FeedResponse<?>) o;
      return (this.request.equals(that.getRequest()))
           && (this.metadata.equals(that.getMetadata()))
           && (this.body.equals(that.getBody()))
           && (this.message.equals(that.getMessage()))
           && (this.response.equals(that.getResponse()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash, so
    // field order matters. After the first field h$ is 1000003 ^ request.hashCode(), and int
    // overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= request.hashCode();
    h$ *= 1000003;
    h$ ^= metadata.hashCode();
    h$ *= 1000003;
    h$ ^= body.hashCode();
    h$ *= 1000003;
    h$ ^= message.hashCode();
    h$ *= 1000003;
    h$ ^= response.hashCode();
    return h$;
  }

}
