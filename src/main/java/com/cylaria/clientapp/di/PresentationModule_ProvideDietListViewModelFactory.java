/*
 * Creates DietListViewModel instances for Dagger by resolving a diet interactor and a view mapper
 * and passing both to PresentationModule.provideDietListViewModel. Every get() call repeats that
 * lookup and module call, because nothing is cached here. A null view model from the module throws
 * a NullPointerException.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.domain.DietInteractor;
import com.cylaria.clientapp.presentation.ViewMapper;
import com.cylaria.clientapp.presentation.dietlist.DietListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideDietListViewModelFactory implements Factory<DietListViewModel> {
  private final PresentationModule module;

  private final Provider<DietInteractor> dietInteractorProvider;

  private final Provider<ViewMapper> viewMapperProvider;

  public PresentationModule_ProvideDietListViewModelFactory(PresentationModule module,
      Provider<DietInteractor> dietInteractorProvider, Provider<ViewMapper> viewMapperProvider) {
    this.module = module;
    this.dietInteractorProvider = dietInteractorProvider;
    this.viewMapperProvider = viewMapperProvider;
  }

  /**
   * The diet interactor provider is resolved before the view mapper provider, matching the module
   * method's parameter order.
   */
  @Override
  public DietListViewModel get() {
    return provideDietListViewModel(module, dietInteractorProvider.get(), viewMapperProvider.get());
  }

  public static PresentationModule_ProvideDietListViewModelFactory create(
      PresentationModule module, Provider<DietInteractor> dietInteractorProvider,
      Provider<ViewMapper> viewMapperProvider) {
    return new PresentationModule_ProvideDietListViewModelFactory(module, dietInteractorProvider, viewMapperProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand. The result is still
   * null-checked.
   */
  public static DietListViewModel provideDietListViewModel(PresentationModule instance,
      DietInteractor dietInteractor, ViewMapper viewMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDietListViewModel(dietInteractor, viewMapper));
  }
}
