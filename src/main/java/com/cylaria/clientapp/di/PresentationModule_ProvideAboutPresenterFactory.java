/*
 * Supplies the AboutContract presenter for injection. get() resolves a CommonInteractor through
 * its provider and forwards it to PresentationModule.provideAboutPresenter, which returns a new
 * AboutPresenter each time it runs.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.AboutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideAboutPresenterFactory implements Factory<AboutContract.Presenter> {
    private final PresentationModule module;
    /**
     * Held as a provider, so no interactor is built until get() is first called.
     */
    private final Provider<CommonInteractor> commonInteractorProvider;

    public PresentationModule_ProvideAboutPresenterFactory(PresentationModule module, Provider<CommonInteractor> commonInteractorProvider) {
        this.module = module;
        this.commonInteractorProvider = commonInteractorProvider;
    }

    @Override
    public AboutContract.Presenter get() {
        return provideAboutPresenter(this.module, commonInteractorProvider.get());
    }

    public static PresentationModule_ProvideAboutPresenterFactory create(PresentationModule module, Provider<CommonInteractor> commonInteractorProvider) {
        return new PresentationModule_ProvideAboutPresenterFactory(module, commonInteractorProvider);
    }

    /**
     * Usable directly when a CommonInteractor is already at hand. Preconditions turns a null
     * return from the module into a NullPointerException.
     */
    public static AboutContract.Presenter provideAboutPresenter(PresentationModule instance, CommonInteractor commonInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.provideAboutPresenter(commonInteractor));
    }
}
