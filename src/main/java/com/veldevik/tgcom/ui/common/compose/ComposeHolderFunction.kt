/*
 * Packs three captured values and a mode number into one three-argument function, so composable
 * content slots and player view request callbacks can share a single class. Each constructor
 * stores its arguments in first, second and third and fixes the mode. invoke then casts the
 * captures and its own three arguments to the types of the chosen branch and hands them to the
 * matching composable or request function. Modes with no dedicated constructor are built through
 * the primary one.
 */
package com.veldevik.tgcom.ui.common.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.input.internal.t
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.StableHolder
import com.skydoves.landscapist.coil3.CoilImageKt
import com.skydoves.landscapist.components.ImagePluginComponent
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.NavInterface
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.NavItem
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.view.common.imageloader.coil.coilPluginContent
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.utils.visibility.VisibilityPercentageState
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequestCause
import it.mediaset.rtiuikitnews.view.compose.common.header.secondLevelAnimatedContent
import it.mediaset.rtiuikitnews.view.paragraph.subhelper.PollParagraphSubHelper
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.VideoHighlightCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.MayInterestCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.VideoHighlightCollectionViewModelFactory

/**
 * Three-argument function object shared by composable content and player request callbacks.
 * [mode] selects which behaviour runs with the captured values.
 */
@Suppress("UNCHECKED_CAST")
class ComposeHolderFunction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val mode: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Mode 3 stores onSelect first and state last. invoke puts them back in the order state,
     * onSelect, mutableState before calling secondLevelAnimatedContent.
     */
    constructor(state: State<*>, onSelect: Function1<*, *>, mutableState: MutableState<*>) : this(
        onSelect,
        mutableState,
        state,
        3,
    )

    /**
     * Mode 5 puts visibilityState in third and mutableState in second. invoke swaps them back, so
     * playerContent gets playerHolder, visibilityState, mutableState in that order.
     */
    constructor(
        playerHolder: PlayerHolder<*>,
        visibilityState: VisibilityPercentageState,
        mutableState: MutableState<*>,
    ) : this(
        playerHolder,
        mutableState,
        visibilityState,
        5,
    )

    /**
     * Mode 0. This constructor differs from the mode 3 constructor only in its first parameter
     * type, a Function1 rather than a State, and overload resolution picks between the two on that
     * type.
     */
    constructor(
        onSelect: Function1<*, *>,
        selectedItemState: MutableState<*>,
        expandedState: MutableState<*>,
    ) : this(
        onSelect,
        selectedItemState,
        expandedState,
        0,
    )

    /**
     * The captures are cast without checks, so a mode paired with values of other types fails with
     * ClassCastException only when invoke runs. Any mode outside 0 to 6 falls to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (mode) {
            // Mode 0 ignores p1 and p3 and reads p2 as the Composer.
            0 -> {
                val onSelect = first as (Link) -> Unit
                val selectedItemState = second as MutableState<NavItem?>
                val expandedState = third as MutableState<*>
                val composer = p2 as Composer
                // Both values are null when no item is selected, and subItems is also null when
                // the selected item has none.
                val title = selectedItemState.value?.title
                val subItems = selectedItemState.value?.subItems?.toTypedArray<NavInterface>()
                // the back action is remembered across recompositions
                var onBack = composer.rememberedValue()
                // Composer.Empty means this slot has nothing stored yet, so the back action is
                // built once from both states and saved. Later recompositions get the same
                // instance back.
                if (onBack == Composer.Empty) {
                    onBack = t(13, selectedItemState, expandedState)
                    composer.updateRememberedValue(onBack)
                }
                CSideMenuSubItems(title, subItems, onSelect, onBack as () -> Unit, composer, 24576)
                Unit
            }

            1 -> {
                val imageModel = first as () -> Any?
                val loadingContent = second as (Composer, Int) -> Any?
                val imageOptions = third as ImageOptions
                // imageModel and loadingContent are called only in the branch that draws the
                // image, never in the skip branch.
                val size = p1 as IntSize
                val composer = p2 as Composer
                var changed = p3 as Int
                // When neither bit of 6 is set in changed, it gains 4 if the composer reports that
                // the packed size changed and 2 if not. For example, 0 becomes 4 after a resize.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(size.packedValue)) 4 else 2
                }
                // On the else path skipToGroupEnd is called, and neither captured function is
                // invoked.
                if (composer.p(changed and 1, changed and 0x13 != 18)) {
                    val modelHolder = StableHolder(imageModel())
                    val loadingHolder = StableHolder(loadingContent(composer, 0))
                    CoilImageKt.c(size.packedValue, modelHolder, imageOptions, loadingHolder, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Modes 2 to 7 only forward: the captures and the three arguments are cast and passed
            // on in the order each target expects.
            2 -> coilPluginContent(
                first as State<*>,
                second as State<*>,
                third as State<*>,
                p1 as ImagePluginComponent,
                p2 as Composer,
                p3 as Int,
            )

            3 -> secondLevelAnimatedContent(
                third as State<*>,
                first as Function1<*, *>,
                second as MutableState<*>,
                p1 as AnimatedVisibilityScope,
                p2 as Composer,
                p3 as Int,
            )

            // Modes 4, 6 and the else branch are player view requests. p1, p2 and p3 are the
            // player holder, the item and the cause, and the captures supply the helper or item
            // along with its context.
            4 -> PollParagraphSubHelper.playerViewRequest(
                first as PollParagraphSubHelper,
                second as IPlayableItem,
                third as String,
                p1 as PlayerHolder<*>,
                p2 as IItem,
                p3 as PlayerViewRequestCause,
            )

            5 -> PlayerHolder.playerContent(
                first as PlayerHolder<*>,
                third as VisibilityPercentageState,
                second as MutableState<*>,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int,
            )

            6 -> MayInterestCollectionViewModelFactory.playerViewRequest(
                first as CardPlayer,
                second as ListingCollectionViewModel,
                third as PageHost,
                p1 as PlayerHolder<*>,
                p2 as IItem,
                p3 as PlayerViewRequestCause,
            )

            else -> VideoHighlightCollectionViewModelFactory.playerViewRequest(
                first as IPlayableItem,
                second as VideoHighlightCollectionViewModel,
                third as PageHost,
                p1 as PlayerHolder<*>,
                p2 as IItem,
                p3 as PlayerViewRequestCause,
            )
        }
}
