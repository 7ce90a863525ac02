package caldalin.android.sdk.data.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A tracking request with its custom parameters, as loaded together.
 */
data class DataTrack(
    @Embedded val trackRequest: TrackRequest,
    @Relation(parentColumn = "id", entityColumn = "track_id")
    val customParams: List<CustomParam>?,
)
