/*
 * Dagger factory for DietListViewModel. get asks both providers for an interactor and a mapper and
 * passes them to newInstance, which calls the constructor. create only wraps the providers and
 * does not build a view model.
 */
package com.cylaria.clientapp.presentation.dietlist;

import com.cylaria.clientapp.domain.DietInteractor;
import com.cylaria.clientapp.presentation.ViewMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DietListViewModel_Factory implements Factory<DietListViewModel> {
  private final Provider<DietInteractor> dietInteractorProvider;

  private final Provider<ViewMapper> viewMapperProvider;

  public DietListViewModel_Factory(Provider<DietInteractor> dietInteractorProvider,
      Provider<ViewMapper> viewMapperProvider) {
    this.dietInteractorProvider = dietInteractorProvider;
    this.viewMapperProvider = viewMapperProvider;
  }

  @Override
  public DietListViewModel get() {
    // Both providers are asked again on each get, so whether instances are shared depends on how
    // those bindings are scoped.
    return newInstance(dietInteractorProvider.get(), viewMapperProvider.get());
  }

  public static DietListViewModel_Factory create(Provider<DietInteractor> dietInteractorProvider,
      Provider<ViewMapper> viewMapperProvider) {
    return new DietListViewModel_Factory(dietInteractorProvider, viewMapperProvider);
  }

  public static DietListViewModel newInstance(DietInteractor dietInteractor,
      ViewMapper viewMapper) {
    return new DietListViewModel(dietInteractor, viewMapper);
  }
}
