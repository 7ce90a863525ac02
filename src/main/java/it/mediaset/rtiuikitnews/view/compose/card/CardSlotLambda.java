/*
 * Routes one Integer argument to one of seven click handlers, chosen by the branch value the
 * caller passes in, together with the captured items, link, onClick and text.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.ui.text.AnnotatedString;

import it.mediaset.rtiuikitcore.model.graphql.other.Link;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CardSlotLambda implements Function1 {
	public final int branch;
	public final List items;
	public final Link link;
	public final Function1 onClick;
	public final AnnotatedString text;

	public CardSlotLambda(List items, Link link, Function1 onClick, AnnotatedString text, int branch) {
		this.branch = branch;
		this.items = items;
		this.link = link;
		this.onClick = onClick;
		this.text = text;
	}

	@Override
	public final Object invoke(Object obj) {
		// A null argument would throw NullPointerException here on unboxing, before any handler
		// runs.
		int intValue = (Integer) obj;
		// Values 0 to 5 pick a named handler; any other value, including negatives or 6 and above,
		// falls to SliderItemBoxExtKt.handleTextClick, so branch 9 behaves like branch 6.
		switch (branch) {
			case 0:
				return NewsBoxExtKt.handleNewsLinkClick(items, link, onClick, text, intValue);
			case 1:
				return NewsBoxExtKt.handleNewsTextClick(items, link, onClick, text, intValue);
			case 2:
				return NewsBoxExtKt.handleNewsLinkTap(items, link, onClick, text, intValue);
			case 3:
				return OpeningSmallExtKt.handleSmallLinkClick(items, link, onClick, text, intValue);
			case 4:
				return OpeningSpecialExtKt.handleSpecialLinkClick(items, link, onClick, text, intValue);
			case 5:
				return OpeningStandardExtKt.openClickedLink(items, link, onClick, text, intValue);
			default:
				return SliderItemBoxExtKt.handleTextClick(items, link, onClick, text, intValue);
		}
	}
}
