package it.mediaset.rtisdk.modules.facebook.listner;

import android.os.Bundle;

/**
 * The FacebookNotificationListener interface receives the type of an incoming notification.
 *
 */

public interface FacebookNotificationListener {
    /**
     * Exactly one of these callbacks is called for each bundle passed to defineNotificationType.
     */
    void isFacebookPush(Bundle notify);
    void isNormalPush(Bundle notify);
    void isFacebookCard(Bundle notify);
    void invalidNotification();
}
