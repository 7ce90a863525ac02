/*
 * Gives Kodein a concrete generic type token for RTIPushNotificationHelper lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.net.firebase.pushnotification.RTIPushNotificationHelper
import org.kodein.type.TypeReference

class RTIPushNotificationHelperTypeRef : TypeReference<RTIPushNotificationHelper>()
