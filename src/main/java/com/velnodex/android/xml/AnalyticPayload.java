package com.velnodex.android.xml;

/**
 * Common base for analytic payloads; subclasses decide equality from the raw data alone.
 */
public abstract class AnalyticPayload
{
	/** The TTL (time-to-live) for this payload */
	public final int ttl;
	/** The payload data */
	public final byte[] data;
	/** True if this is a VAST payload */
	public final boolean vast;

	/**
	 * @param ttl the TTL, or time-to-live for this payload
	 * @param data the raw data that was received from the remote server and is associated with this payload
	 * @param vast true if this is a VAST payload
	 */
	public AnalyticPayload(final int ttl, final byte[] data, final boolean vast)
	{
		// Fields are stored as given; data is kept by reference, so later changes to the array
		// show here.
		this.data = data;
		this.vast = vast;
		this.ttl = ttl;
	}
}
