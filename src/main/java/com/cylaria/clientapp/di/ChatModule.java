/*
 * Wires the chat stack as singletons. Four ORMLite-backed repositories share one ChatMapper, and
 * the Chat engine is built from them plus MQTT settings and the app UID. A ChatInteractor built
 * over Chat and two of the repositories feeds the chat and album presenters. Dagger resolves the
 * repositories and settings before provideChatModule runs, and that method initializes Chat before
 * any consumer receives it.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.chat.data.domain.Chat;
import com.cylaria.chat.data.mqtt.ChatSettings;
import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.chat.ChatMapper;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.ChatAttachmentRepository;
import com.cylaria.clientapp.data.repository.ChatChannelRepository;
import com.cylaria.clientapp.data.repository.ChatMessageRepository;
import com.cylaria.clientapp.data.repository.ChatUserRepository;
import com.cylaria.clientapp.domain.ChatInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.AttachmentChooseDialogPresenter;
import com.cylaria.clientapp.presentation.presenter.ChatAlbumPresenter;
import com.cylaria.clientapp.presentation.presenter.ChatPresenter;
import com.cylaria.clientapp.presentation.presenter.contract.AttachmentChooseDialogContract;
import com.cylaria.clientapp.presentation.presenter.contract.ChatAlbumContract;
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ChatModule {

    /**
     * The first resolution of Chat, or of anything that depends on it such as ChatInteractor,
     * builds and initializes Chat on the thread doing that injection.
     */
    @Singleton
    @Provides
    public Chat provideChatModule(Context context, ChatSettings settings,
                                          AppSettings appSettings,
                                          ChatMessageRepository messageRepository,
                                          ChatAttachmentRepository attachmentRepository,
                                          ChatChannelRepository channelRepository,
                                          ChatUserRepository userRepository) {
        // The app UID is read once while building, so a later change in AppSettings does not reach
        // this Chat instance.
        String appUid = appSettings.getAppUid();
        Chat chat = new Chat.Builder()
                .setContext(context)
                .setMqttSettings(settings)
                .setMessageRepository(messageRepository)
                .setAttachmentRepository(attachmentRepository)
                .setChannelRepository(channelRepository)
                .setUserRepository(userRepository)
                .setMqttUrl(System.getProperty("cylaria.chat.mqtt.url", "ssl://messaging.example:8443"))
                .setRestUrl(System.getProperty("cylaria.chat.rest.url", "https://messaging.example:3007/"))
                .setAppId(appUid)
                .build();
        // init runs before the return, so consumers only ever get an initialized Chat. If init
        // throws, this provider fails and every binding that depends on Chat fails with it.
        chat.init();
        return chat;
    }

    /**
     * One ChatSettings object, filled from AppSettings constants, is shared by the Chat built
     * above.
     */
    @Singleton
    @Provides
    public ChatSettings provideMqttClientSettings() {
        ChatSettings settings = new ChatSettings();
        settings.setTimeout(AppSettings.CHAT_TIMEOUT);
        settings.setEcho(false);
        settings.setMessagePackageSize(AppSettings.CHAT_MESSAGE_PACKAGE_SIZE);
        return settings;
    }

    @Singleton
    @Provides
    ChatInteractor provideChatInteractor(Session session,
                                         AppSettings appSettings,
                                         Chat chat,
                                         ChatMapper mapper,
                                         ChatMessageRepository messageRepository,
                                         ChatAttachmentRepository attachmentRepository) {
        return new ChatInteractor(session, appSettings, chat, mapper, messageRepository, attachmentRepository);
    }

    @Singleton
    @Provides
    ChatContract.Presenter providePresenter(CommonInteractor commonInteractor,
                                                     Session session,
                                                     ChatInteractor chatInteractor) {
        return new ChatPresenter(commonInteractor, session, chatInteractor);
    }

    @Singleton
    @Provides
    AttachmentChooseDialogContract.Presenter provideAttachmentChooseDialogPresenter(CommonInteractor commonInteractor) {
        return new AttachmentChooseDialogPresenter(commonInteractor);
    }

    @Singleton
    @Provides
    ChatAlbumContract.Presenter provideChatAlbumPresenter(CommonInteractor commonInteractor,
                                                          ChatMessageRepository messageRepository,
                                                          ChatInteractor chatInteractor) {
        return new ChatAlbumPresenter(commonInteractor, messageRepository, chatInteractor);
    }

    @Singleton
    @Provides
    ChatMapper provideChatMapper() { return new ChatMapper(); }

    /**
     * Each repository gets the same OrmLiteSqliteOpenHelper and the single ChatMapper. This module
     * does not provide the helper, so another module in the component has to bind it.
     */
    @Singleton
    @Provides
    ChatMessageRepository provideChatMessageRepository(OrmLiteSqliteOpenHelper ormHelper,
                                                       ChatMapper mapper) {
        return new ChatMessageRepository(ormHelper, mapper);
    }

    @Singleton
    @Provides
    ChatChannelRepository provideChatChannelRepository(OrmLiteSqliteOpenHelper ormHelper,
                                                       ChatMapper mapper) {
        return new ChatChannelRepository(ormHelper, mapper);
    }

    @Singleton
    @Provides
    ChatUserRepository provideChatUserRepository(OrmLiteSqliteOpenHelper ormHelper,
                                                       ChatMapper mapper) {
        return new ChatUserRepository(ormHelper, mapper);
    }

    @Singleton
    @Provides
    ChatAttachmentRepository provideChatAttachmentRepository(OrmLiteSqliteOpenHelper ormHelper,
                                                             ChatMapper mapper) {
        return new ChatAttachmentRepository(ormHelper, mapper);
    }
}
