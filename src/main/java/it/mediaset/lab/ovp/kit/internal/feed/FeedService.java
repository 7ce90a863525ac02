/*
 * Declares a single Retrofit GET whose target is the whole url argument, answered as a Single of
 * the raw Response with a Gson JsonObject body.
 */
package it.mediaset.lab.ovp.kit.internal.feed;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Feed calls of the OVP kit: the feed urls (config feeds, now/next endpoints) are absolute, so
 * the call takes the whole url; the JSON is read by the kit into the caller's type.
 */
public interface FeedService {
    @GET
    Single<Response<JsonObject>> get(@Url String url);
}
