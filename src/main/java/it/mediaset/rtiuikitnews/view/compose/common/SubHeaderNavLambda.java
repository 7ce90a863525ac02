package it.mediaset.rtiuikitnews.view.compose.common;

import it.mediaset.rtiuikitcore.model.graphql.other.NavItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubHeaderNavLambda implements Function0 {
	/**
	 * 0 runs the click handler, 1 the select handler, any other value the open handler.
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
		switch (branch) {
			case 0:
				return SubHeaderExtKt.onNavItemClick(navItem, onClick);
			case 1:
				return SubHeaderExtKt.onNavItemSelect(navItem, onClick);
			default:
				return SubHeaderExtKt.onNavItemOpen(navItem, onClick);
		}
	}
}
