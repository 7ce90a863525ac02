package it.mediaset.rtisdk.modules.pushnotification.services;

import android.os.Bundle;

/**
 * Receiver of the push notifications parsed by {@link RTIMessagingService}.
 */

public abstract class RTIPushNotificationMessagingService {

    /**
     * A PushNotification is received and is a Facebook Card Notification.
     *
     * @param data a bundle with keys and data of the fb card
     */
    public abstract void onFacebookCardReceived(Bundle data);

    /**
     * A PushNotification is received and is a Facebook PushNotification.
     *
     * @param data a bundle with keys and data of the fb push
     */
    public abstract void onFacebookPushReceived(Bundle data);

    /**
     * A PushNotification is received, the notification is correct.
     *
     * @param data a bundle with keys and data of the push
     */
    public abstract void onNormalPushReceived(Bundle data);

    /**
     * Called when a push notification is received but it is malformed and
     * therefore invalid.
     */
    public abstract void onInvalidPushRecived();

}
