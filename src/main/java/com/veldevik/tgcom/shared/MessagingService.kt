/*
 * Forwards Firebase messaging callbacks, new tokens and message payloads, to a proxy created when
 * the service starts.
 */
package com.veldevik.tgcom.shared

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.veldevik.tgcom.net.firebase.pushnotification.services.MessagingServiceProxy

class MessagingService : FirebaseMessagingService() {
    private lateinit var _messagingProxy: MessagingServiceProxy

    override fun onCreate() {
        super.onCreate()
        // Created in onCreate, which Android runs before the callbacks that use it.
        _messagingProxy = MessagingServiceProxy(application)
    }

    override fun onNewToken(token: String) = _messagingProxy.onNewToken(token)
    /**
     * Only the message's data map is passed on.
     */
    override fun onMessageReceived(message: RemoteMessage) = _messagingProxy.onMessageReceived(message.data)
}
