/*
 * Unpacks a map for stream work by mode: 0 streams its entries, 1 takes an entry's key as a
 * String, and any other mode takes its value as a Boolean.
 */
package it.mediaset.lab.player.kit;

import java.util.Map;
import java.util.function.Function;

public final class EntryMapper implements Function {

	public final int mode;

	@Override
	public final Object apply(Object object) {
		switch (mode) {
			case 0:
				return ((Map)object).entrySet().stream();
			case 1:
				return (String) ((Map.Entry)object).getKey();
			default:
				return (Boolean) ((Map.Entry)object).getValue();
		}
	}

	public EntryMapper(int mode) {
		
		this.mode = mode;
	}
}
