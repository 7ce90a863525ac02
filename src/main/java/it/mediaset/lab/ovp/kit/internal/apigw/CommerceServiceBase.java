/*
 * Retrofit service for fetching additional user data. The caller passes the full endpoint URL
 * through @Url, the Authorization header value, and the sid, deviceId, useLiveData and include
 * query parameters. The caller gets the raw Response back, so the HTTP status stays visible.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import io.reactivex.Single;

import it.mediaset.lab.ovp.kit.internal.apigw.additionaluserdata.AdditionalUserDataResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CommerceServiceBase {
    @GET
    Single<Response<AdditionalUserDataResponse>> getAdditionalUserData(@Url String endpoint, @Header("Authorization") String authorization, @Query("sid") String sid, @Query("deviceId") String deviceId, @Query("useLiveData") boolean useLiveData, @Query("include") String include);
}
