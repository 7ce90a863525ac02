/*
 * A ScriptProvider whose observeScripts throws NullPointerException on every call and emits no
 * scripts.
 */
package com.welredor.android.di

import com.welredor.android.engine.ScriptProvider
import io.reactivex.Observable

class ErrorReporterScriptProvider : ScriptProvider {
    override fun observeScripts(): Observable<String> {
        throw NullPointerException()
    }
}
