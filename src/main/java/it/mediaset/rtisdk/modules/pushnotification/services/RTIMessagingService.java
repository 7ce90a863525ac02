/*
 * Receives Firebase Cloud Messaging messages, turns each message's data map into a Bundle and lets
 * RTISdkFacebook classify it. The matching callback is forwarded to one static receiver registered
 * through setReciver. That receiver is process-wide shared state, so it must be registered before
 * messages arrive; otherwise each message is dropped with no error.
 */
package it.mediaset.rtisdk.modules.pushnotification.services;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import it.mediaset.rtisdk.Utils;
import it.mediaset.rtisdk.modules.facebook.RTISdkFacebook;
import it.mediaset.rtisdk.modules.facebook.listner.FacebookNotificationListener;

public class RTIMessagingService extends FirebaseMessagingService {

    /**
     * Null until setReciver is called; each later call replaces the receiver rather than adding
     * another.
     */
    public static RTIPushNotificationMessagingService mRTIMessagingService;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Each of the four callbacks re-checks the receiver for null, so a message classified
        // while no receiver is set is ignored.
        RTISdkFacebook.defineNotificationType(Utils.createBundleFromMap(remoteMessage.getData()),
                new FacebookNotificationListener() {
                    @Override
                    public void isFacebookCard(Bundle data) {
                        if (mRTIMessagingService != null)
                            mRTIMessagingService.onFacebookCardReceived(data);
                    }

                    @Override
                    public void isFacebookPush(Bundle data) {
                        if (mRTIMessagingService != null)
                            mRTIMessagingService.onFacebookPushReceived(data);
                    }

                    @Override
                    public void isNormalPush(Bundle data) {
                        if (mRTIMessagingService != null)
                            mRTIMessagingService.onNormalPushReceived(data);
                    }

                    @Override
                    public void invalidNotification() {
                        if (mRTIMessagingService != null)
                            mRTIMessagingService.onInvalidPushRecived();
                    }
                });

    }

    /**
     * Passing null unregisters the current receiver.
     */
    public static void setReciver(RTIPushNotificationMessagingService rtiMessagingService) {
        RTIMessagingService.mRTIMessagingService = rtiMessagingService;
    }

}
