/*
 * Runs a Google sign-in for the Gigya provider flow and hands the server auth code to the caller.
 * login checks the superclass field pId, builds a GoogleSignInClient from it and stores it in
 * _googleClient. authenticate then opens a HostActivity that launches the sign-in intent. The
 * result returns through onActivityResult to handleSignInResult, which reports success, cancel or
 * failure to the callback and closes the host activity. logout reuses the stored client, or
 * rebuilds it from pId with the constructor's context.
 */
package com.veldevik.tgcom.gigya.providers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gigya.android.sdk.GigyaLogger;
import com.gigya.android.sdk.providers.external.IProviderWrapper;
import com.gigya.android.sdk.providers.external.IProviderWrapperCallback;
import com.gigya.android.sdk.providers.external.ProviderWrapper;
import com.gigya.android.sdk.ui.HostActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import it.obvara.tgcom.R;

import java.util.HashMap;
import java.util.Map;

public class GoogleProviderWrapper extends ProviderWrapper implements IProviderWrapper {

    /**
     * Request code used to match the result in onActivityResult; results that arrive with any
     * other code are ignored.
     */
    private static final int RC_SIGN_IN = 0;
    /**
     * Set by login and read inside the host activity's onCreate, so login must store it before the
     * sign-in intent is requested; logout creates it when it is absent.
     */
    private GoogleSignInClient _googleClient;
    final Context context;

    public GoogleProviderWrapper(Context context) {
        super(context, R.string.googleClientId);
        this.context = context;
    }

    /**
     * Opens a HostActivity whose lifecycle callbacks start the sign-in and receive its result;
     * _googleClient is read when onCreate runs, not when this method is called.
     */
    private void authenticate(final Map<String, Object> params, final IProviderWrapperCallback callback) {
        HostActivity.present(context, new HostActivity.HostActivityLifecycleCallbacks() {

            @Override
            public void onCreate(AppCompatActivity activity, @Nullable Bundle savedInstanceState) {
                // FLAG_SECURE keeps the host window out of screenshots and non-secure displays
                // while sign-in is shown; finish clears the flag again.
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                Intent signInIntent = _googleClient.getSignInIntent();
                activity.startActivityForResult(signInIntent, RC_SIGN_IN);
            }

            @Override
            public void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode, @Nullable Intent data) {
                if (requestCode == RC_SIGN_IN) {
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    handleSignInResult(params, activity, task, callback);
                }
            }
        });
    }

    private void finish(AppCompatActivity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        activity.finish();
    }

    private void handleSignInResult(Map<String, Object> params, AppCompatActivity activity, Task<GoogleSignInAccount> completedTask, IProviderWrapperCallback callback) {
        try {
            // getResult rethrows a failed task as ApiException, which the catch turns into a
            // cancel or failure report.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account == null) {
                callback.onFailed("Account unavailable");
            } else {
                // The value sent is the server auth code requested in login through
                // requestServerAuthCode, placed under the key "code"; a null code reports a
                // failure instead.
                String idToken = account.getServerAuthCode();
                if (idToken == null) {
                    callback.onFailed("Id token no available");
                } else {
                    Map<String, Object> obj = new HashMap<>();
                    obj.put("code", idToken);
                    callback.onLogin(obj);
                }
            }
            // On every path, success or failure, the host activity is finished after the callback
            // has been told the outcome.
            finish(activity);

        } catch (ApiException e) {
            int statusCode = e.getStatusCode();

            // A user cancel becomes onCanceled; any other status code is turned into its readable
            // name and passed to onFailed.
            if (statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED ) {
                callback.onCanceled();
            } else {
                callback.onFailed(GoogleSignInStatusCodes.getStatusCodeString(statusCode));
            }
            finish(activity);
        }
    }

    @Override
    public void login(Context providerContext, Map<String, Object> loginParams, IProviderWrapperCallback callback) {

        // Without a client id, no client is built and the host activity is never opened; only
        // onFailed is called.
        if (pId == null) {
            callback.onFailed("Missing server client id. Check manifest implementation");
            return;
        }

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(pId)
                .requestEmail()
                .build();

        // Built with providerContext, whereas logout rebuilds the client with the constructor's
        // context.
        _googleClient = GoogleSignIn.getClient(providerContext, gso);
        authenticate(loginParams, callback);
    }

    @Override
    public void logout() {
        // Sign out of the Google sign-in client.
        if (_googleClient == null) {
            // Try to re-create google client.
            if (pId == null) {
                GigyaLogger.error("GoogleLoginProvider", "provider client id unavailable for logout");
                return;
            }
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestServerAuthCode(pId)
                    .requestEmail()
                    .build();
            // Uses the same options as login, so sign-out can run even when login was never called
            // on this instance.
            _googleClient = GoogleSignIn.getClient(context, gso);
        }
        _googleClient.signOut();
    }
}
