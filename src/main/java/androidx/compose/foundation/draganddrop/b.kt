/*
 * Gathers unrelated two-argument operations behind one Function2, with the branch fixed by the
 * integer a given at construction. Most branches cast their arguments to the exact types they
 * need, so a wrong type ends in ClassCastException. Branches build list forms of scroll, pager and
 * text field state, compare or fold values, read single characters, run small composer groups,
 * complete a DataStore ack, merge Apollo contexts and build a Retrofit client from DI bindings.
 * Nothing is kept between calls besides a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.draganddrop

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.save
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.core.Message
import com.apollographql.apollo.api.CombinedExecutionContext
import com.apollographql.apollo.api.EmptyExecutionContext
import com.apollographql.apollo.api.ExecutionContext
import com.bumptech.glide.request.RequestOptions
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource
import com.skydoves.landscapist.glide.LocalGlideRequestOptions
import io.ktor.http.HttpMethod
import io.ktor.http.cio.internals.DefaultHttpMethods
import io.reactivex.schedulers.Schedulers
import it.mediaset.rtiuikitcore.utils.isChanged
import java.util.concurrent.CancellationException
import okhttp3.OkHttpClient
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

public class b(public val a: Int) : Function2<Any?, Any?, Any?> {
    internal constructor(node: DragAndDropSourceNode) : this(0)

    @OptIn(InternalComposeApi::class, ExperimentalMaterial3Api::class)
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> {
                p1 as DragAndDropStartTransferScope
                p2 as Offset
                throw NullPointerException()
            }
            1 -> {
                val size = p1 as Int
                val startArrangement = Arrangement.Start
                // Alignment.Start places a zero-width item in a space of size, so the result is 0
                // for Ltr and size for Rtl; size 120 gives 0 or 120.
                return Alignment.Start.align(0, size, (p2 as LayoutDirection))
            }
            2 -> {
                val saver = LazyListState.Saver
                // The saved form is [first visible index, its scroll offset]; a list scrolled to
                // item 4 with 30 px hidden saves [4, 30].
                val saved = listOf(
                    (p2 as LazyListState).firstVisibleItemIndex,
                    (p2 as LazyListState).firstVisibleItemScrollOffset,
                )
                return saved
            }
            3 -> {
                p2 as Int
                // Every index gets a span of one, so each item takes a single cell.
                return GridItemSpan(1)
            }
            4 -> {
                val saver = LazyGridState.Saver
                val saved = listOf(
                    (p2 as LazyGridState).firstVisibleItemIndex,
                    (p2 as LazyGridState).firstVisibleItemScrollOffset,
                )
                return saved
            }
            5 -> {
                // Keeps the per-lane index and offset arrays whole, so the saved list holds two
                // arrays rather than two ints.
                val saved = listOf(
                    (p2 as LazyStaggeredGridState).scrollPosition.indices,
                    (p2 as LazyStaggeredGridState).scrollPosition.scrollOffsets,
                )
                return saved
            }
            6 -> {
                // Keeps the offset and turns the orientation into a Boolean that is true only for
                // Orientation.Vertical.
                val saved = listOf(
                    (p2 as TextFieldScrollerPosition).offset,
                    (p2 as TextFieldScrollerPosition).orientation == Orientation.Vertical,
                )
                return saved
            }
            7 -> {
                val saver = CarouselPagerState.Saver
                // The page offset fraction is clamped to [-0.5, 0.5] before saving, so 0.7 is
                // stored as 0.5.
                val saved = listOf(
                    (p2 as CarouselPagerState).currentPage,
                    (p2 as CarouselPagerState).currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                    (p2 as CarouselPagerState).pageCount,
                )
                return saved
            }
            8 -> {
                // Unlike the branch above, the offset fraction is stored unclamped.
                return listOf(
                    (p2 as CarouselState).pagerState.currentPage,
                    (p2 as CarouselState).pagerState.currentPageOffsetFraction,
                    (p2 as CarouselState).pagerState.pageCount,
                )
            }
            9 -> {
                p2 as TextFieldValue
                // Each part goes through its own Saver in the given SaverScope, giving [saved
                // annotated string, saved selection].
                return arrayListOf(
                    save(p2.annotatedString, AnnotatedStringSaver, p1 as SaverScope),
                    save(p2.selection, TextRange.Saver, p1 as SaverScope),
                )
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low bits of changed signal whether the content may be skipped. When
                // composer.shouldExecute returns false, the group is skipped instead of emitted.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // This is the same test as mode 10. With changed = 6, (6 and 3) = 2, so the first
                // argument is false, while low bits of 0, 1 or 3 give true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // emptyText is composed only when the group runs, with 6 passed as its own
                    // changed flags.
                    @Suppress("UNCHECKED_CAST")
                    (emptyText as (Composer, Int) -> Unit)(composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Completes the update's ack exceptionally with the given cause; a null cause becomes
            // a CancellationException, so the ack is completed in either case.
            12 -> {
                (p1 as Message.Update<*>).ack.completeExceptionally(
                    p2 as Throwable? ?: CancellationException("DataStore scope was cancelled before updateData could complete"),
                )
                return Unit
            }
            13 -> {
                val executionContext = p1 as ExecutionContext
                p2 as ExecutionContext.Element
                // Folds one element into a context. Any element with the same key is removed
                // first, so each key appears once. {A, B} plus B2 gives Combined(A, B2); {B} plus
                // B2 leaves nothing else, so B2 alone is returned.
                return executionContext.minusKey(p2.key).let { executionContext2 ->
                    if (executionContext2 == EmptyExecutionContext) {
                        p2
                    } else {
                        CombinedExecutionContext(executionContext2, p2)
                    }
                }
            }
            14 -> {
                val oldResource = p1 as Resource<*>
                val newResource = p2 as Resource<*>
                // Two successes are equal when their data arrays match element by element. Any
                // other pairing is equal only when both are errors, so success versus error gives
                // false. Success data must be an Array.
                val result = if (oldResource is SuccessResource && newResource is SuccessResource) {
                    (oldResource.data as Array<*>) contentEquals (newResource.data as Array<*>)
                } else {
                    oldResource is ErrorResource && newResource is ErrorResource
                }
                return result
            }
            15 -> {
                // Shifts a pair along: (x, y) with z gives (y, z), dropping the old first value.
                return Pair(
                    (p1 as Pair<*, *>).second,
                    p2,
                )
            }
            16 -> {
                return Pair(
                    p1,
                    p2 as Int,
                )
            }
            // Uses the pair's first value as key and its second as value; a repeated key replaces
            // the earlier value.
            17 -> {
                (p1 as MutableMap<Any?, Any?>).put(
                    (p2 as Pair<*, *>).component1(),
                    p2.second,
                )
                return Unit
            }
            18 -> {
                p1 as Pair<Boolean, Boolean>
                p2 as Pair<Boolean, Boolean>
                // Only the first components are compared, so (true, false) and (true, true) count
                // as equal.
                val result: Boolean = p1.first == p2.first
                return result
            }
            19 -> {
                val composer = p1 as Composer
                // The lookup sits in its own replace group; when LocalGlideRequestOptions provides
                // null, a default RequestOptions() is returned.
                composer.startReplaceGroup(1066034696)
                val requestOptions = composer.consume(LocalGlideRequestOptions) ?: RequestOptions()
                composer.endReplaceGroup()
                return requestOptions
            }
            20 -> {
                // NetModule's Retrofit multiton, keyed by base URL.
                val di = p1 as BindingDI<*>
                // Retrofit tries factories in the order they are added. ScalarsConverterFactory
                // therefore handles scalar bodies such as String before the injected converter,
                // and the injected call adapter comes before the RxJava2 one, which runs calls on
                // Schedulers.io().
                return Retrofit.Builder().baseUrl(p2 as String)
                    .client(di.instance<OkHttpClient>())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(di.instance<Converter.Factory>())
                    .addCallAdapterFactory(di.instance<CallAdapter.Factory>())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
            }
            21 -> {
                p1 as Pair<Any, *>
                p2 as Int
                // Reads index p2 of the pair's first value, which must be a String; an index
                // outside it throws.
                return ((p1.first as String)[p2])
            }
            22 -> {
                p2 as Int
                // The index is ignored; the result is true only for a space character.
                return (p1 as Char) == ' '
            }
            23 -> {
                p2 as Int
                val result = (p1 as Char) == ' '
                return result
            }
            24 -> {
                return ((p1 as CharSequence)[(p2 as Int)])
            }
            25 -> {
                val tree = DefaultHttpMethods
                // Returns the character at index p2 of the method's name, for example 'E' for GET
                // at index 1.
                return ((p1 as HttpMethod).value[p2 as Int])
            }
            26 -> {
                val result = isChanged(p1, p2)
                return result
            }
            // Mode 27, mode 28 and any a outside 0 to 28 compare by equals after casting to the
            // item, collection or section type.
            27 -> {
                val result = (p1 as it.mediaset.rtiuikitcore.model.graphql.IItem) == (p2 as it.mediaset.rtiuikitcore.model.graphql.IItem)
                return result
            }
            28 -> {
                val result = (p1 as it.mediaset.rtiuikitcore.model.graphql.ICollection) == (p2 as it.mediaset.rtiuikitcore.model.graphql.ICollection)
                return result
            }
            else -> {
                val result = (p1 as it.mediaset.rtiuikitcore.model.graphql.SectionInterface) == (p2 as it.mediaset.rtiuikitcore.model.graphql.SectionInterface)
                return result
            }
        }
    }
}

/** The text that case 11 shows once its group runs. */
private val emptyText: @Composable () -> Unit = { Text("") }
