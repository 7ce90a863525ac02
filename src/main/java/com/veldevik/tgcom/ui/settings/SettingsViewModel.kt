/*
 * Backs the settings screen's push switch. The two request methods zip a firestore token with a
 * notification token on the io scheduler and pass both to the push helper inside viewModelScope.
 * Each reports through a fresh LiveData that starts at Loading and ends at Success or Error. The
 * stored preference is read through a lazily built sync wrapper and written only through
 * setNotificationStatus.
 */
package com.veldevik.tgcom.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.veldevik.tgcom.db.AppPreferenceSync
import com.veldevik.tgcom.db.BoolPreference
import com.veldevik.tgcom.net.firebase.pushnotification.RTIPushNotificationHelper
import com.veldevik.tgcom.repo.TGComRepository
import com.veldevik.tgcom.utils.ErrorOperation
import com.veldevik.tgcom.utils.LoadingOperation
import com.veldevik.tgcom.utils.Operation
import com.veldevik.tgcom.utils.SuccessOperation

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class SettingsViewModel(override val di: DI, private val savedStateHandle: SavedStateHandle) :
    ViewModel(), DIAware {
    private val repository: TGComRepository by instance()

    private val _pushEnabled: BoolPreference by instance(tag = "pushEnabled")
    private val _notificationHelper: RTIPushNotificationHelper by instance()
    private val _disposables = CompositeDisposable()
    /**
     * Lazy, so the sync wrapper is built on first read and bound to viewModelScope.
     */
    private val _pushEnabledSync by lazy {
        AppPreferenceSync(
            _pushEnabled, viewModelScope
        )
    }

    fun getNotificationStatus(onNotificationStatus: (Boolean) -> Unit) {
        _pushEnabledSync.get {
            // Only a stored false reports off; any other value reports on.
            onNotificationStatus.invoke(it != false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing drops pending token subscriptions, so their success or error callbacks do not
        // run after clearing.
        _disposables.dispose()
    }

    fun registerNotification(): LiveData<Operation> {
        val result = MutableLiveData<Operation>().apply {
            postValue(LoadingOperation)
        }
        // zip waits for both tokens and pairs them as (firestore, notification); if either fails,
        // only the error branch runs.
        val uidAndTokenSource = Single.zip(
            repository.firestoreToken,
            repository.notificationToken
        ) { first, second -> first to second }
            .subscribeOn(Schedulers.io())
        uidAndTokenSource.subscribe(
            { uidAndToken ->
                viewModelScope.launch {
                    // The helper takes the notification token first, so the pair is passed in
                    // reverse; its boolean result becomes Success, or Error with no message.
                    _notificationHelper.registerToken(
                        uidAndToken.second,
                        uidAndToken.first
                    ) { ok -> result.postValue(if (ok) SuccessOperation else ErrorOperation(null)) }
                }

            },
            {
                // The throwable's message, possibly null, becomes the error text.
                result.postValue(ErrorOperation(it.message))
            }
        ).addTo(_disposables)
        return result
    }

    fun unregisterNotification(): LiveData<Operation> {
        val result = MutableLiveData<Operation>().apply {
            postValue(LoadingOperation)
        }
        val uidAndTokenSource = Single.zip(
            repository.firestoreToken,
            repository.notificationToken
        ) { first, second -> first to second }
            .subscribeOn(Schedulers.io())
        uidAndTokenSource.subscribe(
            { uidAndToken ->
                viewModelScope.launch {
                    // Same flow as registerNotification, ending in the helper's unregister call.
                    _notificationHelper.unregisterToken(
                        uidAndToken.second,
                        uidAndToken.first
                    ) { ok -> result.postValue(if (ok) SuccessOperation else ErrorOperation(null)) }
                }
            },
            {
                result.postValue(ErrorOperation(it.message))
            }
        ).addTo(_disposables)
        return result
    }

    fun setNotificationStatus(enable: Boolean) {
        // Launched in viewModelScope, so a write still running when the ViewModel is cleared is
        // cancelled.
        viewModelScope.launch {
            _pushEnabled.set(enable)
        }
    }

}
