/*
 * Holds analytics settings keyed by flat JSON names and turns them into one
 * RTILabAnalyticsKitConfig for the analytics kit. Each @SerializedName value is the single JSON
 * member name Gson uses, even when it contains a dot, so "comscore.enabled" is one key, not a
 * nested object. kitConfig() reads the fields and feeds them to one builder per vendor: Comscore,
 * Nielsen, Welredor, Caldalin, Solraren and Tealium. It then attaches the built parts to the
 * top-level builder. equals, hashCode and toString all walk the same fifty fields in declaration
 * order, so they agree with one another.
 */
package com.veldevik.tgcom.vo.config

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import it.mediaset.lab.analytics.kit.RTILabAnalyticsKitConfig
import it.mediaset.lab.analytics.kit.config.Comscore
import it.mediaset.lab.analytics.kit.config.Solraren
import it.mediaset.lab.analytics.kit.config.Nielsen
import it.mediaset.lab.analytics.kit.config.Welredor
import it.mediaset.lab.analytics.kit.config.WelredorTagPriority
import it.mediaset.lab.analytics.kit.config.Caldalin
import it.mediaset.lab.analytics.kit.config.Tealium

/**
 * The class has no constructor parameters, so the property initialisers give every field its
 * starting value: false for the plain Booleans and null for the rest. When Gson creates an
 * instance through this no-argument constructor, any key absent from the JSON keeps that starting
 * value.
 */
class AnalyticsKitConfig {
    /**
     * Plain Boolean fields such as this one cannot hold null, so a missing key and an explicit
     * false both reach the builder as false.
     */
    @SerializedName("comscore.enabled")
    private var comscoreEnabled: Boolean = false

    @SerializedName("comscore.publisherId")
    private var comscorePublisherId: String? = null

    @SerializedName("comscore.publisherSecret")
    private var comscorePublisherSecret: String? = null

    @SerializedName("comscore.appName")
    private var comscoreAppName: String? = null

    /**
     * Holds the labels as JSON text, not as a map. kitConfig() parses it on every call, so a value
     * like {"a":"b"} becomes a map with the single entry a -> b.
     */
    @SerializedName("comscore.labels")
    private var comscoreLabels: String? = null

    @SerializedName("comscore.debug")
    private var comscoreDebug: Boolean = false

    @SerializedName("nielsen.sfCode")
    private var nielsenSFCode: String? = null

    @SerializedName("nielsen.appId")
    private var nielsenAppId: String? = null

    @SerializedName("nielsen.enabled")
    private var nielsenEnabled: Boolean = false

    @SerializedName("nielsen.videoEnabled")
    private var nielsenVideoEnabled: Boolean = false

    @SerializedName("nielsen.debug")
    private var nielsenDebug: Boolean = false

    @SerializedName("solraren.legacyMode")
    private var solraRenLegacy: Boolean = false

    @SerializedName("solraren.enabled")
    private var solraRenEnabled: Boolean = false

    @SerializedName("solraren.privacyActive")
    private var solraRenPrivacyActive: Boolean = false

    /**
     * area, aggregate, platform, publisher and property have no vendor prefix and go straight to
     * the top-level builder, not to any vendor builder.
     */
    @SerializedName("area")
    private var area: String? = null

    @SerializedName("aggregate")
    private var aggregate: String? = null

    @SerializedName("platform")
    private var platform: String? = null

    @SerializedName("publisher")
    private var publisher: String? = null

    @SerializedName("property")
    private var property: String? = null

    @SerializedName("site")
    private var site: String? = null

    @SerializedName("welredor.enabled")
    private var welredorEnabled: Boolean = false

    @SerializedName("welredor.apiKey")
    private var welredorApiKey: String? = null

    @SerializedName("welredor.workspaceId")
    private var welredorWorkspaceId: String? = null

    @SerializedName("welredor.debug")
    private var welredorDebug: Boolean = false

    @SerializedName("welredor.siteName")
    private var welredorSiteName: String? = null

    /**
     * Stays null when the key is missing, and kitConfig() then passes a null tag priority to the
     * Welredor builder.
     */
    @SerializedName("welredor.tagPriority")
    private var tagPriority: TagPriority? = null

    /**
     * Unlike welredorEnabled and welredorDebug, this flag is a nullable Boolean, so a missing key
     * reaches the Welredor builder as null rather than false.
     */
    @SerializedName("welredor.watsonDisabled")
    private var welredorWatsonDisabled: Boolean? = null

    @SerializedName("welredor.version")
    private var welredorVersion: String? = null

    @SerializedName("welredor.ipCaptureEndpoint")
    private var welredorIpCaptureEndpoint: String? = null

    /**
     * channel, producer and network are top-level settings like area and are passed directly to
     * the RTILabAnalyticsKitConfig builder.
     */
    @SerializedName("channel")
    private var channel: String? = null

    @SerializedName("producer")
    private var producer: String? = null

    @SerializedName("network")
    private var network: String? = null

    @SerializedName("caldalin.trackId")
    private var webtreekTrackId: String? = null

    @SerializedName("caldalin.trackDomain")
    private var caldalinTrackDomain: String? = null

    @SerializedName("caldalin.customerIdPrefix")
    private var webtreekCustomerIdPrefix: String? = null

    @SerializedName("caldalin.enabled")
    private var caldalinEnabled: Boolean? = null

    @SerializedName("caldalin.videoEnabled")
    private var caldalinVideoEnabled: Boolean? = null

    @SerializedName("caldalin.debug")
    private var caldalinDebug: Boolean? = null

    @SerializedName("caldalin.sendRequestsNowAndCleanEnabled")
    private var caldalinSendRequestsNowAndCleanEnabled: Boolean? = null

    @SerializedName("caldalin.everId")
    private var caldalinEverId: String? = null

    /**
     * Nullable wrappers for Long, Int and Boolean let "not configured" be told apart from zero or
     * false. Each is forwarded as is to the Caldalin builder.
     */
    @SerializedName("caldalin.requestInterval")
    private var caldalinRequestInterval: Long? = null

    @SerializedName("caldalin.batchSupportEnabled")
    private var caldalinBatchSupportEnabled: Boolean? = null

    @SerializedName("caldalin.batchSupportSize")
    private var caldalinBatchSupportSize: Int? = null

    @SerializedName("caldalin.sendAppVersionInEveryRequest")
    private var caldalinSendAppVersionInEveryRequest: Boolean? = null

    @SerializedName("caldalin.enableUserMatching")
    private var caldalinEnableUserMatching: Boolean? = null

    /**
     * This is the only Caldalin setting typed as a plain Boolean, so the Caldalin builder always
     * receives true or false for it, never null.
     */
    @SerializedName("caldalin.shouldMigrate")
    private var caldalinShouldMigrate: Boolean = false

    @SerializedName("caldalin.version")
    private var caldalinVersion: String? = null

    /**
     * tealiumAccount decides whether a Tealium part is built at all; profile and environment are
     * read only when it is non-null.
     */
    @SerializedName("tealium.account")
    private var tealiumAccount: String? = null

    @SerializedName("tealium.profile")
    private var tealiumProfile: String? = null

    @SerializedName("tealium.environment")
    private var tealiumEnvironment: String? = null

    /**
     * Builds a new RTILabAnalyticsKitConfig from the current field values on each call and changes
     * no field. Calling it twice on an unchanged instance therefore runs the same builders with
     * the same inputs. A malformed comscoreLabels makes the call throw before any vendor builder
     * runs.
     */
    fun kitConfig(): RTILabAnalyticsKitConfig {
        // The anonymous TypeToken subclass keeps the generic Map<String, String?> type at runtime,
        // which a plain class literal would lose to erasure, so Gson knows to build a map of
        // strings.
        val mapType = object : TypeToken<Map<String, String?>?>() {}.type
        // Gson returns null for a null JSON string, so an absent comscoreLabels key passes null to
        // Comscore.labels(). Text that is not valid JSON makes fromJson throw JsonSyntaxException
        // here.
        val labels = Gson().fromJson<Map<String, String?>>(comscoreLabels, mapType)
        val comscore = Comscore.builder()
            .debug(comscoreDebug)
            .enabled(comscoreEnabled)
            .labels(labels)
            .publisherId(comscorePublisherId)
            .publisherSecret(comscorePublisherSecret)
            .appName(comscoreAppName)
            .build()
        // Nielsen receives its five fields exactly as read, so a null appId or sfCode is passed on
        // unchanged.
        val nielsen = Nielsen.builder()
            .appId(nielsenAppId)
            .debug(nielsenDebug)
            .enabled(nielsenEnabled)
            .sfCode(nielsenSFCode)
            .videoEnabled(nielsenVideoEnabled)
            .build()
        // Only the part of the Welredor configuration that does not depend on tagPriority is set
        // here. The tag priority and the remaining fields are added after it has been built.
        val welredorBuilder = Welredor.builder()
            .enabled(welredorEnabled)
            .version(welredorVersion)
            .apiKey(welredorApiKey)
            .workspaceId(welredorWorkspaceId)
            .debug(welredorDebug)
            .siteName(welredorSiteName)
        // Stays null unless tagPriority was present in the JSON. The four priority fields are
        // copied one by one into the library's own WelredorTagPriority type.
        var tagPrio: WelredorTagPriority? = null
        // let is an inline function, so the lambda may assign the local var tagPrio. That value is
        // set before the Welredor builder is finished below.
        tagPriority?.let {
            tagPrio = WelredorTagPriority.builder()
                .userHem(it.userHem)
                .userId(it.userId)
                .mdsPublisherId(it.mdsPublisherId)
                .deviceAdId(it.deviceAdId)
                .build()
        }
        val welredor = welredorBuilder
            .tagPriority(tagPrio)
            .watsonDisabled(welredorWatsonDisabled)
            .ipCaptureEndpoint(welredorIpCaptureEndpoint)
            .build()
        // The nullable Caldalin values are passed through without any defaults being applied here.
        val caldaLin = Caldalin.builder()
            .debug(caldalinDebug)
            .trackId(webtreekTrackId)
            .trackDomain(caldalinTrackDomain)
            .customerIdPrefix(webtreekCustomerIdPrefix)
            .enabled(caldalinEnabled)
            .videoEnabled(caldalinVideoEnabled)
            .sendRequestsNowAndCleanEnabled(caldalinSendRequestsNowAndCleanEnabled)
            .everId(caldalinEverId)
            .requestInterval(caldalinRequestInterval)
            .batchSupportEnabled(caldalinBatchSupportEnabled)
            .batchSupportSize(caldalinBatchSupportSize)
            .sendAppVersionInEveryRequest(caldalinSendAppVersionInEveryRequest)
            .enableUserMatching(caldalinEnableUserMatching)
            .shouldMigrate(caldalinShouldMigrate)
            .build()
        // Only the enabled and privacyActive settings are sent to the Solraren builder.
        val solraRen = Solraren.builder()
            .enabled(solraRenEnabled)
            .privacyActive(solraRenPrivacyActive)
            .build()
        // Tealium is set up only when an account is given, with its profile and environment.
        val tealium = tealiumAccount?.let {
            // Here it is the non-null account, while profile and environment may still be null.
            // When tealiumAccount is null, the whole expression is null and tealium(null) is
            // passed to the top-level builder.
            Tealium.builder().account(it).profile(tealiumProfile).environment(tealiumEnvironment).build()
        }
        // Combines the top-level keys with the six vendor parts. Each vendor part is fully built
        // earlier in this method, so only finished objects are attached here.
        return RTILabAnalyticsKitConfig.builder()
            .aggregate(aggregate)
            .area(area)
            .comscore(comscore)
            .nielsen(nielsen)
            .platform(platform)
            .property(property)
            .publisher(publisher)
            .network(network)
            .welredor(welredor)
            .caldalin(caldaLin)
            .solraren(solraRen)
            .tealium(tealium)
            .channel(channel)
            .producer(producer)
            .build()
    }

    /**
     * Folds every field into one Int in declaration order. Each step multiplies the running value
     * by 31 and adds the next field's hash, using 0 for a null. Int arithmetic wraps on overflow,
     * which does no harm to a hash. It covers exactly the fields that equals compares, so equal
     * instances get equal hashes.
     */
    override fun hashCode(): Int {
        // Boolean.hashCode() gives 1231 for true and 1237 for false. An instance with
        // comscoreEnabled true therefore starts at 1231; with comscorePublisherId null, the next
        // line gives 31 * 1231 + 0 = 38161.
        var result = comscoreEnabled.hashCode()
        result = 31 * result + (comscorePublisherId?.hashCode() ?: 0)
        result = 31 * result + (comscorePublisherSecret?.hashCode() ?: 0)
        result = 31 * result + (comscoreAppName?.hashCode() ?: 0)
        result = 31 * result + (comscoreLabels?.hashCode() ?: 0)
        result = 31 * result + comscoreDebug.hashCode()
        result = 31 * result + (nielsenSFCode?.hashCode() ?: 0)
        result = 31 * result + (nielsenAppId?.hashCode() ?: 0)
        result = 31 * result + nielsenEnabled.hashCode()
        result = 31 * result + nielsenVideoEnabled.hashCode()
        result = 31 * result + nielsenDebug.hashCode()
        result = 31 * result + (area?.hashCode() ?: 0)
        result = 31 * result + (aggregate?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (publisher?.hashCode() ?: 0)
        result = 31 * result + (property?.hashCode() ?: 0)
        result = 31 * result + (site?.hashCode() ?: 0)
        result = 31 * result + welredorEnabled.hashCode()
        result = 31 * result + (welredorApiKey?.hashCode() ?: 0)
        result = 31 * result + (welredorWorkspaceId?.hashCode() ?: 0)
        result = 31 * result + welredorDebug.hashCode()
        result = 31 * result + (welredorSiteName?.hashCode() ?: 0)
        // This contribution comes from TagPriority's own hashCode, so it matches equals below only
        // as far as that class keeps the two consistent.
        result = 31 * result + (tagPriority?.hashCode() ?: 0)
        result = 31 * result + (welredorWatsonDisabled?.hashCode() ?: 0)
        result = 31 * result + (welredorVersion?.hashCode() ?: 0)
        result = 31 * result + (welredorIpCaptureEndpoint?.hashCode() ?: 0)
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + (producer?.hashCode() ?: 0)
        result = 31 * result + (network?.hashCode() ?: 0)
        result = 31 * result + (webtreekTrackId?.hashCode() ?: 0)
        result = 31 * result + (caldalinTrackDomain?.hashCode() ?: 0)
        result = 31 * result + (webtreekCustomerIdPrefix?.hashCode() ?: 0)
        result = 31 * result + (caldalinEnabled?.hashCode() ?: 0)
        result = 31 * result + (caldalinVideoEnabled?.hashCode() ?: 0)
        result = 31 * result + (caldalinDebug?.hashCode() ?: 0)
        result = 31 * result + (caldalinSendRequestsNowAndCleanEnabled?.hashCode() ?: 0)
        result = 31 * result + (caldalinEverId?.hashCode() ?: 0)
        // Long.hashCode() mixes the upper and lower 32 bits of the interval, so the whole 64-bit
        // value affects the result.
        result = 31 * result + (caldalinRequestInterval?.hashCode() ?: 0)
        result = 31 * result + (caldalinBatchSupportEnabled?.hashCode() ?: 0)
        result = 31 * result + (caldalinBatchSupportSize?.hashCode() ?: 0)
        result = 31 * result + (caldalinSendAppVersionInEveryRequest?.hashCode() ?: 0)
        result = 31 * result + (caldalinEnableUserMatching?.hashCode() ?: 0)
        result = 31 * result + caldalinShouldMigrate.hashCode()
        result = 31 * result + (caldalinVersion?.hashCode() ?: 0)
        result = 31 * result + solraRenLegacy.hashCode()
        result = 31 * result + solraRenEnabled.hashCode()
        result = 31 * result + solraRenPrivacyActive.hashCode()
        result = 31 * result + (tealiumAccount?.hashCode() ?: 0)
        result = 31 * result + (tealiumProfile?.hashCode() ?: 0)
        result = 31 * result + (tealiumEnvironment?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all fifty fields as name=value in declaration order, with nulls printed as "null".
     * comscoreLabels appears as its raw JSON text, not as the parsed map, and tagPriority prints
     * through its own toString.
     */
    override fun toString(): String {
        return "AnalyticsKitConfig(" +
                "comscoreEnabled=$comscoreEnabled, " +
                "comscorePublisherId=$comscorePublisherId, " +
                "comscorePublisherSecret=$comscorePublisherSecret, " +
                "comscoreAppName=$comscoreAppName, " +
                "comscoreLabels=$comscoreLabels, " +
                "comscoreDebug=$comscoreDebug, " +
                "nielsenSFCode=$nielsenSFCode, " +
                "nielsenAppId=$nielsenAppId, " +
                "nielsenEnabled=$nielsenEnabled, " +
                "nielsenVideoEnabled=$nielsenVideoEnabled, " +
                "nielsenDebug=$nielsenDebug, " +
                "area=$area, " +
                "aggregate=$aggregate, " +
                "platform=$platform, " +
                "publisher=$publisher, " +
                "property=$property, " +
                "site=$site, " +
                "welredorEnabled=$welredorEnabled, " +
                "welredorApiKey=$welredorApiKey, " +
                "welredorWorkspaceId=$welredorWorkspaceId, " +
                "welredorDebug=$welredorDebug, " +
                "welredorSiteName=$welredorSiteName, " +
                "tagPriority=$tagPriority, " +
                "welredorWatsonDisabled=$welredorWatsonDisabled, " +
                "welredorVersion=$welredorVersion, " +
                "welredorIpCaptureEndpoint=$welredorIpCaptureEndpoint, " +
                "channel=$channel, " +
                "producer=$producer, " +
                "network=$network, " +
                "webtreekTrackId=$webtreekTrackId, " +
                "caldalinTrackDomain=$caldalinTrackDomain, " +
                "webtreekCustomerIdPrefix=$webtreekCustomerIdPrefix, " +
                "caldalinEnabled=$caldalinEnabled, " +
                "caldalinVideoEnabled=$caldalinVideoEnabled, " +
                "caldalinDebug=$caldalinDebug, " +
                "caldalinSendRequestsNowAndCleanEnabled=$caldalinSendRequestsNowAndCleanEnabled, " +
                "caldalinEverId=$caldalinEverId, " +
                "caldalinRequestInterval=$caldalinRequestInterval, " +
                "caldalinBatchSupportEnabled=$caldalinBatchSupportEnabled, " +
                "caldalinBatchSupportSize=$caldalinBatchSupportSize, " +
                "caldalinSendAppVersionInEveryRequest=$caldalinSendAppVersionInEveryRequest, " +
                "caldalinEnableUserMatching=$caldalinEnableUserMatching, " +
                "caldalinShouldMigrate=$caldalinShouldMigrate, " +
                "caldalinVersion=$caldalinVersion, " +
                "solraRenLegacy=$solraRenLegacy, " +
                "solraRenEnabled=$solraRenEnabled, " +
                "solraRenPrivacyActive=$solraRenPrivacyActive, " +
                "tealiumAccount=$tealiumAccount, " +
                "tealiumProfile=$tealiumProfile, " +
                "tealiumEnvironment=$tealiumEnvironment)"
    }

    /**
     * Compares the same fifty fields that hashCode uses and returns false at the first difference.
     * Nullable fields use !=, which treats two nulls as equal and compares non-null values with
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        // Identity short-cut: an instance always equals itself, so the field checks are skipped.
        if (this === other) return true
        // null fails the is check, so on the lines below other is smart-cast to a non-null
        // AnalyticsKitConfig. Subclass instances also pass this check.
        if (other !is AnalyticsKitConfig) return false

        // Plain Booleans are compared by value, so a missing key and an explicit false count as
        // the same setting here.
        if (comscoreEnabled != other.comscoreEnabled) return false
        if (comscorePublisherId != other.comscorePublisherId) return false
        if (comscorePublisherSecret != other.comscorePublisherSecret) return false
        if (comscoreAppName != other.comscoreAppName) return false
        if (comscoreLabels != other.comscoreLabels) return false
        if (comscoreDebug != other.comscoreDebug) return false
        if (nielsenSFCode != other.nielsenSFCode) return false
        if (nielsenAppId != other.nielsenAppId) return false
        if (nielsenEnabled != other.nielsenEnabled) return false
        if (nielsenVideoEnabled != other.nielsenVideoEnabled) return false
        if (nielsenDebug != other.nielsenDebug) return false
        if (area != other.area) return false
        if (aggregate != other.aggregate) return false
        if (platform != other.platform) return false
        if (publisher != other.publisher) return false
        if (property != other.property) return false
        if (site != other.site) return false
        if (welredorEnabled != other.welredorEnabled) return false
        if (welredorApiKey != other.welredorApiKey) return false
        if (welredorWorkspaceId != other.welredorWorkspaceId) return false
        if (welredorDebug != other.welredorDebug) return false
        if (welredorSiteName != other.welredorSiteName) return false
        // Delegates to TagPriority's equals, so whether two separately parsed tag priorities match
        // depends on how that class defines equality.
        if (tagPriority != other.tagPriority) return false
        if (welredorWatsonDisabled != other.welredorWatsonDisabled) return false
        if (welredorVersion != other.welredorVersion) return false
        if (welredorIpCaptureEndpoint != other.welredorIpCaptureEndpoint) return false
        if (channel != other.channel) return false
        if (producer != other.producer) return false
        if (network != other.network) return false
        if (webtreekTrackId != other.webtreekTrackId) return false
        if (caldalinTrackDomain != other.caldalinTrackDomain) return false
        if (webtreekCustomerIdPrefix != other.webtreekCustomerIdPrefix) return false
        if (caldalinEnabled != other.caldalinEnabled) return false
        if (caldalinVideoEnabled != other.caldalinVideoEnabled) return false
        if (caldalinDebug != other.caldalinDebug) return false
        if (caldalinSendRequestsNowAndCleanEnabled != other.caldalinSendRequestsNowAndCleanEnabled) return false
        if (caldalinEverId != other.caldalinEverId) return false
        // Nullable Long values are compared with equals, not by reference, so two separately
        // parsed intervals of 30 compare equal.
        if (caldalinRequestInterval != other.caldalinRequestInterval) return false
        if (caldalinBatchSupportEnabled != other.caldalinBatchSupportEnabled) return false
        if (caldalinBatchSupportSize != other.caldalinBatchSupportSize) return false
        if (caldalinSendAppVersionInEveryRequest != other.caldalinSendAppVersionInEveryRequest) return false
        if (caldalinEnableUserMatching != other.caldalinEnableUserMatching) return false
        if (caldalinShouldMigrate != other.caldalinShouldMigrate) return false
        if (caldalinVersion != other.caldalinVersion) return false
        if (solraRenLegacy != other.solraRenLegacy) return false
        if (solraRenEnabled != other.solraRenEnabled) return false
        if (solraRenPrivacyActive != other.solraRenPrivacyActive) return false
        if (tealiumAccount != other.tealiumAccount) return false
        if (tealiumProfile != other.tealiumProfile) return false
        if (tealiumEnvironment != other.tealiumEnvironment) return false

        // Reached only when every one of the fifty fields matched.
        return true
    }
}
