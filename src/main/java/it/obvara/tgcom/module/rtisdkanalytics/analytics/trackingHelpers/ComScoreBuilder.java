/*
 * Collects streaming metadata through chained setters and, in create, turns it into a map keyed by
 * short parameter names, which getMetaData hands back. The setters only store values, except
 * setLength, which converts, so the fallbacks live in create: several keys get the "*null" marker
 * when empty, and a live stream adds a further block of keys with their own defaults. getMetaData
 * returns null until create has run. Each create builds a new map from the current fields, so
 * setters called afterwards count only on the next create.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ComScoreBuilder {
	/**
	 * Marker stored instead of a missing value for the keys that must not be left empty.
	 */
	private static final String NILL = "*null";
	/**
	 * Filled by create and null before its first call.
	 */
	private Map<String, String> metaData;
	private String contentId;
	private String length;
	private String pubBrand;
	private String title;
	private String episodeTitle;
	private String episodeSeason;
	private String episodeNumber;
	private String genre;
	private String type;
	private String adLoadFlag;
	private String dtvAirDate;
	private String tvAirDate;
	private String stationTitle;
	private String adFlag;
	private String completeEpisode;
	private String segmentNumber;
	private String videoMatrix;
	private String dictionary;
	private String classification;
	private String isLiveStreaming;
	private String channelId;
	private String audience;
	private String totalSegment;

	private String adId;
	private String startTime;
	private String fullContent;
	private String chLinear;
	private String cuStremingUrl;

	public ComScoreBuilder() {
	}

	public ComScoreBuilder setContentId(String contentId) {
		this.contentId = contentId;
		return this;
	}

	/**
	 * Multiplies a whole-number string by 1000, so "90" becomes "90000". Empty, null or
	 * non-numeric input such as "1.5" stores "0", so after this setter length is never empty.
	 */
	public ComScoreBuilder setLength(String length) {
		if (TextUtils.isEmpty(length)) {
			this.length = "0";
			return this;
		}
		
		try {
			int value = Integer.parseInt(length) * 1000;
			this.length = String.valueOf(value);
		} catch (NumberFormatException ex) {
			this.length = "0";
		}

		return this;
	}

	public ComScoreBuilder setPubBrand(String pubBrand) {
		this.pubBrand = pubBrand;
		return this;
	}

	public ComScoreBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public ComScoreBuilder setEpisodeTitle(String episodeTitle) {
		this.episodeTitle = episodeTitle;
		return this;
	}

	public ComScoreBuilder setEpisodeSeason(String episodeSeason) {
		this.episodeSeason = episodeSeason;
		return this;
	}

	public ComScoreBuilder setEpisodeNumber(String episodeNumber) {
		this.episodeNumber = episodeNumber;
		return this;
	}

	public ComScoreBuilder setGenre(String genre) {
		this.genre = genre;
		return this;
	}

	public ComScoreBuilder setType(String type) {
		this.type = type;
		return this;
	}

	public ComScoreBuilder setAdLoadFlag(String adLoadFlag) {
		this.adLoadFlag = adLoadFlag;
		return this;
	}

	public ComScoreBuilder setDtvAirDate(String dtvAirDate) {
		this.dtvAirDate = dtvAirDate;
		return this;
	}

	public ComScoreBuilder setTvAirDate(String tvAirDate) {
		this.tvAirDate = tvAirDate;
		return this;
	}

	public ComScoreBuilder setAdFlag(String adFlag) {
		this.adFlag = adFlag;
		return this;
	}

	public ComScoreBuilder setStationTitle(String stationTitle) {
		this.stationTitle = stationTitle;
		return this;
	}

	public ComScoreBuilder setCompleteEpisode(String completeEpisode) {
		this.completeEpisode = completeEpisode;
		return this;
	}

	public ComScoreBuilder setSegmentNumber(String segmentNumber) {
		this.segmentNumber = segmentNumber;
		return this;
	}

	public ComScoreBuilder setVideoMatrix(String videoMatrix) {
		this.videoMatrix = videoMatrix;
		return this;
	}

	public ComScoreBuilder setDictionary(String dictionary) {
		this.dictionary = dictionary;
		return this;
	}

	public ComScoreBuilder setClassification(String classification) {
		this.classification = classification;
		return this;
	}

	public ComScoreBuilder setIsLiveStreaming(String isLiveStreaming) {
		this.isLiveStreaming = isLiveStreaming;
		return this;
	}

	public ComScoreBuilder setChannelId(String channelId) {
		this.channelId = channelId;
		return this;
	}

	public ComScoreBuilder setAudience(String audience) {
		this.audience = audience;
		return this;
	}

	public ComScoreBuilder setTotalSegment(String totalSegment) {
		this.totalSegment = totalSegment;
		return this;
	}

	public ComScoreBuilder setAdId(String adId) {
		this.adId = adId;
		return this;
	}

	public ComScoreBuilder setStartTime(String startTime) {
		this.startTime = startTime;
		return this;
	}

	public ComScoreBuilder setFullContent(String fullContent) {
		this.fullContent = fullContent;
		return this;
	}

	public ComScoreBuilder setChLinear(String chLinear) {
		this.chLinear = chLinear;
		return this;
	}

	public ComScoreBuilder setCuStremingUrl(String cuStremingUrl) {
		this.cuStremingUrl = cuStremingUrl;
		return this;
	}

	public ComScoreBuilder create() {
		metaData = new HashMap<>();

		// Keys without a fallback keep whatever was set, null included, since HashMap accepts null
		// values.
		metaData.put("ns_st_ci", contentId);
		// length can only be empty here if setLength was never called, because setLength always
		// stores at least "0"; only then is the marker used.
		metaData.put("ns_st_cl", TextUtils.isEmpty(length) ? NILL : length);
		metaData.put("ns_st_pu", pubBrand);
		metaData.put("ns_st_pr", title);
		metaData.put("ns_st_ep", episodeTitle);
		metaData.put("ns_st_sn", episodeSeason);
		metaData.put("ns_st_en", episodeNumber);
		metaData.put("ns_st_ge", TextUtils.isEmpty(genre) ? NILL : genre);
		metaData.put("ns_st_ct", type);
		metaData.put("ns_st_ia", TextUtils.isEmpty(adLoadFlag) ? NILL : adLoadFlag);
		metaData.put("ns_st_ddt", TextUtils.isEmpty(dtvAirDate) ? NILL : dtvAirDate);
		metaData.put("ns_st_tdt", TextUtils.isEmpty(tvAirDate) ? NILL : tvAirDate);
		metaData.put("ns_st_st", stationTitle);
		metaData.put("ns_st_ad", TextUtils.isEmpty(adFlag) ? NILL : adFlag);
		metaData.put("ns_st_ce", TextUtils.isEmpty(completeEpisode) ? NILL : completeEpisode);
		metaData.put("ns_st_pn", segmentNumber);
		metaData.put("c3", videoMatrix);
		metaData.put("c4", dictionary);
		metaData.put("c6", classification);
		metaData.put("ns_st_li", isLiveStreaming);
		metaData.put("ns_st_stc", TextUtils.isEmpty(channelId) ? NILL : channelId);
		metaData.put("ns_st_tp", totalSegment);
		metaData.put("cs_proid", audience);

		// undefined parameters...
		metaData.put("ns_st_ti", NILL);

		// Only the string "1" (the case check cannot matter for a digit) turns on the live block;
		// values such as "true" leave all these keys out.
		if (!TextUtils.isEmpty(isLiveStreaming) && isLiveStreaming.equalsIgnoreCase("1")) {
			metaData.put("ns_st_tep", NILL);
			metaData.put("ns_st_tpr", NILL);
			metaData.put("fp_offset", NILL);
			metaData.put("oce_odt", NILL);
			metaData.put("ns_st_tm", TextUtils.isEmpty(startTime) ? NILL : startTime);
			// Empty fullContent defaults to "fc" and empty chLinear to "to" rather than to the
			// marker.
			metaData.put("ns_st_cmt", TextUtils.isEmpty(fullContent) ? "fc" : fullContent);
			metaData.put("ns_st_cdm", TextUtils.isEmpty(chLinear) ? "to" : chLinear);
			// Fixed value, sent on every live stream regardless of any setter.
			metaData.put("oce_bpf", "MediasetOnDemand");
			metaData.put("ns_st_cu", TextUtils.isEmpty(cuStremingUrl) ? NILL : cuStremingUrl);
			metaData.put("ns_st_ami", TextUtils.isEmpty(adId) ? NILL : adId);
		}
		
		return this;
	}

	/**
	 * Returns the map field itself rather than a copy, so a caller that changes it changes the
	 * builder's map until the next create.
	 */
	Map<String, String> getMetaData() {
		return metaData;
	}
}
