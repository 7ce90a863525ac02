/*
 * Wraps a Nielsen AppSdk instance and turns player events into its calls, building each metadata
 * payload with the nested Builder. play sends only a channel name, loadMetaData picks fields by a
 * type constant (content, or one of three ad positions that carry only the ad id), setHeadPosition
 * forwards the playhead, and pause, stop and bufferStalled each end up calling stop on the SDK.
 * setNielsenNull ends the SDK session unless close already ran, then drops the instance, after
 * which every SDK call is skipped.
 */
package it.obvara.tgcom.module.rtisdkanalytics.analytics.trackingHelpers;

import android.text.TextUtils;
import android.util.Log;

import com.nielsen.app.sdk.AppSdk;

import it.obvara.tgcom.module.rtisdkanalytics.analytics.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class NielsenLifeCycle {
	private static final String TAG = "NielsenLifeCycle";

	/**
	 * Type values: loadMetaData switches on all but STATIC, and Builder.create checks STATIC
	 * together with a "homepage" section.
	 */
	static final String POSTROLL = "postroll";
	static final String MIDROLL = "midroll";
	static final String PREROLL = "preroll";
	static final String CONTENT = "content";
	static final String STATIC = "static";

	private AppSdk mInstance;
	/**
	 * Set by close so that setNielsenNull does not call end a second time; nothing sets it back to
	 * false.
	 */
	private boolean isClosing = false;

	NielsenLifeCycle(AppSdk mInstance) {
		Log.d(TAG, "New instance lifecycle");
		this.mInstance = mInstance;
	}

	/**
	 * An empty or null name logs a warning and sends nothing. The builder gets no type, so create
	 * takes its general branch, with channelName as the only field set.
	 */
	public void play(String channelName) {
		if (TextUtils.isEmpty(channelName)) {
			Log.w(TAG, "ChannelName is missing no data send to Nielsen");
			return;
		}

		if (mInstance != null) {
			Log.i(TAG, "Play: " + channelName) ;
			mInstance.play(new Builder()
							.setChannelName(channelName)
							.create().getMetaData());
		}
	}

	/**
	 * The empty check also guards the switch, which would throw NullPointerException on a null
	 * string. Matching is case-sensitive, and a type outside the four cases, such as "static",
	 * sends nothing.
	 */
	void loadMetaData(Map<String, String> params, String metaDataType) {
		if (TextUtils.isEmpty(metaDataType)) {
			Log.w(TAG, "Type is missing no data send to Nielsen");
			return;
		}

		if (mInstance != null) {
			switch(metaDataType) {
				// Maps player keys onto payload fields; setAirdate reformats the date, and
				// video_type becomes isfullepisode "n" for "clip" or "y" otherwise.
				case CONTENT:
					mInstance.loadMetadata(new Builder()
							.setType(CONTENT)
							.setLength(params.get("video_duration")) // U&C
							.setAssetid(params.get("video_id")) // U&C
							.setIsfullepisode(params.get("video_type")) // U&C
							.setAirdate(params.get("airDate")) // U&C
							.setProgram(params.get("video_brand")) // U&C
							.setAdloadtype(params.get("adloadtype")) // U&C
							.setTitle(params.get("video_title")) // C
							.create().getMetaData());
					break;
				case POSTROLL:
					mInstance.loadMetadata(new Builder()
							.setType(POSTROLL)
							.setAssetid(params.get("adId"))
							.create()
							.getMetaData());
					break;
				case PREROLL:
					mInstance.loadMetadata(new Builder()
							.setType(PREROLL)
							.setAssetid(params.get("adId"))
							.create()
							.getMetaData());
					break;
				case MIDROLL:
					mInstance.loadMetadata(new Builder()
							.setType(MIDROLL)
							.setAssetid(params.get("adId"))
							.create()
							.getMetaData());
					break;
			}
		}
	}

	void pause() {
		if (mInstance != null) {
			mInstance.stop();
		}
	}

	/**
	 * Text that is not a whole number, null included, becomes position 0 through getPosition.
	 */
	void setHeadPosition(String currentPosition) {
		setHeadPosition(getPosition(currentPosition));
	}

	void setHeadPosition(long currentPosition) {
		if (mInstance != null)
			mInstance.setPlayheadPosition(currentPosition);
	}

	private long getPosition(String position) {
		try {
			return Long.parseLong(position);
		} catch (NumberFormatException ex) {
			Log.w(TAG, "NumberFormatException");
			return 0;
		}
	}

	void stop() {
		if (mInstance != null) {
			Log.i(TAG, "Call Stop") ;
			mInstance.stop();
		}
	}

	public void end() {
		close();
	}

	/**
	 * Marks closing before calling end so that a later setNielsenNull skips a second end.
	 */
	private void close() {
		if (mInstance != null) {
			isClosing = true;
			mInstance.end();
		}
	}

	/**
	 * After this every lifecycle method finds mInstance null and skips the SDK, so a new
	 * NielsenLifeCycle is needed to track again.
	 */
	void setNielsenNull() {
		if (mInstance != null && !isClosing)
			close();

		mInstance = null;
	}

	void bufferStalled() {
		stop();
	}

	void sendMetadata(String id3) {
		if (mInstance != null)
			Log.i(TAG, "ID3 call");
	}

	/**
	 * Setters only store values, except setAirdate, which converts; create assembles the map and
	 * getMetaData turns it into a JSONObject, so create must come first.
	 */
	public static class Builder {
		private String type;
		private String section;
		private String assetid;
		private String channel;
		private String title;
		private String isfullepisode;
		private String program;
		private String length;
		private String adloadtype;
		private String airdate;
		private Map<String, String> metaData;
		private String progen;
		private String clientId;
		private String vcId;

		private String segA;
		private String segB;
		private String segC;

		Builder setChannelName(String channel) {
			this.channel = channel;
			return this;
		}

		public Builder setType(String type) {
			this.type = type;
			return this;
		}

		public Builder setSection(String section) {
			this.section = section;
			return this;
		}

		public Builder setAssetid(String assetid) {
			this.assetid = assetid;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setIsfullepisode(String isfullepisode) {
			this.isfullepisode = isfullepisode;
			return this;
		}

		public Builder setProgram(String program) {
			this.program = program;
			return this;
		}

		public Builder setLength(String length) {
			this.length = length;
			return this;
		}

		/**
		 * Expects "yyyy-MM-dd HH:mm:ss", reformats it through Utils.dateFormatter to
		 * "yyyy-MM-dd'T'HH:mm:ss", then removes every dash, leaving yyyyMMdd'T'HH:mm:ss with the
		 * colons kept. Empty input or an empty formatter result keeps the previous airdate.
		 */
		public Builder setAirdate(String airdate) {
			if (TextUtils.isEmpty(airdate))
				return this;

			String tmp = Utils.dateFormatter(airdate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss");

			if (!TextUtils.isEmpty(tmp))
				this.airdate = tmp.replace("-", "");

			return this;
		}

		public Builder setAdloadtype(String adloadtype) {
			this.adloadtype = adloadtype;
			return this;
		}

		public Builder setProgen(String progen) {
			this.progen = progen;
			return this;
		}

		public Builder setClientId(String clientId) {
			this.clientId = clientId;
			return this;
		}

		public Builder setVcId(String vcId) {
			this.vcId = vcId;
			return this;
		}

		public Builder setSegA(String segA) {
			this.segA = segA;
			return this;
		}

		public Builder setSegB(String segB) {
			this.segB = segB;
			return this;
		}

		public Builder setSegC(String segC) {
			this.segC = segC;
			return this;
		}

		public Builder create() {
			metaData = new HashMap<>();

			// Type "static" with section "homepage", both in any case, sends only type, section
			// and assetid, with an empty assetid stored as null. Every other combination takes the
			// full field set.
			if (type != null && section != null && type.equalsIgnoreCase(STATIC) && section.equalsIgnoreCase("homepage")) {
				metaData.put("type", type);
				metaData.put("section", section);
				metaData.put("assetid", !TextUtils.isEmpty(assetid) ? assetid : null);
			} else {
				metaData.put("type", type);
				metaData.put("section", section);
				metaData.put("assetid", TextUtils.isEmpty(assetid) ? null : assetid);
				metaData.put("channelName", channel);

				if (isfullepisode != null) {
					// "clip" in any case maps to "n" and any other value to "y"; a null value
					// leaves the key out.
					String nielsenIsfullepisode = isfullepisode.equalsIgnoreCase("clip") ? "n" : "y";
					metaData.put("isfullepisode", nielsenIsfullepisode);
				}

				metaData.put("length", length);
				metaData.put("adloadtype", adloadtype);
				metaData.put("airdate", airdate);
				metaData.put("assetid", !TextUtils.isEmpty(assetid) ? assetid : null);
				metaData.put("progen", progen);
				metaData.put("program", program);
				metaData.put("title", title);
				metaData.put("clientid", clientId);
				metaData.put("vcid", vcId);
				metaData.put("segA", segA);
				metaData.put("segB", segB);
				metaData.put("segC", segC);
			}

			return this;
		}

		/**
		 * Returns null when Utils.removeNullItem yields null, and otherwise a JSONObject built
		 * from the map it returns.
		 */
		JSONObject getMetaData() {
			Map<String, String> data = Utils.removeNullItem(metaData);

			if (data == null)
				return null;

			return new JSONObject(data);
		}
	}
}
