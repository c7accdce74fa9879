/*
 * Supplies the ViewMapper binding by calling PresentationModule.provideViewMapper and refusing a
 * null result.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.presentation.ViewMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideViewMapperFactory implements Factory<ViewMapper> {
  private final PresentationModule module;

  public PresentationModule_ProvideViewMapperFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public ViewMapper get() {
    // Each call asks the module again, because this factory keeps no earlier instance.
    return provideViewMapper(module);
  }

  public static PresentationModule_ProvideViewMapperFactory create(PresentationModule module) {
    return new PresentationModule_ProvideViewMapperFactory(module);
  }

  public static ViewMapper provideViewMapper(PresentationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no null reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideViewMapper());
  }
}
