/*
 * Supplies the AboutAppContract presenter for injection. On each call, get() takes a
 * CommonInteractor from its provider and passes it to PresentationModule.provideAboutAppPresenter,
 * which constructs a new AboutAppPresenter around it.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.AboutAppContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideAboutAppPresenterFactory implements Factory<AboutAppContract.Presenter> {
    private final PresentationModule module;
    /**
     * Queried at every get(), so the interactor instance follows whatever scope its own provider
     * applies.
     */
    private final Provider<CommonInteractor> commonInteractorProvider;

    public PresentationModule_ProvideAboutAppPresenterFactory(PresentationModule module, Provider<CommonInteractor> commonInteractorProvider) {
        this.module = module;
        this.commonInteractorProvider = commonInteractorProvider;
    }

    @Override
    public AboutAppContract.Presenter get() {
        return provideAboutAppPresenter(this.module, commonInteractorProvider.get());
    }

    public static PresentationModule_ProvideAboutAppPresenterFactory create(PresentationModule module, Provider<CommonInteractor> commonInteractorProvider) {
        return new PresentationModule_ProvideAboutAppPresenterFactory(module, commonInteractorProvider);
    }

    /**
     * The module method is package-private and reachable only because this class shares its
     * package. Preconditions turns a null return into a NullPointerException.
     */
    public static AboutAppContract.Presenter provideAboutAppPresenter(PresentationModule instance, CommonInteractor commonInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.provideAboutAppPresenter(commonInteractor));
    }
}
