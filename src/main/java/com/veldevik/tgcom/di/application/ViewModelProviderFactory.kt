/*
 * Builds view models by reflection, passing each one the factory's DI container and the
 * saved-state handle supplied by the framework.
 */
package com.veldevik.tgcom.di.application

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.kodein.di.DI

/**
 * Creates view models through their (DI, SavedStateHandle) constructor.
 */
class ViewModelProviderFactory(

    val di: DI,
    savedStateRegistryOwner: AppCompatActivity
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, Bundle()) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // A model class without a public (DI, SavedStateHandle) constructor makes getConstructor
        // throw NoSuchMethodException.
        return modelClass.getConstructor(DI::class.java, SavedStateHandle::class.java).newInstance(di, handle)
    }
}
