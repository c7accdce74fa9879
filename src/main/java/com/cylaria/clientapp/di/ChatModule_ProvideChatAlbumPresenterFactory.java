/*
 * Adapts ChatModule's album presenter binding to Dagger's Factory. It stores three providers, for
 * CommonInteractor, ChatMessageRepository and ChatInteractor, and resolves them in that order on
 * each get. The results go to the static provideChatAlbumPresenter, which calls the module and
 * fails at once through checkNotNullFromProvides if the module returns null.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.repository.ChatMessageRepository;
import com.cylaria.clientapp.domain.ChatInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.ChatAlbumContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatAlbumPresenterFactory implements Factory<ChatAlbumContract.Presenter> {
    private final ChatModule module;
    private final Provider<CommonInteractor> commonInteractorProvider;
    private final Provider<ChatMessageRepository> messageRepositoryProvider;
    /**
     * Resolving ChatInteractor can first build and initialize the Chat singleton, because
     * ChatModule's ChatInteractor provider takes Chat as an input.
     */
    private final Provider<ChatInteractor> chatInteractorProvider;

    public ChatModule_ProvideChatAlbumPresenterFactory(ChatModule module,
            Provider<CommonInteractor> commonInteractorProvider,
            Provider<ChatMessageRepository> messageRepositoryProvider,
            Provider<ChatInteractor> chatInteractorProvider) {
        this.module = module;
        this.commonInteractorProvider = commonInteractorProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.chatInteractorProvider = chatInteractorProvider;
    }

    @Override
    public ChatAlbumContract.Presenter get() {
        // Each call yields a new presenter from the module. Provider calls follow the parameter
        // order, so CommonInteractor is resolved before the message repository and ChatInteractor.
        return provideChatAlbumPresenter(module, commonInteractorProvider.get(),
                messageRepositoryProvider.get(), chatInteractorProvider.get());
    }

    public static ChatModule_ProvideChatAlbumPresenterFactory create(ChatModule module,
            Provider<CommonInteractor> commonInteractorProvider,
            Provider<ChatMessageRepository> messageRepositoryProvider,
            Provider<ChatInteractor> chatInteractorProvider) {
        return new ChatModule_ProvideChatAlbumPresenterFactory(module, commonInteractorProvider,
                messageRepositoryProvider, chatInteractorProvider);
    }

    /**
     * The arguments are passed straight to the module in the same order, and only the null check
     * is added on top.
     */
    public static ChatAlbumContract.Presenter provideChatAlbumPresenter(ChatModule module,
            CommonInteractor commonInteractor, ChatMessageRepository messageRepository,
            ChatInteractor chatInteractor) {
        return Preconditions.checkNotNullFromProvides(module.provideChatAlbumPresenter(commonInteractor,
                messageRepository, chatInteractor));
    }
}
