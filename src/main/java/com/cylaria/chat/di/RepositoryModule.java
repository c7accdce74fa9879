/*
 * Exposes four repositories passed in at construction as @Singleton bindings, so the graph serves
 * the instances the caller built rather than creating its own. Each provide method returns its
 * field, and the matching factory classes call these methods and reject null.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.model.Attachment;
import com.cylaria.chat.data.model.Channel;
import com.cylaria.chat.data.model.User;
import com.cylaria.chat.data.repository.ChatRepository;
import com.cylaria.chat.data.repository.MessageRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RepositoryModule {

    private MessageRepository messageRepository;
    private ChatRepository<Channel> channelRepository;
    private ChatRepository<Attachment> attachmentRepository;
    private ChatRepository<User> userRepository;

    /**
     * Arguments arrive as message, user, channel, attachment, which differs from the field order.
     * The three ChatRepository arguments have different type parameters, so swapping two of them
     * fails to compile. No null check happens here; a null repository is only reported when the
     * graph first asks for it.
     */
    public RepositoryModule(
            MessageRepository messageRepository,
            ChatRepository<User> userRepository,
            ChatRepository<Channel> channelRepository,
            ChatRepository<Attachment> attachmentRepository
    ) {
        this.messageRepository = messageRepository;
        this.channelRepository = channelRepository;
        this.userRepository = userRepository;
        this.attachmentRepository = attachmentRepository;
    }

    @Provides
    @Singleton
    public ChatRepository<Attachment> provideAttachmentRepository() {
        return attachmentRepository;
    }

    @Provides
    @Singleton
    public ChatRepository<Channel> provideChannelChatRepository() {
        return channelRepository;
    }

    @Provides
    @Singleton
    public MessageRepository provideMessageRepository() {
        return messageRepository;
    }

    @Provides
    @Singleton
    public ChatRepository<User> provideUserRepository() {
        return userRepository;
    }

}
