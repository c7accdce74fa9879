/*
 * Supplies the Validator for injection by calling InteractorModule.provideValidator on the held
 * module and turning a null result into a NullPointerException. Each get() asks the module again,
 * so sharing one Validator depends on how the caller holds this factory.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.domain.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_ProvideValidatorFactory implements Factory<Validator> {
    private final InteractorModule module;

    public InteractorModule_ProvideValidatorFactory(InteractorModule module) {
        this.module = module;
    }

    @Override
    public Validator get() {
        return provideValidator(this.module);
    }

    public static InteractorModule_ProvideValidatorFactory create(InteractorModule module) {
        return new InteractorModule_ProvideValidatorFactory(module);
    }

    public static Validator provideValidator(InteractorModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideValidator());
    }
}
