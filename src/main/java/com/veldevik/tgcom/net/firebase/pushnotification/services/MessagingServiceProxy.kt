package com.veldevik.tgcom.net.firebase.pushnotification.services

import com.veldevik.tgcom.db.toSync
import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.veldevik.tgcom.db.BoolPreference
import com.veldevik.tgcom.net.firebase.gcm.PushNotification
import com.veldevik.tgcom.net.firebase.pushnotification.RTIPushNotificationHelper
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.LazyDI
import org.kodein.di.instance

/**
 * Resolves its dependencies from the application's DI container, so the Application must implement
 * DIAware or the cast fails when the first dependency is resolved.
 */
class MessagingServiceProxy(val application: Application) : DIAware {

    private val lazyDi: LazyDI = DI.lazy {
        extend((application as DIAware).di)
    }

    override val di: DI
        get() = lazyDi

    val _registrationHelper: RTIPushNotificationHelper by instance()
    val _pushEnabled: BoolPreference by instance(tag = "pushEnabled")

    private val notificationManager by lazy { NotificationManagerCompat.from(application) }

    /**
     * Built once with the proxy and shared by every message it dispatches; it starts with no
     * image.
     */
    val pushNotification = PushNotification().apply {
        notificationImage = null
        this.application = this@MessagingServiceProxy.application
    }

    /**
     * A new messaging token: when it differs from the registered one, the remote config is
     * fetched and the token registered for the device.
     */
    fun onNewToken(token: String) {
        _registrationHelper.appPreferenceSync.value.get { stored -> MessageDispatchTask(this, token, 0)(stored != token) }
    }

    /**
     * A push message: shown as a notification unless the user turned push off.
     */
    fun onMessageReceived(data: Map<String, String>) {
        _pushEnabled.toSync().get { enabled -> MessageDispatchTask(data, this)(enabled) }
    }
}
