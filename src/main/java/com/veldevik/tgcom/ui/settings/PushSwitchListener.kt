package com.veldevik.tgcom.ui.settings

import android.widget.CompoundButton

import com.veldevik.tgcom.databinding.FragmentSettingsBinding

class PushSwitchListener(
    val fragment: SettingsFragment,
    val binding: FragmentSettingsBinding
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Every toggle starts a new register or unregister request with its own LiveData.
        val viewModel = fragment.settingsViewModelDelegate.value as SettingsViewModel
        if (isChecked) {
            // The observer is tied to the view lifecycle, so results arriving after the view is
            // destroyed are not delivered.
            viewModel.registerNotification().observe(
                fragment.viewLifecycleOwner,
                StatusObserver(fragment, binding, 0)
            )
        } else {
            viewModel.unregisterNotification().observe(
                fragment.viewLifecycleOwner,
                StatusObserver(fragment, binding, 1)
            )
        }
    }
}
