/*
 * Routes one-argument callbacks to many unrelated handlers through a single class. Each instance
 * stores an integer kind and two captured values, and invoke casts them and the incoming argument
 * to the types that kind expects before calling the matching handler. Kinds 0 to 20 connect
 * Compose and view callbacks from news cards and collections to visibility, poll, gallery,
 * navigation and paging code. Kinds 21 to 28, and the fallback branch, cover a sequence filter,
 * handler callback removal, cache editor detaching, Kodein set and translator lookups, and RxJava
 * work on lookalike and third-party data. The file-level suppressions let the code reach members
 * Kotlin would otherwise hide and make unchecked generic casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package it.mediaset.rtiuikitcore.view.utils.sideeffects

import android.graphics.Point
import android.view.View

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.paging.PageKeyedDataSource

import com.welredor.android.common.isRetryableStatus
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.lookalike.LookalikeDataProviderImpl
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity

import io.reactivex.functions.Function as RxFunction

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleResumeNext

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.view.lazylist.CollectionItemModel
import it.mediaset.rtiuikitcore.view.recyclerview.paginated_collection.PaginatedCollectionDataSource
import it.mediaset.rtiuikitcore.view.utils.visibility.ShownState
import it.mediaset.rtiuikitcore.view.utils.visibility.updateVisibility
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.findNewsLinkIndex
import it.mediaset.rtiuikitnews.view.compose.card.onCaptionTextLaidOut
import it.mediaset.rtiuikitnews.view.compose.card.onGalleryFullscreenToggled
import it.mediaset.rtiuikitnews.view.compose.card.onTitleTextClicked
import it.mediaset.rtiuikitnews.view.compose.card.updatePollState
import it.mediaset.rtiuikitnews.view.compose.card.PollState
import it.mediaset.rtiuikitnews.view.compose.common.widget.HorizontalIndicatorItem
import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdateBundle
import it.mediaset.rtiuikitnews.view.compose.container.onCommentTextSubmitted
import it.mediaset.rtiuikitnews.view.compose.container.reportGlobalPosition
import it.mediaset.rtiuikitnews.view.lazylist.NewsLazyListItemProvider
import it.mediaset.rtiuikitnews.view.util.Comment
import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.HeadingLeafCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.PollHubCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.HorizontalIndicatorCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.GalleryCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.HeadingLeafCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.ItemHubCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningSmallCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningSpecialCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.OpeningStandardCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PollCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PollHubCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.SliderItemBoxCardViewModelFactory

import java.io.IOException

import kotlin.Triple
import kotlin.jvm.internal.Ref
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.utils.filteredLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerContext

import io.reactivex.SingleTransformer

import okhttp3.internal.cache.DiskLruCache

import org.kodein.di.DI
import org.kodein.di.bindings.ArgSetBinding
import org.kodein.di.bindings.ContextTranslator
import org.kodein.di.bindings.NoArgBindingDIWrap
import org.kodein.di.bindings.Provider
import org.kodein.di.internal.BindingDIImpl
import org.kodein.di.internal.DITreeImpl
import org.kodein.di.internal.TypeChecker
import org.kodein.type.TypeToken

import retrofit2.HttpException

/**
 * One-argument callback that forwards its argument, together with [target] and [payload],
 * to the handler selected by [kind].
 */
class SideEffectDispatcher(
	val kind: Int,
	val target: Any?,
	val payload: Any?
): Function1<Any?, Any?> {

	/**
	 * Builds a kind-24 dispatcher from a Kodein set binding: ref becomes target and key becomes
	 * payload, while binding and impl are accepted but not stored.
	 */
	constructor(
		ref: Ref.ObjectRef<*>,
		binding: ArgSetBinding<*, *, *>,
		key: DI.Key<*, *, *>,
		impl: BindingDIImpl<*, *, *>
	) : this(24, ref, key)

	/**
	 * The argument is cast per kind, so a caller must pass the type its kind expects; a mismatch
	 * throws ClassCastException here, not at construction.
	 */
	override fun invoke(argument: Any?): Any? {
		// The result is whatever the chosen branch produces, so callbacks that need a value, such
		// as kinds 21 and 24 to 28, and callbacks that only cause effects share one signature.
		return when (kind) {
			// Kinds 0 to 8 call top-level handlers with target, payload and argument in that
			// order, and only the casts differ, so any change to those handlers' parameter order
			// must be repeated here.
			0 -> startQueueWithDisposal(target as JobsQueue, payload as CoroutineScope, argument as DisposableEffectScope)
			// Kind 1 expects the layout coordinates of a positioned node as its argument, with the
			// shown state and host view captured beforehand.
			1 -> updateVisibility(target as ShownState, payload as View, argument as LayoutCoordinates)
			2 -> onCaptionTextLaidOut(target as Function0<*>, payload as MutableState<*>, argument as TextLayoutResult)
			3 -> onGalleryFullscreenToggled(target as Function1<*, *>, payload as GalleryCardViewModel, argument as Boolean)
			4 -> findNewsLinkIndex(target as List<*>, payload as AnnotatedString, argument as Int)
			5 -> updatePollState(target as MutableState<*>, payload as MutableState<*>, argument as PollState)
			6 -> onTitleTextClicked(target as PollHubCardViewModel, payload as AnnotatedString, argument as Int)
			7 -> onCommentTextSubmitted(target as Function2<*, *, *>, payload as Comment.TopLevel, argument as String)
			8 -> reportGlobalPosition(target as Function2<*, *, *>, payload as LiveUpdateBundle, argument as LayoutCoordinates)
			// The safe cast makes the source null when the item's model is not an
			// ItemHubCardViewModel, but a payload that is not a CollectionItemModel still throws.
			9 -> (target as NewsLazyListItemProvider).eventHandler.invoke(NavigationEvent((payload as CollectionItemModel).model as? ItemHubCardViewModel, argument as Link))
			// When the item is null, or has no link, the elvis branch only logs, and the label it
			// prints is null when the item itself is null.
			10 -> (argument as HorizontalIndicatorItem?)?.link?.let { link ->
				// The link goes out with behavior "internal_indicator", and no view model as source.
				(payload as FactoryHelper).coreEventHandler(NavigationEvent(null, link.copy(behavior = "internal_indicator")))
			} ?: (target as HorizontalIndicatorCollectionViewModelFactory).filteredLog { "HorizontalIndicator: no link for selected item -> [${(argument as HorizontalIndicatorItem?)?.label}]" }
			// The call runs in the scope of GalleryCardViewModelFactory, which provides the
			// context that handleFullscreenChange on the helper resolves against.
			11 -> with(GalleryCardViewModelFactory) { (target as FactoryHelper).handleFullscreenChange(payload as GalleryCardViewModel, argument as Boolean) }
			12 -> HeadingLeafCardViewModelFactory.navigateToLink(target as FactoryHelper, payload as HeadingLeafCardViewModel, argument as Link)
			// Kinds 13 to 16, 18 and 19 differ only in the card view model cast. Each sends a
			// NavigationEvent with that card as source and the tapped link, and a payload of
			// another card type throws ClassCastException.
			13 -> (target as FactoryHelper).coreEventHandler(NavigationEvent(payload as ItemHubCardViewModel, argument as Link))
			14 -> (target as FactoryHelper).coreEventHandler(NavigationEvent(payload as OpeningSmallCardViewModel, argument as Link))
			15 -> (target as FactoryHelper).coreEventHandler(NavigationEvent(
				payload as OpeningSpecialCardViewModel,
				argument as Link
			))
			16 -> (target as FactoryHelper).coreEventHandler(NavigationEvent(payload as OpeningStandardCardViewModel, argument as Link))
			// The Point argument is passed on unchanged, together with the captured factory
			// arguments and view.
			17 -> PollCardViewModelFactory.scrollToViewOnLoaded(target as ItemViewFactoryArguments, payload as View, argument as Point)
			18 -> (target as FactoryHelper).coreEventHandler(NavigationEvent(payload as PollHubCardViewModel, argument as Link))
			19 -> (target as FactoryHelper).coreEventHandler(NavigationEvent(payload as SliderItemBoxCardViewModel, argument as Link))
			// Kind 20 receives the loaded collection and passes it, with the Paging load-after
			// callback captured in payload, to the data source's static helper; the PageInfo key
			// type ties that callback to page-keyed loading.
			20 -> PaginatedCollectionDataSource.loadAfterCollection(target as PaginatedCollectionDataSource, payload as PageKeyedDataSource.LoadCallback<PageInfo, IItem>, argument as ICollection)
			// Sequence.minus(element): the first element equal to payload is dropped, the rest kept.
			21 -> if (!(target as Ref.BooleanRef).element && argument == payload) { target.element = true; false } else true
			// Only removes the pending runnable from the handler; argument is ignored and the result is
			// always Unit.
			22 -> {
				val context = target as HandlerContext
				val runnable = payload as Runnable
				// removeCallbacks drops every pending post of this exact runnable object, so
				// payload must be the instance that was posted, not an equal copy.
				context.handler.removeCallbacks(runnable)
				Unit
			}
			// Holding the cache's monitor keeps the detach from interleaving with the cache's
			// synchronized methods.
			23 -> synchronized(target as DiskLruCache) { (payload as DiskLruCache.Editor).detach() }
			24 -> {
				val ref = target as Ref.ObjectRef<*>
				val key = payload as DI.Key<*, *, *>
				// Each element of the list is cast to a one-argument function and called with the
				// same argument.
				val element = ref.element as List<*>?
				if (element == null) {
					// A null list fails at once with NullPointerException rather than giving an
					// empty set, while an empty list gives an empty set.
					throw NullPointerException()
				}
				// toSet keeps the order in which results first appear and removes duplicates; for
				// example, functions returning A, B and A give the set {A, B}.
				element.asSequence().map { (it as Function1<Any?, Any?>).invoke(argument) }.toSet()
			}
			// argument is ignored; each call runs the provider's creator again with a new
			// NoArgBindingDIWrap around impl.
			25 -> {
				val provider = target as Provider<Any, Any>
				val impl = payload as BindingDIImpl<Any, Any, Any>
				provider.creator.invoke(NoArgBindingDIWrap(impl))
			}
			26 -> {
				val type = target as TypeToken<*>
				val impl = payload as DITreeImpl
				val triple = argument as Triple<Any?, Any?, Any?>
				// The first element of the triple must be a TypeChecker.Down, and the second
				// element is never changed.
				val down = triple.first as TypeChecker.Down

				// When down accepts the type, the triple is returned unchanged; otherwise the
				// first context translator whose context type takes the type and whose scope type
				// down accepts is stored as the third element.
				if (!down.check(type)) {
					// find keeps the order of impl.translators, so when several translators
					// qualify, the one listed first wins.
					val matchingTranslator = impl.translators.find {
						val translator = it as ContextTranslator<*, *>
						translator.contextType.isAssignableFrom(type) && down.check(translator.scopeType)
					} as ContextTranslator<*, *>?

					if (matchingTranslator != null) {
						// A match replaces only the third element; with no match the branch yields
						// null, so callers get either a triple or null.
						triple.copy(third = matchingTranslator)
					} else null
				} else triple
			}
			// argument is ignored; an error from the composed single gives a single of data, the cached
			// lookalike data, in place of failing the stream.
			27 -> {
				val impl = target as LookalikeDataProviderImpl
				val data = payload as LookalikeData
				val defaultLookalikeData = LookalikeDataProviderImpl.DEFAULT_DATA
				// The retry transformer is applied before the resume, so payload data is
				// substituted only for errors the composed single still emits.
				val single: Single<*> = impl.fetchLookalikeData().compose(impl.networkErrorHandler.singleRetry as SingleTransformer<LookalikeData, LookalikeData>)
				// The resume function ignores the throwable, so every error type, not just network
				// ones, resumes with the same data.
				SingleResumeNext(single as Single<Any?>, RxFunction<Throwable, Single<Any?>> { Single.just(data) })
			}
			28 -> {
				val impl = target as ThirdPartyDataEventProcessorImpl
				// A null payload leaves viewId null on every copied event, because
				// integer?.toString() stays null; for 42, each event gets "42".
				val integer = payload as Int?
				val list = argument as List<*>
				// The events are stored with the view they were seen in.
				val callable = java.util.concurrent.Callable { impl.eventDao.insert((list as List<EventEntity>).map { it.copy(viewId = integer?.toString()) }) }
				// SingleFromCallable calls the callable once per subscription, so the insert runs
				// only when the single is subscribed, and again on each further subscription.
				SingleFromCallable(callable)
			}
			else -> {
				// Every kind other than 0 to 28 ends up here, so target, payload and argument must
				// be the publisher, the usage entity and the thrown error.
				val publisher = target as ThirdPartyDataUsagePublisher
				val entity = payload as ThirdPartyDataUsageEntity
				val error = argument as Throwable
				// Only HTTP errors with a status not worth retrying delete the entity, so it is not
				// sent again; any other failure leaves it stored and Unit is returned.
				if (error is HttpException && !error.code().isRetryableStatus()) publisher.thirdPartyDataDao.delete(entity)
				// Unit is returned whether or not the entity was deleted, so the caller cannot
				// tell which path ran.
				Unit
			}
		}
	}
}
