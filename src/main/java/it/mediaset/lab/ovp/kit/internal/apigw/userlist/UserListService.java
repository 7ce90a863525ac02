/*
 * Retrofit endpoints for user lists and bookmarks. addEntry, removeEntry and userList build their
 * paths from listName relative to the Retrofit base URL and pass the sid query as
 * streamingProvider. The two bookmark calls take a full URL instead. Every call takes the
 * Authorization header value from the caller and returns the raw Response, so HTTP error codes
 * must be checked on the result rather than through onError.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.userlist;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import it.mediaset.lab.ovp.kit.internal.apigw.GenericAPIGWResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserListService {

    @POST("userlist/{listName}/v2.0")
    Single<Response<GenericAPIGWResponse>> addEntry(@Header("Authorization") String dynamicBearerToken,
                                                    @Path("listName") String listName,
                                                    @Query("sid") String streamingProvider,
                                                    @Body UserListBodyAddService body);

    /**
     * Removes one entry named by the id query parameter; this call sends no body.
     */
    @DELETE("userlist/{listName}/v2.0")
    Single<Response<GenericAPIGWResponse>> removeEntry(@Header("Authorization") String dynamicBearerToken,
                                                       @Path("listName") String listName,
                                                       @Query("sid") String streamingProvider,
                                                       @Query("id") String entryId
    );



    /**
     * encoded = true inserts listName as written, without percent-encoding, so a value containing
     * a slash spans path segments. addEntry and removeEntry encode the same name. A null compact
     * is left out of the query string.
     */
    @GET("userlist/{listName}/v2.0")
    Single<Response<GenericAPIGWResponse>> userList(@Header("Authorization") String dynamicBearerToken,
                                                    @Path(value = "listName", encoded = true) String listName,
                                                    @Query("sid") String streamingProvider,
                                                    @Query("compact") Boolean compact);


    @GET
    Single<Response<JsonObject>> getBookmarkMpxByFeedId(@Url String bookmarkUrlFetch,
                                                @Header("Authorization") String dynamicBearerToken,
                                                @Query("subjectId") String subjectId);

    /**
     * Posts the BookmarkProgressContent to the given full URL; all four of its fields are required
     * strings.
     */
    @POST
    Single<Response<GenericAPIGWResponse>> setBookmarkMpx(@Url String bookmarkUrlFetch,
                                                @Header("Authorization") String dynamicBearerToken,
                                                @Body BookmarkProgressContent content);
}
