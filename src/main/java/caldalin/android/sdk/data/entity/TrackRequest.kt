/*
 * Room entity for one queued tracking hit. Most device and locale fields default to values read
 * when the object is constructed, so a stored request keeps the device state at tracking time, not
 * at send time. The secondary constructor fills only the fields that differ per request and leaves
 * the rest to those defaults. timeStamp holds epoch milliseconds as text. RequestQueue maps each
 * field to a short query key, and after a failed send it changes only requestState.
 */
package caldalin.android.sdk.data.entity

import android.os.Build
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Locale
import java.util.TimeZone

/**
 * One tracking request as stored in `tracking_data`: the device and app details at the time of the
 * request, its state in the send queue and the ever id of the user.
 */
@Entity(tableName = "tracking_data")
data class TrackRequest(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "context_name") val contextName: String?,
    @ColumnInfo(name = "api_level") val apiLevel: String? = Build.VERSION.SDK_INT.toString(),
    @ColumnInfo(name = "os_version") val osVersion: String? = Build.VERSION.RELEASE,
    @ColumnInfo(name = "device_manufacturer") val deviceManufacturer: String? = Build.MANUFACTURER,
    @ColumnInfo(name = "device_model") val deviceModel: String? = Build.MODEL,
    @ColumnInfo(name = "country") val country: String? = Locale.getDefault().country,
    @ColumnInfo(name = "language") val language: String? = Locale.getDefault().language,
    @ColumnInfo(name = "screen_resolution") val screenResolution: String?,
    @ColumnInfo(name = "time_zone") val timeZone: String? = TimeZone.getDefault().id,
    @ColumnInfo(name = "time_stamp") val timeStamp: String? = System.currentTimeMillis().toString(),
    @ColumnInfo(name = "force_new_session") val forceNewSession: String?,
    @ColumnInfo(name = "app_first_open") val appFirstOpen: String?,
    @ColumnInfo(name = "caldalin_version") val caldalinVersion: String? = null,
    @ColumnInfo(name = "app_version_name") val appVersionName: String?,
    @ColumnInfo(name = "app_version_code") val appVersionCode: String?,
    @ColumnInfo(name = "request_state") var requestState: RequestState = RequestState.NEW,
    @ColumnInfo(name = "ever_id") val everId: String? = null,
) {
    /**
     * A new request: its context name, screen resolution, new-session and first-open flags, app
     * version, and the ever id; the device details are those of now.
     */
    constructor(
        contextName: String?,
        screenResolution: String?,
        forceNewSession: String?,
        appFirstOpen: String?,
        appVersionName: String?,
        appVersionCode: String?,
        everId: String?,
    ) : this(
        contextName = contextName,
        screenResolution = screenResolution,
        forceNewSession = forceNewSession,
        appFirstOpen = appFirstOpen,
        appVersionName = appVersionName,
        appVersionCode = appVersionCode,
        everId = everId,
        requestState = RequestState.NEW,
    )

    /** Where a request is in the send queue; the value is what the database holds. */
    enum class RequestState(val value: String) {
        // RequestQueue filters rows by each constant's name, so a constant's name and value must
        // stay equal for the NEW and FAILED query to match the stored text.
        NEW("NEW"),
        FAILED("FAILED"),
        DONE("DONE"),
    }
}
