/*
 * Retrofit interface for the login and persona endpoints, with each call returning an RxJava
 * Single that wraps a Retrofit Response. Because of that wrapper, callers can read the status code
 * and headers, and non-2xx replies arrive as a Response rather than as an error. The three login
 * calls return a LoginResponse. The persona calls return a GenericAPIGWResponse and take an
 * Authorization header value plus a sid query parameter.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import io.reactivex.Single;

import it.mediaset.lab.ovp.kit.internal.apigw.GenericAPIGWResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface LoginService {

  @POST("idm/account/login/v2.0")
  Single<Response<LoginResponse>> login(@Body LoginRequest loginRequest);

  @POST("idm/anonymous/login/v2.0")
  Single<Response<LoginResponse>> anonymousLogin(
      @Body AnonymousLoginRequest anonymousLoginRequest);

  /**
   * Selecting a persona sends the sid as a query parameter and the caToken and persona id in the
   * body.
   */
  @POST("idm/persona/login/v2.0")
  Single<Response<LoginResponse>> loginSelect(
      @Query("sid") String sid,
      @Body SelectLoginRequest selectLoginRequest);

  @GET("idm/persona/list/v2.0")
  Single<Response<GenericAPIGWResponse>> personaList(
      @Header("Authorization") String authorization,
      @Query("sid") String sid);

  @POST("idm/persona/v2.0")
  Single<Response<GenericAPIGWResponse>> addPersona(
      @Header("Authorization") String authorization,
      @Query("sid") String sid,
      @Body UpdatePersonaRequest updatePersonaRequest);

  /**
   * Add and update share the same path and body type; only the HTTP method, POST or PUT, tells
   * them apart.
   */
  @PUT("idm/persona/v2.0")
  Single<Response<GenericAPIGWResponse>> updatePersona(
      @Header("Authorization") String authorization,
      @Query("sid") String sid,
      @Body UpdatePersonaRequest updatePersonaRequest);

  /**
   * Fetching one persona sends its id as a query parameter, because a GET carries no body.
   */
  @GET("idm/persona/v2.0")
  Single<Response<GenericAPIGWResponse>> getPersona(
      @Header("Authorization") String authorization,
      @Query("sid") String sid,
      @Query("id") String id);

  // DELETE with a request body needs the generic @HTTP annotation
  @HTTP(method = "DELETE", path = "idm/persona/v2.0",
      hasBody = true)
  Single<Response<GenericAPIGWResponse>> deletePersona(
      @Header("Authorization")
          String authorization,
      @Query("sid") String sid,
      @Body DeletePersonaRequest deletePersonaRequest);
}
