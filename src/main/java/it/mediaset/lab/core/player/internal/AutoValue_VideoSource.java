/*
 * Immutable value describing a playable source: a required media URL, an optional MIME type,
 * optional tracking data and a list of text streams. Equality, hashing and toString cover these
 * four values in that order.
 */
package it.mediaset.lab.core.player.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AutoValue_VideoSource extends VideoSource {

	public final String mediaUrl;
	public final String mimeType;
	public final Map trackingDataMap;
	public final ArrayList textStreams;

	public AutoValue_VideoSource(String mediaUrl, String mimeType, Map trackingDataMap, ArrayList textStreams) {
		// Only mediaUrl is checked here, but equals and hashCode also dereference textStreams, so
		// it must be non-null for those methods.
		if (mediaUrl == null) {
			throw new NullPointerException("Null mediaUrl");
		} else {
			this.mediaUrl = mediaUrl;
			this.mimeType = mimeType;
			this.trackingDataMap = trackingDataMap;
			this.textStreams = textStreams;
		}
	}

	@Override
	public String getMediaUrl() {
		return this.mediaUrl;
	}

	@Override
	public String getMimeType() {
		return this.mimeType;
	}

	@Override
	public List getTextStreams() {
		return this.textStreams;
	}

	@Override
	public Map getTrackingDataMap() {
		return this.trackingDataMap;
	}

	@Override
	public boolean equals(Object other) {
		// Tracking data is compared by map entries, and text streams by list order and element
		// equality.
		return other == this ? true : (boolean) (other instanceof VideoSource && this.mediaUrl.equals(((VideoSource) other).getMediaUrl()) && (this.mimeType == null ? ((VideoSource) other).getMimeType() == null : this.mimeType.equals(((VideoSource) other).getMimeType())) && (this.trackingDataMap == null ? ((VideoSource) other).getTrackingDataMap() == null : this.trackingDataMap.equals(((VideoSource) other).getTrackingDataMap())) && this.textStreams.equals(((VideoSource) other).getTextStreams()));
	}

	@Override
	public int hashCode() {
		int h = (this.mediaUrl.hashCode() ^ 1000003) * 1000003;
		int h2 = (h ^ (this.mimeType == null ? 0 : this.mimeType.hashCode())) * 1000003;
		// Example: with a null MIME type and null tracking data, both of those steps add 0, so
		// only the URL and text stream hashes vary.
		return ((h2 ^ (this.trackingDataMap == null ? 0 : this.trackingDataMap.hashCode())) * 1000003) ^ this.textStreams.hashCode();
	}

	@Override
	public String toString() {
		return "VideoSource{mediaUrl=" + this.mediaUrl + ", mimeType=" + this.mimeType + ", trackingDataMap=" + this.trackingDataMap + ", textStreams=" + this.textStreams + "}";
	}
}
