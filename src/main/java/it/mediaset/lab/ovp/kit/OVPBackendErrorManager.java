/*
 * Turns a Retrofit response that is treated as a failure into an OVPBackendException. The
 * exception carries an error code, message, title, description, HTTP status, token state, request
 * tag and, when present, a list of required channel rights. A single lazily created shared
 * instance owns a Gson configured with the AutoValue adapter factory, which parseErrorResult uses
 * to read a gateway error body. For an HTTP success, the error comes from the gateway body when
 * that body reports a failure; otherwise it comes from the error body, and failing that from the
 * supplied code or the HTTP status. For an HTTP failure, it comes from a generic gateway body or
 * the error body, and failing those from "HTTP" plus the status.
 */
package it.mediaset.lab.ovp.kit;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import it.mediaset.lab.ovp.kit.internal.apigw.BaseAPIGWResponse;
import it.mediaset.lab.ovp.kit.internal.apigw.ErrorResult;
import it.mediaset.lab.ovp.kit.internal.apigw.GenericAPIGWResponse;
import it.mediaset.lab.sdk.internal.AutoValueAdapterFactory;
import it.mediaset.lab.sdk.internal.NetworkEventListener;
import it.mediaset.lab.sdk.internal.auth.TokenState;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OVPBackendErrorManager {
    /**
     * Written only inside the synchronized block of getInstance; volatile keeps the published
     * reference visible to other threads.
     */
    public static volatile OVPBackendErrorManager instance;

    public final Gson gson;

    public OVPBackendErrorManager() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Registers the factory so this Gson can deserialize AutoValue classes.
        gsonBuilder.registerTypeAdapterFactory(new AutoValueAdapterFactory());
        gson = gsonBuilder.create();
    }

    /**
     * Locks on the class on every call, so at most one instance is created even when several
     * threads call first at the same time.
     */
    public static OVPBackendErrorManager getInstance() {
        synchronized (OVPBackendErrorManager.class) {
            if (instance == null) instance = new OVPBackendErrorManager();
            return instance;
        }
    }

    /**
     * Builds the exception without throwing it; callers such as extractLoginResult throw it.
     * response must be non-null. code is used only as a fallback on the HTTP-success path when no
     * error can be parsed, and tokenState and requestTag pass straight through.
     */
    public final OVPBackendException toBackendException(
        Response<?> response,
        @Nullable String code,
        @Nullable TokenState tokenState,
        @Nullable String requestTag
    ) {
        ErrorResult errorResult = null;
        String errorCode = null;
        // The message starts as an empty string while code, title and description start as null,
        // so the message stays non-null unless an ErrorResult supplies null.
        String errorMessage = "";
        String errorDescription = null;
        String errorTitle = null;
        ArrayList<String> requiredChannelsRightsList = null;
        // For a 2xx status the transport succeeded, so the failure details must come from the body
        // or from the fallbacks.
        if (response.isSuccessful()) {
            BaseAPIGWResponse responseBody = null;
            if (response.body() != null && response.body() instanceof BaseAPIGWResponse) {
                responseBody = (BaseAPIGWResponse) response.body();
            }
            // A missing body, a non-gateway body or a body reporting ok gives no error details, so
            // the error body is tried instead.
            if (responseBody == null || responseBody.isOk()) {
                // if parse body fails I try to parse error body
                errorResult = parseErrorResult(response.errorBody());
                if (errorResult == null) {
                    // Example: with code null and status 200, errorCode becomes "200"; with code
                    // "E1" it stays "E1".
                    errorCode = TextUtils.isEmpty(code) ? String.valueOf(response.code()) : code;
                } else {
                    errorDescription = errorResult.description();
                    errorTitle = errorResult.title();
                    errorCode = errorResult.code();
                    errorMessage = errorResult.message();
                }
            } else {
                // The status code is the fallback when the gateway body carries no error object.
                errorCode = String.valueOf(response.code());
                ErrorResult error = responseBody.error();
                if (error != null) {
                    errorCode = error.code();
                    errorMessage = error.message();
                    errorDescription = error.description();
                    errorTitle = error.title();
                }
                // Only a generic response exposes the raw JSON that is searched for channel
                // rights.
                if (responseBody instanceof GenericAPIGWResponse) {
                    GenericAPIGWResponse genericAPIGWResponse = (GenericAPIGWResponse) responseBody;
                    JsonObject jsonObject = genericAPIGWResponse.response();
                    if (jsonObject != null) {
                        try {
                            if (jsonObject.has("requiredChannelsRights")) {
                                jsonObject.get("requiredChannelsRights").getAsString();
                            }
                        } catch (UnsupportedOperationException | ClassCastException e) {
                            // value is not readable as a string
                        }
                        // get required channels rights from backend
                        JsonArray channelsRightsArray;
                        try {
                            // A missing key leaves the array null, and so does a non-array value,
                            // whose IllegalStateException from getAsJsonArray is caught.
                            channelsRightsArray = jsonObject.has("requiredChannelsRightsList") ? jsonObject.get("requiredChannelsRightsList").getAsJsonArray() : null;
                        } catch (UnsupportedOperationException | ClassCastException | IllegalStateException e) {
                            channelsRightsArray = null;
                        }
                        // An empty array leaves requiredChannelsRightsList null rather than an
                        // empty list.
                        if (channelsRightsArray != null &&
                                channelsRightsArray.size() > 0) {
                            requiredChannelsRightsList = new ArrayList<>();
                            for (JsonElement channelsRightsElement : channelsRightsArray) {
                                // Non-object entries are skipped, as are objects without a
                                // readable string channelsRights; for example
                                // [{"channelsRights":"A"},5,{}] yields ["A"].
                                if (channelsRightsElement instanceof JsonObject) {
                                    JsonObject channelsRightsJsonObject = channelsRightsElement.getAsJsonObject();
                                    String channelRights;
                                    try {
                                        channelRights = channelsRightsJsonObject.has("channelsRights") ? channelsRightsJsonObject.get("channelsRights").getAsString() : null;
                                    } catch (UnsupportedOperationException | ClassCastException e) {
                                        channelRights = null;
                                    }
                                    if (channelRights != null) {
                                        requiredChannelsRightsList.add(channelRights);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            BaseAPIGWResponse errorResponse = null;
            // For an HTTP failure only a GenericAPIGWResponse body is used; any other body type
            // falls back to parsing errorBody.
            if (response.body() != null && response.body() instanceof GenericAPIGWResponse) {
                errorResponse = (GenericAPIGWResponse) response.body();
            }
            // When a generic body exists, its error() is used even if it is null, and the error
            // body is then not read.
            errorResult = errorResponse != null ? errorResponse.error() : parseErrorResult(response.errorBody());
            if (errorResult == null) {
                // Example: a 404 with no parsable error yields "HTTP404"; the code argument is
                // ignored on this path.
                errorCode = "HTTP" + response.code();
            } else {
                errorTitle = errorResult.title();
                errorDescription = errorResult.description();
                errorCode = errorResult.code();
                errorMessage = errorResult.message();
            }
        }
        NetworkEventListener.findMetrics(response.raw());
        response.raw();
        // The HTTP status is passed separately from errorCode, so both the backend code and the
        // transport status reach the exception.
        return new OVPBackendException(errorCode, errorMessage, tokenState, response.code(), errorTitle, errorDescription, requestTag, requiredChannelsRightsList);
    }

    /**
     * Returns the error object from a body shaped like GenericAPIGWResponse, or null when the body
     * is null, empty, malformed JSON or has no error. A non-null body is always consumed and
     * closed in the finally block.
     */
    public final ErrorResult parseErrorResult(@Nullable ResponseBody errorBody) {
        if (errorBody != null) {
            try {
                GenericAPIGWResponse errorResponse = gson.fromJson(errorBody.charStream(), GenericAPIGWResponse.class);
                return errorResponse != null ? errorResponse.error() : null;
            } catch (JsonSyntaxException | JsonIOException e) {
                e.printStackTrace();
            } finally {
                errorBody.close();
            }
        }
        return null;
    }

}
