/*
 * Every request enters through enqueue and leaves through sendPending, the only code here that
 * deletes rows or marks them. The mutex runs whole flushes one at a time, so a flush started by
 * enqueue and one started by CaldalinImpl.h never pick up rows the other is still sending. Query
 * values are read from the stored row, not from the live configuration, while the domain, scheme,
 * track ids and timeout come from the configuration at send time.
 */
package caldalin.android.sdk.domain.external

import caldalin.android.sdk.core.CaldalinImpl
import caldalin.android.sdk.data.entity.CustomParam
import caldalin.android.sdk.data.entity.DataTrack
import caldalin.android.sdk.data.entity.TrackRequest
import caldalin.android.sdk.module.LibraryModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The send queue: each request is stored (tracking_data with its custom_params) and sent as a GET
 * to the track domain, one URL per track id. Sent requests are removed; failed ones stay FAILED and
 * go out again on the next send. With offline tracking (configuration j) and no "send at once"
 * (configuration n), requests wait for CaldalinImpl.h.
 */
internal object RequestQueue {
    /**
     * A coroutine Mutex suspends a waiting flush instead of blocking its IO thread.
     */
    private val sendLock = Mutex()

    fun enqueue(scope: CoroutineScope, request: TrackRequest, params: Map<String, String>) {
        scope.launch {
            val database = LibraryModule.database()
            // The params need the returned row id for track_id, so the request row has to be
            // inserted first.
            val id = database.getRequestDao().insertRequest(request)
            database.getParamsDao().insertAll(params.map { (key, value) -> CustomParam(key, value, trackId = id) })
            val configuration = LibraryModule.b()
            // With the defaults (n false, j false), !j is true, so every request is sent as soon
            // as it is stored.
            if (configuration.n || !configuration.j) sendPending()
        }
    }

    suspend fun sendPending() = sendLock.withLock {
        val dao = LibraryModule.database().getRequestDao()
        // FAILED rows are read back together with NEW ones, so a failed request is tried again on
        // every later flush.
        val pending = dao.getTrackRequestsByStates(
            arrayListOf(TrackRequest.RequestState.NEW.name, TrackRequest.RequestState.FAILED.name)
        )
        val sent = ArrayList<TrackRequest>()
        val failed = ArrayList<TrackRequest>()
        for (track in pending) {
            // Requests go out one after another on this coroutine, so one slow URL delays all the
            // rest.
            if (send(track)) sent.add(track.trackRequest) else failed.add(track.trackRequest)
        }
        // Sent rows are deleted in one batch after the loop, and the cascade removes their custom
        // params with them.
        if (sent.isNotEmpty()) dao.deleteRequests(sent)
        if (failed.isNotEmpty()) {
            // Both states are picked up by the next flush; FAILED only records that a send was
            // tried.
            failed.forEach { it.requestState = TrackRequest.RequestState.FAILED }
            dao.updateRequests(failed.toTypedArray())
        }
    }

    private fun send(track: DataTrack): Boolean {
        val configuration = LibraryModule.b()
        // LinkedHashMap keeps insertion order, so the built-in keys come first, in this order, and
        // custom params follow. A custom key that matches a built-in one replaces that value in
        // its place.
        val query = LinkedHashMap<String, String?>()
        val request = track.trackRequest
        query["p"] = request.contextName
        query["sr"] = request.screenResolution
        query["os"] = request.osVersion
        query["api"] = request.apiLevel
        query["dm"] = request.deviceManufacturer
        query["md"] = request.deviceModel
        query["co"] = request.country
        query["la"] = request.language
        query["tz"] = request.timeZone
        query["ts"] = request.timeStamp
        query["fns"] = request.forceNewSession
        query["one"] = request.appFirstOpen
        query["vn"] = request.appVersionName
        query["vc"] = request.appVersionCode
        query["eid"] = request.everId
        // A param with a null key is skipped; a null value is kept here and dropped by the filter
        // below.
        track.customParams?.forEach { query[it.key ?: return@forEach] = it.value }
        // Null and empty values are left out. For example, p=home, sr=null, vn=1.0 gives
        // p=home&vn=1.0, with each key and value URL-encoded.
        val queryText = query.entries
            .filter { !it.value.isNullOrEmpty() }
            .joinToString("&") { "${encode(it.key)}=${encode(it.value!!)}" }
        // Trailing slashes are trimmed so that joining with '/' never doubles them; 'host/' and
        // 'host' build the same URL.
        val domain = configuration.b.trimEnd('/')
        // A scheme written in the domain wins over p; p only decides the scheme when none is
        // given.
        val base = if (domain.startsWith("http://") || domain.startsWith("https://")) domain
        else (if (configuration.p) "https://" else "http://") + domain
        var allSent = true
        for (trackId in configuration.a) {
            // post is evaluated before &&, so every track id is still tried after an earlier one
            // has failed.
            allSent = post("$base/$trackId/track?$queryText", configuration.i) && allSent
        }
        // True only if every track id was accepted. With no track ids the loop never runs, so the
        // result is true and the row is deleted.
        return allSent
    }

    /**
     * Sends a GET and judges success by the status code only; no body is written or read.
     */
    private fun post(url: String, timeout: Int): Boolean {
        val logger = CaldalinImpl.a().b()
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            connection.requestMethod = "GET"
            try {
                // Reading responseCode performs the request. Statuses 200 to 399 count as sent:
                // 204 or 302 give true, 404 or 500 give false.
                val code = connection.responseCode
                logger.a("request $url -> $code")
                code in 200..399
            } finally {
                // Runs whether the status was read or reading it threw.
                connection.disconnect()
            }
        } catch (e: Exception) {
            // Any failure, from a malformed URL to a timeout, is logged and returned as false, so
            // the row stays queued.
            logger.b("request $url failed: $e")
            false
        }
    }

    /**
     * Form encoding in UTF-8, so a space becomes '+'.
     */
    private fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")
}
