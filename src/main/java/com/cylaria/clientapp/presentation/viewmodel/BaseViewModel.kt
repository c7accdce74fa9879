/*
 * Gives screen view models a shared progress flag, a one-off intent stream the UI observes through
 * intents(), and a CompositeDisposable that onCleared disposes, ending the subscriptions
 * subclasses add to it. Subclasses set inProgressLiveData themselves and report results with
 * postIntent or processError, which wraps a throwable in an ErrorIntent.
 */
package com.cylaria.clientapp.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable

/**
 * Base view model that exposes a progress flag and one-off intents to the UI.
 */

abstract class BaseViewModel<I : MvvmIntent> : androidx.lifecycle.ViewModel(), ViewModel<MvvmIntent> {

    companion object {
        const val TAG = "BaseViewModel"
    }

    protected var disposable = CompositeDisposable()

    /**
     * Starts at false so observers see an idle state before any work begins.
     */
    protected val inProgressLiveData = MutableLiveData<Boolean>().apply { value = false }

    private val intents = MutableLiveData<MvvmIntent>()


    override val inProgress: LiveData<Boolean>
        get() = inProgressLiveData


    abstract fun start()


    override fun intents(): LiveData<MvvmIntent> {
        return intents
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }


    protected fun postIntent(intent: MvvmIntent?) {
        intent?.let { i -> intents.postValue(i) }
    }

    protected fun processError(err: Throwable?) {
        err?.let { error -> intents.postValue(MvvmIntent.ErrorIntent(error)) }
    }

}
