/*
 * Exposes ChatModule.provideChatMapper as a Factory. It needs no other dependencies, so get()
 * simply calls the module and rejects a null result.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.chat.ChatMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatMapperFactory implements Factory<ChatMapper> {
  private final ChatModule module;

  public ChatModule_ProvideChatMapperFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatMapper get() {
    // Every call invokes the module method again; this factory keeps no instance of its own.
    return provideChatMapper(module);
  }

  public static ChatModule_ProvideChatMapperFactory create(ChatModule module) {
    return new ChatModule_ProvideChatMapperFactory(module);
  }

  public static ChatMapper provideChatMapper(ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatMapper());
  }
}
