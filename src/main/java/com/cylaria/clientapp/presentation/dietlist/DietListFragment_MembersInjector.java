/*
 * Dagger members injector that sets DietListFragment's viewModel field. injectMembers asks the
 * provider for a value on every call, while the static injectViewModel assigns a given instance
 * directly.
 */
package com.cylaria.clientapp.presentation.dietlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietListFragment_MembersInjector implements MembersInjector<DietListFragment> {
  private final Provider<DietListViewModel> viewModelProvider;

  public DietListFragment_MembersInjector(Provider<DietListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DietListFragment> create(
      Provider<DietListViewModel> viewModelProvider) {
    return new DietListFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(DietListFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(DietListFragment instance, DietListViewModel viewModel) {
    // The field is written directly, so viewModel must not be private and must be visible from
    // this package.
    instance.viewModel = viewModel;
  }
}
