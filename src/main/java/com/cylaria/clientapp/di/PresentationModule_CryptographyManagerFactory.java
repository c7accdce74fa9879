/*
 * Supplies CryptographyManager for injection by calling PresentationModule.cryptographyManager on
 * the held module. That method is package-private, so this class must stay in the same package to
 * call it.
 */
package com.cylaria.clientapp.di;

import com.cylaria.utils.CryptographyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_CryptographyManagerFactory implements Factory<CryptographyManager> {
    private final PresentationModule module;

    public PresentationModule_CryptographyManagerFactory(PresentationModule module) {
        this.module = module;
    }

    @Override
    public CryptographyManager get() {
        return cryptographyManager(this.module);
    }

    public static PresentationModule_CryptographyManagerFactory create(PresentationModule module) {
        return new PresentationModule_CryptographyManagerFactory(module);
    }

    /**
     * A null result raises a NullPointerException from Preconditions.
     */
    public static CryptographyManager cryptographyManager(PresentationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.cryptographyManager());
    }
}
