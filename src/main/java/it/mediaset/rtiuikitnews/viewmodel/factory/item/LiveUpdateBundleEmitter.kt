package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.HtmlParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.IndexParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdateBundle
import it.mediaset.rtiuikitnews.view.paragraph.ItemParagraphHelper
import it.mediaset.rtiuikitnews.view.paragraph.toParagraphPositionEnum
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Sends one bundle at once, then suspends until the channel is closed, so the producer never ends
 * on its own.
 */
suspend fun ProducerScope<LiveUpdateBundle>.emitLiveUpdateBundle(
	liveUpdate: LiveUpdate,
	paragraphPlayableItems: List<IPlayableItem>,
	itemParagraphHelper: ItemParagraphHelper,
) {
	// for each sub-paragraph of the live update, build its Composable
	val paragraphs: List<IItemParagraph> = liveUpdate.content ?: listOf()
	// Builds one composable per sub-paragraph. A null content gives an empty list, and a bundle is
	// still sent.
	val subParagraphsComposables = paragraphs.mapIndexed { index, subParagraph ->
		val content: @Composable () -> Unit = {
			itemParagraphHelper.drawContent(
				modifier = if (subParagraph is HtmlParagraph || subParagraph is IndexParagraph) {
					// HTML and index paragraphs get wider side padding and no clipping; every
					// other paragraph is clipped to rounded corners.
					Modifier.padding(horizontal = 16.dp)
				} else {
					Modifier
						.padding(horizontal = 8.dp)
						.clip(RoundedCornerShape(16.dp))
				},
				subParagraph,
				index.toParagraphPositionEnum(paragraphs.indices),
			)
		}
		content
	}
	// send the bundle with all the sub-paragraph composables right away,
	// then follow the playable state of the sub-paragraphs, if there are any
	val bundle = LiveUpdateBundle(
		liveUpdate = liveUpdate,
		isPlayingVideo = false,
		composableContentList = subParagraphsComposables,
	)
	// The bundle is sent before collecting, because collect suspends until the playable-state flow
	// ends. Sending later would show nothing until then.
	send(bundle)
	if (paragraphPlayableItems.isNotEmpty()) {
		// awaitClose is reached only after this flow completes.
		itemParagraphHelper.getSubParagraphsPlayableStateFlow(paragraphPlayableItems).collect(
			LiveUpdateBundleCollector(channel = this@emitLiveUpdateBundle, bundle = bundle)
		)
	}
	// keep the channel open until the collector goes away
	awaitClose { }
}

/**
 * The bundles of one live update: the bundle of its sub-paragraphs first, then a new copy each time
 * one of its playable sub-paragraphs starts or stops playing.
 */
fun ItemParagraphHelper.getLiveUpdateBundleFlow(liveUpdate: LiveUpdate): Flow<LiveUpdateBundle> =
	channelFlow {
		emitLiveUpdateBundle(
			liveUpdate,
			liveUpdate.content?.filterIsInstance<IPlayableItem>().orEmpty(),
			this@getLiveUpdateBundleFlow,
		)
	}
