package it.mediaset.rtiuikitcore.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Callback per intercettare il back
 * La callback dovrà essere definita nell'implementazione interna di Activity, Fragment o Dialog.
 * Inoltre per esercitare la sua funzione sarà necessario registrarla sull'helper di OnBackPressedHelper.
 * L'ordine in cui verrà eseguita la callback è legato
 * - alla priorità con la quale viene registrata
 * - al valore di isEnabled
 * - al timing del lifecycle in corso
 */
abstract class OnBackPressedHelperCallback(
    // necessario per invocare la backPressedDispatcher
    private val activity: FragmentActivity,
    // se omesso viene utilizzato quello dell'activity
    lifecycleOwner: LifecycleOwner = activity
) {
    private var lifecycleCheckJob: Job? = null
    private val lifecycleOwner: LifecycleOwner = lifecycleOwner
    private var lifecycleState: Lifecycle.State? = null
    private var innerIsEnabled = true

    /**
     * Gestione callback alla pressione del pulsante back da richiedere nell'helper
     */
    abstract fun handleBackPressed()

    /**
     * Abilita o disabilita la callback: il valore richiesto viene applicato solo se il lifecycle è in RESUMED o non ancora osservato,
     * altrimenti resta disabilitata conservando il valore richiesto.
     */
    var isEnabled: Boolean = true
        set(value) {
            // The requested value is always stored, even when the effective value is forced to
            // false, so it can be reapplied on resume.
            innerIsEnabled = value
            // A null state means the lifecycle is not yet observed or observation has stopped, so
            // the requested value applies directly.
            field = when (lifecycleState) {
                null, Lifecycle.State.RESUMED -> value
                else -> false
            }
        }

    /**
     * Avvia il ciclo di vita interno per la gestione della validazione della callback in base al lifecycle dell'owner associato. Da utilizzare nell'helper'
     */
    internal fun initLifecycleOwnerManagement(helper: OnBackPressedHelper) {
        runCatching {
            // annulla eventuale job in corso
            lifecycleCheckJob?.cancel()
            lifecycleCheckJob = null
            // inizia l'attività di controllo su all'evoluzione del lifecycleOwner
            lifecycleCheckJob = lifecycleOwner.lifecycleScope.launch {
                // Collection stops once the owner falls below CREATED, which means it is
                // destroyed, and that ends the job.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    lifecycleOwner.lifecycle.currentStateFlow.collect {
                        lifecycleState = it
                        if (it.isAtLeast(Lifecycle.State.RESUMED)) {
                            isEnabled = innerIsEnabled
                        } else {
                            // The setter overwrites innerIsEnabled, so the requested value is
                            // saved and restored around the forced disable.
                            val requestedEnabled = innerIsEnabled
                            isEnabled = false
                            innerIsEnabled = requestedEnabled
                        }
                    }
                }
            }.apply {
                // a job concluso disabilita la callback conservando lo stato richiesto e la rimuove dall'helper
                invokeOnCompletion {
                    if (lifecycleCheckJob != null && lifecycleCheckJob !== this) return@invokeOnCompletion
                    // This runs on owner destruction or on cancel. If stopLifecycleOwnerManagement
                    // cancels the job, the entry has already been removed, so unregisterCallback
                    // finds nothing.
                    val requestedEnabled = innerIsEnabled
                    isEnabled = false
                    innerIsEnabled = requestedEnabled
                    helper.unregisterCallback(this@OnBackPressedHelperCallback)
                }
            }
        }.onFailure {
            // If launching fails, the callback stays unobserved, with isEnabled applied directly,
            // and is removed from the helper.
            lifecycleCheckJob = null
            lifecycleState = null
            helper.unregisterCallback(this)
        }
    }

    /**
     * Da invocare internamente per stabilire come gestire il back nel rispetto delle priorità
     */
    internal fun manageCallbackStatusInternal() {
        // A callback that is not enabled does not handle the press and passes it along instead.
        if (isEnabled) {
            handleBackPressed()
        } else {
            propagateBackPressed()
        }
    }

    /**
     * Disabilita la gestione del onBackPressed della callback ed emette una onBackPressed rimettendo la gestione standard di onBackPressed.
     * Finita l'esecuzione riabilita la callback rimettendo il comportamento come da default.
     */
    fun propagateBackPressed() {
        // The callback is disabled while it re-dispatches, so the helper's main callback skips it
        // and picks the next enabled callback by priority. The previous effective value is then
        // written back through the setter.
        val wasEnabled = this.isEnabled
        this.isEnabled = false
        activity.onBackPressedDispatcher.onBackPressed()
        this.isEnabled = wasEnabled
    }

    /**
     * Stoppa e ripristina il comportamento interno.
     */
    internal fun stopLifecycleOwnerManagement() {
        lifecycleCheckJob?.cancel()
        lifecycleCheckJob = null
        // Resetting the state to null makes later isEnabled writes apply directly again.
        lifecycleState = null
    }
}
