/*
 * Retrofit call that removes several user-list entries in a single request.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserListDeleteService {

    @HTTP(method = "DELETE", hasBody = true)
    Single<Response<ArrayList<GenericAPIGWResponse>>> removeEntries(@Header("t-apigw") String apigwKey, @Header("t-cts") String sessionToken,
                             @Url String listName,
                             @Query("traceCid") String traceCid,
                             @Query("cwId") String cwId,
                             @Body UserListDeleteEntries userListDeleteEntries);
}
