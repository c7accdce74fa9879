package com.cylaria.clientapp.domain

import android.util.Patterns

/**
 * Checks the user's typed input before it is sent to the server.
 */
class Validator {

    /**
     * The raw text of the phone mask: the ten digits of the number after the country code.
     */
    fun validatePhone(phone: String?): Boolean =
        phone != null && phone.length == PHONE_DIGITS && phone.all { it in '0'..'9' }

    fun validateEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * At least [PASSWORD_MIN_LENGTH] characters, no spaces, with at least one letter and one digit.
     */
    fun validatePassword(password: String?): Boolean =
        password != null &&
            password.length >= PASSWORD_MIN_LENGTH &&
            password.none { it.isWhitespace() } &&
            password.any { it.isLetter() } &&
            password.any { it.isDigit() }

    companion object {
        const val PHONE_DIGITS = 10
        const val PASSWORD_MIN_LENGTH = 8
    }
}
