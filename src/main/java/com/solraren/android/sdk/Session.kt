/*
 * Holds per-session settings, a helper for the saved user id, and the page state the user is in.
 */
package com.solraren.android.sdk

/** The running tracking session: the batch size and priority its events carry. */
internal class Session(
    var batchSize: Int = 0,
    var priority: Int = 0,
)

/** Restores the user id kept from an earlier session. */
internal class UserIdRestoreHelper(private val prefsHelper: PrefsHelper) {
    /**
     * Reads the id stored under user_id through PrefsHelper, and save writes under the same key.
     */
    fun restore(): String? = prefsHelper.getString(KEY_USER_ID)

    fun save(userId: String?) = prefsHelper.putString(KEY_USER_ID, userId)

    private companion object {
        const val KEY_USER_ID = "user_id"
    }
}

/** Where the user is: no page yet, or a page shown at a url (view path). */
internal sealed class PageState

/**
 * Carries the url of the page being shown.
 */
internal class ActivePageState(val url: String) : PageState()

/**
 * A single shared instance stands for the state before any page.
 */
internal object NoPageState : PageState()
