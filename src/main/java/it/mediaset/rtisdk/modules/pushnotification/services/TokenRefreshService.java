package it.mediaset.rtisdk.modules.pushnotification.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import it.mediaset.rtisdk.modules.facebook.RTISdkFacebook;
import it.mediaset.rtisdk.modules.pushnotification.RTIPushNotification;

public class TokenRefreshService extends FirebaseInstanceIdService {

    private static final String TAG = "TokenRefreshService";

    /**
     * Called when the InstanceID token is updated; forwards the new token to the
     * push notification module and, if initialized, to Facebook.
     */
    @Override
    public void onTokenRefresh() {
        Log.v(TAG, "New token available!");
        // Get updated InstanceID token.
        try {
            // Locking on this instance keeps two refreshes on the same service object from
            // interleaving token reads and forwarding.
            synchronized (this) {
                String token = FirebaseInstanceId.getInstance().getToken();
                RTIPushNotification.getInstance().changeToken(token);
                // The token goes to Facebook only after its SDK is initialized; otherwise only the
                // push module receives it.
                if (RTISdkFacebook.isInitialized()) {
                    RTISdkFacebook.setPushNotificationsRegistrationId(token);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to complete token refresh", e);
        }
    }

}
