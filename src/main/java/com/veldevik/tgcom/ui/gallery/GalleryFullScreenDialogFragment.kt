/*
 * Shows a gallery card full screen inside a dialog. The fragment gets GalleryViewModel from the
 * Kodein DI found through its context. It builds a ComposeView whose content draws the view
 * model's galleryCard, padded by the edge-to-edge insets from collectPaddingValues. galleryCard is
 * a plain property read during composition and is not observed, so a value set after the content
 * composes is not picked up.
 */
package com.veldevik.tgcom.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import it.obvara.tgcom.R
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class GalleryFullScreenDialogFragment : DialogFragment(), DIAware {
    /**
     * closestDI needs a context, so di and viewModel resolve lazily on first access, which must
     * come after the fragment is attached.
     */
    override val di: DI by closestDI { requireContext() }
    private val viewModel: GalleryViewModel by instance()

    /**
     * Replaces the default dialog theme with the full-screen dialog style from resources.
     */
    override fun getTheme(): Int = R.style.FullScreenDialogStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed even if the fragment itself remains.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        setContent {
            // Starts at zero padding and updates each time collectPaddingValues sets a new value;
            // the collection is cancelled when this content leaves composition.
            val paddingValues by produceState(PaddingValues(0.dp)) {
                collectPaddingValues()
            }
            // The gallery card is drawn only when the view model holds one; closing it dismisses
            // the dialog.
            @Suppress("UNCHECKED_CAST")
            viewModel.galleryCard?.Compose(
                Modifier.padding(paddingValues).fillMaxSize(),
                true,
                false,
                null as ColorSchema?,
                GalleryDismissCallback(this@GalleryFullScreenDialogFragment) as (Boolean) -> Unit,
            )
        }
    }

}
