/*
 * Takes a snapshot of the stored profile when constructed and offers login and logout, which write
 * through Prefs. The fields are read once in the constructor, so an instance does not see later
 * writes, even its own login or logout; a new User must be built to read them. The companion check
 * builds a fresh User from the app context on each call.
 */
package it.obvara.tgcom.util.user

import android.content.Context
import it.obvara.tgcom.application.App
import it.obvara.tgcom.module.login.RTICanActionListener
import it.obvara.tgcom.module.login.RTIPermissionException

class User {
    val context : Context

    private val preferences : Prefs

    val name : String
    val fistName : String
    val id : String
    val email : String
    val timestamp : String
    val signature : String
    val isLoggedIn : Boolean
    val accPhoto: String

    constructor(context: Context) {
        this.context = context
        preferences = Prefs(context)
        name = preferences.userName
        fistName = preferences.userFirstName
        id = preferences.userId
        email = preferences.userEmail
        timestamp = preferences.userIdSignatureTimestamp
        signature = preferences.userIdSignature
        isLoggedIn = preferences.isLogged
        accPhoto = preferences.accountPhoto
    }

    /**
     * Stores every profile value and sets the logged flag to true.
     */
    fun login(
        uId: String, uName: String, uFirstName: String,
        uIdSignature: String,
        uIdSignatureTimestamp: String, accPhoto: String, email: String
    ) {
        preferences.userId = uId
        preferences.userName = uName
        preferences.userFirstName = uFirstName
        preferences.userIdSignatureTimestamp = uIdSignatureTimestamp
        preferences.userIdSignature = uIdSignature
        preferences.isLogged = true
        preferences.accountPhoto = accPhoto
        preferences.userEmail = email
    }

    /**
     * Reuses login to blank all stored strings, then clears the flag that login has just set to
     * true.
     */
    fun logout() {
        login("", "", "", "", "", "", "")
        preferences.isLogged = false
    }

    companion object {
        @Throws(RTIPermissionException::class)
        @JvmStatic
        @JvmOverloads
        fun canPerformAction(action: String, listener: RTICanActionListener? = null): Boolean {
            val context = App.getContext()
            val user = User(context)
            // Throws when signed out instead of returning false, so callers must handle
            // RTIPermissionException.
            if (!user.isLoggedIn) {
                throw RTIPermissionException("user not logged")
            }
            // On the signed-in path the listener, if given, is called with -1 and true before
            // returning true.
            listener?.onActionNotPerformed(-1, true)
            return true
        }
    }
}
