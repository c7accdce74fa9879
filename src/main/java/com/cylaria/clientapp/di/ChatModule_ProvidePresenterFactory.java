/*
 * Builds a ChatContract.Presenter from a CommonInteractor, the Session and a ChatInteractor. It
 * fetches each one from its provider when get() runs and passes them to
 * ChatModule.providePresenter. The result is checked for null before it is handed back.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.ChatInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidePresenterFactory implements Factory<ChatContract.Presenter> {
  private final ChatModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public ChatModule_ProvidePresenterFactory(ChatModule module,
      Provider<CommonInteractor> commonInteractorProvider, Provider<Session> sessionProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.sessionProvider = sessionProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public ChatContract.Presenter get() {
    // Providers are called in this order: common interactor, session, chat interactor. An
    // exception from any of them propagates out of get(), and no presenter is created.
    return providePresenter(module, commonInteractorProvider.get(), sessionProvider.get(), chatInteractorProvider.get());
  }

  /**
   * Mirrors the constructor, so a component can create the factory without calling the constructor
   * itself.
   */
  public static ChatModule_ProvidePresenterFactory create(ChatModule module,
      Provider<CommonInteractor> commonInteractorProvider, Provider<Session> sessionProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new ChatModule_ProvidePresenterFactory(module, commonInteractorProvider, sessionProvider, chatInteractorProvider);
  }

  public static ChatContract.Presenter providePresenter(ChatModule instance,
      CommonInteractor commonInteractor, Session session, ChatInteractor chatInteractor) {
    // A null presenter from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(commonInteractor, session, chatInteractor));
  }
}
