package com.veldevik.tgcom.ui.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.veldevik.tgcom.ui.common.BaseFragment
import com.veldevik.tgcom.ui.common.PageViewModel
import com.veldevik.tgcom.ui.main.MainViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.kodein.di.DIAware
import org.kodein.di.instance

@ExperimentalCoroutinesApi
class HubFragment : BaseFragment(), DIAware {

    private val hubViewModel: HubViewModel by instance()
    override val pageViewModel: PageViewModel
        get() = hubViewModel

    private val mainViewModel: MainViewModel by instance()
    /**
     * Both args are read on first use, not at construction, because requireArguments() throws
     * until the fragment has its arguments.
     */
    private val pageLazy by lazy { HubFragmentArgs.fromBundle(requireArguments()).page }
    private val stateLazy by lazy { HubFragmentArgs.fromBundle(requireArguments()).state }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
        // outlive the fragment's view across back-stack transitions.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            Pages(
                state = stateLazy,
                page = pageLazy,
                item = {null}
            ) { page ->
                PageContainer(page)
            }
        }
    }

    companion object
}
