/*
 * Retrofit endpoint that deletes several user list entries in one request. The caller supplies the
 * full list URL and both token headers, and receives one GenericAPIGWResponse per element of the
 * returned JSON array.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.userlist;

import io.reactivex.Single;

import it.mediaset.lab.ovp.kit.internal.apigw.GenericAPIGWResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserListDeleteService {

    @HTTP(method = "DELETE", hasBody = true)
    Single<Response<java.util.ArrayList<GenericAPIGWResponse>>> removeEntries(@Header("t-apigw") String tApigw,
                                                                      @Header("t-cts") String entitlement,
                                                                      @Url String userListUrl,
                                                                      @Query("traceCid") String traceCid,
                                                                      @Query("cwId") String cwId,
                                                                      @Body UserListDeleteEntries body);
}
