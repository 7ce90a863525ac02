package it.mediaset.rtiuikitnews.view.paragraph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import kotlin.ranges.IntRange

@Composable
fun rememberItemParagraphHelper(
    host: PageHost,
    coreEventHandler: ((CoreEvent) -> Unit)?,
    viewModel: ViewModel,
    isNormalPage: Boolean,
): ItemParagraphHelper {
    val context = LocalContext.current
    // With no keys, the helper is built once per composition; later changes to host, viewModel,
    // isNormalPage or the handler reference are not seen by it.
    return remember {
        ItemParagraphHelper(
            context = context,
            parentViewModel = viewModel,
            pageHost = host,
            coreEventHandler = { coreEventHandler?.invoke(it) },
            isNormalPage = isNormalPage
        )
    }
}

/**
 * Values outside the range, or any range with first after last, fall through to CENTER.
 */
fun Int.toParagraphPositionEnum(range: IntRange): ParagraphPositionEnum {
    return when {
        this == range.first && this == range.last -> ParagraphPositionEnum.ONE_ONLY // when the value is the first and also the last (for example range 0..0)
        this == range.first -> ParagraphPositionEnum.FIRST
        this == range.last -> ParagraphPositionEnum.LAST
        else -> ParagraphPositionEnum.CENTER
    }
}
