/*
 * Turns one two-argument call into one of thirty behaviours, selected by the integer a that is
 * fixed when the object is built, with b as the object that behaviour works on. invoke casts b, p1
 * and p2 to the types the selected case expects. In most cases p1 is a Composer and the case draws
 * Compose content such as dialogs, snackbars, headers, the hub screen or the read-later screen.
 * The other cases compute an IntOffset, pass text or a label back, record a pointer offset,
 * forward HTTP header and URL parameter values, or delegate to a static helper. An instance holds
 * no state apart from b and a.
 */
package androidx.compose.animation.core

import android.app.RemoteAction
import android.graphics.RectF
import android.net.Uri
import android.view.textclassifier.TextClassification
import android.webkit.WebView

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectHelper_androidKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.LocalLifecycleOwnerKt

import com.veldevik.tgcom.ui.common.compose.CTGComDrawerKt
import com.veldevik.tgcom.ui.common.dialog.dialogs.DisclaimerSystemDialog
import com.veldevik.tgcom.ui.common.dialog.dialogs.DisclaimerSystemDialogKt
import com.veldevik.tgcom.ui.common.dialog.dialogs.FontSizeSystemDialog
import com.veldevik.tgcom.ui.common.dialog.dialogs.NoBrowserSystemDialog
import com.veldevik.tgcom.ui.common.dialog.dialogs.ReadLaterSystemActionDialog
import com.veldevik.tgcom.ui.common.dialog.dialogs.ReadLaterSystemOpenDialog
import com.veldevik.tgcom.ui.common.dialog.dialogs.RetryLoadingErrorFullScreenSystemDialog
import com.veldevik.tgcom.ui.common.snackbar.CustomSnackBarHostKt
import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager
import com.veldevik.tgcom.ui.common.snackbar.snackbars.FailureSnackBar
import com.veldevik.tgcom.ui.common.snackbar.snackbars.SuccessSnackBar
import com.veldevik.tgcom.ui.common.snackbar.snackbars.WarningSnackbar
import com.veldevik.tgcom.ui.hub.HubFragment
import com.veldevik.tgcom.ui.hub.HubFragmentCallback
import com.veldevik.tgcom.ui.hub.HubFragmentKt
import com.veldevik.tgcom.ui.hub.HubViewModel
import com.veldevik.tgcom.ui.readLater.ReadLaterFragment
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.vo.HeadingItem

import io.ktor.client.engine.UtilsKt
import io.ktor.client.engine.okhttp.`OkHttpEngineKt$convertToOkHttpRequest$lambda$0$$inlined$forEachHeader$1`
import io.ktor.http.URLBuilder
import io.ktor.util.StringValuesBuilderImpl

import it.mediaset.rtiuikitcore.PageQueryType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumn
import it.mediaset.rtiuikitcore.view.dropdown.DropdownMenuNoPaddingVerticalKt
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImpl
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImplKt
import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderWithTitleDateKt
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.IWebViewParagraphSubHelper
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.VideoParagraphSubHelper

import kotlin.jvm.internal.Ref

/**
 * Two-argument function whose body is chosen by [a]; [b] is the object the selected body works on.
 */
class d(@JvmField val b: Any?, @JvmField val a: Int) : Function2<Any?, Any?, Any?> {

    // The middle argument is not used.
    constructor(b: Any?, ignored: Int, a: Int) : this(b, a)

    /**
     * invoke never checks the types: if b, p1 or p2 is not what the case for a expects, the cast
     * in that case throws before any work is done.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Values 0 to 28 have their own case. Any other value, including a negative one, falls
        // through to the final else branch and is treated as a video paragraph.
        when (a) {
            // p2 is ignored here. The transition in b is handed the composer together with
            // RecomposeScopeImplKt.a(1), the same second argument that every Content-style case
            // below passes.
            0 -> {
                val transition = b as InfiniteTransition
                val composer = p1 as Composer
                transition.a(composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            1 -> {
                val vertical = b as Alignment.Vertical
                val size = p1 as IntSize
                val layoutDirection = p2 as LayoutDirection
                // x stays 0, y is aligned within the height held in the low 32 bits
                val packed = (0L shl 32) or (vertical.a(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                // The mask on the aligned value keeps it in the low 32 bits. For example, a result
                // of -3 gives 0x00000000FFFFFFFD rather than a sign-extended negative long, so the
                // upper half, which holds x, stays 0.
                return IntOffset(packed)
            }
            2 -> {
                val alignment = b as Alignment
                val fullSize = p1 as IntSize
                val layoutDirection = p2 as LayoutDirection
                // The whole packed size is passed to the alignment as the second argument, with 0L
                // as the first and the layout direction as the third. The returned long is wrapped
                // as an IntOffset unchanged.
                return IntOffset(alignment.a(0L, fullSize.a, layoutDirection))
            }
            // The label is read between composer.M with a fixed key and composer.G, and is
            // returned without change. Cases 4 and 5 use the same bracketing with their own keys.
            3 -> {
                val data = b as TextContextMenuItem
                val composer = p1 as Composer
                composer.M(666084174)
                val label = data.b
                composer.G()
                return label
            }
            4 -> {
                val textClassification = b as TextClassification
                val composer = p1 as Composer
                composer.M(950061013)
                val label: CharSequence? = textClassification.label
                // Kotlin's toString on a nullable value yields the text "null" when the
                // classification has no label, so this case always returns a non-null String.
                val text = label.toString()
                composer.G()
                return text
            }
            5 -> {
                val remoteAction = b as RemoteAction
                val composer = p1 as Composer
                composer.M(-1376593684)
                // The action's title is turned into a String before it is returned, so rich text
                // spans in the CharSequence are not kept.
                val title = remoteAction.title.toString()
                composer.G()
                return title
            }
            6 -> {
                val positionChange = b as Ref.LongRef
                val change = p1 as PointerInputChange
                val offset = p2 as Offset
                change.a()
                // The offset is written into the shared LongRef, so code holding the same Ref can
                // read the latest value after this callback returns. change.a() runs first.
                positionChange.element = offset.a
                return Unit
            }
            7 -> {
                val strategy = b as TextInclusionStrategy
                val globalBounds = p1 as RectF
                val textBounds = p2 as RectF
                // Both RectF bounds go through RectHelper_androidKt.e before the strategy sees
                // them. The strategy's result is this case's return value.
                return strategy.a(RectHelper_androidKt.e(globalBounds), RectHelper_androidKt.e(textBounds))
            }
            8 -> {
                val heading = b as HeadingItem
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The flags in p2 are tested as (flags and 3) != 2. For example, 2 and 6 give
                // false and 3 and 7 give true. Bit 0 is passed as well. When composer.p returns
                // false, composer.E() runs instead and nothing is drawn.
                if (composer.p(intValue and 1, (intValue and 3) != 2)) {
                    // The header gets the item's title and date. The padding modifier is built
                    // from 16, 28, 16 and 32, in that order.
                    CHeaderWithTitleDateKt.CHeaderWithTitleDate(
                        PaddingKt.i(Modifier.Companion.a, 16f, 28f, 16f, 32f),
                        heading.title,
                        heading.date,
                        null,
                        null,
                        composer,
                        0,
                        24
                    )
                } else {
                    composer.E()
                }
                return Unit
            }
            // Cases 9 to 20 follow one pattern: cast b, treat p1 as the Composer, ignore p2, and
            // call a composable with RecomposeScopeImplKt.a(1).
            9 -> {
                val modifier = b as Modifier
                val composer = p1 as Composer
                CTGComDrawerKt.DrawerContent(
                    modifier,
                    composer,
                    RecomposeScopeImplKt.a(1)
                )
                return Unit
            }
            // Cases 10 to 16 differ only in which system dialog's Content is drawn.
            10 -> {
                val disclaimerSystemDialog = b as DisclaimerSystemDialog
                val composer2 = p1 as Composer
                disclaimerSystemDialog.Content(composer2, RecomposeScopeImplKt.a(1))
                return Unit
            }
            11 -> {
                val annotatedString = b as AnnotatedString
                val composer3 = p1 as Composer
                DisclaimerSystemDialogKt.DisclaimerText(annotatedString, composer3, RecomposeScopeImplKt.a(1))
                return Unit
            }
            12 -> {
                val fontSizeSystemDialog = b as FontSizeSystemDialog
                val composer4 = p1 as Composer
                fontSizeSystemDialog.Content(composer4, RecomposeScopeImplKt.a(1))
                return Unit
            }
            13 -> {
                val noBrowserSystemDialog = b as NoBrowserSystemDialog
                val composer5 = p1 as Composer
                noBrowserSystemDialog.Content(composer5, RecomposeScopeImplKt.a(1))
                return Unit
            }
            14 -> {
                val readLaterSystemActionDialog = b as ReadLaterSystemActionDialog
                val composer6 = p1 as Composer
                readLaterSystemActionDialog.Content(composer6, RecomposeScopeImplKt.a(1))
                return Unit
            }
            15 -> {
                val readLaterSystemOpenDialog = b as ReadLaterSystemOpenDialog
                val composer7 = p1 as Composer
                readLaterSystemOpenDialog.Content(composer7, RecomposeScopeImplKt.a(1))
                return Unit
            }
            16 -> {
                val retryLoadingErrorFullScreenSystemDialog = b as RetryLoadingErrorFullScreenSystemDialog
                val composer8 = p1 as Composer
                retryLoadingErrorFullScreenSystemDialog.Content(composer8, RecomposeScopeImplKt.a(1))
                return Unit
            }
            17 -> {
                val snackBarManager = b as SnackBarManager
                val composer9 = p1 as Composer
                // Unlike the snackbar cases that follow, this case draws the host for the manager
                // rather than a single snackbar.
                CustomSnackBarHostKt.CustomSnackBarHost(snackBarManager, composer9, RecomposeScopeImplKt.a(1))
                return Unit
            }
            18 -> {
                val failureSnackBar = b as FailureSnackBar
                val composer10 = p1 as Composer
                failureSnackBar.Content(composer10, RecomposeScopeImplKt.a(1))
                return Unit
            }
            19 -> {
                val successSnackBar = b as SuccessSnackBar
                val composer11 = p1 as Composer
                successSnackBar.Content(composer11, RecomposeScopeImplKt.a(1))
                return Unit
            }
            20 -> {
                val warningSnackbar = b as WarningSnackbar
                val composer12 = p1 as Composer
                warningSnackbar.Content(composer12, RecomposeScopeImplKt.a(1))
                return Unit
            }
            // Builds the hub screen. It starts a data query, creates and stores the page host and
            // its callbacks with the composer, and then passes them all to HubScreen.
            21 -> {
                val hubFragment = b as HubFragment
                val lazy = hubFragment.viewModelLazy
                val composer13 = p1 as Composer
                val changed = p2 as Int
                if (composer13.p(changed and 1, (changed and 3) != 2)) {
                    val bundle = hubFragment.getArguments()
                    // The query is issued on every invocation that passes the flag check above,
                    // not only the first. A "searchKey" argument stores that key as the last
                    // search query and then searches. Without it, the page is queried using the
                    // fragment's lazy page query and query type.
                    if (bundle?.getString("searchKey") != null) {
                        (lazy.value as HubViewModel).setLastSearchQuery(hubFragment.getArguments()?.getString("searchKey"))
                        (lazy.value as HubViewModel).querySearch(
                            hubFragment.getArguments()?.getString("searchKey"),
                            hubFragment.pageReference(),
                            hubFragment.pageReferenceType()
                        )
                    } else {
                        (lazy.value as HubViewModel).queryPage(
                            hubFragment.pageQueryLazy.value as String,
                            hubFragment.pageQueryTypeLazy.value as PageQueryType,
                            hubFragment.pageReference(),
                            hubFragment.pageReferenceType()
                        )
                    }
                    // The no-argument callback is built only when the stored value is
                    // Composer.Companion.a. It does not depend on the fragment, so it is never
                    // rebuilt for a new one.
                    var noArgCallback = composer13.x()
                    if (noArgCallback === Composer.Companion.a) {
                        noArgCallback = coil3.c_2(19)
                        composer13.q(noArgCallback)
                    }
                    // The page host callback is rebuilt when composer.z reports a change for
                    // hubFragment or nothing usable is stored. The index 0 passed to
                    // HubFragmentCallback selects its behaviour, and 1 and 2 are used below in the
                    // same way.
                    val fragmentChanged = composer13.z(hubFragment)
                    var pageHostCallback = composer13.x()
                    if (fragmentChanged || pageHostCallback === Composer.Companion.a) {
                        pageHostCallback = HubFragmentCallback(hubFragment, 0)
                        composer13.q(pageHostCallback)
                    }
                    // The page host gets the two callbacks above. The list state it exposes is the
                    // state HubScreen receives, so both use one scroll position.
                    val pageHost = PageHostLazyListImplKt.rememberPageHost(
                        null,
                        noArgCallback as Function0<Any?>,
                        true,
                        null,
                        pageHostCallback as Function1<Any?, Any?>,
                        composer13,
                        438,
                        8
                    )
                    val lazyListState: LazyListState = pageHost.getLazyListState()
                    val hubViewModel = lazy.value as HubViewModel
                    val reference = hubFragment.pageReference()
                    val referenceType: ReferenceType = hubFragment.pageReferenceType()
                    // composer.z is called again for the same fragment before each stored
                    // callback. Each call is paired with its own stored slot, so the calls and
                    // their order must stay as they are for the values to line up across runs.
                    val fragmentChanged2 = composer13.z(hubFragment)
                    var contentCallback = composer13.x()
                    if (fragmentChanged2 || contentCallback === Composer.Companion.a) {
                        contentCallback = HubFragmentCallback(hubFragment, 1)
                        composer13.q(contentCallback)
                    }
                    val function1 = contentCallback as Function1<Any?, Any?>
                    val fragmentChanged3 = composer13.z(hubFragment)
                    var extraCallback = composer13.x()
                    if (fragmentChanged3 || extraCallback === Composer.Companion.a) {
                        extraCallback = HubFragmentCallback(hubFragment, 2)
                        composer13.q(extraCallback)
                    }
                    HubFragmentKt.HubScreen(
                        pageHost,
                        lazyListState,
                        hubViewModel,
                        reference,
                        referenceType,
                        function1,
                        extraCallback as Function1<Any?, Any?>,
                        composer13,
                        PageHostLazyListImpl.`$stable`
                    )
                } else {
                    composer13.E()
                }
                return Unit
            }
            // Shows read-later items to a logged-in user and a sign-in prompt otherwise. Login
            // state is read from a flow, and the item list comes from LiveData.
            22 -> {
                val readLaterFragment = b as ReadLaterFragment
                val composer14 = p1 as Composer
                val intValue14 = p2 as Int
                if (composer14.p(intValue14 and 1, (intValue14 and 3) != 2)) {
                    // The flow state is built with true as its second argument, and that value
                    // decides the branch below.
                    val state: State<*> = SnapshotStateKt.a(readLaterFragment.readLaterViewModel().isUserLoggedFlow(), true, null, composer14, 48, 2)
                    val liveData = readLaterFragment.readLaterViewModel().getAllReadLaterResource()
                    val currentResource = liveData.e()
                    val lifecycleOwner = composer14.k(LocalLifecycleOwnerKt.a) as LifecycleOwner
                    var rememberedState = composer14.x()
                    if (rememberedState === Composer.Companion.a) {
                        // The stored state is created only the first time. Later updates come from
                        // the observer effect built below, not from this line.
                        rememberedState = SnapshotStateKt.g(if (liveData.e !== LiveData.k) liveData.e() else currentResource)
                        composer14.q(rememberedState)
                    }
                    val mutableState = rememberedState as MutableState<*>
                    // The observer effect is rebuilt when either the LiveData or the lifecycle
                    // owner changes, so an observer keeps pointing at the current pair.
                    val changed2 = composer14.z(liveData) or composer14.z(lifecycleOwner)
                    var observerEffect = composer14.x()
                    if (changed2 || observerEffect === Composer.Companion.a) {
                        observerEffect = androidx.activity.compose.b(liveData, lifecycleOwner, mutableState, 22)
                        composer14.q(observerEffect)
                    }
                    // EffectsKt.a is keyed on the same LiveData and owner as the effect above, so
                    // a change to either runs the new effect.
                    EffectsKt.a(liveData, lifecycleOwner, observerEffect as Function1<Any?, Any?>, composer14)
                    // The state value is cast to Boolean. Each branch is bracketed by composer.M
                    // with its own key and composer.G.
                    if (state.value as Boolean) {
                        composer14.M(-1819479035)
                        // mutableState.value is cast to Resource when it is read, so a null or
                        // other type in the state fails here.
                        readLaterFragment.ReadLaterContent(PaddingKt.h(SizeKt.d(Modifier.Companion.a, 1.0f), 16f, 0.0f, 2), mutableState.value as Resource<*>, composer14, 6)
                        composer14.G()
                    } else {
                        composer14.M(-1819213613)
                        readLaterFragment.NotLoggedContent(SizeKt.d(PaddingKt.j(Modifier.Companion.a, 32f, 96f, 32f, 0.0f, 8), 1.0f), composer14, 0)
                        composer14.G()
                    }
                } else {
                    composer14.E()
                }
                return Unit
            }
            // Forwards one request header to the header callback in b.
            23 -> {
                val forEachHeader = b as `OkHttpEngineKt$convertToOkHttpRequest$lambda$0$$inlined$forEachHeader$1`
                val key = p1 as String
                val value2 = p2 as List<String>
                // These comparisons are exact and case-sensitive, so only "Content-Length" and
                // "Content-Type" in this spelling are skipped.
                if (key == "Content-Length") {
                    return Unit
                }
                if (key == "Content-Type") {
                    return Unit
                }
                // Headers in UtilsKt.a are added once per value, the others as one joined value
                if (UtilsKt.a.contains(key)) {
                    // An empty value list sends nothing for a key found in UtilsKt.a. For any
                    // other key it sends one empty joined value.
                    for (headerValue in value2) {
                        forEachHeader.invoke(key, headerValue)
                    }
                } else {
                    // For example, "Cookie" with ["a=1", "b=2"] becomes "a=1; b=2", and another
                    // key with ["x", "y"] becomes "x,y".
                    forEachHeader.invoke(
                        key,
                        value2.joinToString(if (key == "Cookie") "; " else ",")
                    )
                }
                return Unit
            }
            24 -> {
                (b as URLBuilder).i.a(p1 as String, p2 as Iterable<String>)
                return Unit
            }
            25 -> {
                (b as StringValuesBuilderImpl).a(p1 as String, p2 as Iterable<String>)
                return Unit
            }
            26 -> {
                // Cases 26 to 28 and the else branch return whatever their static helper returns,
                // not Unit.
                return PageLazyColumn.recomposeContent(b as PageLazyColumn, p1 as Composer, p2 as Int)
            }
            27 -> {
                // p1 and p2 are the two rectangles passed to onMenuPositioned, with the
                // MutableState in b.
                return DropdownMenuNoPaddingVerticalKt.onMenuPositioned(b as MutableState<*>, p1 as IntRect, p2 as IntRect)
            }
            28 -> {
                // The function in b is passed on with the WebView and the Uri to handleUrlLoading.
                return IWebViewParagraphSubHelper.handleUrlLoading(b as Function2<Any?, Any?, Any?>, p1 as WebView, p2 as Uri)
            }
            else -> {
                // This branch also catches every value of a that has no case above, so a wrong
                // value shows up as a cast failure here.
                return VideoParagraphSubHelper.recomposeVideo(b as VideoParagraphSubHelper.VideoParagraphWrapper, p1 as Composer, p2 as Int)
            }
        }
    }
}
