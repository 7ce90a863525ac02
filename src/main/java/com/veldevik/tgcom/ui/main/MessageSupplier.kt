/*
 * Returns a value for each caseIndex, so one class serves as many different no-argument suppliers.
 * Most indices give fixed log strings for the player, ads and sync. Others give SuccessOperation
 * or Unit, and a few build a fresh value on every call.
 */
package com.veldevik.tgcom.ui.main

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.veldevik.tgcom.utils.SuccessOperation
import org.json.JSONObject
import java.util.Date
import java.util.UUID
import kotlin.random.Random

// Shared supplier: caseIndex picks the log message or value to return.
class MessageSupplier(private val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return "re-using current PlayerPageSource"
            1 -> return "current player is null, first play request in page"
            2 -> return "allowed to play"
            3 -> return "denied to play"
            4 -> return "current player is playing content different from requested"
            5 -> return "closing previous player and hiding anchor"
            6 -> return "current player is playing same content as requested"
            7 -> return "Playing requested content"
            8 -> return "Processing new requested content"
            9 -> return "Passing previous paused playerView"
            10 -> return "start playing"
            11 -> return "asked for permission to autoplay"
            12 -> return SuccessOperation
            13 -> return Unit
            14 -> return Unit
            15 -> return "createAdRequest"
            16 -> return "AdvProvider not configured. Use 'configure' before usage"
            17 -> return "elementAppareance ShowAnchorPlayer"
            18 -> return "elementAppareance HideAnchorPlayer"
            // Parses the pushNotification remote-config string on every call, and text that is not
            // a JSON object makes the JSONObject constructor throw JSONException.
            19 -> return JSONObject(
                Firebase.remoteConfig["pushNotification"].asString(),
            )

            20 -> return "Attempting to publish errors:"
            21 -> return "Attempting to process events:"
            // nextInt(100) gives 0 to 99, so the result runs from 1 to 100. For example, a draw of
            // 41 returns 42.
            22 -> return Random.nextInt(100) + 1
            // The Date and the UUID string are created anew on each invoke, so repeated calls
            // return different values.
            23 -> return Date()
            24 -> return UUID.randomUUID().toString()
            25 -> return "Error retrieving script"
            26 -> return "Initialized engine..."
            27 -> return "Created engine..."
            // Index 28 gives the user-update message, and every index above 28 or below 0 gets the
            // session message.
            28 -> return "StateSyncManager - update user"
            else -> return "StateSyncManager - update session"
        }
    }
}
