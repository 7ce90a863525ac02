/*
 * Runs one of four bodies chosen by kind. invoke calls apply and drops its result, so kinds 27 and
 * 29 work only through the bindings they add to a DI.Builder, while 14 and 15 yield values only
 * through apply. Both module kinds resolve AppCompatActivity from the container, so the same DI
 * has to bind it.
 */
package com.welredor.android.internal

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.factory.DiFactoryLambda
import com.veldevik.tgcom.di.application.ViewModelProviderFactory
import com.veldevik.tgcom.ui.gallery.GalleryViewModel
import com.veldevik.tgcom.ui.generic.GenericViewModel
import com.veldevik.tgcom.ui.hub.HubViewModel
import com.veldevik.tgcom.ui.leaf.LeafViewModel
import com.veldevik.tgcom.ui.main.MainViewModel
import com.veldevik.tgcom.ui.readLater.ReadLaterViewModel
import com.veldevik.tgcom.ui.settings.SettingsViewModel
import com.veldevik.tgcom.utils.EventBus
import com.welredor.android.network.NetworkStatus
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

/**
 * Switchboard of small functions; [kind] picks the body.
 *
 * - 14: whether a network status is connected (a filter).
 * - 15: maps a network status to Unit (a retry signal).
 * - 27: the body of MainActivity's "EventBusModule": one EventBus, bound to the activity and
 *   following its lifecycle.
 * - 29: the body of MainActivity's "ViewModelCreatorModule": the ViewModelProviderFactory of the
 *   activity and the activity's view models made by it.
 *
 * It is a (DI.Builder) -> Unit, so it serves as a DI.Module's init; [apply] gives the result of
 * the kinds that have one.
 */
class NetworkAndModuleLambda(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        apply(p1)
    }

    /**
     * Each branch casts p1, so an argument of another type throws ClassCastException, and an
     * unknown kind throws IllegalArgumentException.
     */
    fun apply(p1: Any?): Any? = when (kind) {
        14 -> (p1 as NetworkStatus).isConnected
        15 -> {
            // The cast only checks the type; every status maps to the same Unit.
            p1 as NetworkStatus
            Unit
        }
        27 -> eventBusModule(p1 as DI.Builder)
        29 -> viewModelCreatorModule(p1 as DI.Builder)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }

    private fun eventBusModule(builder: DI.Builder) {
        // As a singleton, one EventBus is built per container on first retrieval. Adding it as the
        // activity's lifecycle observer lets it receive the activity's lifecycle events.
        builder.bind<EventBus>() with builder.singleton {
            val activity = instance<AppCompatActivity>()
            EventBus().also { bus ->
                bus.activity = activity
                activity.lifecycle.addObserver(bus)
            }
        }
    }

    private fun viewModelCreatorModule(builder: DI.Builder) {
        // Made once when the module is initialized and shared by every retrieval of the factory
        // binding below.
        val factory = DiFactoryLambda(0)
        builder.bind<ViewModelProviderFactory>() with builder.provider {
            factory.invoke(this) as ViewModelProviderFactory
        }
        // The activity's view models, each kept in the activity's ViewModelStore and built by the
        // factory above.
        builder.bindViewModel<MainViewModel>()
        builder.bindViewModel<GalleryViewModel>()
        builder.bindViewModel<ReadLaterViewModel>()
        builder.bindViewModel<LeafViewModel>()
        builder.bindViewModel<GenericViewModel>()
        builder.bindViewModel<HubViewModel>()
        builder.bindViewModel<SettingsViewModel>()
    }

    private inline fun <reified T : ViewModel> DI.Builder.bindViewModel() {
        bind<T>() with provider {
            // The provider runs on each retrieval, yet ViewModelProvider returns the instance
            // already stored for T, so repeated retrievals give the same view model. The reified T
            // supplies the class key.
            ViewModelProvider(instance<AppCompatActivity>(), instance<ViewModelProviderFactory>())[T::class.java]
        }
    }
}
