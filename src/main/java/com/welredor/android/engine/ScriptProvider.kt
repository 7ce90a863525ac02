/*
 * Exposes the current script text as a stream that subscribers observe.
 */
package com.welredor.android.engine

import io.reactivex.Observable

/**
 * The state sync script's text, as it is fetched.
 */
interface ScriptProvider {
    fun observeScripts(): Observable<String>
}
