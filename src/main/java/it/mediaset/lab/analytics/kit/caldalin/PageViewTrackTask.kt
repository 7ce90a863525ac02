/*
 * Builds one page-view tracking request and sends it when run as a Runnable. run reads view fields
 * from the AnalyticsTrackViewModel, fixed video fields from the CaldalinVideoAnalytics eventInfo,
 * and user, consent and login data from the optional UserEventInfo. It spreads these values over
 * numbered maps for page custom values, page categories and session values, and wraps those maps
 * in a PageViewEvent. It then flattens the event into one LinkedHashMap with string keys, adding
 * them in this order: cp, cg, cs and then uc and related user keys. That map travels with a
 * TrackRequest built from the page name, instance values and app version data into
 * TrackCustomPage.Params.
 */
package it.mediaset.lab.analytics.kit.caldalin

import android.os.Build
import android.text.TextUtils
import java.util.Locale
import it.mediaset.lab.analytics.kit.internal.UserEventInfo
import it.mediaset.lab.sdk.RTILabConsentInfo
import it.mediaset.lab.sdk.analytics.AnalyticsTrackViewModel
import it.mediaset.lab.sdk.internal.Util
import caldalin.android.sdk.CaldalinConfiguration
import caldalin.android.sdk.core.CaldalinImpl
import caldalin.android.sdk.data.entity.TrackRequest
import caldalin.android.sdk.domain.external.TrackCustomPage
import caldalin.android.sdk.events.PageViewEvent
import caldalin.android.sdk.events.eventParams.PageParameters
import caldalin.android.sdk.events.eventParams.SessionParameters
import caldalin.android.sdk.events.eventParams.UserCategories
import caldalin.android.sdk.extension.a
import caldalin.android.sdk.module.LibraryModule
import caldalin.android.sdk.util.a

/**
 * All input comes through the constructor. userEventInfo, userId, sessionId and contentId may be
 * null, and run either drops or blanks the matching parameter for each null.
 */
class PageViewTrackTask(
    @JvmField val videoAnalytics: CaldalinVideoAnalytics,
    @JvmField val trackViewModel: AnalyticsTrackViewModel,
    @JvmField val userEventInfo: UserEventInfo?,
    @JvmField val userId: String?,
    @JvmField val sessionId: String?,
    @JvmField val contentId: String?
) : Runnable {

    /**
     * Builds the page, session and user parameters for the current view and sends them as a Caldalin custom page request.
     */
    override fun run() {
        var page: String? = trackViewModel.page
        val screenClass = trackViewModel.screenClass
        val caldalin = CaldalinImpl.a()
        val fixedEventInfo = videoAnalytics.eventInfo
        val videoEvents = CaldalinUtils.VIDEO_EVENTS
        // The APP_ constants are only the integer keys 1 to 9, shared by the custom map and the
        // category map. The category map goes on with the literal keys 10 and 11.
        val APP_CS1: Int = 1
        val APP_CS2: Int = 2
        val APP_CS3: Int = 3
        val APP_CS4: Int = 4
        val APP_CS5: Int = 5
        val APP_CS6: Int = 6
        val APP_IS7: Int = 7
        val APP_IS8: Int = 8
        val APP_CS9: Int = 9
        // Every optional value goes into csParamsMap only when TextUtils.isEmpty reports it is
        // neither null nor empty. That check is what keeps each !! that follows from throwing.
        val csParamsMap: HashMap<Int, String> = HashMap()
        val programID: String? = fixedEventInfo.programId
        val customerID: String? = fixedEventInfo.customerId
        if (!TextUtils.isEmpty(programID)) {
            csParamsMap[APP_CS1] = fixedEventInfo.programId!!
        }
        val subTag: String? = trackViewModel.subTag
        val brand: String? = trackViewModel.brand
        val network: String? = trackViewModel.network
        val section: String? = trackViewModel.section
        val splatformType: String? = trackViewModel.splatformType
        if (!TextUtils.isEmpty(screenClass)) {
            csParamsMap[APP_CS2] = screenClass!!
        }
        if (!TextUtils.isEmpty(brand)) {
            // brand, network and section are lowercased with the device default locale, while
            // screen class and platform type keep their case.
            csParamsMap[APP_CS3] = brand!!.lowercase(Locale.getDefault())
        }
        if (!TextUtils.isEmpty(network)) {
            csParamsMap[APP_CS4] = network!!.lowercase(Locale.getDefault())
        }
        if (!TextUtils.isEmpty(section)) {
            csParamsMap[APP_CS5] = section!!.lowercase(Locale.getDefault())
        }
        if (!TextUtils.isEmpty(splatformType)) {
            csParamsMap[APP_CS6] = splatformType!!
        }
        // Keys 7 and 8 are set in every case: key 7 to a fixed platform string and key 8 to the
        // content id, or to an empty string when there is none.
        csParamsMap[APP_IS7] = "android"
        csParamsMap[APP_IS8] = contentId ?: ""
        var privacySettings: Array<String?>
        // Each consent purpose key k fills array slot k-1. The slot becomes yes when Util.isTrue
        // holds for that purpose's value, and no otherwise.
        var consentInfo: RTILabConsentInfo? = userEventInfo?.getConsentInfo()
        if (consentInfo != null) {
            privacySettings = arrayOfNulls(consentInfo.getPurposeMap().size)
            for (key in consentInfo.getPurposeMap().keys as Set<Int>) {
                privacySettings[key - 1] =
                    if (Util.isTrue(consentInfo.getPurposeMap().get(key) as Boolean?)) "yes" else "no"
            }
        } else {
            // Without consent info, five purposes are filled: the first as yes and the other four
            // as nd.
            privacySettings = Array<String?>(5) { String() }
            privacySettings[0] = "yes"
            privacySettings[1] = "nd"
            privacySettings[2] = "nd"
            privacySettings[3] = "nd"
            privacySettings[4] = "nd"
        }
        // Slots are joined as index=value pairs with 1-based indexes and separated by semicolons.
        // The default array gives 1=yes;2=nd;3=nd;4=nd;5=nd, with no trailing separator.
        val privacySettingsString = StringBuilder()
        for (i in privacySettings.indices) {
            privacySettingsString.append(i + 1).append("=").append(privacySettings[i])
            if (i < privacySettings.size - 1) {
                privacySettingsString.append(";")
            }
        }
        csParamsMap[APP_CS9] = privacySettingsString.toString()
        // categoryParamsMap reuses keys 1 to 9 for a separate set of values. Key 1 here holds the
        // customer id, while key 1 in csParamsMap holds the program id.
        val categoryParamsMap: HashMap<Int, String> = HashMap()
        val video_license: String? = fixedEventInfo.videoLicense
        val video_language: String? = fixedEventInfo.videoLanguage
        if (!TextUtils.isEmpty(customerID)) {
            categoryParamsMap[APP_CS1] = customerID!!.lowercase(Locale.getDefault())
        }
        if (!TextUtils.isEmpty(video_language)) {
            categoryParamsMap[APP_CS2] = video_language!!.lowercase(Locale.getDefault())
        }
        val cluster: String? = trackViewModel.cluster
        val genre: String? = trackViewModel.genre
        val tag: String? = trackViewModel.tag
        val ageRating: String? = trackViewModel.ageRating
        val ageGroup: String? = trackViewModel.ageGroup
        val program: String? = trackViewModel.program
        val AdBreak: String? = trackViewModel.adBreak

        if (!TextUtils.isEmpty(subTag)) {
            categoryParamsMap[APP_CS3] = subTag!!.lowercase(Locale.getDefault())
        }
        if (!TextUtils.isEmpty(AdBreak)) {
            categoryParamsMap[APP_CS4] = AdBreak!!.lowercase(Locale.getDefault())
        }
        if (!TextUtils.isEmpty(program)) {
            // program, genre, license and cluster are stored as given. Every other category value
            // is lowercased with the default locale.
            categoryParamsMap[APP_CS5] = program!!
        }
        if (!TextUtils.isEmpty(ageGroup)) {
            categoryParamsMap[APP_CS6] = ageGroup!!.lowercase(Locale.getDefault())
        }
        if (!TextUtils.isEmpty(ageRating)) {
            categoryParamsMap[APP_IS7] = ageRating!!.lowercase(Locale.getDefault())
        }
        if (!TextUtils.isEmpty(tag)) {
            categoryParamsMap[APP_IS8] = tag!!.lowercase(Locale.getDefault())
        }
        if (!TextUtils.isEmpty(genre)) {
            categoryParamsMap[APP_CS9] = genre!!
        }
        if (!TextUtils.isEmpty(video_license)) {
            categoryParamsMap[10] = video_license!!
        }
        if (!TextUtils.isEmpty(cluster)) {
            categoryParamsMap[11] = cluster!!
        }
        // A missing page name becomes an empty string. That same value names the event and is the
        // first argument of the TrackRequest.
        val pageName: String = trackViewModel.pageName ?: ""
        val pageViewEvent = PageViewEvent(pageName)
        val pageParams: PageParameters = PageParameters()
        // The custom map, an empty string and the category map are assigned here and read back
        // from the same fields when the flat params map is built below.
        pageParams.a = csParamsMap
        pageParams.b = ""
        pageParams.c = categoryParamsMap
        pageViewEvent.b = pageParams
        val sessionParamsMap: HashMap<Int, String> = HashMap()
        val userId: String? = this.userId
        val sessionId: String? = this.sessionId
        // Session key 1 is present only with a non-empty user id. Key 2 is always present, holding
        // an empty string when there is no session id. Key 3 is yes only when userEventInfo exists
        // and reports a login.
        if (!TextUtils.isEmpty(userId)) {
            sessionParamsMap[1] = userId!!
        }
        sessionParamsMap[2] = sessionId ?: ""
        sessionParamsMap[3] = if (userEventInfo != null && userEventInfo.isLoggedIn()) "yes" else "no"
        val sessionParams: SessionParameters = SessionParameters()
        sessionParams.a = sessionParamsMap
        pageViewEvent.c = sessionParams
        // No customer categories are supplied, so the loop over this map below adds no uc entries.
        val customerCategories: Map<Int, String> = emptyMap()
        val userCategories: UserCategories = UserCategories()
        userCategories.a = customerCategories
        if (userEventInfo != null) {
            userCategories.c = userEventInfo.getProvince()
            userCategories.d = userEventInfo.getEncryptedEmail()
            val genderCode = userEventInfo.getGender()
            // Gender code a maps to MALE and b to FEMALE. Anything else, null included, maps to
            // UNKNOWN.
            userCategories.b = if ("a".equals(genderCode)) UserCategories.Gender.MALE
            else if ("b".equals(genderCode)) UserCategories.Gender.FEMALE
            else UserCategories.Gender.UNKNOWN
            if (!TextUtils.isEmpty(userEventInfo.getUid())) {
                // The combined id is the analytics customer id, or an empty string when that is
                // null, followed directly by the uid. For example, abc and 42 give abc42. It is
                // set only for a non-empty uid.
                userCategories.e = "" + (videoAnalytics.customerId ?: "") + userEventInfo.getUid()
            }
        }
        pageViewEvent.d = userCategories
        caldalin.q.value
        // A LinkedHashMap keeps insertion order: the event's own entries come first, then the
        // page, session and user entries. A later putAll replaces an earlier entry with the same
        // key.
        val params = LinkedHashMap<String, String>()
        params.putAll(pageViewEvent.e)
        val pageParamsCustomParameters = pageViewEvent.b
        if (pageParamsCustomParameters != null) {
            val map = pageParamsCustomParameters.c
            val pageParamsMap: LinkedHashMap<String, String> = LinkedHashMap()
            val customMap = pageParamsCustomParameters.a
            if (!customMap.isEmpty()) {
                // Custom keys get the prefix cp and category keys get the prefix cg. For example,
                // custom key 7 becomes cp7 and category key 10 becomes cg10.
                for (entry in customMap.entries) {
                    pageParamsMap.a("cp" + entry.key, entry.value)
                }
            }
            if (!map.isEmpty()) {
                for (entry in map.entries) {
                    pageParamsMap.a("cg" + entry.key, entry.value)
                }
            }
            pageParamsMap.a("is", pageParamsCustomParameters.b)
            params.putAll(pageParamsMap)
        }
        val sessionOptionalParams = pageViewEvent.c
        if (sessionOptionalParams != null) {
            val sessionOptionalParamsMap: LinkedHashMap<String, String> = LinkedHashMap()
            val map = sessionOptionalParams.a
            if (map != null && !map.isEmpty()) {
                for (entry in map.entries) {
                    // Session keys get the prefix cs, so the session id under key 2 goes out as
                    // cs2.
                    sessionOptionalParamsMap.a("cs" + entry.key, entry.value)
                }
            }
            params.putAll(sessionOptionalParamsMap)
        }
        val userCategoriesEvent = pageViewEvent.d
        if (userCategoriesEvent != null) {
            val customerCategoriesMap: LinkedHashMap<String, String> = LinkedHashMap()
            val customerCategoryMap2 = userCategoriesEvent.a
            if (customerCategoryMap2 != null && !customerCategoryMap2.isEmpty()) {
                for (entry in customerCategoryMap2.entries) {
                    customerCategoriesMap["uc" + entry.key] = entry.value
                }
            }

            // The user entries use fixed uc keys: province under uc709 and encrypted email under
            // uc700. Several keys are passed null, uc702 is passed the constant 2, and the
            // combined id goes under cd.
            customerCategoriesMap.a("uc709", userCategoriesEvent.c)
            customerCategoriesMap.a("uc708", null)
            customerCategoriesMap.a("uc700", userCategoriesEvent.d)
            // The uc701 entry is added only when the p value of the library configuration is true.
            if ((LibraryModule.b() as CaldalinConfiguration).p) {
                customerCategoriesMap.a("uc701", null)
            }
            customerCategoriesMap.a("uc703", null)
            val gender = userCategoriesEvent.b
            if (gender != null) {
                // Gender is sent as its enum ordinal in text form.
                customerCategoriesMap.a("uc706", gender.ordinal.toString())
            }
            customerCategoriesMap.a("cd", userCategoriesEvent.e)
            customerCategoriesMap.a("uc704", null)
            customerCategoriesMap.a("uc702", "2")
            customerCategoriesMap.a("uc705", null)
            customerCategoriesMap.a("uc711", null)
            customerCategoriesMap.a("uc712", null)
            customerCategoriesMap.a("uc710", null)

            params.putAll(customerCategoriesMap)
        }
        LibraryModule.b()
        val appInstanceId = a()
        val trackHub = caldalin.g.value
        val instanceId = LibraryModule.a().a()
        val trackDomain = CaldalinImpl.a().d().b()
        val context = LibraryModule.a()
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val versionContext = LibraryModule.a()
        // Both version values come from the app's own package info. From API 28 on the long
        // version code is used, and below that the older int versionCode.
        val versionCode = if (Build.VERSION.SDK_INT >= 28)
            versionContext.packageManager.getPackageInfo(versionContext.packageName, 0).longVersionCode.toString()
        else
            versionContext.packageManager.getPackageInfo(versionContext.packageName, 0).versionCode.toString()
        val requestParams: TrackRequest = TrackRequest(
            pageName,
            instanceId,
            trackDomain,
            appInstanceId,
            versionName,
            versionCode,
            caldalin.d().h()
        )
        // The flattened params travel next to the request inside TrackCustomPage.Params and are
        // handed to the track hub taken from the Caldalin instance.
        trackHub.a(
            TrackCustomPage.Params(
                requestParams,
                params,
                caldalin.e(),
                LibraryModule.a()
            ), caldalin.a()
        )
        // When autoTrack is off, run ends right after the request is handed to the track hub.
        if (videoAnalytics.autoTrack) {
            CaldalinImpl.a().h()
        }
    }
}
