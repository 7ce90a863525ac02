package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class GalleryCardActionLambda2 implements Function0 {
	/**
	 * 0 is the gallery buttons' previous arrow, any other value the next arrow; both receive the
	 * same scope and the row's image count (index).
	 */
	public final int branch;
	public final IGalleryCardInteractionListener listener;
	public final CoroutineScope scope;
	public final int index;

	public GalleryCardActionLambda2(IGalleryCardInteractionListener listener, CoroutineScope scope, int index,
			int branch) {
		this.branch = branch;
		this.listener = listener;
		this.scope = scope;
		this.index = index;
	}

	@Override
	public final Object invoke() {
		switch (branch) {
			case 0:
				{
					GalleryCardExtKt.showPreviousImage(listener, scope, index);
					return Unit.INSTANCE;
				}
			default:
				{
					GalleryCardExtKt.showNextImage(listener, scope, index);
					return Unit.INSTANCE;
				}
		}
	}
}
