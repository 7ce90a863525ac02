package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import it.mediaset.rtiuikitcore.view.common.imageloader.legacy.GlideLegacyLoaderKt
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumn
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumnKt
import it.mediaset.rtiuikitnews.view.compose.common.ButtonExtKt
import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderSportSpecialKt
import it.mediaset.rtiuikitnews.view.compose.common.widget.CHorizontalIndicatorListKt
import it.mediaset.rtiuikitnews.view.compose.common.widget.HorizontalIndicatorItem
import it.mediaset.rtiuikitnews.view.compose.container.CommentsExtKt
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.VideoHighlightCollectionViewModelFactory

// Shared single-argument callback; classId selects how the value updates the given state.
class k(@JvmField val state: MutableState<Any?>, @JvmField val classId: Int) : Function1<Any?, Any?> {

    /**
     * The cast for each branch must match what the caller passes for that classId; a wrong type
     * throws ClassCastException before the state is touched.
     */
    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            0 -> {
                // A null LayoutCoordinates is allowed here and stored as null, unlike branches 6
                // to 10, which cast to a non-null type.
                state.value = obj as LayoutCoordinates?
                Unit
            }
            1 -> {
                state.value = obj as LayoutCoordinates?
                Unit
            }
            2 -> {
                state.value = obj as LayoutCoordinates?
                Unit
            }
            3 -> {
                // Branches 3 to 5 cast to non-null types, so a null argument throws instead of
                // clearing the state.
                state.value = obj as String
                Unit
            }
            4 -> {
                state.value = obj as Float
                Unit
            }
            5 -> {
                state.value = obj as Boolean
                Unit
            }
            // From here on the update is delegated, and the result of that call is returned in
            // place of Unit.
            6 -> GlideLegacyLoaderKt.onPositioned(state, obj as LayoutCoordinates)
            7 -> PageLazyColumn.onDisposeCancelJob(state, obj as DisposableEffectScope)
            8 -> PageLazyColumnKt.storeItemCoordinates(state, obj as LayoutCoordinates)
            9 -> PageLazyColumnKt.storeColumnCoordinates(state, obj as LayoutCoordinates)
            10 -> ButtonExtKt.updateLinkSize(state, obj as LayoutCoordinates)
            11 -> CHeaderSportSpecialKt.onSpinnerSizeChanged(state, obj as IntSize)
            12 -> CHeaderSportSpecialKt.setSpinnerExpanded(state, obj as Boolean)
            13 -> CHorizontalIndicatorListKt.selectPreviewItem(state, obj as HorizontalIndicatorItem)
            14 -> CommentsExtKt.setNewCommentText(state, obj as String)
            15 -> CommentsExtKt.setTopCommentText(state, obj as String)
            16 -> CommentsExtKt.onFocusChanged(state, obj as Boolean)
            else -> VideoHighlightCollectionViewModelFactory.updateVisibility(state, obj as Boolean)
        }
    }
}
