/*
 * Shows the settings screen with a notification toggle. onCreateView inflates the layout and keeps
 * its binding, and onViewCreated then asks the view model for the stored status. In that callback
 * it checks the toggle before attaching a PushSwitchListener that is given this fragment and the
 * binding.
 */
package com.veldevik.tgcom.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veldevik.tgcom.databinding.FragmentSettingsBinding
import com.veldevik.tgcom.utils.AutoClearedValue
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class SettingsFragment : Fragment(), DIAware {
    override val di: DI by closestDI()
    /**
     * Resolved on first use from the container that closestDI finds.
     */
    internal val settingsViewModel: SettingsViewModel by instance()

    private var _binding: FragmentSettingsBinding by AutoClearedValue(this)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSettingsBinding.inflate(inflater, container, false).also {
            // Kept before the root is returned so that onViewCreated can reach the toggle.
            _binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        settingsViewModel.getNotificationStatus { enabled ->
            _binding.toggle.isChecked = enabled
            // Listening starts after the stored state is shown, so showing it registers nothing.
            _binding.toggle.setOnCheckedChangeListener(PushSwitchListener(this, _binding))
        }
    }

    companion object
}
