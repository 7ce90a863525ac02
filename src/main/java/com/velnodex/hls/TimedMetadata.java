package com.velnodex.hls;

import com.velnodex.util.Constant;

import java.util.HashMap;

public class TimedMetadata implements Comparable {

	public enum TypeWithinSegment {
		END(2, "E"), MID(1, "M"), START(0, "S");

		public final int order;
		public final String code;

		private TypeWithinSegment(int value, String code) {
			this.code = code;
			this.order = value;
		}

		public final static HashMap<String, TypeWithinSegment> byCode = new HashMap<String, TypeWithinSegment>();

		static {
			for (TypeWithinSegment t : TypeWithinSegment.values()) {
				TypeWithinSegment.byCode.put(t.code, t);
			}
		}
	}

	/*
	 * If advert is false, stores the value of the programme marker.
	 * Otherwise if advert is true, stores the ad ID.
	 */
	public final String value, id;

	/*
	 * Flag to indicate whether this marker represents an advert or an arbitrary
	 * marker
	 */
	public final boolean advert;

	/* Stores duration of the advert */
	public final double duration;

	/* Stores the time of this marker */
	public final double time;

	/* Stores the time in milliseconds when this marker was created */
	public final long createdAt;

	/*
	 * Indicates the type of this marker: START, MID or END of the segment
	 */
	public final TypeWithinSegment segmentType;

	/* Stores the sequence position of the marker within the advert */
	public final int sequence, segmentPosition;

	/*
	 * Create a marker to a normal programme segment from the marker found in
	 * the specified line.
	 */
	public TimedMetadata(String line, double time) {
		this.advert = false;
		this.id = null;
		this.duration = 0.0;

		this.value = stripMarker(line);
		this.sequence = 0;
		this.segmentPosition = 0;
		this.time = time;
		this.createdAt = System.currentTimeMillis();
		this.segmentType = null;

		Constant.logCaller();
		this.toString();
	}

	/*
	 * Create an advert marker.
	 */
	public TimedMetadata(String id, int segmentPosition, int sequence, TypeWithinSegment segmentType, double duration, double time) {
		this.advert = true;
		this.id = stripMarker(id);
		this.duration = duration;

		this.value = null;
		this.sequence = sequence;
		this.segmentPosition = segmentPosition;
		this.time = time;
		this.createdAt = System.currentTimeMillis();
		this.segmentType = segmentType;

		Constant.logCaller();
		this.toString();
	}

	/**
	 * Removes a leading \u0003 character from a marker string if it is present.
	 */
	public static String stripMarker(String line) {
		String result = line;
		if (line.length() > 0 && line.charAt(0) == '\u0003') {
			result = line.substring(1);
		}
		return result;
	}

	/**
	 * @return true if this marker is the START marker of an ad.
	 */
	public final boolean isSegmentStart() {
		return segmentType == TypeWithinSegment.START && segmentPosition == 1;
	}

	@Override
	public final int compareTo(Object o) {
		TimedMetadata that = (TimedMetadata) o;
		return Double.compare(this.time, that.time);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == null) {
			return false;
		} else if (this == o) {
			return true;
		} else if (getClass() != o.getClass()) {
			return false;
		}
		TimedMetadata that = (TimedMetadata) o;
		String thatValue = that.value;
		String thatId = that.id;

		if (this.advert != that.advert) {
			return false;
		}
		if (this.id == null ? thatId != null : !this.id.equals(thatId)) {
			return false;
		}
		if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(that.duration)) {
			return false;
		}
		if (this.value == null ? thatValue != null : !this.value.equals(thatValue)) {
			return false;
		}
		if (this.sequence != that.sequence) {
			return false;
		}
		if (this.segmentPosition != that.segmentPosition) {
			return false;
		}
		if (Double.doubleToLongBits(this.time) != Double.doubleToLongBits(that.time)) {
			return false;
		}
		if (this.segmentType != that.segmentType) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;

		result = prime * result + (this.advert ? 1231 : 1237);

		result = prime * result + (this.id == null ? 0 : this.id.hashCode());

		long durationLong = Double.doubleToLongBits(this.duration);
		result = prime * result + (int) (durationLong ^ (durationLong >>> 32));

		result = prime * result + (this.value == null ? 0 : this.value.hashCode());

		result = prime * result + this.sequence;

		result = prime * result + this.segmentPosition;

		long timeLong = Double.doubleToLongBits(this.time);
		result = prime * result + (int) (timeLong ^ (timeLong >>> 32));

		result = prime * result + (this.segmentType != null ? this.segmentType.hashCode() : 0);

		return result;
	}

	@Override
	public final String toString() {
		if (this.advert) {
			return "AdvertMetadata [ @" + String.format("%.1f", this.time) + " / " + this.id + " / " + this.segmentPosition + ":" + this.sequence + " / " + this.segmentType + ":"
					+ String.format("%.1f", this.duration) + " ]";
		} else {
			return "ProgrammeMetadata [ @" + String.format("%.1f", this.time) + " / " + this.value + " ]";
		}
	}
}
