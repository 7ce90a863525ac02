package com.welredor.android.thirdparty.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One use of third-party data, kept until it is reported: when, which provider, and what was used.
 */
@Entity(tableName = "third_party_data_usage")
data class ThirdPartyDataUsageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val timestamp: Date,
    val provider: String,
    val usage: Map<String, Any?>,
)
