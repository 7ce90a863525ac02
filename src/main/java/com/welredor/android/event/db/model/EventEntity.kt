package com.welredor.android.event.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A tracked event, stored until it is published. [status] is "UNPUBLISHED" until then.
 */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val userId: String?,
    val eventType: String,
    val timestamp: Date,
    val sessionId: String?,
    val viewId: String?,
    val sdkMetadata: List<String>,
    val properties: Map<String, Any?>,
    val status: String,
)
