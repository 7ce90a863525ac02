/*
 * Gives the app's media sessions a working system service by swapping the MediaSessionManager's
 * binder for proxies, and gives Robolectric's media player a duration for each source. Each
 * createSession call captures its own flags, state and controller proxy, so sessions never share
 * state. Every proxy falls back to Robolectric's deep proxy for whatever it does not handle.
 */
package com.veldevik.tgcom

import android.app.Application
import android.content.Intent
import android.media.session.ISession
import android.media.session.ISessionCallback
import android.media.session.ISessionController
import android.media.session.ISessionManager
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Process
import android.os.ResultReceiver
import android.view.KeyEvent
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.net.URL

/**
 * What a device's media framework does and Robolectric's does not, set up before the app makes its
 * first media session: the system's session service (Robolectric's is a deep proxy that answers
 * nothing) keeps the flags and playback state a session sets and hands its controllers' commands
 * (transport controls, custom commands, media buttons) to the session's callback; and the media
 * player, which decodes nothing here, plays each source for the length of what its server sends
 * (MP3 at 128 kbit/s, 16 bytes a millisecond).
 */
internal fun installDeviceMedia(app: Application) {
    // The process's own pid and uid are passed on every callback, so each command looks as if it
    // came from this process.
    val pid = Process.myPid()
    val uid = Process.myUid()
    val sessions = proxy(ISessionManager::class.java) { method, args ->
        if (method.name != "createSession") return@proxy null
        // The second argument of createSession is taken as the session's callback; every
        // controller command below is forwarded to it.
        val callback = args!![1] as ISessionCallback
        // Shared by the two proxies below: the session's setters write these and the controller's
        // getters read them.
        var flags = 0L
        var state: PlaybackState? = null
        val controller = proxy(ISessionController::class.java) { m, a ->
            when (m.name) {
                "getFlags" -> flags
                "getPlaybackState" -> state
                "sendCommand" -> callback.onCommand(a!![0] as String, pid, uid, a[1] as String, a[2] as Bundle?, a[3] as ResultReceiver?)
                "sendMediaButton" -> true.also { callback.onMediaButtonFromController(a!![0] as String, pid, uid,
                    Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, a[1] as KeyEvent)) }
                "play" -> callback.onPlay(a!![0] as String, pid, uid)
                "pause" -> callback.onPause(a!![0] as String, pid, uid)
                "stop" -> callback.onStop(a!![0] as String, pid, uid)
                "seekTo" -> callback.onSeekTo(a!![0] as String, pid, uid, a[1] as Long)
                else -> null
            }
        }
        // setFlags arrives as an Int and is widened to the Long that getFlags returns; the setters
        // answer null, which sends them on to the fallback as well.
        proxy(ISession::class.java) { m, a ->
            when (m.name) {
                "getController" -> controller
                "setFlags" -> { flags = (a!![0] as Int).toLong(); null }
                "setPlaybackState" -> { state = a!![0] as PlaybackState?; null }
                else -> null
            }
        }
    }
    // mService is a private field; writing it on the app's own manager sends every session call
    // through the proxy above.
    MediaSessionManager::class.java.getDeclaredField("mService").apply { isAccessible = true }
        .set(app.getSystemService(MediaSessionManager::class.java), sessions)
    ShadowMediaPlayer.setMediaInfoProvider { source: DataSource ->
        val bytes = URL(ReflectionHelpers.getField<String>(source, "dataSource")).openStream().use { it.readBytes().size }
        // Example: a 1,600,000-byte file gives 100,000 ms, and the 0 means no preparation delay.
        ShadowMediaPlayer.MediaInfo(bytes / 16, 0)
    }
}

/** A [type] that answers with [answer], or where that gives null, as Robolectric's deep proxy. */
private fun <T : Any> proxy(type: Class<T>, answer: (Method, Array<Any?>?) -> Any?): T {
    // A null from answer and a method whose real answer is null look the same, so both are passed
    // on to this fallback.
    val fallback = ReflectionHelpers.createDeepProxy(type)
    return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        answer(method, args) ?: method.invoke(fallback, *(args ?: emptyArray()))
    })
}
