package it.mediaset.rtiuikitnews.view.compose.card;

import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class GalleryCardActionLambda2 implements Function0 {
	/**
	 * 0 selects the item, any other value scrolls to it; both receive the same scope and index.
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
					CoroutineScope scope = this.scope;
					int index = this.index;
					return GalleryCardExtKt.selectGalleryItem(listener, scope, index);
				}
			default:
				{
					CoroutineScope scope = this.scope;
					int index = this.index;
					return GalleryCardExtKt.scrollGalleryToItem(listener, scope, index);
				}
		}
	}
}
