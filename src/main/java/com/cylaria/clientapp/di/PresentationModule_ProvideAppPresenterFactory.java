/*
 * Supplies AppContract.Presenter for injection from four dependencies held as providers. get()
 * resolves the common, patient and chat interactors and AppSettings in that order. It then calls
 * PresentationModule.provideAppPresenter, which constructs an AppPresenter with them. The
 * constructor and create() only store the providers, so nothing is resolved before get() runs. A
 * null result from the module is turned into a NullPointerException.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.ChatInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.PatientInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.AppContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideAppPresenterFactory implements Factory<AppContract.Presenter> {
    private final PresentationModule module;
    /**
     * Providers are kept rather than values, so no dependency is built when the factory is
     * created, and each get() reads them again.
     */
    private final Provider<CommonInteractor> commonInteractorProvider;
    private final Provider<PatientInteractor> patientInteractorProvider;
    private final Provider<ChatInteractor> chatInteractorProvider;
    private final Provider<AppSettings> appSettingsProvider;

    public PresentationModule_ProvideAppPresenterFactory(PresentationModule module, Provider<CommonInteractor> commonInteractorProvider,
                                                         Provider<PatientInteractor> patientInteractorProvider, Provider<ChatInteractor> chatInteractorProvider,
                                                         Provider<AppSettings> appSettingsProvider) {
        this.module = module;
        this.commonInteractorProvider = commonInteractorProvider;
        this.patientInteractorProvider = patientInteractorProvider;
        this.chatInteractorProvider = chatInteractorProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    public AppContract.Presenter get() {
        // Argument order must match provideAppPresenter's parameters. The four types differ, so a
        // mismatch fails to compile rather than injecting the wrong object.
        return provideAppPresenter(this.module, commonInteractorProvider.get(), patientInteractorProvider.get(),
                chatInteractorProvider.get(), appSettingsProvider.get());
    }

    public static PresentationModule_ProvideAppPresenterFactory create(PresentationModule module, Provider<CommonInteractor> commonInteractorProvider,
                                                                       Provider<PatientInteractor> patientInteractorProvider, Provider<ChatInteractor> chatInteractorProvider,
                                                                       Provider<AppSettings> appSettingsProvider) {
        return new PresentationModule_ProvideAppPresenterFactory(module, commonInteractorProvider, patientInteractorProvider,
                chatInteractorProvider, appSettingsProvider);
    }

    /**
     * Callers that already hold the four dependencies can call this directly and skip the
     * providers. It adds only the null check to the module call.
     */
    public static AppContract.Presenter provideAppPresenter(PresentationModule instance, CommonInteractor commonInteractor,
                                                            PatientInteractor patientInteractor, ChatInteractor chatInteractor, AppSettings appSettings) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppPresenter(commonInteractor,
                patientInteractor, chatInteractor, appSettings));
    }
}
