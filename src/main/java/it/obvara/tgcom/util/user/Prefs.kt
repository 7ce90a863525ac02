/*
 * Keeps the signed-in user's profile, team details and a few display flags in one private
 * SharedPreferences file named after the app name string. Each property reads its key on every
 * get, so nothing is cached here, and each set writes through the shared editor with apply(),
 * which saves asynchronously. Missing strings come back as empty text and missing flags take the
 * default written in each getter.
 */
package it.obvara.tgcom.util.user

import android.content.Context
import android.content.SharedPreferences
import it.obvara.tgcom.R

class Prefs(context: Context) {

    private val shared : SharedPreferences
    /**
     * A single editor created in init is reused by all setters; each put is followed by apply, so
     * no change is left pending between calls.
     */
    private val editor : SharedPreferences.Editor

    /**
     * Defaults to true, so notifications count as enabled until something stores false.
     */
    var isNotificationEnabled : Boolean
        get() = shared.getBoolean(SHARED_NOTIFICATIONS_KEY, true)
        set(value) {
            editor.putBoolean(SHARED_NOTIFICATIONS_KEY, value).apply()
        }

    /**
     * Defaults to false, so an empty or new preferences file reads as signed out.
     */
    var isLogged : Boolean
        get() = shared.getBoolean(SHARED_LOGGED_IN_KEY, false)
        set(value) {
            editor.putBoolean(SHARED_LOGGED_IN_KEY, value).apply()
        }

    /**
     * getString is given an empty default and the elvis also maps a null to empty, so callers get
     * a non-null String.
     */
    public var userId : String
        get() = shared.getString(SHARED_USER_ID_KEY, "") ?: ""
        set(value) {
            editor.putString(SHARED_USER_ID_KEY, value).apply()
        }

    var userIdSignature : String
        get() = shared.getString(SHARED_USER_ID_SIGNATURE_KEY, "") ?: ""
        set(value) {
            editor.putString(SHARED_USER_ID_SIGNATURE_KEY, value).apply()
        }

    var userName : String
        get() = shared.getString(SHARED_USER_NAME_KEY, "") ?: ""
        set(value) {
            editor.putString(SHARED_USER_NAME_KEY, value).apply()
        }

    var userFirstName : String
        get() = shared.getString(SHARED_USER_FIRST_NAME_KEY, "") ?: ""
        set(value) {
            editor.putString(SHARED_USER_FIRST_NAME_KEY, value).apply()
        }

    var userEmail : String
        get() = shared.getString(SHARED_USER_EMAIL_KEY, "") ?: ""
        set(value) {
            editor.putString(SHARED_USER_EMAIL_KEY, value).apply()
        }

    /**
     * Stored and returned as plain text; nothing here parses or checks it.
     */
    var userIdSignatureTimestamp : String
        get() = shared.getString(SHARED_USER_ID_SIGNATURE_TIMESTAMP_KEY, "") ?: ""
        set(value) {
            editor.putString(SHARED_USER_ID_SIGNATURE_TIMESTAMP_KEY, value).apply()
        }

    /**
     * Defaults to true until set.
     */
    var isVisibleMessageB : Boolean
        get() = shared.getBoolean(SHARED_VIEW_MESSAGE_B_KEY, true)
        set(value) {
            editor.putBoolean(SHARED_VIEW_MESSAGE_B_KEY, value).apply()
        }

    var teamName : String
        get() = shared.getString(TEAM_NAME, "") ?: ""
        set(value) {
            editor.putString(TEAM_NAME, value).apply()
        }

    var teamLogo : String
        get() = shared.getString(TEAM_LOGO, "") ?: ""
        set(value) {
            editor.putString(TEAM_LOGO, value).apply()
        }

    /**
     * Defaults to true until set.
     */
    var showReadLaterMessage : Boolean
        get() = shared.getBoolean(SHARED_READ_LATER_SHOW_MESSAGE, true)
        set(value) {
            editor.putBoolean(SHARED_READ_LATER_SHOW_MESSAGE, value).apply()
        }

    var accountPhoto : String
        get() = shared.getString(ACCOUNT_PHOTO, "") ?: ""
        set(value) {
            editor.putString(ACCOUNT_PHOTO, value).apply()
        }

    init {
        // The file name comes from the app_name resource, so a different value for that string
        // would open a different, empty file.
        shared = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
        editor = shared.edit()
    }

    companion object {

        private const val SHARED_NOTIFICATIONS_KEY = "SHARED_NOTIFICATIONS_KEY"
        private const val SHARED_LOGGED_IN_KEY = "SHARED_LOGGED_IN_KEY"
        private const val SHARED_USER_ID_KEY = "SHARED_USER_ID_KEY"
        private const val SHARED_USER_ID_SIGNATURE_KEY = "SHARED_USER_ID_SIGNATURE_KEY"
        private const val SHARED_USER_NAME_KEY = "SHARED_USER_NAME_KEY"
        private const val SHARED_USER_FIRST_NAME_KEY = "SHARED_USER_FIRST_NAME_KEY"
        private const val SHARED_USER_EMAIL_KEY = "SHARED_USER_EMAIL_KEY"
        private const val SHARED_USER_ID_SIGNATURE_TIMESTAMP_KEY =
                "SHARED_USER_ID_SIGNATURE_TIMESTAMP_KEY"
        private const val SHARED_VIEW_MESSAGE_B_KEY = "SHARED_VIEW_MESSAGE_B_KEY"
        private const val TEAM_NAME = "TEAM_NAME"
        private const val TEAM_LOGO = "TEAM_LOGO"
        private const val SHARED_READ_LATER_SHOW_MESSAGE = "SHARED_READ_LATER_SHOW_MESSAGE"
        /**
         * Unlike the other keys this one contains a space; renaming it would leave values saved
         * under the old key unread.
         */
        private const val ACCOUNT_PHOTO = "ACCOUNT PHOTO"
    }
}
