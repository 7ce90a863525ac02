// Stand-in for Facebook's in-app notifications library (com.facebook.notifications, not served by any
// registry): no push carries a Facebook card here, so nothing can be presented as one.
package com.facebook.notifications;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class NotificationsManager {
    private NotificationsManager() {
    }

    public static boolean canPresentCard(Bundle notificationBundle) {
        // no card renderer here: every push is shown as a plain notification
        return false;
    }

    public static void presentCard(Activity activity, Bundle notificationBundle) {
    }

    /**
     * The body is empty here, so nothing is posted, unlike the Facebook in-app notifications
     * library, whose presentNotification builds and shows a notification for a push that carries a
     * card.
     */
    public static void presentNotification(Context context, Bundle notificationBundle, Intent launcherIntent,
                                           NotificationExtender extender) {
    }

    public static boolean presentCardFromNotification(Activity activity) {
        return false;
    }

    public static boolean presentCardFromNotification(Activity activity, Intent intent) {
        return false;
    }

    public interface NotificationExtender {
        Notification.Builder extendNotification(Notification.Builder notification);
    }
}
