/*
 * Defines the common shape of an event. A builder holds the fields with defaults, and a subclass's
 * build() passes that builder to the BaseEvent constructor, which copies each value once into
 * read-only properties. The builder's eventType becomes schemaVersion, and each subclass supplies
 * how dispatch() sends the event.
 */
package com.solraren.android.sdk

import android.os.SystemClock
import androidx.annotation.IntRange
import com.solraren.android.core.features.logging.Logger
import com.solraren.android.core.system.ConnectionType
import com.solraren.android.core.system.DeviceInfo
import org.json.JSONObject
import java.util.UUID

internal abstract class BaseEvent(builder: BaseEventBuilder<*>) {
    companion object {
        @JvmField
        val logger: Logger = Logger()
    }

    /**
     * Generated for each instance, so two events built from the same builder still get different
     * ids.
     */
    val eventId: String = UUID.randomUUID().toString()
    val schemaVersion: Int = builder.eventType
    val label: String = builder.label
    @IntRange(from = 0)
    val priority: Int = builder.priority
    val connectionType: ConnectionType = builder.connectionType
    val deviceModel: String = builder.deviceModel
    val orientation: DeviceInfo.Orientation = builder.orientation
    val properties: JSONObject = builder.properties
    @IntRange(from = 0)
    val batchSize: Int = builder.batchSize
    val timestamp: Long = builder.timestamp
    val uptimeMillis: Long = builder.uptimeMillis

    abstract fun dispatch()

    internal abstract class BaseEventBuilder<T : BaseEvent>(val eventType: Int) {
        var label: String = ""
        @IntRange(from = 0)
        var priority: Int = 0
        var connectionType: ConnectionType = ConnectionType.CONNECTIVITY_ERROR
        var deviceModel: String = ""
        var orientation: DeviceInfo.Orientation = DeviceInfo.Orientation.PORTRAIT
        var properties: JSONObject = JSONObject()
        var carrierId: String = ""
        var originVersion: String = ""
        var url: String = ""
        @IntRange(from = 0)
        var batchSize: Int = 0
        var timestamp: Long = System.currentTimeMillis()
        // Captured when the builder is created, not when build() runs. Unlike timestamp it is
        // read-only, so callers cannot adjust it.
        val uptimeMillis: Long = SystemClock.uptimeMillis()
        abstract fun build(): T
    }
}
