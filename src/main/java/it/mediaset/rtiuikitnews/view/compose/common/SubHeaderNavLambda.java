/*
 * Turns a captured NavItem and click callback into a no-argument function that forwards both to
 * SubHeaderExtKt.openNavItemLink.
 */
package it.mediaset.rtiuikitnews.view.compose.common;

import it.mediaset.rtiuikitcore.model.graphql.other.NavItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubHeaderNavLambda implements Function0 {
	/**
	 * 0, 1 and any other value stand for the sub header's menu item clicks; each opens the item's
	 * link.
	 */
	public final int branch;
	public final NavItem navItem;
	public final Function1 onClick;

	public SubHeaderNavLambda(NavItem navItem, Function1 onClick, int branch) {
		this.branch = branch;
		this.navItem = navItem;
		this.onClick = onClick;
	}

	@Override
	public final Object invoke() {
		// All three cases make the same call with the same arguments, so the branch value never
		// changes the outcome; any result is dropped and Unit.INSTANCE returned.
		switch (branch) {
			case 0:
				SubHeaderExtKt.openNavItemLink(navItem, onClick);
				return Unit.INSTANCE;
			case 1:
				SubHeaderExtKt.openNavItemLink(navItem, onClick);
				return Unit.INSTANCE;
			default:
				SubHeaderExtKt.openNavItemLink(navItem, onClick);
				return Unit.INSTANCE;
		}
	}
}
