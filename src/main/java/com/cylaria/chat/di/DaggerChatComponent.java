/*
 * Builds and holds the application's singleton object graph. Builder collects the five modules,
 * requiring ChatModule, NetModule and RepositoryModule and defaulting the other two. build then
 * creates ChatComponentImpl, whose initialize wraps each module factory in DoubleCheck so each
 * binding is created once, on first use, and shared. inject(Chat) pulls eight objects from those
 * providers into a Chat. serviceComponent creates a child whose UploadService injection reads the
 * parent's providers, so both see the same RestInteractor and MessageInteractor. Nothing is
 * constructed until a provider's get is first called.
 */
package com.cylaria.chat.di;

import android.content.Context;

import com.google.gson.Gson;
import com.cylaria.chat.Settings;
import com.cylaria.chat.data.UploadService;
import com.cylaria.chat.data.UploadService_MembersInjector;
import com.cylaria.chat.data.domain.ChannelInteractor;
import com.cylaria.chat.data.domain.Chat;
import com.cylaria.chat.data.domain.Chat_MembersInjector;
import com.cylaria.chat.data.domain.MessageInteractor;
import com.cylaria.chat.data.domain.RestInteractor;
import com.cylaria.chat.data.domain.UserInteractor;
import com.cylaria.chat.data.model.Attachment;
import com.cylaria.chat.data.model.Channel;
import com.cylaria.chat.data.model.User;
import com.cylaria.chat.data.mqtt.BaseMqttClient;
import com.cylaria.chat.data.repository.ChatRepository;
import com.cylaria.chat.data.repository.MessageRepository;
import com.cylaria.chat.data.rest.AuthInterceptor;
import com.cylaria.chat.data.rest.HttpLoggingInterceptor;
import com.cylaria.chat.data.rest.RestClient;
import com.cylaria.chat.data.rest.RestService;
import com.cylaria.utils.Utils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerChatComponent {
  /**
   * Private, so the only way in is through builder().
   */
  private DaggerChatComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances. Each setter throws NullPointerException at once on null and returns
   * this for chaining, and calling a setter twice keeps the last module.
   */
  public static final class Builder {
    private ChatModule chatModule;

    private NetModule netModule;

    private RepositoryModule repositoryModule;

    private InteractorModule interactorModule;

    private UtilsModule utilsModule;

    private Builder() {
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    /**
     * ChatModule, NetModule and RepositoryModule have no defaults, and checkBuilderRequirement
     * throws IllegalStateException for any that was never set. InteractorModule and UtilsModule
     * get their no-arg constructors when omitted. For example,
     * builder().chatModule(m).netModule(n).repositoryModule(r).build() succeeds with default
     * interactor and utils modules, while leaving out netModule fails. Each build call yields a
     * separate graph, so singletons hold per component instance.
     */
    public ChatComponent build() {
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      Preconditions.checkBuilderRequirement(netModule, NetModule.class);
      Preconditions.checkBuilderRequirement(repositoryModule, RepositoryModule.class);
      if (this.interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (this.utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      return new ChatComponentImpl(chatModule, netModule, repositoryModule, interactorModule, utilsModule);
    }
  }

  /**
   * Holds one memoizing provider per binding; the single-instance guarantee lasts only as long as
   * this object is kept and reused.
   */
  private static final class ChatComponentImpl implements ChatComponent {
    /**
     * Self reference handed to child components so they can reach this graph's providers.
     */
    private final ChatComponentImpl chatComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<Utils> provideUtilsProvider;

    private Provider<BaseMqttClient> provideMqttClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    private Provider<AuthInterceptor> provideAuthInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<RestService> provideRestServiceProvider;

    private Provider<RestClient> provideRestClientProvider;

    private Provider<ChatRepository<Channel>> provideChannelChatRepositoryProvider;

    private Provider<ChatRepository<User>> provideUserRepositoryProvider;

    private Provider<ChatRepository<Attachment>> provideAttachmentRepositoryProvider;

    private Provider<MessageRepository> provideMessageRepositoryProvider;

    private Provider<RestInteractor> provideRestInteractorProvider;

    private Provider<Settings> provideSettingsProvider;

    private Provider<ChannelInteractor> provideChannelInteractorProvider;

    private Provider<UserInteractor> provideUserInteractorProvider;

    private Provider<MessageInteractor> provideMessageInteractorProvider;

    private ChatComponentImpl(ChatModule chatModuleParam, NetModule netModule,
        RepositoryModule repositoryModule, InteractorModule interactorModuleParam,
        UtilsModule utilsModule) {
      initialize(chatModuleParam, netModule, repositoryModule, interactorModuleParam, utilsModule);

    }

    /**
     * Order matters here. Each factory captures the provider fields it depends on at creation
     * time, so a dependency must be assigned before any line that passes it. Moving, say, the
     * Settings line below the ChannelInteractor line would pass null and fail on the first get.
     * DoubleCheck caches the first value with double-checked locking, so later get calls return
     * the same object.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ChatModule chatModuleParam, final NetModule netModule,
        final RepositoryModule repositoryModule, final InteractorModule interactorModuleParam,
        final UtilsModule utilsModule) {
      this.provideContextProvider = DoubleCheck.provider(ChatModule_ProvideContextFactory.create(chatModuleParam));
      this.provideUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideUtilsFactory.create(utilsModule, provideContextProvider));
      this.provideMqttClientProvider = DoubleCheck.provider(NetModule_ProvideMqttClientFactory.create(netModule, provideContextProvider));
      this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModule));
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(NetModule_ProvideHttpLoggingInterceptorFactory.create(netModule));
      this.provideAuthInterceptorProvider = DoubleCheck.provider(NetModule_ProvideAuthInterceptorFactory.create(netModule));
      // The OkHttpClient factory takes the logging and auth interceptor providers, and Retrofit
      // then takes Gson and that client, so the interceptor and Gson lines must precede these.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModule, provideHttpLoggingInterceptorProvider, provideAuthInterceptorProvider));
      this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModule, provideGsonProvider, provideOkHttpClientProvider));
      this.provideRestServiceProvider = DoubleCheck.provider(NetModule_ProvideRestServiceFactory.create(netModule, provideRetrofitProvider));
      this.provideRestClientProvider = DoubleCheck.provider(NetModule_ProvideRestClientFactory.create(netModule, provideContextProvider, provideRestServiceProvider));
      this.provideChannelChatRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideChannelChatRepositoryFactory.create(repositoryModule));
      this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModule));
      this.provideAttachmentRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAttachmentRepositoryFactory.create(repositoryModule));
      this.provideMessageRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMessageRepositoryFactory.create(repositoryModule));
      this.provideRestInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideRestInteractorFactory.create(interactorModuleParam, provideRestClientProvider, provideAttachmentRepositoryProvider));
      this.provideSettingsProvider = DoubleCheck.provider(InteractorModule_ProvideSettingsFactory.create(interactorModuleParam, provideContextProvider));
      // ChannelInteractor needs eight providers, all assigned above; its Settings and MQTT client
      // are the same singletons Chat receives in injectChat.
      this.provideChannelInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideChannelInteractorFactory.create(interactorModuleParam, provideContextProvider, provideSettingsProvider, provideMqttClientProvider, provideRestInteractorProvider, provideMessageRepositoryProvider, provideUserRepositoryProvider, provideChannelChatRepositoryProvider, provideAttachmentRepositoryProvider));
      this.provideUserInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideUserInteractorFactory.create(interactorModuleParam, provideMqttClientProvider));
      this.provideMessageInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideMessageInteractorFactory.create(interactorModuleParam, provideMqttClientProvider, provideMessageRepositoryProvider));
    }

    @Override
    public ServiceComponent serviceComponent(ServiceModule serviceModule) {
      // A null ServiceModule throws here at once. Each call returns a new child that reads this
      // parent's providers, so it shares the parent's singletons.
      Preconditions.checkNotNull(serviceModule);
      return new ServiceComponentImpl(chatComponentImpl, serviceModule);
    }

    @Override
    public void inject(Chat chat) {
      injectChat(chat);
    }

    /**
     * Fills Chat's injected members through its members injector, calling get on each provider in
     * turn. The first injection therefore constructs everything these bindings depend on, and
     * injecting another Chat reuses the same cached objects.
     */
    private Chat injectChat(Chat instance) {
      Chat_MembersInjector.injectUtils(instance, provideUtilsProvider.get());
      Chat_MembersInjector.injectMqttClient(instance, provideMqttClientProvider.get());
      Chat_MembersInjector.injectRestClient(instance, provideRestClientProvider.get());
      Chat_MembersInjector.injectMessageInteractor(instance, provideMessageInteractorProvider.get());
      Chat_MembersInjector.injectChannelInteractor(instance, provideChannelInteractorProvider.get());
      Chat_MembersInjector.injectUserInteractor(instance, provideUserInteractorProvider.get());
      Chat_MembersInjector.injectRestInteractor(instance, provideRestInteractorProvider.get());
      Chat_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      return instance;
    }

    /**
     * Child component that resolves UploadService's members entirely from the parent's providers.
     */
    private static final class ServiceComponentImpl implements ServiceComponent {
      private final ChatComponentImpl chatComponentImpl;

      private final ServiceComponentImpl serviceComponentImpl = this;

      private ServiceComponentImpl(ChatComponentImpl chatComponentImpl,
          ServiceModule serviceModuleParam) {
        this.chatComponentImpl = chatComponentImpl;


      }

      @Override
      public void inject(UploadService uploadService) {
        injectUploadService(uploadService);
      }

      /**
       * Reads the parent's RestInteractor and MessageInteractor providers, so an UploadService
       * gets the very instances that a Chat injected from the same parent holds.
       */
      private UploadService injectUploadService(UploadService instance) {
        UploadService_MembersInjector.injectRestInteractor(instance, chatComponentImpl.provideRestInteractorProvider.get());
        UploadService_MembersInjector.injectMessageInteractor(instance, chatComponentImpl.provideMessageInteractorProvider.get());
        return instance;
      }
    }
  }
}
