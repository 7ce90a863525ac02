package com.solraren.android.sdk

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.solraren.android.api.bridge.xpf.ExternalBridgeInterface
import com.solraren.android.api.model.Transaction
import com.solraren.android.core.features.config.Configuration
import com.solraren.android.internal.features.initialize.SolrarenModule
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The running tracker: turns touches, screens and transactions into events, posts them with
 * [EventSender] and passes them on to the registered cross-platform bridges. Masked views and
 * excluded screens are kept here for the capture to honour.
 */
class x4(configuration: Configuration) {
    private val sender = EventSender(configuration)
    private val bridges = CopyOnWriteArrayList<ExternalBridgeInterface>()
    private val maskedViews = CopyOnWriteArrayList<WeakReference<View>>()
    private val excludedScreens = CopyOnWriteArraySet<Class<*>>()
    private var currentScreen: String? = null

    private fun emit(type: String, fill: JSONObject.() -> Unit) {
        val event = JSONObject().put("type", type).put("timestamp", System.currentTimeMillis())
        event.fill()
        currentScreen?.let { if (!event.has("screen")) event.put("screen", it) }
        sender.post(event)
        for (bridge in bridges) bridge.onEvent(event)
    }

    /** A touch on the current screen: handed to the touch listeners (replay), down and up are reported. */
    fun a(event: MotionEvent) {
        SolrarenModule.getInstance()?.captureTouchEvent?.dispatch(event)
        val action = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> "down"
            MotionEvent.ACTION_UP -> "up"
            else -> return
        }
        emit("touch") {
            put("action", action)
            put("x", event.rawX.toDouble())
            put("y", event.rawY.toDouble())
        }
    }

    /** A transaction the app reports. */
    fun a(transaction: Transaction) {
        emit("transaction") { put("transaction", transaction.toJson()) }
    }

    /** Masks the view in captures while it lives. */
    fun a(view: WeakReference<*>) {
        maskedViews.removeAll { it.get() == null }
        (view.get() as? View)?.let { maskedViews.add(WeakReference(it)) }
    }

    /** Screens of these classes are not tracked. */
    fun a(screens: Array<Class<*>>) {
        excludedScreens.addAll(screens)
    }

    fun isMasked(view: View): Boolean = maskedViews.any { it.get() === view }

    /** A screen shown; excluded screens are not reported. */
    fun a(activity: Activity) {
        if (activity.javaClass in excludedScreens) return
        val name = activity.javaClass.name
        currentScreen = name
        emit("screen_view") { put("screen", name) }
    }

    /** Registers a bridge. */
    fun b(bridge: ExternalBridgeInterface) {
        if (!bridges.contains(bridge)) bridges.add(bridge)
    }

    /** Unregisters a bridge. */
    fun c(bridge: ExternalBridgeInterface) {
        bridges.remove(bridge)
    }
}
