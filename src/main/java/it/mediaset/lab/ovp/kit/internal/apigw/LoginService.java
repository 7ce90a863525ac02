/*
 * Retrofit endpoints for account login, anonymous login, logout and account deletion, with each
 * path resolved against the client's base URL.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginService {

    @POST("idm/account/login/v1.0")
    Single<Response<LoginResponse>> login(@Body LoginRequest loginRequest);

    @POST("idm/anonymous/login/v1.0")
    Single<Response<LoginResponse>> anonymousLogin(@Body AnonymousLoginRequest anonymousLoginRequest);

    /**
     * Unlike the two login calls, these return the body type directly instead of a Single of
     * Response, so the HTTP status is not available to the caller.
     */
    @POST("idm/account/logout/v1.0")
    GenericAPIGWResponse logout(@Header("t-apigw") String apigwToken, @Header("t-cts") String ctsToken);

    @POST("idm/account/delete/v1.0")
    GenericAPIGWResponse delete(@Header("t-apigw") String apigwToken, @Header("t-cts") String ctsToken);

}
