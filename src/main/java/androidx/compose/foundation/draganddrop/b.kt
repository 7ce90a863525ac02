package androidx.compose.foundation.draganddrop

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material.TextKt
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.p
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.core.Message
import com.apollographql.apollo.api.CombinedExecutionContext
import com.apollographql.apollo.api.EmptyExecutionContext
import com.apollographql.apollo.api.ExecutionContext
import com.bumptech.glide.request.RequestOptions
import com.veldevik.tgcom.ui.main.MainViewModel
import com.veldevik.tgcom.utils.Resource
import com.skydoves.landscapist.glide.LocalGlideProviderKt
import io.ktor.http.HttpMethod
import io.ktor.http.cio.ConnectionOptions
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

/**
 * Two-argument lambda that picks its body by a. Many branches act as save functions: they turn the
 * state in p2 into a list, and p1 is the saver scope.
 */
public class b(public val a: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The node is not stored, so this form always runs branch 0, and that branch always throws.
     */
    public constructor(node: DragAndDropSourceNode) : this(0)

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> {
                p1 as DragAndDropStartTransferScope
                p2 as Offset
                throw NullPointerException()
            }
            1 -> {
                val size = p1 as Int
                val startArrangement = Arrangement.a
                return Alignment.m.a(0, size, (p2 as LayoutDirection))
            }
            2 -> {
                val saver = LazyListState.x
                // Two values are saved, and their order is the order the restore side must read
                // them in.
                val saved = listOf(
                    (p2 as LazyListState).j(),
                    (p2 as LazyListState).k(),
                )
                return saved
            }
            3 -> {
                p2 as Int
                return GridItemSpan(1)
            }
            4 -> {
                val saver = LazyGridState.v
                val saved = listOf(
                    ((p2 as LazyGridState).d.a as SnapshotMutableIntStateImpl).f(),
                    ((p2 as LazyGridState).d.b as SnapshotMutableIntStateImpl).f(),
                )
                return saved
            }
            5 -> {
                val saved = listOf(
                    (p2 as LazyStaggeredGridState).c.b,
                    (p2 as LazyStaggeredGridState).c.d,
                )
                return saved
            }
            6 -> {
                val saved = listOf(
                    ((p2 as TextFieldScrollerPosition).a as SnapshotMutableFloatStateImpl).a(),
                    ((p2 as TextFieldScrollerPosition).f as SnapshotMutableStateImpl<*>).getValue() == Orientation.Vertical,
                )
                return saved
            }
            7 -> {
                val pageCountConstant = CarouselPagerState.I
                val saved = listOf(
                    (p2 as CarouselPagerState).j(),
                    (p2 as CarouselPagerState).k().coerceIn(-0.5f, 0.5f),
                    ((p2 as CarouselPagerState).H as SnapshotMutableStateImpl<*>).getValue(),
                )
                return saved
            }
            8 -> {
                return listOf(
                    (p2 as CarouselState).a.j(),
                    (p2 as CarouselState).a.k(),
                    (p2 as CarouselState).a.m(),
                )
            }
            9 -> {
                p2 as TextFieldValue
                return arrayListOf(
                    androidx.compose.ui.text.a(p2.a, androidx.compose.ui.text.a, p1 as SaverScope),
                    androidx.compose.ui.text.a(TextRange(p2.b), p, p1 as SaverScope),
                )
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low bits of changed signal whether the content may be skipped. When
                // composer.p returns false, the group is skipped instead of emitted.
                if (!composer.p(changed and 1, (changed and 3) != 2)) {
                    composer.E()
                }
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    TextKt.d(null, 0L, 0L, 0L, 0L, 0, false, 0, null, null, composer, 6)
                } else {
                    composer.E()
                }
                return Unit
            }
            12 -> {
                (p1 as Message.Update).b.a(
                    p2 as Throwable? ?: CancellationException("DataStore scope was cancelled before updateData could complete"),
                )
                return Unit
            }
            13 -> {
                val executionContext = p1 as ExecutionContext
                p2 as ExecutionContext.Element
                // The element's key is removed from the context first, so the element replaces any
                // earlier element with the same key. When nothing else is left, the element alone
                // is returned instead of a combined context.
                return executionContext.b(p2.getKey()).let { executionContext2 ->
                    if (executionContext2 == EmptyExecutionContext.a) {
                        p2
                    } else {
                        CombinedExecutionContext(executionContext2, p2)
                    }
                }
            }
            14 -> {
                val result = MainViewModel.bottomNavMenusEqual(p1 as Resource<*>, p2 as Resource<*>)
                return result
            }
            15 -> {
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
                // Only the first component is compared; the second is ignored.
                val result: Boolean = p1.first == p2.first
                return result
            }
            19 -> {
                val composer = p1 as Composer
                composer.M(1066034696)
                // Falls back to default request options when no provider value is present.
                val requestOptions = (composer.k(LocalGlideProviderKt.a) as RequestOptions?) ?: RequestOptions()
                composer.G()
                return requestOptions
            }
            20 -> {
                // NetModule's Retrofit multiton, keyed by base URL.
                val di = p1 as BindingDI<*>
                // The scalars converter is added before the injected factory, so Retrofit tries it
                // first. The client, converter and call adapter are all resolved from the DI
                // container.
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
                val optionsConstant = ConnectionOptions.e
                return ((p1.first as String)[p2])
            }
            22 -> {
                val headerChars = io.ktor.http.cio.a
                p2 as Int
                // Only a plain space counts here; the index in p2 is not used.
                return (p1 as Char) == ' '
            }
            23 -> {
                val headerChars = io.ktor.http.cio.a
                p2 as Int
                val result = (p1 as Char) == ' '
                return result
            }
            24 -> {
                // Throws when the index is out of range for the sequence.
                return ((p1 as CharSequence)[(p2 as Int)])
            }
            25 -> {
                val tree = io.ktor.http.cio.internals.a
                return ((p1 as HttpMethod).a[p2 as Int])
            }
            26 -> {
                val result = isChanged(p1, p2)
                return result
            }
            27 -> {
                val result = it.mediaset.rtiuikitcore.utils.isSameItemForSection(p1 as it.mediaset.rtiuikitcore.model.graphql.IItem, p2 as it.mediaset.rtiuikitcore.model.graphql.IItem)
                return result
            }
            28 -> {
                val result = it.mediaset.rtiuikitcore.utils.isSameCollectionForSectionToArea(p1 as it.mediaset.rtiuikitcore.model.graphql.ICollection, p2 as it.mediaset.rtiuikitcore.model.graphql.ICollection)
                return result
            }
            else -> {
                val result = it.mediaset.rtiuikitcore.utils.isSameSection(p1 as it.mediaset.rtiuikitcore.model.graphql.SectionInterface, p2 as it.mediaset.rtiuikitcore.model.graphql.SectionInterface)
                return result
            }
        }
    }
}
