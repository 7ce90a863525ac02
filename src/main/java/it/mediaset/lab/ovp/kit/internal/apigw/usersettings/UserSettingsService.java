/*
 * A Retrofit interface for two user-settings endpoints on the API gateway: a PUT that resets the
 * PIN, and a POST that sends a DownloadSyncRequest as its body. Both send the Authorization header
 * and the sid query parameter. Both emit one Response wrapped in an Rx Single, so callers read the
 * HTTP status themselves instead of getting an error on non-2xx codes.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.usersettings;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import it.mediaset.lab.ovp.kit.internal.apigw.GenericAPIGWResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserSettingsService {

    @PUT("usersettings/pin/reset/v2.0")
    Single<Response<GenericAPIGWResponse>> resetPin(@Header("Authorization") @NonNull String authorization,
                                                    @Query("sid") @NonNull String sid);

    @POST("usersettings/downloadSync/v2.0")
    Single<Response<GenericAPIGWResponse>> downloadSync(@Header("Authorization") @NonNull String authorization,
                                                        @Query("sid") @NonNull String sid,
                                                        @Body @NonNull DownloadSyncRequest downloadSyncRequest);
}
