/*
 * Turns a flip of the push-notification switch into a register or unregister request on the
 * settings ViewModel, then follows the returned LiveData of Operation states. While a request
 * loads, the progress bar shows and the toggle is disabled. Success stores the new choice, and an
 * error flips the switch back.
 */
package com.veldevik.tgcom.ui.settings

import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.veldevik.tgcom.utils.ErrorOperation
import com.veldevik.tgcom.utils.LoadingOperation
import com.veldevik.tgcom.utils.Operation
import com.veldevik.tgcom.utils.SuccessOperation

import com.veldevik.tgcom.databinding.FragmentSettingsBinding

class PushSwitchListener(
    val fragment: SettingsFragment,
    val binding: FragmentSettingsBinding
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val viewModel = fragment.settingsViewModel
        // Every flip gets a new observer and a new LiveData, each tied to the view lifecycle so
        // observation ends when the view is destroyed.
        val observer = Observer<Operation> { operation ->
            // The switch is locked while the request runs; a failed request puts it back.
            binding.progressBar.isVisible = operation is LoadingOperation
            binding.toggle.isEnabled = operation !is LoadingOperation
            // A request that went through stores the choice, which the messaging service reads.
            if (operation is SuccessOperation) viewModel.setNotificationStatus(isChecked)
            if (operation is ErrorOperation) {
                // Detaching the listener first keeps the programmatic revert from re-entering
                // onCheckedChanged and firing the opposite request.
                binding.toggle.setOnCheckedChangeListener(null)
                binding.toggle.isChecked = !isChecked
                binding.toggle.setOnCheckedChangeListener(this)
            }
        }
        if (isChecked) {
            viewModel.registerNotification().observe(
                fragment.viewLifecycleOwner,
                observer
            )
        } else {
            viewModel.unregisterNotification().observe(
                fragment.viewLifecycleOwner,
                observer
            )
        }
    }
}
