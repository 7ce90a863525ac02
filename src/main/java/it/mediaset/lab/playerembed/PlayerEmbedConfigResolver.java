/*
 * Fetches remote configuration and republishes it as string values keyed by SDK config names. The
 * constructor gets the device id and obtains a session key, or uses a supplied one. It then
 * requests one metadata document that covers six top-level sections. mapConfigValues walks each
 * section recursively and builds dotted paths, which it translates through a lowercase lookup
 * table; a few sections are instead assembled into URLs. Every value is pushed into a per-key
 * BehaviorSubject, and get() hands out those same subjects, so callers may subscribe before the
 * reply arrives and still receive the latest value once it does.
 */
package it.mediaset.lab.playerembed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.sdk.RTILabConfigResolver;
import it.mediaset.lab.sdk.RTILabSDK;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@SuppressWarnings({"WeakerAccess"})
class PlayerEmbedConfigResolver implements RTILabConfigResolver {

	// Top-level section names of the metadata document: refreshConfig requests all six, and
	// mapConfigValues uses them as the first segment of every dotted path.
	static final String ACCEDOONE_METADATA_APIGATEWAY_KEY = "apiGateway";
	static final String ACCEDOONE_METADATA_APICOMCAST_KEY = "apiComcast";
	static final String ACCEDOONE_METADATA_RTILABSDK_KEY = "rtiLabSdk";
	static final String ACCEDOONE_METADATA_MOBILE_KEY = "mobileEmbed";
	static final String ACCEDOONE_METADATA_AB_LABEL = "abLabel";
	static final String ACCEDOONE_METADATA_AVAILABLE_CHANNELS_KEY = "availableChannels";
	static final String TAG = "AccedoOneConfigResolver";

	// Keys are lowercased when stored and again at lookup, so remote casing does not matter:
	// "mobileEmbed.player.skins.VOD" and "mobileembed.player.skins.vod" hit the same entry. A path
	// missing from this table is skipped, not forwarded.
	private static final Map<String, String> ACCEDOONE_TO_RTI_KEY_MAP = createAccedoOneToRtiKeyMap();

	// Uses Gson conversion and the async RxJava2 call adapter, so requests run on the HTTP
	// client's own threads and replies arrive there rather than on the caller's thread.
	final Retrofit retrofit = new Retrofit.Builder()
			.baseUrl("https://appgrid-api.cloud.accedo.tv/")
			.addConverterFactory(GsonConverterFactory.create())
			.addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
			.build();

	// One subject per SDK config key, created lazily by whichever comes first, a get() call or a
	// value from the service; all access goes through getConfigSubjectOrCreate under this map's
	// lock.
	final Map<String, BehaviorSubject<String>> configSubjects = new HashMap<>();

	final ApiService apiService;

	final String appKey;
	private Context context;

	// Every entry but the last sits under the mobile section, so only mobile paths and the
	// top-level abLabel resolve through this table. Mixed spellings such as freeWheel and
	// freewheel collapse to one form once lowercased.
	private static Map<String, String> createAccedoOneToRtiKeyMap() {
		Map<String, String> accedoOneToRtiKeyMap = new HashMap<>();

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".tealium.account").toLowerCase(), "rti.lab.analyticsKit.tealium.account");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".tealium.profile").toLowerCase(), "rti.lab.analyticsKit.tealium.profile");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".tealium.environment").toLowerCase(), "rti.lab.analyticsKit.tealium.environment");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.ovp.nowNextRefreshInterval").toLowerCase(), "rti.lab.playerKit.nowNextRefreshInterval");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.ovp.heartbeatinterval").toLowerCase(), "rti.lab.playerKitheartbeatInterval");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.skins.vod").toLowerCase(), "rti.lab.playerKit.vodSkin");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.skins.live").toLowerCase(), "rti.lab.playerKit.liveSkin");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.youbora.accountCode").toLowerCase(), "rti.lab.playerKit.youboraCode");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.youbora.active").toLowerCase(), "rti.lab.playerKit.youboraActive");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freeWheel.adServerUrl").toLowerCase(), "rti.lab.playerKit.fWadServerUrl");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freeWheel.livePrerollMaxDuration").toLowerCase(), "rti.lab.playerKit.fWlivePrerollMaxDuration");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freeWheel.livePrerollMinDuration").toLowerCase(), "rti.lab.playerKit.fWlivePrerollMinDuration");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freeWheel.liveRequestDuration").toLowerCase(), "rti.lab.playerKit.fWliveRequestDuration");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freeWheel.networkId").toLowerCase(), "rti.lab.playerKit.fWnetworkId");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freeWheel.playerProfile_android").toLowerCase(), "rti.lab.playerKit.fWplayerProfile");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freewheel.siteSectionIdTemplate").toLowerCase(), "rti.lab.playerKit.fWsiteSection");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freeWheel.testMode").toLowerCase(), "rti.lab.playerKit.fWtestMode");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freeWheel.skipAdsVod").toLowerCase(), "rti.lab.playerKit.skipAdsVod");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freeWheel.skipAdsLive").toLowerCase(), "rti.lab.playerKit.skipAdsLive");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freeWheel.skipAdsRestart").toLowerCase(), "rti.lab.playerKit.skipAdsRestart");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freeWheel.gracePeriod").toLowerCase(), "rti.lab.playerKit.gracePeriod");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.analytics.heartbeatInterval").toLowerCase(), "rti.lab.playerKit.hbInterval");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.skins.binge").toLowerCase(), "rti.lab.playerKit.bingeSkin");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.bingeStartAt").toLowerCase(), "rti.lab.playerKit.bingeTimeStart");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.defaultLiveChannelsEnabled").toLowerCase(), "rti.lab.playerEmbed.liveChannelEnabled");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.availableChannels").toLowerCase(), "rti.lab.playerKit.availableChannels");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.mediaSelectorRules").toLowerCase(), "rti.lab.playerKit.mediaSelectorRules");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.skins.endwithnext").toLowerCase(), "rti.lab.playerKit.endWithNext");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.skins.floating").toLowerCase(), "rti.lab.playerKit.floating");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.skins.ad").toLowerCase(), "rti.lab.playerKit.adSkin");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.endwithnexttimeout").toLowerCase(), "rti.lab.playerKit.endwithnexttimeout");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.chromecastAppId").toLowerCase(), "rti.lab.playerKit.chromecastAppId");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.localizedStrings.currentlyPlayingOnDevice").toLowerCase(), "rti.lab.playerKit.currentlyPlayingOnDevice");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.localizedStrings.channelPoolPlayingStream").toLowerCase(), "rti.lab.playerKit.channelPoolPlayingStream");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.localizedStrings.channelPoolSelectStream").toLowerCase(), "rti.lab.playerKit.channelPoolSelectStream");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".nielsen.staticAppId_android").toLowerCase(), "rti.lab.analyticsKit.nielsen.appId");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".nielsen.sfcode").toLowerCase(), "rti.lab.analyticsKit.nielsen.sfcode");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".nielsen.staticEnabled").toLowerCase(), "rti.lab.analyticsKit.nielsen.enabled");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".nielsen.staticDebug").toLowerCase(), "rti.lab.analyticsKit.nielsen.debug");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".comscore.enabled").toLowerCase(), "rti.lab.analyticsKit.comscore.enabled");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".comscore.publisherId").toLowerCase(), "rti.lab.analyticsKit.comscore.publisherId");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".comscore.publisherSecret").toLowerCase(), "rti.lab.analyticsKit.publisherSecret");

		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freewheel.serverSideSpaceId").toLowerCase(), "rti.lab.playerKit.serverSideSpaceId");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freewheel.adReqTimeout").toLowerCase(), "rti.lab.playerKit.adReqTimeout");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freewheel.rendererTimeout").toLowerCase(), "rti.lab.playerKit.rendererTimeout");
		accedoOneToRtiKeyMap.put((ACCEDOONE_METADATA_MOBILE_KEY + ".player.freewheel.useCustomVPAIDRenderer").toLowerCase(), "rti.lab.playerKit.useCustomVPAIDRenderer");
		accedoOneToRtiKeyMap.put(ACCEDOONE_METADATA_AB_LABEL.toLowerCase(), "rti.lab.playerKit.abLabel");
		return accedoOneToRtiKeyMap;
	}

	public PlayerEmbedConfigResolver(@NonNull String appKey, @NonNull Context context) {
		// Passes no preset session key, so one is requested from the service.
		this(appKey, context, null);
	}

	/**
	 * @param sessionKey allows to use a preemptive sessionKey instead of using the one generated internally.
	 *                   See {@link #refreshConfig(Single)}
	 */
	public PlayerEmbedConfigResolver(@NonNull String appKey, @NonNull Context context, @Nullable String sessionKey) {
		this.appKey = appKey;
		this.context = context;
		// Assigned before the device id subscription below, because that callback uses apiService
		// and may run before the constructor returns.
		apiService = retrofit.create(ApiService.class);
		// Chain: device id, then a session key (the preset one if given, otherwise a session
		// request for this appKey and device), then refreshConfig. A device id failure is only
		// logged, and the subjects then get no values from this resolver.
		RTILabSDK.getDeviceId(context).subscribe(
				deviceId -> refreshConfig(
						sessionKey != null ?
								Single.just(sessionKey) :
								apiService.session(appKey, deviceId).map(session -> session.sessionKey)
				),
				throwable -> Log.d(TAG, "error on DeviceId"));
	}

	// Issues one metadata request that names all six sections as a comma-joined path segment.
	// Sections absent from the reply come back null from JsonObject.get and are skipped. The
	// mobile section is mapped first and top-level availableChannels near the end, so when both
	// feed rti.lab.playerKit.availableChannels the top-level value is emitted later and becomes
	// the current one. Failures are only logged.
	private void refreshConfig(Single<String> sessionKey) {
		sessionKey
				.flatMap(key -> apiService.metadata(ACCEDOONE_METADATA_RTILABSDK_KEY + "," + ACCEDOONE_METADATA_APICOMCAST_KEY + "," + ACCEDOONE_METADATA_APIGATEWAY_KEY + "," + ACCEDOONE_METADATA_MOBILE_KEY + "," + ACCEDOONE_METADATA_AB_LABEL + "," + ACCEDOONE_METADATA_AVAILABLE_CHANNELS_KEY, key))
				.subscribe(
						metadata -> {
							mapConfigValues(metadata.get(ACCEDOONE_METADATA_MOBILE_KEY), ACCEDOONE_METADATA_MOBILE_KEY);
							mapConfigValues(metadata.get(ACCEDOONE_METADATA_APIGATEWAY_KEY), ACCEDOONE_METADATA_APIGATEWAY_KEY);
							mapConfigValues(metadata.get(ACCEDOONE_METADATA_RTILABSDK_KEY), ACCEDOONE_METADATA_RTILABSDK_KEY);
							mapConfigValues(metadata.get(ACCEDOONE_METADATA_APICOMCAST_KEY), ACCEDOONE_METADATA_APICOMCAST_KEY);
							mapConfigValues(metadata.get(ACCEDOONE_METADATA_AVAILABLE_CHANNELS_KEY), ACCEDOONE_METADATA_AVAILABLE_CHANNELS_KEY);
							mapConfigValues(metadata.get(ACCEDOONE_METADATA_AB_LABEL), ACCEDOONE_METADATA_AB_LABEL);
						},
						throwable -> Log.e(TAG, "refreshConfig failed", throwable)
				);
	}

	// fromKey is the dotted path of jsonElement, starting as a bare section name and gaining one
	// segment per nesting level. Nested paths always contain a dot, so the section-specific
	// branches below match only at the top level. Arrays and JSON nulls are ignored at every
	// level.
	private void mapConfigValues(JsonElement jsonElement, String fromKey) {
		if (jsonElement == null)
			return;

		if (jsonElement.isJsonObject()) {

			if (fromKey.equalsIgnoreCase(ACCEDOONE_METADATA_APIGATEWAY_KEY)) {
				if (jsonElement.isJsonObject()) {
					String baseUrl = jsonElement.getAsJsonObject().get("baseUrl") != null ? jsonElement.getAsJsonObject().get("baseUrl").getAsString() : "";
					String environment = jsonElement.getAsJsonObject().get("environment") != null ? jsonElement.getAsJsonObject().get("environment").getAsString() : "";
					String protocol = jsonElement.getAsJsonObject().get("protocol") != null ? jsonElement.getAsJsonObject().get("protocol").getAsString() : "";
					String product = jsonElement.getAsJsonObject().get("product") != null ? jsonElement.getAsJsonObject().get("product").getAsString() : "";
					StringBuilder apiGatewayURL = new StringBuilder(protocol).append("://").append(baseUrl).append(environment).append(product);

					// Published even when every field is missing, in which case the value is just
					// "://".
					getConfigSubjectOrCreate("rti.lab.ovpKit.apiGatewayBaseUrl").onNext(apiGatewayURL.toString());
				}
			} else if (fromKey.equalsIgnoreCase(ACCEDOONE_METADATA_APICOMCAST_KEY)) {
				// Each feed URL is protocol, "://", baseUrl and the feed path. Nothing is
				// published unless protocol and baseUrl are both non-empty, and each feed also
				// needs its own non-empty path.
				String baseUrl = "", protocol = "", programs = "", schedules = "", stations = "";
				if (jsonElement.getAsJsonObject().get("baseUrl") != null)
					baseUrl = jsonElement.getAsJsonObject().get("baseUrl").getAsString();
				if (jsonElement.getAsJsonObject().get("protocol") != null)
					protocol = jsonElement.getAsJsonObject().get("protocol").getAsString();
				if (jsonElement.getAsJsonObject().get("schedules") != null)
					schedules = jsonElement.getAsJsonObject().get("schedules").getAsString();
				if (jsonElement.getAsJsonObject().get("stations") != null)
					stations = jsonElement.getAsJsonObject().get("stations").getAsString();
				if (jsonElement.getAsJsonObject().get("programs") != null)
					programs = jsonElement.getAsJsonObject().get("programs").getAsString();

				if (!TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(protocol)) {
					if (!TextUtils.isEmpty(stations)) {
						StringBuilder stationsURL = new StringBuilder(protocol).append("://").append(baseUrl).append(stations);
						getConfigSubjectOrCreate("rti.lab.playerKit.mpx.stationsFeed").onNext(stationsURL.toString());
					}
					if (!TextUtils.isEmpty(schedules)) {
						StringBuilder scheduleUrl = new StringBuilder(protocol).append("://").append(baseUrl).append(schedules);
						getConfigSubjectOrCreate("rti.lab.playerKit.mpx.schedulesFeed").onNext(scheduleUrl.toString());
					}
					if (!TextUtils.isEmpty(programs)) {
						StringBuilder programsUrl = new StringBuilder(protocol).append("://").append(baseUrl).append(programs);
						getConfigSubjectOrCreate("rti.lab.playerKit.mpx.programsFeed").onNext(programsUrl.toString());
					}
				}

			} else if (fromKey.equalsIgnoreCase(ACCEDOONE_METADATA_MOBILE_KEY)) {
				// Whenever the mobile section is an object, heartbeatEnabled is set to "false"
				// before its entries are mapped.
				getConfigSubjectOrCreate("rti.lab.playerKit.heartbeatEnabled").onNext("false");
			}

			// Example: under mobileEmbed, {"player":{"skins":{"vod":"v"}}} recurses through
			// mobileEmbed.player and mobileEmbed.player.skins, looks up
			// mobileembed.player.skins.vod and emits "v" on rti.lab.playerKit.vodSkin. Entries of
			// the apiGateway and apiComcast sections are walked too but match nothing in the
			// table.
			for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
				String entryKey = fromKey + "." + entry.getKey();
				if (entry.getValue().isJsonPrimitive()) {
					String rtiKey = ACCEDOONE_TO_RTI_KEY_MAP.get(entryKey.toLowerCase());
					if (rtiKey == null) continue;
					if (rtiKey.equalsIgnoreCase("rti.lab.playerKit.fWsiteSection")) {
						String deviceType = Util.isTablet(context) ? "tablet" : "phone";
						String siteSectionValues = entry.getValue().getAsString();
						// Placeholders are filled per device: "${environment}" becomes
						// "_app_android" and "${device}" becomes "_tablet" or "_phone", so
						// "s${environment}${device}" on a phone yields "s_app_android_phone".
						String computedTemplate = siteSectionValues.replace("${environment}", new StringBuilder("_").append("app_android").toString()).replace("${device}", new StringBuilder("_").append(deviceType).toString());
						getConfigSubjectOrCreate(rtiKey).onNext(computedTemplate);
					} else {
						// getAsString turns numbers and booleans into text, so a JSON true is
						// emitted as "true".
						getConfigSubjectOrCreate(rtiKey).onNext(entry.getValue().getAsString());
					}

				} else if (entry.getValue().isJsonObject()) {
					mapConfigValues(entry.getValue(), entryKey);
				}
			}

		} else if (jsonElement.isJsonPrimitive() && ((JsonPrimitive) jsonElement).isString()) {
			// Reached only for top-level string sections; top-level numbers or booleans are
			// dropped.
			if (fromKey.equalsIgnoreCase(ACCEDOONE_METADATA_AB_LABEL)) {
				getConfigSubjectOrCreate("rti.lab.playerKit.abLabel").onNext(jsonElement.getAsString());
			} else {
				// Any other top-level string is pushed to availableChannels.
				getConfigSubjectOrCreate("rti.lab.playerKit.availableChannels").onNext(jsonElement.getAsString());
			}
		}
	}

	// The lookup and insert happen under the map's lock. Without it, a get() on the caller's
	// thread and an emission on the network thread could create two subjects for one key, and one
	// of them would miss values.
	private BehaviorSubject<String> getConfigSubjectOrCreate(@NonNull String key) {
		synchronized (configSubjects) {
			BehaviorSubject<String> behaviorSubject = configSubjects.get(key);
			if (null == behaviorSubject) {
				behaviorSubject = BehaviorSubject.create();
				configSubjects.put(key, behaviorSubject);
			}
			return behaviorSubject;
		}
	}

	@Override
	public Observable<String> get(@NonNull String key) {
		// The subject replays its latest value to new subscribers and is never completed here, so
		// observers also see later updates; a key the service never sends simply never emits.
		return getConfigSubjectOrCreate(key);
	}

	// Body of the session response, filled by the Gson converter; only sessionKey is read here.
	public static class Session {
		public final String sessionKey;
		public final String expiration;

		public Session(String sessionKey, String expiration) {
			this.sessionKey = sessionKey;
			this.expiration = expiration;
		}
	}

	// Retrofit builds the implementation in the constructor. session exchanges appKey and device
	// id for a session key; metadata takes comma-separated section names as one path segment and
	// returns a JSON object keyed by section.
	public interface ApiService {

		@GET("/session")
		Single<Session> session(
				@Query("appKey") String appKey,
				@Query("uuid") String deviceId);

		@GET("/metadata/{metadata}")
		Single<JsonObject> metadata(
				@Path("metadata") String metadata,
				@Query("sessionKey") String sessionKey);
	}
}
