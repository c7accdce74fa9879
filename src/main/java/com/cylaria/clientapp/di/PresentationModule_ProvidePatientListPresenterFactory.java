/*
 * Creates PatientListContract.Presenter objects for Dagger by resolving the common interactor and
 * patient interactor providers, in that order, on each get() call and passing both to
 * PresentationModule.providePatientListPresenter. The result is not cached, so the module method
 * runs on every call, and a null return throws a NullPointerException.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.PatientInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.PatientListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvidePatientListPresenterFactory implements Factory<PatientListContract.Presenter> {
  private final PresentationModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<PatientInteractor> patientInteractorProvider;

  public PresentationModule_ProvidePatientListPresenterFactory(PresentationModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<PatientInteractor> patientInteractorProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.patientInteractorProvider = patientInteractorProvider;
  }

  /**
   * The common interactor is obtained before the patient interactor. If the first provider throws,
   * the second provider and the module are skipped.
   */
  @Override
  public PatientListContract.Presenter get() {
    return providePatientListPresenter(module, commonInteractorProvider.get(), patientInteractorProvider.get());
  }

  public static PresentationModule_ProvidePatientListPresenterFactory create(
      PresentationModule module, Provider<CommonInteractor> commonInteractorProvider,
      Provider<PatientInteractor> patientInteractorProvider) {
    return new PresentationModule_ProvidePatientListPresenterFactory(module, commonInteractorProvider, patientInteractorProvider);
  }

  /**
   * Static access for callers that already have both interactors; the null check is kept.
   */
  public static PatientListContract.Presenter providePatientListPresenter(PresentationModule instance,
      CommonInteractor commonInteractor, PatientInteractor patientInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providePatientListPresenter(commonInteractor, patientInteractor));
  }
}
