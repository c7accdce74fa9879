/*
 * Adapts ChatModule.provideContext to Dagger's Factory interface. Both get and the static
 * provideContext call the module method and throw NullPointerException through
 * checkNotNullFromProvides if it returns null.
 */
package com.cylaria.chat.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideContextFactory implements Factory<Context> {
  private final ChatModule module;

  public ChatModule_ProvideContextFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ChatModule_ProvideContextFactory create(ChatModule module) {
    return new ChatModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
