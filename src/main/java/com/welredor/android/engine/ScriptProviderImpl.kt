/*
 * start feeds scripts into a replaying subject, and observers see only each script's text.
 */
package com.welredor.android.engine

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton

/**
 * Holds the last script that FetchingScriptProvider fetched.
 */
@Singleton
internal class ScriptProviderImpl : ScriptProvider {
    private val scripts = BehaviorSubject.create<Script>()

    fun start(script: Script?) {
        // A null script is ignored, so the previously started script stays current.
        script?.let { scripts.onNext(it) }
    }

    /**
     * A new subscriber receives the latest script at once, then every later one.
     */
    override fun observeScripts(): Observable<String> = scripts.map { it.script }
}
