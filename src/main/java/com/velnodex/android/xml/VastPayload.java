/*
 * An AnalyticPayload for a VAST response carrying one AdBreak, with the vast flag always true.
 * Equality and hashing depend only on the raw data bytes. So two payloads with identical bytes
 * compare equal even when their ad breaks differ.
 */
package com.velnodex.android.xml;

import com.velnodex.android.hls.analytic.advert.AdBreak;

import java.util.Arrays;

public class VastPayload extends AnalyticPayload
{
	/**
	 * The {@link AdBreak} carried by this payload.
	 */
	public final AdBreak adBreak;

	public VastPayload(final AdBreak adBreak, final byte[] data, final int ttp)
	{
		super(ttp, data, true);
		this.adBreak = adBreak;
	}

	@Override
	public final boolean equals(final Object obj)
	{
		if (this == obj)
			return true;

		if (obj == null)
			return false;

		if (getClass() != obj.getClass())
			return false;

		final VastPayload payload = (VastPayload)obj;
		if (data == null && payload.data != null)
			return false;

		return Arrays.equals(data, payload.data);
	}

	@Override
	public final int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + (data == null ? 0 : Arrays.hashCode(data));
		return result;
	}
}
