/*
 * Room entity for one extra query pair of a stored request. trackId must hold the request's
 * generated id before the insert, as RequestQueue.enqueue sets it, and the cascade removes these
 * rows together with their request row.
 */
package caldalin.android.sdk.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A custom key/value parameter of a tracking request (`custom_params`), removed with its request.
 */
@Entity(
    tableName = "custom_params",
    foreignKeys = [ForeignKey(
        entity = TrackRequest::class,
        parentColumns = ["id"],
        childColumns = ["track_id"],
        onDelete = ForeignKey.CASCADE,
    )],
)
/**
 * A customId of 0 lets Room assign the key on insert.
 */
data class CustomParam(
    @ColumnInfo(name = "param_key") val key: String?,
    @ColumnInfo(name = "param_value") val value: String?,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "custom_id") val customId: Long = 0,
    @ColumnInfo(name = "track_id") var trackId: Long = 0,
)
