/*
 * Converts between millisecond counts and colon-separated timecode strings.
 */
package com.velnodex.util;

import android.text.TextUtils;

public class ConversionUtils {

	public static String formatTimecode(long timestampMs) {
		// convert timestampMs to seconds
		long seconds = (timestampMs / 1000) % 60;
		// convert timestampMs to minutes
		long minutes = (timestampMs / 60000) % 60;
		// convert timestampMs to hours
		long hours = (timestampMs / 3600000) % 24;
		// The remainder is the millisecond part, so 3725042 ms formats as "01:02:05:042"; hours
		// wrap modulo 24.
		timestampMs = timestampMs % 1000;
		String timeString = String.format("%02d:%02d:%02d:%03d", hours, minutes, seconds, timestampMs);
		return timeString;
	}
	
	public static int parseTimecode(String timecode) {
		int millis = 0;
		if (!TextUtils.isEmpty(timecode)) {
			String[] timeUnits = timecode.split(":");
			// Only the hh:mm:ss[.fff] shape is read here, e.g. "00:01:30.250" gives 60000 + 30000
			// + 1000 * 0 + 250 = 90250.
			if (timeUnits.length == 3) {
				Integer hours = parseIntOrNull(timeUnits[0]);
				Integer minutes = parseIntOrNull(timeUnits[1]);

				String[] secondsUnits = timeUnits[2].split("\\.");
				Integer seconds = null;
				Integer remainingMs = 0;
				// Without exactly one dot, the whole third part must be integer seconds and the
				// fraction stays 0.
				if (secondsUnits.length != 2) {
					Constant.logCaller();
					seconds = parseIntOrNull(timeUnits[2]);
				} else {
					seconds = parseIntOrNull(secondsUnits[0]);
					remainingMs = parseIntOrNull(secondsUnits[1]);
				}

				// Any part that fails to parse leaves the result at 0.
				if (hours != null && minutes != null && seconds != null && remainingMs != null) {
					millis += hours * 3600000;
					millis += minutes * 60000;
					millis += seconds * 1000;
					millis += remainingMs;
				} else {
					Constant.logCaller();
				}
			} else {
				// Could be a plain number of seconds
				Constant.logCaller();
				// The fallback reads a decimal number of seconds, so "12.5" gives 12500;
				// unparsable text returns 0.
				Double seconds = null;
				try {
					seconds = Double.parseDouble(timecode);
				}
				catch(Exception e){}
				if (seconds != null) {
					millis = (int) (seconds * 1000.0);
				}
			}
		}
		return millis;
	}

	public static Integer parseIntOrNull(String val) {
		Integer i = null;
		try {
			i = Integer.parseInt(val);
		} catch (Exception e) {
		}
		return i;
	}
}
