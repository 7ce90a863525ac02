/*
 * Copies pairs into the map. A key listed in allowedKeys keeps the first value stored, while any
 * other key is overwritten: putting a then b leaves a for a listed key and b for an unlisted one.
 */
package it.mediaset.lab.player.kit;

import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;

public final class FilteredMapPutter implements BiConsumer {

	public final List allowedKeys;
	public final HashMap map;

	@Override
	public final void accept(Object obj1, Object obj2) {
		String key = (String) obj1;
		String value = (String) obj2;
		if ((allowedKeys.contains(key)
				&& map.containsKey(key))) return;
		map.put(key, value);
	}

	public FilteredMapPutter(List list, HashMap hashMap) {

		this.allowedKeys = list;
		this.map = hashMap;
	}
}
