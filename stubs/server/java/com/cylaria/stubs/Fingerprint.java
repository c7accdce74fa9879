// A fingerprint sensor stand-in for runs and tests on this machine: Robolectric's shadow of the framework
// BiometricPrompt (the one androidx.biometric shows on API 28+), which answers a touch as a phone's sensor does:
// with the CryptoObject the app passed in (its cipher now usable), or the user's press of the prompt's button.
// Robolectric's own ShadowBiometricPrompt answers without the CryptoObject. Use with @Config(shadows = Fingerprint.class).
package com.cylaria.stubs;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Executor;

@Implements(value = BiometricPrompt.class, minSdk = 30)
public class Fingerprint {
    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
                                BiometricPrompt.AuthenticationCallback callback) {
        show(crypto, executor, callback);
    }

    @Implementation
    protected void authenticate(CancellationSignal cancel, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        show(null, executor, callback);
    }

    private static void show(BiometricPrompt.CryptoObject crypto, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        Fingerprint.crypto = crypto;
        Fingerprint.executor = executor;
        Fingerprint.callback = callback;
    }

    /** Whether a prompt waits for a finger. */
    public static boolean showing() {
        return callback != null;
    }

    /** An enrolled finger on the sensor: the prompt closes with success. */
    public static void touch() {
        BiometricPrompt.AuthenticationCallback to = take();
        BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto), ClassParameter.from(int.class, 2));
        executor.execute(() -> to.onAuthenticationSucceeded(result));
    }

    /** The person cancels the prompt (back, or a tap beside it). */
    public static void decline() {
        BiometricPrompt.AuthenticationCallback to = take();
        executor.execute(() -> to.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancel"));
    }

    private static BiometricPrompt.AuthenticationCallback take() {
        if (callback == null) throw new IllegalStateException("no biometric prompt shows");
        BiometricPrompt.AuthenticationCallback to = callback;
        callback = null;
        return to;
    }
}
