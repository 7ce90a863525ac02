/*
 * Retrofit endpoints for user lists: reading, adding and removing entries of a list named by the
 * caller, setting a preference, and getting or setting continue-watch progress. Each call sends
 * the t-apigw and t-cts headers and returns a Single of the raw Response with a
 * GenericAPIGWResponse body.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserListService {

    /**
     * listName fills the {listName} path segment, so the same method serves any list. Retrofit
     * URL-encodes the value and rejects null.
     */
    @GET("userlist/{listName}/v1.0")
    Single<Response<GenericAPIGWResponse>> userList(@Header("t-apigw") String apigwKey, @Header("t-cts") String sessionToken,
                                   @Path("listName") String listName,
                                   @Query("traceCid") String traceCid,
                                   @Query("cwId") String cwId);

    @POST("userlist/{listName}/v1.0")
    Single<Response<GenericAPIGWResponse>> addEntry(@Header("t-apigw") String apigwKey, @Header("t-cts") String sessionToken,
                                   @Path("listName") String listName,
                                   @Query("traceCid") String traceCid,
                                   @Query("cwId") String cwId,
                                   @Body UserListContentAdd content);

    /**
     * Removes one entry, identified by the id query parameter. trackId and uxReference are sent as
     * query values because this DELETE has no body, and any passed as null are omitted.
     */
    @DELETE("userlist/{listName}/v1.0")
    Single<Response<GenericAPIGWResponse>> removeEntry(@Header("t-apigw") String apigwKey, @Header("t-cts") String sessionToken,
                                      @Path("listName") String listName,
                                      @Query("id") String id,
                                      @Query("traceCid") String traceCid,
                                      @Query("cwId") String cwId,
                                      @Query("trackId") String trackId,
                                      @Query("uxReference") String uxReference);

    /**
     * Takes no cwId parameter, unlike the other calls in this interface.
     */
    @POST("userlist/preferences/v1.0")
    Single<Response<GenericAPIGWResponse>> setPreference(@Header("t-apigw") String apigwKey, @Header("t-cts") String sessionToken,
                                       @Query("traceCid") String traceCid,
                                       @Body UserListPreferenceSet preferenceSet);


    /**
     * The GET and the POST below share this URL: reading passes contentId as a query value, while
     * writing sends a UserListContinueWatchProgressParam as the body.
     */
    @GET("userlist/continuewatch/progress/v1.0")
    Single<Response<GenericAPIGWResponse>> getContinuewatchProgress(@Header("t-apigw") String apigwKey, @Header("t-cts") String sessionToken,
                                        @Query("contentId") String contentId,
                                        @Query("traceCid") String traceCid,
                                        @Query("cwId") String cwId);

    @POST("userlist/continuewatch/progress/v1.0")
    Single<Response<GenericAPIGWResponse>> setContinuewatchProgress(@Header("t-apigw") String apigwKey, @Header("t-cts") String sessionToken,
                                      @Query("traceCid") String traceCid,
                                      @Query("cwId") String cwId,
                                      @Body UserListContinueWatchProgressParam progressParam);
}
