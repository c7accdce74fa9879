/*
 * Injects a ChatAlbumContract presenter into an existing ChatAlbumFragment. It holds one Provider
 * and, on each injectMembers call, passes the provider's current result to the static
 * injectPresenter, which sets the field.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.ChatAlbumContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatAlbumFragment_MembersInjector implements MembersInjector<ChatAlbumFragment> {
  private final Provider<ChatAlbumContract.Presenter> presenterProvider;

  public ChatAlbumFragment_MembersInjector(
      Provider<ChatAlbumContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatAlbumFragment> create(
      Provider<ChatAlbumContract.Presenter> presenterProvider) {
    return new ChatAlbumFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatAlbumFragment instance) {
    // If get throws, the exception leaves this method and the fragment's presenter keeps its
    // previous value.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ChatAlbumFragment instance, ChatAlbumContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
