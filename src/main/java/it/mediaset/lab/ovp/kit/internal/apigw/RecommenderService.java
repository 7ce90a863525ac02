/*
 * Retrofit endpoints for the recommender: A-Z listing, event reporting, next episodes, and
 * catalogue listing and search, for which the caller supplies the full URL. Every call sends the
 * t-apigw and t-cts headers and returns a Single of the raw Response wrapping a
 * GenericAPIGWResponse.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RecommenderService {

    /**
     * Retrofit leaves out query parameters passed as null, so optional filters such as inOnda or
     * categories can be skipped by passing null.
     */
    @GET("rec/azlisting/v1.0")
    Single<Response<GenericAPIGWResponse>> getAZListing(@Header("t-apigw") String apigwKey, @Header("t-cts") String sessionToken,
                                                        @Query("query") String query,
                                                        @Query("inOnda") Boolean inOnda,
                                                        @Query("categories") String categories,
                                                        @Query("page") String page,
                                                        @Query("hitsPerPage") String hitsPerPage,
                                                        @Query("cwId") String cwId,
                                                        @Query("traceCid") String traceCid);

    @POST("rec/event/v1.0")
    Single<Response<GenericAPIGWResponse>> event(@Header("t-apigw") String apigwKey, @Header("t-cts") String sessionToken,
                                       @Query("traceCid") String traceCid,
                                       @Query("cwId") String cwId,
                                       @Body RecommenderEvent event);

    @GET("rec/nextepisodes/v1.0")
    Single<Response<GenericAPIGWResponse>> nextepisodes(@Header("t-apigw") String apigwKey, @Header("t-cts") String sessionToken,
                                                        @Query("contentId") String contentId,
                                                        @Query("cwId") String cwId,
                                                        @Query("traceCid") String traceCid);

    @GET
    Single<Response<GenericAPIGWResponse>> cataloguelisting(@Url String url, @Header("t-apigw") String apigwKey, @Header("t-cts") String sessionToken);

    /**
     * Follows the same pattern as cataloguelisting: the URL, including any search terms, arrives
     * already built.
     */
    @GET
    Single<Response<GenericAPIGWResponse>> search(@Url String url, @Header("t-apigw") String apigwKey, @Header("t-cts") String sessionToken);
}
