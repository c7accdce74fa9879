/*
 * Dagger members injector for AttachFragment: injectMembers takes a FilePathsLocator from the
 * provider and writes it straight into the fragment's field. The static create wraps a provider,
 * and the static injectFilePathsLocator assigns a given value without an injector. The field is
 * written directly, so it must stay visible to this package.
 */
package com.cylaria.clientapp.attach;

import com.cylaria.clientapp.data.context.FilePathsLocator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachFragment_MembersInjector implements MembersInjector<AttachFragment> {
  private final Provider<FilePathsLocator> filePathsLocatorProvider;

  public AttachFragment_MembersInjector(Provider<FilePathsLocator> filePathsLocatorProvider) {
    this.filePathsLocatorProvider = filePathsLocatorProvider;
  }

  public static MembersInjector<AttachFragment> create(
      Provider<FilePathsLocator> filePathsLocatorProvider) {
    return new AttachFragment_MembersInjector(filePathsLocatorProvider);
  }

  @Override
  public void injectMembers(AttachFragment instance) {
    // The provider is asked again on every call, so each injection gets whatever instance its
    // scope hands out.
    injectFilePathsLocator(instance, filePathsLocatorProvider.get());
  }

  public static void injectFilePathsLocator(AttachFragment instance,
      FilePathsLocator filePathsLocator) {
    instance.filePathsLocator = filePathsLocator;
  }
}
