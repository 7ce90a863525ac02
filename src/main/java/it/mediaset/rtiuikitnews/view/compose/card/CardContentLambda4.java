/*
 * Captures the arguments of one of two composable calls at construction and replays them when
 * Compose invokes it with a Composer and a changed-flags Integer. The first constructor fixes
 * branch 0 and forwards to GalleryCardExtKt.recomposeGalleryCenter. The second fixes branch 1 and
 * forwards to HeadingLeafExtKt.recomposeHeadingLeaf. Since branch is final and set only by a
 * constructor, an instance always takes the same path, and the casts in invoke always match what
 * that constructor stored.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitcore.type.ItemVariant;
import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared by the gallery card (branch 0) and the heading leaf (branch 1); the Object fields hold the branch's values.
public final class CardContentLambda4 implements Function2 {
	/**
	 * Set to 0 or 1 by the constructors only, so the default case in invoke is reached by branch 1
	 * alone.
	 */
	public final int branch;
	public final Modifier modifier;
	public final Object lazyListState;
	public final Object galleryType;
	public final Object listener;
	public final Object items;
	public final int columnCount;
	public final String title;
	public final long spacing;
	public final Object onClick;
	public final int itemCount;

	public CardContentLambda4(Modifier modifier, LazyListState lazyListState, GalleryType galleryType,
			IGalleryCardInteractionListener listener, List items, int columnCount, String title, long spacing,
			Function1 onClick, int itemCount) {
		branch = 0;
		this.modifier = modifier;
		this.lazyListState = lazyListState;
		this.galleryType = galleryType;
		this.listener = listener;
		this.items = items;
		this.columnCount = columnCount;
		this.title = title;
		this.spacing = spacing;
		this.onClick = onClick;
		this.itemCount = itemCount;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (branch) {
			case 0:
				{
					LazyListState lazyListState = (LazyListState) this.lazyListState;
					GalleryType galleryType = (GalleryType) this.galleryType;
					IGalleryCardInteractionListener listener = (IGalleryCardInteractionListener) this.listener;
					List items = (List) this.items;
					Function1 onClick = (Function1) this.onClick;
					Composer composer = (Composer) obj;
					// obj2 is unboxed here, so a null changed value would throw
					// NullPointerException before the call is made.
					int changed = (Integer) obj2;
					return GalleryCardExtKt.recomposeGalleryCenter(modifier, lazyListState, galleryType, listener, items,
							columnCount, title, spacing, onClick, itemCount, composer, changed);
				}
			default:
				{
					// These casts read the fields with the types stored by the branch 1
					// constructor: lazyListState holds the ColorSchema, galleryType and listener
					// hold the two Strings, items holds the HeadingLeafType and onClick holds the
					// ItemVariant.
					ColorSchema colorSchema = (ColorSchema) this.lazyListState;
					String str = (String) this.galleryType;
					String str2 = (String) this.listener;
					HeadingLeafType headingLeafType = (HeadingLeafType) this.items;
					ItemVariant itemVariant = (ItemVariant) this.onClick;
					Composer composer = (Composer) obj;
					int changed = (Integer) obj2;
					return HeadingLeafExtKt.recomposeHeadingLeaf(modifier, colorSchema, title, str, str2, headingLeafType,
							itemVariant, spacing, columnCount, itemCount, composer, changed);
				}
		}
	}

	/**
	 * Stores spacing, columnCount and itemCount in the same fields as the gallery constructor, and
	 * invoke passes them on from there to recomposeHeadingLeaf.
	 */
	public CardContentLambda4(Modifier modifier, ColorSchema colorSchema, String title, String str, String str2,
			HeadingLeafType headingLeafType, ItemVariant itemVariant, long spacing, int columnCount, int itemCount) {
		branch = 1;
		this.modifier = modifier;
		this.lazyListState = colorSchema;
		this.title = title;
		this.galleryType = str;
		this.listener = str2;
		this.items = headingLeafType;
		this.onClick = itemVariant;
		this.spacing = spacing;
		this.columnCount = columnCount;
		this.itemCount = itemCount;
	}
}
