/*
 * Combines two Booleans by keeping the first and ignoring the second, so the earliest value wins.
 */
package it.mediaset.lab.player.kit;

import java.util.function.BinaryOperator;

public final class FirstBooleanOperator implements BinaryOperator {

	@Override
	public final Object apply(Object obj1, Object obj2) {

		Boolean first = (Boolean) obj1;
		Boolean second = (Boolean) obj2;
		return first;
	}
}
