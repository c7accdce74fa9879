/*
 * Sets the presenter, cryptography manager and app settings fields of a PinInputFragment from
 * three providers given at construction. injectMembers pulls one value from each provider and
 * hands it to the matching static setter. Each setter writes straight into the fragment's field,
 * so those fields must stay visible to this package. The static setters can also be called alone
 * to set one field without any provider.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract;
import com.cylaria.utils.CryptographyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinInputFragment_MembersInjector implements MembersInjector<PinInputFragment> {
  private final Provider<PinInputContract.Presenter> presenterProvider;

  private final Provider<CryptographyManager> cryptographyManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public PinInputFragment_MembersInjector(Provider<PinInputContract.Presenter> presenterProvider,
      Provider<CryptographyManager> cryptographyManagerProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.presenterProvider = presenterProvider;
    this.cryptographyManagerProvider = cryptographyManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<PinInputFragment> create(
      Provider<PinInputContract.Presenter> presenterProvider,
      Provider<CryptographyManager> cryptographyManagerProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new PinInputFragment_MembersInjector(presenterProvider, cryptographyManagerProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(PinInputFragment instance) {
    // Fields are filled in a fixed order: presenter, cryptography manager, then app settings. If a
    // provider's get() throws, the fields set before it keep their new values and the later ones
    // stay untouched.
    injectPresenter(instance, presenterProvider.get());
    injectCryptographyManager(instance, cryptographyManagerProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectPresenter(PinInputFragment instance,
      PinInputContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCryptographyManager(PinInputFragment instance,
      CryptographyManager cryptographyManager) {
    instance.cryptographyManager = cryptographyManager;
  }

  public static void injectAppSettings(PinInputFragment instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
