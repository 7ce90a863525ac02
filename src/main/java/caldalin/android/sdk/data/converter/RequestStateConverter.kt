/*
 * Stores RequestState as its enum name and reads it back by name; an unknown stored string makes
 * valueOf throw IllegalArgumentException.
 */
package caldalin.android.sdk.data.converter

import androidx.room.TypeConverter
import caldalin.android.sdk.data.entity.TrackRequest

internal class RequestStateConverter {
    @TypeConverter
    fun fromState(state: TrackRequest.RequestState): String = state.name

    @TypeConverter
    fun toState(state: String): TrackRequest.RequestState =
        TrackRequest.RequestState.valueOf(state)
}
