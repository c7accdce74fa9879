/*
 * Declares how Settings and the interactor layer are built from lower-level objects supplied by
 * other modules, each as a singleton within the component. RestInteractor combines the REST client
 * with the attachment repository. ChannelInteractor, the widest, takes Context, Settings, the MQTT
 * client, the RestInteractor and all four repositories, so among this module's own bindings it
 * depends on Settings and RestInteractor.
 */
package com.cylaria.chat.di;

import android.content.Context;

import com.cylaria.chat.Settings;
import com.cylaria.chat.data.domain.ChannelInteractor;
import com.cylaria.chat.data.domain.MessageInteractor;
import com.cylaria.chat.data.domain.RestInteractor;
import com.cylaria.chat.data.domain.UserInteractor;
import com.cylaria.chat.data.model.Attachment;
import com.cylaria.chat.data.model.Channel;
import com.cylaria.chat.data.model.User;
import com.cylaria.chat.data.mqtt.BaseMqttClient;
import com.cylaria.chat.data.repository.ChatRepository;
import com.cylaria.chat.data.repository.MessageRepository;
import com.cylaria.chat.data.rest.RestClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class InteractorModule {

    /**
     * Builds Settings from the component's Context; as a singleton, one instance is shared by
     * ChannelInteractor and Chat.
     */
    @Provides
    @Singleton
    public Settings provideSettings(Context context) {
        return new Settings(context);
    }

    @Provides
    @Singleton
    public ChannelInteractor provideChannelInteractor(Context context, Settings settings,
                                                      BaseMqttClient mqttClient,
                                                      RestInteractor restInteractor,
                                                      MessageRepository messageRepository,
                                                      ChatRepository<User> userRepository,
                                                      ChatRepository<Channel> channelRepository,
                                                      ChatRepository<Attachment> attachmentRepository) {
        return new ChannelInteractor(context, settings, mqttClient, restInteractor,
                messageRepository, userRepository, channelRepository, attachmentRepository);
    }

    /**
     * Needs only the MQTT client, which it shares with MessageInteractor and ChannelInteractor.
     */
    @Provides
    @Singleton
    public UserInteractor provideUserInteractor(BaseMqttClient mqttClient) {
        return new UserInteractor(mqttClient);
    }

    @Provides
    @Singleton
    public MessageInteractor provideMessageInteractor(BaseMqttClient mqttClient,
                                                      MessageRepository messageRepository) {
        return new MessageInteractor(mqttClient, messageRepository);
    }

    /**
     * The component wires the REST client from NetModule and the attachment repository from
     * RepositoryModule.
     */
    @Provides
    @Singleton
    public RestInteractor provideRestInteractor(RestClient restClient, ChatRepository<Attachment>
            attachmentRepository) {
        return new RestInteractor(restClient, attachmentRepository);
    }
}
