package it.mediaset.rtiuikitcore.helper

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import it.mediaset.rtiuikitcore.utils.MultiValueDictionary

/**
 * Permette di gestire l'effetto di back sulla base non solo della view o dei fragment attivi ma anche della priorità del callback registrato.
 * Esempio:
 * è possibile avere due callback uno attivo nell'activity e l'altro nel fragment di home attivo ed in primo piano sulla navigation.
 * Viene eseguito quello con priorità più alta. A parità di priorità policy:
 *     - FIFO: esegue quello registrato per primo
 *     - LIFO: esegue quello registrato per ultimo
 * Se il callback invoca propagateBackPressed l'OnBackPressedHelper passa al callback successivo nel rispetto regole definite sopra,
 * altrimenti come comportamento standard viene invocato l'activity.onBackPressed
 * Attenzione: l'helper va inizializzato così da propagare correttamente la logica alle nuove view o fragment.
 * Tra le regole di un callback registrato è presente anche la gestione del lifecycleState onResume, onPause.
 * Più questi vengono attivati/ disattivati in base al lifecycle, più l'helper invoca i callback che sono in RESUME.
 */
class OnBackPressedHelper(private val samePriorityPolicy: SamePriorityPolicy = SamePriorityPolicy.FIFO) {
    companion object {
        const val DEFAULT_PRIORITY = 0

        enum class SamePriorityPolicy {
            FIFO,
            LIFO
        }
    }

    private val registeredCallbacksDictionary = MultiValueDictionary<Int, OnBackPressedHelperCallback>()

    fun clear() {
        // Lifecycle jobs are stopped before the entries are dropped, while the callbacks are still
        // reachable.
        registeredCallbacksDictionary.values.forEach { it.stopLifecycleOwnerManagement() }
        registeredCallbacksDictionary.clear()
    }

    fun init(activity: FragmentActivity) {
        // Tied to the activity's lifecycle, so the dispatcher drops this callback when the
        // activity is destroyed.
        activity.onBackPressedDispatcher.addCallback(activity, createMainOnBackPressedCallback(activity))
    }

    /**
     * Registra il callback nel corretto ruolo di priorità in base alla priorità di esecuzione.
     */
    fun registerCallback(priority: Int = DEFAULT_PRIORITY, callback: OnBackPressedHelperCallback): OnBackPressedHelperCallback {
        // Failures are swallowed, so the same callback instance is returned even if registration
        // did not complete.
        runCatching {
            // Removing the callback first means registering it again moves it to the new priority
            // instead of adding it twice.
            unregisterCallback(callback)
            registeredCallbacksDictionary[priority] = callback
            callback.initLifecycleOwnerManagement(this)
        }
        return callback
    }

    /**
     * Registra il callback nel corretto ruolo di priorità in base alla priorità di esecuzione.
     */
    fun registerCallback(
        priority: Int = DEFAULT_PRIORITY,
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner = activity,
        callback: (OnBackPressedHelperCallback) -> Unit
    ): OnBackPressedHelperCallback {
        return registerCallback(priority, object : OnBackPressedHelperCallback(activity, lifecycleOwner) {
            override fun handleBackPressed() {
                callback(this)
            }
        })
    }

    /**
     * Cancella la callback dalla lista per la gestione del back e disattiva tutta la gestione lifecycle.
     */
    fun unregisterCallback(callback: OnBackPressedHelperCallback) {
        runCatching {
            // cerca la coppia della callback
            registeredCallbacksDictionary.entries.firstOrNull { it.second == callback }?.run {
                // annulla
                registeredCallbacksDictionary.remove(first, second)
                // stop manager lifecycle
                second.stopLifecycleOwnerManagement()
            }
        }
    }

    /**
     * Restituisce la priorità del callback
     */
    fun getCallbackPriority(callback: OnBackPressedHelperCallback) = registeredCallbacksDictionary.entries.firstOrNull { it.second == callback }?.first

    /**
     * Restituisce la massima priorità dei callback registrati.
     */
    fun getMaxPriority() = registeredCallbacksDictionary.keys.maxOrNull() ?: DEFAULT_PRIORITY

    /**
     * Restituisce la minima priorità dei callback registrati.
     */
    fun getMinPriority() = registeredCallbacksDictionary.keys.minOrNull() ?: DEFAULT_PRIORITY

    /**
     * Only one main callback per init call. Calling init twice adds a second dispatcher callback.
     */
    private fun createMainOnBackPressedCallback(activity: FragmentActivity): OnBackPressedCallback {
        return object : OnBackPressedCallback(true) {

            /**
             * Disabilita la gestione locale della callback ed emette una onBackPressed rimettendo la gestione standard del ciclo di vita delle backPress Callbacks.
             * Finita l'esecuzione riabilita la callback rimettendo il comportamento come da default.
             */
            private fun propagateOnBackPressed() {
                // The main callback is disabled so the re-dispatched press skips it and reaches
                // the next dispatcher callback or the default handling. Without this, the
                // dispatcher would call it again endlessly. The previous state is restored
                // afterwards.
                val wasEnabled = this.isEnabled
                this.isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
                this.isEnabled = wasEnabled
            }

            /**
             * Priorities run from highest to lowest. Within one priority, FIFO keeps registration
             * order and LIFO reverses it; disabled callbacks are skipped. For example, with
             * priorities 0 and 5 and LIFO, the last enabled callback registered at 5 runs first.
             */
            override fun handleOnBackPressed() {
                // recupera i callback in ordine per priorità di esecuzione
                val listenerLst = registeredCallbacksDictionary.keys
                    .sortedDescending()
                    .flatMap { priority ->
                        registeredCallbacksDictionary[priority].orEmpty().filter { it.isEnabled }
                            .run { if (samePriorityPolicy == SamePriorityPolicy.FIFO) this else reversed() }
                    }
                // prende il callback da eseguire e lo esegue
                listenerLst.firstOrNull()?.run { manageCallbackStatusInternal() } ?: propagateOnBackPressed()
            }
        }
    }
}
