/*
 * Provides the attachment-choose dialog presenter. The get method resolves CommonInteractor from
 * its provider, then the static provideAttachmentChooseDialogPresenter asks ChatModule for the
 * presenter and fails at once through checkNotNullFromProvides on a null result.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.AttachmentChooseDialogContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideAttachmentChooseDialogPresenterFactory implements Factory<AttachmentChooseDialogContract.Presenter> {
    private final ChatModule module;
    private final Provider<CommonInteractor> commonInteractorProvider;

    public ChatModule_ProvideAttachmentChooseDialogPresenterFactory(ChatModule module,
            Provider<CommonInteractor> commonInteractorProvider) {
        this.module = module;
        this.commonInteractorProvider = commonInteractorProvider;
    }

    @Override
    public AttachmentChooseDialogContract.Presenter get() {
        // A new presenter comes out of each get here, because this class itself does not enforce
        // the one-per-graph rule of the @Singleton binding.
        return provideAttachmentChooseDialogPresenter(module, commonInteractorProvider.get());
    }

    /**
     * create stores only the module and the provider, and nothing is resolved until get runs.
     */
    public static ChatModule_ProvideAttachmentChooseDialogPresenterFactory create(ChatModule module,
            Provider<CommonInteractor> commonInteractorProvider) {
        return new ChatModule_ProvideAttachmentChooseDialogPresenterFactory(module, commonInteractorProvider);
    }

    public static AttachmentChooseDialogContract.Presenter provideAttachmentChooseDialogPresenter(
            ChatModule module, CommonInteractor commonInteractor) {
        return Preconditions.checkNotNullFromProvides(module.provideAttachmentChooseDialogPresenter(commonInteractor));
    }
}
