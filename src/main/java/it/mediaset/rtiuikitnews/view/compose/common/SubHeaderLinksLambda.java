/*
 * Turns a captured link array and click callback into a no-argument function that forwards them to
 * one of two SubHeaderExtKt openers, chosen by branch.
 */
package it.mediaset.rtiuikitnews.view.compose.common;

import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubHeaderLinksLambda implements Function0 {
	/**
	 * 0 opens the first breadcrumb link, any other value the last one.
	 */
	public final int branch;
	public final VisualLink[] links;
	public final Function1 onClick;

	public SubHeaderLinksLambda(VisualLink[] links, Function1 onClick, int branch) {
		this.branch = branch;
		this.links = links;
		this.onClick = onClick;
	}

	@Override
	public final Object invoke() {
		// Any result of the opener is dropped, and invoke always returns Unit.INSTANCE because a
		// Function0 must return an Object.
		switch (branch) {
			case 0:
				SubHeaderExtKt.openFirstLink(links, onClick);
				return Unit.INSTANCE;
			default:
				SubHeaderExtKt.openLastLink(links, onClick);
				return Unit.INSTANCE;
		}
	}
}
