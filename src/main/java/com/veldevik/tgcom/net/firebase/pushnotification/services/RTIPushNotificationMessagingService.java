/*
 * Declares an empty abstract base with no members or behaviour of its own.
 */
package com.veldevik.tgcom.net.firebase.pushnotification.services;

public abstract class RTIPushNotificationMessagingService {
}
