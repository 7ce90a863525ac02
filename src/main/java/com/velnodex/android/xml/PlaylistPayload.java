/*
 * An immutable value object: every field is public and final and is set once in the constructor,
 * so readers take values straight from the fields, with no getters.
 */
package com.velnodex.android.xml;

/**
 * What a parsed HLS or DASH manifest of an analytics-enabled stream tells: the session id (also the
 * session key), the playback URL, the host, the analytics (tracking) URL, the live-pause URL, the time
 * offset in milliseconds and the manifest text itself.
 */
public class PlaylistPayload
{
	public final String sessionId;
	public final String sessionKey;
	public final String playbackUrl;
	public final String host;
	public final String trackingUrl;
	public final String pauseUrl;
	public final int timeOffset;
	public final String content;

	public PlaylistPayload(final String sessionId, final String playbackUrl, final String host, final String trackingUrl,
						   final String pauseUrl, final int timeOffset, final String content)
	{
		this.sessionId = sessionId;
		// sessionKey has no parameter of its own, so it always holds the same string as sessionId.
		this.sessionKey = sessionId;
		this.playbackUrl = playbackUrl;
		this.host = host;
		this.trackingUrl = trackingUrl;
		this.pauseUrl = pauseUrl;
		this.timeOffset = timeOffset;
		this.content = content;
	}
}
