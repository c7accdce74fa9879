/*
 * Checks Validator's phone, email and password rules against accepted and rejected samples, null
 * included.
 */
package com.cylaria.clientapp.domain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    private final Validator validator = new Validator();

    @Test
    public void phoneIsTheTenDigitsOfTheMask() {
        // Exactly ten digits pass. Nine digits, eleven digits with a leading 7, a letter, a plus
        // sign, empty text and null all fail.
        assertTrue(validator.validatePhone("9161234567"));
        assertFalse(validator.validatePhone("916123456"));
        assertFalse(validator.validatePhone("79161234567"));
        assertFalse(validator.validatePhone("916123456a"));
        assertFalse(validator.validatePhone("+916123456"));
        assertFalse(validator.validatePhone(""));
        assertFalse(validator.validatePhone(null));
    }

    @Test
    public void emailNeedsAUserAndADomain() {
        // Text is needed both before and after "@". A blank string and null fail.
        assertTrue(validator.validateEmail("ivan.petrov@mail.example"));
        assertFalse(validator.validateEmail("ivan.petrov"));
        assertFalse(validator.validateEmail("ivan@"));
        assertFalse(validator.validateEmail("@mail.example"));
        assertFalse(validator.validateEmail(" "));
        assertFalse(validator.validateEmail(null));
    }

    @Test
    public void passwordNeedsLengthLetterAndDigit() {
        // Eight characters mixing letters and digits pass, Cyrillic letters included. Six
        // characters, letters only, digits only, or a space all fail.
        assertTrue(validator.validatePassword("secret12"));
        assertTrue(validator.validatePassword("Пароль123"));
        assertFalse(validator.validatePassword("secr12"));
        assertFalse(validator.validatePassword("secretsecret"));
        assertFalse(validator.validatePassword("12345678"));
        assertFalse(validator.validatePassword("secret 12"));
        assertFalse(validator.validatePassword(null));
    }
}
