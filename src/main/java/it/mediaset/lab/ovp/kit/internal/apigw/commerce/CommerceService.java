/*
 * Retrofit interface adding one GET call to comm/syntheticuserinfo/v2.0. The call sends the given
 * key as the Authorization header and sid as a query parameter, and emits the raw Retrofit
 * Response once through an RxJava Single.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.commerce;

import io.reactivex.Single;

import it.mediaset.lab.ovp.kit.internal.apigw.CommerceServiceBase;
import it.mediaset.lab.ovp.kit.internal.apigw.GenericAPIGWResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface CommerceService extends CommerceServiceBase {


    @GET("comm/syntheticuserinfo/v2.0")
    Single<Response<GenericAPIGWResponse>> getSyntheticUserInfo(
            @Header("Authorization") String apiKey,
            @Query("sid") String sid);
}
