/*
 * Sends video playback analytics to a Youbora Plugin. trackAnalytics keeps the latest
 * AnalyticsVideoEvent, builds a YouboraAnalyticsHolder the first time an event carries an
 * activity, and then has fillOptions copy that event's content fields into the plugin Options. The
 * holder wires the player and ad adapters to the plugin and subscribes to SDK user, token and
 * device id streams that write into the same Options, so fields such as h and g take whichever
 * value arrives last. putTrackingEntry groups extra key-value pairs into named maps inside the
 * extras Bundle, which the holder creates and fillOptions hands to the options.
 */
package it.mediaset.lab.player.kit

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.adapter.BaseAdapter
import com.npaw.youbora.lib6.persistence.datasource.EventDataSource
import com.npaw.youbora.lib6.plugin.Options
import com.npaw.youbora.lib6.plugin.Plugin
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import it.mediaset.lab.core.player.internal.CorePlayerUtil
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.lab.sdk.SdkUtils
import it.mediaset.lab.sdk.analytics.AnalyticsVideoEvent
import it.mediaset.lab.sdk.internal.Functions
import it.mediaset.lab.sdk.internal.auth.TokenState
import it.mediaset.lab.sdk.model.AccountEvent
import it.mediaset.lab.sdk.model.UserEvent
import java.io.Serializable
import java.util.Locale

open class YouboraAnalytics(
    context: Context?, accountCode: String?, enabled: Boolean?, contentType: String?,
    config: String?
) {
    /**
     * Built once by trackAnalytics, which passes the outer instance as analytics; the constructor
     * does all the wiring, and disposables keeps the stream subscriptions it starts.
     */
    open inner class YouboraAnalyticsHolder(@JvmField val analytics: YouboraAnalytics, activity: Activity) {
        val options: Options?
        val exoAdapter: CustomExoPlayerYouBoraAdapter?
        val adAdapter: CustomAdYouBoraAdapter?
        val plugin: Plugin?
        val disposables: CompositeDisposable

        init {
            options = Options()
            val accountCode: String? = this@YouboraAnalytics.accountCode
            val context: Context? = this@YouboraAnalytics.context

            options!!.a = accountCode
            options.G = java.lang.Boolean.FALSE
            val config: String? = this@YouboraAnalytics.config
            // A null or empty config leaves E at its default.
            if (!TextUtils.isEmpty(config)) options.E = config

            exoAdapter = CustomExoPlayerYouBoraAdapter(analytics)
            adAdapter = CustomAdYouBoraAdapter(analytics)
            // Because extras is created here, putTrackingEntry does nothing and fillOptions cannot
            // run until a holder exists.
            this@YouboraAnalytics.extras = Bundle()
            plugin = Plugin(options, context)
            plugin!!.U0(activity)
            plugin.K0(false)
            plugin.k = exoAdapter
            exoAdapter!!.d = plugin
            val listener: BaseAdapter.AdapterEventListener = plugin.D
            exoAdapter.h.add(listener)
            plugin.J0()
            if (plugin.p0() != null) {
                plugin.p0()
            }
            // The ad adapter is attached only when its d is still null; otherwise only the error
            // is logged and the ad adapter stays detached while the player adapter is attached.
            if (adAdapter!!.d != null) {
                YouboraLog.Companion.e("Adapters can only be added to a single plugin")
            } else {
                plugin.L0(false)
                plugin.l = adAdapter
                adAdapter.d = plugin
                val adListener: BaseAdapter.AdapterEventListener = plugin.E
                adAdapter.h.add(adListener)
            }

            disposables = CompositeDisposable()
            // When reached from trackAnalytics, the outer videoEvent is the event that supplied
            // activity, so this call sets the same activity again.
            if (this@YouboraAnalytics.videoEvent != null && this@YouboraAnalytics.videoEvent!!.currentActivity != null) plugin.U0(
                this@YouboraAnalytics.videoEvent!!.currentActivity
            )
            // context must be non-null here; the !! throws NullPointerException otherwise, before
            // any subscription starts.
            val applicationContext = context!!.applicationContext
            plugin.p = applicationContext
            if (applicationContext != null) {
                EventDataSource(applicationContext)
            }
            options.c = SdkUtils.getAppName(analytics.context)
            options.d = SdkUtils.getVersionName(analytics.context)
            options.w = "android"
            options.y = analytics.contentType

            // Not subscribed on its own: the flatMap below subscribes to it once per logged-in
            // user event, and it passes only account events that carry a token state, each wrapped
            // in a successful Result.
            val accountMonitor =
                RTILabSDK.getInstance().rtiLabContext.observeAccountEvents()
                    .filter { accountEvent: AccountEvent? ->
                        (accountEvent?.tokenState != null)
                    }
                    .map<Result<TokenState?>?> { accountEvent: AccountEvent? ->
                        Result.success(accountEvent!!.tokenState)
                    }

            // doOnNext sees every user event before the filter: YouboraUserHandler keeps the
            // user id in the options, and only logged-in events go on. ignoreElements passes
            // only completion or errors to subscribe.
            disposables.add(
                RTILabSDK.getInstance().rtiLabContext.observeUserEvents()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(YouboraUserHandler(this, 0))
                    .filter { userEvent: UserEvent? ->
                        userEvent?.state() == UserEvent.State.LOGGED_IN
                    }
                    .flatMap<Result<TokenState?>?> { accountMonitor }
                    .filter { it: Result<TokenState?>? -> it!!.isSuccess }
                    .ignoreElements()
                    .subscribe(Functions.EMPTY_ACTION, Functions.ERROR_CONSUMER)
            )

            // When the fetched token has data, its beToken goes into both h and g; fillOptions
            // also writes g (content id) and h (security), so the last writer wins. Tokens without
            // data are dropped.
            disposables.add(
                RTILabSDK.getInstance().rtiLabContext.fetchToken(null)
                    .filter { result: TokenState? -> result?.tokenData() != null }
                    .map<String?> { result: TokenState? ->
                        result!!.tokenData()!!.beToken()
                    }
                    .subscribe(
                        Consumer { o: String? ->
                            options!!.h = o
                            options.g = o
                        },
                        AnalyticsCallbacks(14),
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION
                    )
            )

            // This overwrites the h value from the token or fillOptions, whenever it emits.
            disposables.add(
                RTILabSDK.getInstance().rtiLabContext.deviceId.subscribeOn(Schedulers.io())
                    .subscribe(
                        Consumer { o: String? ->
                            options!!.h = o
                        },
                        AnalyticsCallbacks(14)
                    )
            )
        }
    }

    val context: Context?
    val accountCode: String?
    val contentType: String?
    val config: String?
    var videoEvent: AnalyticsVideoEvent? = null
    var extras: Bundle? = null
    var trackingEnabled = false
    var adTrackingEnabled = false
    var debugEnabled = false
    val properties = HashMap<Any?, Any?>()

    init {
        this.context = context
        this.accountCode = accountCode
        this.contentType = contentType
        this.config = config
    }

    /**
     * Stays null until an event with a current activity arrives, and is not replaced after that.
     */
    private var holder: YouboraAnalyticsHolder? = null

    /**
     * Keeps the event the adapters read; the first event with an activity builds the plugin
     * holder, and each event then fills its options.
     */
    fun trackAnalytics(hit: AnalyticsVideoEvent) {
        videoEvent = hit
        val activity = hit.currentActivity
        if (holder == null && activity != null) holder = YouboraAnalyticsHolder(this, activity)
        holder?.let { fillOptions(it, hit) }
    }

    /**
     * Does nothing for a null event; an event with null content only sets m to extras. Expects
     * extras to be non-null, which holds once a holder exists.
     */
    fun fillOptions(holder: YouboraAnalyticsHolder, videoEvent: AnalyticsVideoEvent?) {
        if (videoEvent != null && holder.options != null) {
            if (videoEvent.videoContent != null) {
                holder.options.p = videoEvent.videoContent.url
                holder.options.q = videoEvent.videoContent.title
                holder.options.g = videoEvent.videoContent.contentId
                holder.options.j = videoEvent.videoContent.channelName
                // Q gets the EPG title for any type other than vod, a null type included, and r
                // gets the brand title only for vod; for example, type VOD sets r and clears Q,
                // while type live sets Q, clears r and sets k to true.
                holder.options.Q = if (java.lang.Boolean.TRUE != videoEvent
                        .videoContent.type.equals("vod", ignoreCase = true)
                ) videoEvent.videoContent.epgTitle else null
                holder.options.l = videoEvent.videoContent.primaryGenre
                holder.options.f = videoEvent.videoContent.pageCategory
                holder.options.h = videoEvent.videoContent.security
                holder.options.k = java.lang.Boolean.TRUE == videoEvent
                    .videoContent.type.equals("live", ignoreCase = true)
                // o needs a non-null type: the !! throws NullPointerException for a null type
                // after the earlier fields are already set.
                holder.options.o = videoEvent
                    .videoContent.type!!.uppercase(Locale.getDefault())
                holder.options.r = if (java.lang.Boolean.TRUE == videoEvent
                        .videoContent.type.equals("vod", ignoreCase = true)
                ) videoEvent.videoContent.brandTitle else null
                // playRequestUID must be non-null; it is stored as playRequestId in the player map
                // inside extras.
                putTrackingEntry("playRequestId", videoEvent.playRequestUID!!, "player")
                // trackingData must be Serializable or null, or the cast throws
                // ClassCastException.
                extras!!.putSerializable(
                    "trackingData",
                    videoEvent.videoContent.trackingData as Serializable?
                )

                // i is recomputed only when there is a URL, so an empty URL leaves the previous
                // value. For example, code 0 with security CommonEncryption gives DWV, code 2 with
                // widevine gives H, code 1 with any non-empty security gives SPR, and an unlisted
                // code gives an empty string.
                if (!TextUtils.isEmpty(videoEvent.videoContent.url)) {
                    val deliveryCode = CorePlayerUtil.inferContentType(
                        Uri.parse(videoEvent.videoContent.url),
                        videoEvent.videoContent.mimeType
                    )
                    val drmCode: String? = videoEvent.videoContent.security
                    holder.options.i = when (deliveryCode) {
                        0 -> (if (!TextUtils.isEmpty(drmCode)
                                && (drmCode.equals("widevine", ignoreCase = true) == true
                                        || drmCode.equals(
                                    "commonEncryption",
                                    ignoreCase = true
                                ) == true)
                        ) "DWV" else "D")

                        1 -> (if (!TextUtils.isEmpty(drmCode)) "SPR" else "S")
                        2 -> (if (!TextUtils.isEmpty(drmCode) && drmCode.equals(
                                "fairplay",
                                ignoreCase = true
                            )
                        ) "HFP" else "H")

                        4 -> "MP4"
                        else -> ""
                    }
                }
                holder.options.t = videoEvent.videoContent.season
                holder.options.u = videoEvent.videoContent.episodeNumber
                holder.options.v = videoEvent.videoContent.currentLanguage
                holder.options.x = videoEvent.videoContent.appPlatform
                // fwSiteSection goes into the adv map only when the event has a site section;
                // otherwise an earlier value stays.
                if (!TextUtils.isEmpty(videoEvent.siteSection)) {
                    putTrackingEntry("fwSiteSection", videoEvent.siteSection, "adv")
                }
            }
            // Set on every non-null event, so the options point at the current extras Bundle.
            holder.options.m = this.extras
        }
    }

    /**
     * Merges one key into the map stored under entry in extras, and does nothing while extras is
     * null. An existing map is updated in place, so a repeated key overwrites: after
     * (playRequestId, a, player) and then (playRequestId, b, player), the player map holds only b.
     * Any non-map value under entry is replaced by a new one-entry map.
     */
    fun putTrackingEntry(key: String, value: String, entry: String) {
        val extras = extras
        if (extras != null) {
            var trackingData: MutableMap<String, String?>

            if (extras.get(entry) != null && extras.get(entry) is MutableMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                trackingData = extras.get(entry) as MutableMap<String, String?>
                trackingData[key] = value
            } else {
                trackingData = mutableMapOf<String, String?>(key to value)
            }
            extras.putSerializable(entry, trackingData as Serializable)
        }
    }
}
