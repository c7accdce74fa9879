/*
 * Intents sent to the UI: a text message, or an error that keeps only the throwable's nullable
 * message.
 */
package com.cylaria.clientapp.presentation.viewmodel

interface MvvmIntent {

    class MessageIntent(var message: String): MvvmIntent
    class ErrorIntent(t: Throwable) : MvvmIntent {
        var message: String? = t.message
    }
}
