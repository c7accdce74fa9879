/*
 * Declares the singleton root component built from five modules; it injects a Chat and creates a
 * child ServiceComponent from a ServiceModule.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.domain.Chat;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The Chat component.
 */
@Singleton
@Component(modules = {ChatModule.class, NetModule.class, RepositoryModule.class, InteractorModule.class, UtilsModule.class})
public interface ChatComponent {
    void inject(Chat chat);
    ServiceComponent serviceComponent(ServiceModule module);
}
