/*
 * Contract the UI observes: a progress flag and a stream of intents of type I.
 */
package com.cylaria.clientapp.presentation.viewmodel

import androidx.lifecycle.LiveData

interface ViewModel<I : MvvmIntent> {

    val inProgress: LiveData<Boolean>

    fun intents(): LiveData<I>
}
