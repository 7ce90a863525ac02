/*
 * Captures the full argument set of one of two podcast card composables and replays it when
 * invoked with a Composer and a changed-flags Integer. The ColorSchema constructor fixes branch 0
 * and forwards to PodcastCardExtKt.recomposePodcastCard. The second constructor fixes branch 1 and
 * forwards to PodcastCardExtKt.recomposePodcastState. Both share the view model, the two flags,
 * the playback and progress flows, the four callbacks and the two sizes; only the colorSchema slot
 * changes type.
 */
package it.mediaset.rtiuikitnews.view.compose.card;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema;
import it.mediaset.rtiuikitnews.viewmodel.PodcastCardViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

// Branch 0 holds a ColorSchema in colorSchema, branch 1 a Flow.
public final class PodcastCardStateLambda implements Function2 {
	/**
	 * Set only by a constructor, so the default case in invoke is reached by branch 1 alone.
	 */
	public final int branch;
	public final PodcastCardViewModel viewModel;
	public final Modifier modifier;
	public final Object colorSchema;
	public final boolean isLive;
	public final boolean isSaved;
	/**
	 * Passed in a different position per branch: sixth to recomposePodcastCard, third to
	 * recomposePodcastState.
	 */
	public final Flow playbackFlow;
	public final Flow progressFlow;
	public final Function0 onPlay;
	public final Function0 onPause;
	public final Function1 onSeek;
	public final Function0 onShare;
	public final int cardWidth;
	public final int imageSize;

	public PodcastCardStateLambda(PodcastCardViewModel viewModel, Modifier modifier, ColorSchema colorSchema,
			boolean isLive, boolean isSaved, Flow playbackFlow, Flow progressFlow, Function0 onPlay, Function0 onPause,
			Function1 onSeek, Function0 onShare, int cardWidth, int imageSize) {
		branch = 0;
		this.viewModel = viewModel;
		this.modifier = modifier;
		this.colorSchema = colorSchema;
		this.isLive = isLive;
		this.isSaved = isSaved;
		this.playbackFlow = playbackFlow;
		this.progressFlow = progressFlow;
		this.onPlay = onPlay;
		this.onPause = onPause;
		this.onSeek = onSeek;
		this.onShare = onShare;
		this.cardWidth = cardWidth;
		this.imageSize = imageSize;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (branch) {
			case 0:
				{
					ColorSchema colorSchema = (ColorSchema) this.colorSchema;
					Composer composer = (Composer) obj;
					int changed = (Integer) obj2;
					return PodcastCardExtKt.recomposePodcastCard(viewModel, modifier, colorSchema, isLive, isSaved,
							playbackFlow, progressFlow, onPlay, onPause, onSeek, onShare, cardWidth, imageSize, composer,
							changed);
				}
			default:
				{
					// The colorSchema slot holds the isSavedFlow given to the branch 1
					// constructor; it goes seventh, after progressFlow, to recomposePodcastState.
					Flow isSavedFlow = (Flow) this.colorSchema;
					Composer composer = (Composer) obj;
					int changed = (Integer) obj2;
					return PodcastCardExtKt.recomposePodcastState(viewModel, modifier, playbackFlow, isLive, isSaved,
							progressFlow, isSavedFlow, onPlay, onPause, onSeek, onShare, cardWidth, imageSize, composer,
							changed);
				}
		}
	}

	/**
	 * Its parameter order matches recomposePodcastState, with playbackFlow third and isSavedFlow
	 * seventh, so it does not mirror the branch 0 constructor.
	 */
	public PodcastCardStateLambda(PodcastCardViewModel viewModel, Modifier modifier, Flow playbackFlow,
			boolean isLive, boolean isSaved, Flow progressFlow, Flow isSavedFlow, Function0 onPlay, Function0 onPause,
			Function1 onSeek, Function0 onShare, int cardWidth, int imageSize) {
		branch = 1;
		this.viewModel = viewModel;
		this.modifier = modifier;
		this.playbackFlow = playbackFlow;
		this.isLive = isLive;
		this.isSaved = isSaved;
		this.progressFlow = progressFlow;
		this.colorSchema = isSavedFlow;
		this.onPlay = onPlay;
		this.onPause = onPause;
		this.onSeek = onSeek;
		this.onShare = onShare;
		this.cardWidth = cardWidth;
		this.imageSize = imageSize;
	}
}
