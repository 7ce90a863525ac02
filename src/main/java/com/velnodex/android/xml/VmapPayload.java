package com.velnodex.android.xml;

import com.velnodex.android.hls.analytic.advert.AdBreak;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * VMAP payload whose equality, like VAST, depends only on the raw data bytes.
 */
public class VmapPayload extends AnalyticPayload
{
	/**
	 * The start time of this VMAP.
	 */
	public final Date startTime;
	/**
	 * The end time of this VMAP.
	 */
	public final Date endTime;
	/**
	 * The name of this VMAP payload. May be null.
	 */
	public final String name;
	public final String label;
	/**
	 * The {@link AdBreak} list of this VMAP. May be empty but never null.
	 */
	public final List<AdBreak> adBreaks;
	/**
	 * The VMAP version.
	 */
	public final int version;

	/**
	 * @param adBreaks a list of breaks contained in this payload. if null, an empty list is used instead
	 * @param version the version of the VMAP
	 * @param name the name of the VMAP
	 * @param label the label of the VMAP
	 * @param startTime the start time of the VMAP
	 * @param endTime the end time of the vmap
	 * @param data the payload data
	 * @param ttp the payload time-to-live
	 */
	public VmapPayload(final List<AdBreak> adBreaks, final int version, final String name, final String label, final Date startTime, final Date endTime, final byte[] data, final int ttp)
	{
		super(ttp, data, false);
		// A supplied list is wrapped read-only, so changes to the caller's list still show through
		// it.
		this.adBreaks = adBreaks == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(adBreaks);
		this.version = version;
		this.name = name;
		this.label = label;
		this.startTime = startTime;
		this.endTime = endTime;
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

		final VmapPayload payload = (VmapPayload)obj;

		if (data == null && payload.data != null)
			return false;

		// Timing, name, version and breaks are ignored, so payloads with the same bytes are
		// duplicates.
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
