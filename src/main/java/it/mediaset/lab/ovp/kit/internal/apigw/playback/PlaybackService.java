/*
 * Retrofit endpoints for playback checks and storage lookups. Relative paths resolve against the
 * base URL of the Retrofit instance that builds this interface. Each call takes the Authorization
 * header value from the caller and returns a Single of the raw Response.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.playback;

import io.reactivex.Single;

import it.mediaset.lab.ovp.kit.internal.apigw.GenericAPIGWResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PlaybackService {

    /**
     * With Response as the Single's type, HTTP error codes arrive as a Response instead of an
     * error; only network or conversion failures signal onError.
     */
    @POST("playback/check/v2.0")
    Single<Response<GenericAPIGWResponse>> playbackCheck(@Header("Authorization") String bearerToken, @Query("sid") String sid, @Body PlaybackCheckRequest body);

    @POST("playback/getStorageInfo/v2.0")
    Single<Response<GenericAPIGWResponse>> getStorageInfo(@Header("Authorization") String bearerToken, @Body StorageInfoRequest body);
}
