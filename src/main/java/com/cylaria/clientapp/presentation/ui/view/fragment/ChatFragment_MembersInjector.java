/*
 * Populates three fields of an existing ChatFragment (the session, the chat presenter and a
 * FilePathsLocator), each from its own Provider. The constructor or create stores the providers in
 * that same order. injectMembers then resolves and assigns them one after another through three
 * static setters, which callers can also invoke singly. Nothing ties the three values together
 * beyond being set in one call.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.FilePathsLocator;
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<ChatContract.Presenter> presenterProvider;

  private final Provider<FilePathsLocator> filePathsLocatorProvider;

  public ChatFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<ChatContract.Presenter> presenterProvider,
      Provider<FilePathsLocator> filePathsLocatorProvider) {
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
    this.filePathsLocatorProvider = filePathsLocatorProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<Session> sessionProvider,
      Provider<ChatContract.Presenter> presenterProvider,
      Provider<FilePathsLocator> filePathsLocatorProvider) {
    return new ChatFragment_MembersInjector(sessionProvider, presenterProvider, filePathsLocatorProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Order matters only on failure: if a later get throws, session and any fields already written
    // stay set, while the rest keep their old values.
    injectSession(instance, sessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFilePathsLocator(instance, filePathsLocatorProvider.get());
  }

  public static void injectSession(ChatFragment instance, Session session) {
    instance.session = session;
  }

  public static void injectPresenter(ChatFragment instance, ChatContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFilePathsLocator(ChatFragment instance,
      FilePathsLocator filePathsLocator) {
    instance.filePathsLocator = filePathsLocator;
  }
}
