/*
 * Builds and wires the application's object graph with Dagger, then fills the injectable fields of
 * activities, fragments, an upload service, a dialog and a presenter. A Builder collects nine
 * modules and passes them to AppComponentImpl, whose initialize() records one provider per
 * binding. Nearly every provider is wrapped in DoubleCheck, so each object is created on its first
 * get() and then shared for the life of that component. Dependencies flow from the Context through
 * settings and session, the HTTP stack and the database helper, into repositories, interactors and
 * finally presenters. Four child components reuse the parent's providers but keep their own
 * presenter instances, and can only be created from an already built parent.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.chat.data.domain.Chat;
import com.cylaria.chat.data.mqtt.ChatSettings;
import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.attach.AttachFragment;
import com.cylaria.clientapp.attach.AttachFragment_MembersInjector;
import com.cylaria.clientapp.chat.ChatMapper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.api.ApiService;
import com.cylaria.clientapp.data.api.CookieInterceptor;
import com.cylaria.clientapp.data.context.FilePathsLocator;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.AccountRepository;
import com.cylaria.clientapp.data.repository.AppointmentRepository;
import com.cylaria.clientapp.data.repository.ChatAttachmentRepository;
import com.cylaria.clientapp.data.repository.ChatChannelRepository;
import com.cylaria.clientapp.data.repository.ChatMessageRepository;
import com.cylaria.clientapp.data.repository.ChatUserRepository;
import com.cylaria.clientapp.data.repository.CommonRepository;
import com.cylaria.clientapp.data.repository.CommonRepository_Factory;
import com.cylaria.clientapp.data.repository.DietRepository;
import com.cylaria.clientapp.data.repository.FinanceOperationRepository;
import com.cylaria.clientapp.data.repository.GoodRepository;
import com.cylaria.clientapp.data.repository.PatientRepository;
import com.cylaria.clientapp.data.repository.QuizAttachmentsRepository;
import com.cylaria.clientapp.data.repository.QuizRepository;
import com.cylaria.clientapp.data.repository.SurveyRepository;
import com.cylaria.clientapp.data.repository.UndistributedSurveyAttachmentRepository;
import com.cylaria.clientapp.data.repository.UndistributedSurveyRepository;
import com.cylaria.clientapp.data.repository.impl.QuizCache;
import com.cylaria.clientapp.data.repository.impl.SurveyRepositoryViewList;
import com.cylaria.clientapp.data.services.UploadService;
import com.cylaria.clientapp.data.services.UploadService_MembersInjector;
import com.cylaria.clientapp.domain.AccountInteractor;
import com.cylaria.clientapp.domain.AppointmentInteractor;
import com.cylaria.clientapp.domain.AuthInteractor;
import com.cylaria.clientapp.domain.ChatInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.DietInteractor;
import com.cylaria.clientapp.domain.PatientInteractor;
import com.cylaria.clientapp.domain.PaymentsInteractor;
import com.cylaria.clientapp.domain.QuizInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;
import com.cylaria.clientapp.domain.UndistributedSurveyInteractor;
import com.cylaria.clientapp.domain.Validator;
import com.cylaria.clientapp.presentation.ViewMapper;
import com.cylaria.clientapp.presentation.dietlist.DietListFragment;
import com.cylaria.clientapp.presentation.dietlist.DietListFragment_MembersInjector;
import com.cylaria.clientapp.presentation.dietlist.DietListViewModel;
import com.cylaria.clientapp.presentation.presenter.AppPresenter;
import com.cylaria.clientapp.presentation.presenter.AppPresenter_MembersInjector;
import com.cylaria.clientapp.presentation.presenter.AuthPresenter;
import com.cylaria.clientapp.presentation.presenter.LoginPresenter;
import com.cylaria.clientapp.presentation.presenter.contract.AboutAppContract;
import com.cylaria.clientapp.presentation.presenter.contract.AboutContract;
import com.cylaria.clientapp.presentation.presenter.contract.AppContract;
import com.cylaria.clientapp.presentation.presenter.contract.AppointmentListContract;
import com.cylaria.clientapp.presentation.presenter.contract.AttachmentChooseDialogContract;
import com.cylaria.clientapp.presentation.presenter.contract.ChangePasswordContract;
import com.cylaria.clientapp.presentation.presenter.contract.ChangePhoneNumberContract;
import com.cylaria.clientapp.presentation.presenter.contract.ChatAlbumContract;
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract;
import com.cylaria.clientapp.presentation.presenter.contract.FinanceContract;
import com.cylaria.clientapp.presentation.presenter.contract.FinancePaymentListContract;
import com.cylaria.clientapp.presentation.presenter.contract.GoodListContract;
import com.cylaria.clientapp.presentation.presenter.contract.MapContract;
import com.cylaria.clientapp.presentation.presenter.contract.OverviewContract;
import com.cylaria.clientapp.presentation.presenter.contract.PatientEditContract;
import com.cylaria.clientapp.presentation.presenter.contract.PatientListContract;
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract;
import com.cylaria.clientapp.presentation.presenter.contract.QuizContract;
import com.cylaria.clientapp.presentation.presenter.contract.QuizListContract;
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract;
import com.cylaria.clientapp.presentation.presenter.contract.SurveyContract;
import com.cylaria.clientapp.presentation.presenter.contract.SurveyListContract;
import com.cylaria.clientapp.presentation.presenter.contract.SurveyViewListContract;
import com.cylaria.clientapp.presentation.presenter.contract.UndistributedSurveyEditContract;
import com.cylaria.clientapp.presentation.ui.base.BaseMvpActivity_MembersInjector;
import com.cylaria.clientapp.presentation.ui.dialog.AttachmentChooseDialog;
import com.cylaria.clientapp.presentation.ui.dialog.AttachmentChooseDialog_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity;
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.activity.AuthActivity;
import com.cylaria.clientapp.presentation.ui.view.activity.AuthActivity_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.activity.StartActivity;
import com.cylaria.clientapp.presentation.ui.view.activity.StartActivity_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.AboutAppFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.AboutAppFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.AboutFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.AboutFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.AppointmentListFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.AppointmentListFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChangePasswordFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChangePasswordFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChangePhoneNumberFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChangePhoneNumberFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChatAlbumFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChatAlbumFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChatFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChatFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.FinanceFilterFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.FinanceFilterFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.FinancePaymentListFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.FinancePaymentListFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.FinanceTabFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.FinanceTabFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.GoodPaymentListFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.GoodPaymentListFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.LoginFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.LoginFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.MapFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.MapFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.OverviewFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.OverviewFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.PatientEditFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.PatientEditFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.PatientListFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.PatientListFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.PaymentMethodBindingsFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.PaymentMethodBindingsFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.PinInputFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.PinInputFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.QuizFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.QuizFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.QuizListFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.QuizListFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.QuizQuestionListFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.QuizQuestionListFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.SurveyFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.SurveyFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.SurveyListFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.SurveyListFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.SurveyViewFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.SurveyViewFragment_MembersInjector;
import com.cylaria.clientapp.presentation.ui.view.fragment.UndistributedSurveyEditFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.UndistributedSurveyEditFragment_MembersInjector;
import com.cylaria.utils.CryptographyManager;
import com.cylaria.utils.Utils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The class holds no state; callers reach the graph only through builder() and the AppComponent
 * that build() returns.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent {
  /**
   * Private so that no instance exists; the class serves only as a holder for builder() and the
   * nested implementations.
   */
  private DaggerAppComponent() {}

  /**
   * Each call returns a fresh Builder, so two builders never share module fields or the singletons
   * created from them.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the graph is built. Only the AppModule is mandatory; any
   * other module left unset is replaced by a default instance inside build().
   */
  public static final class Builder {
    /**
     * Unlike the other eight module fields, this one gets no default in build(), so it must be set
     * through appModule() before build() is called.
     */
    private AppModule appModule;

    private NetModule netModule;

    private ApiModule apiModule;

    private RepositoryModule repositoryModule;

    private InteractorModule interactorModule;

    private PresentationModule presentationModule;

    private PropertyModule propertyModule;

    private ChatModule chatModule;

    private UtilsModule utilsModule;

    /**
     * Private so that a Builder can only be obtained through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Every setter rejects null at once with checkNotNull, which throws NullPointerException, so a
     * null module never reaches build(). Calling a setter twice keeps the last value. Each setter
     * returns the builder so calls can be chained.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional: supplying a module here replaces the default NetModule that build() would
     * otherwise construct, and with it every network binding the module provides.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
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

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder propertyModule(PropertyModule propertyModule) {
      this.propertyModule = Preconditions.checkNotNull(propertyModule);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    /**
     * Checks the required module, fills defaults for the others into the builder's own fields, and
     * constructs the root component. Construction only records providers; nothing such as the HTTP
     * client or the database helper is created until some provider's get() runs. A second build()
     * on the same builder reuses the same module objects but yields a separate component with its
     * own singletons.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming AppModule when appModule() was never called. AppModule
      // supplies the Context provider, on which most other bindings depend, so the graph cannot be
      // built without it.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Defaults are written back into the builder fields, so a later build() on this builder sees
      // the same default instances rather than new ones.
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (presentationModule == null) {
        this.presentationModule = new PresentationModule();
      }
      if (propertyModule == null) {
        this.propertyModule = new PropertyModule();
      }
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      // All nine modules are now non-null, which the constructor and initialize() of the root
      // component rely on.
      return new AppComponentImpl(appModule, netModule, apiModule, repositoryModule, interactorModule, presentationModule, propertyModule, chatModule, utilsModule);
    }
  }

  /**
   * Child component for the appointment list screen. Each call to
   * appComponent.appointmentListComponent() creates a new instance with its own memoized
   * presenter. Fragments injected through one instance share that presenter, while a new instance
   * gets a new presenter. The interactors and session it uses stay the parent's app-wide
   * singletons.
   */
  private static final class AppointmentListComponentImpl implements AppointmentListComponent {
    /**
     * Gives initialize() access to the parent's provider fields. Those fields are all assigned in
     * the parent's initialize(), which finishes before the parent can hand out any child
     * component.
     */
    private final AppComponentImpl appComponentImpl;

    private final AppointmentListComponentImpl appointmentListComponentImpl = this;

    /**
     * Memoized per child instance, not per application, so the presenter's lifetime follows
     * whoever holds this child component.
     */
    private Provider<AppointmentListContract.Presenter> provideAppointmentListPresenterProvider;

    /**
     * The parent must be stored before initialize() runs, because initialize() reads
     * appComponentImpl's providers; reversing the two steps would fail with a
     * NullPointerException.
     */
    private AppointmentListComponentImpl(AppComponentImpl appComponentImpl,
        AppointmentListModule appointmentListModuleParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(appointmentListModuleParam);

    }

    private void initialize(final AppointmentListModule appointmentListModuleParam) {
      // The presenter factory receives the module plus the parent's common interactor, session and
      // appointment interactor providers. DoubleCheck makes the first get() build the presenter
      // and later calls return that same object.
      this.provideAppointmentListPresenterProvider = DoubleCheck.provider(AppointmentListModule_ProvideAppointmentListPresenterFactory.create(appointmentListModuleParam, appComponentImpl.provideCommonInteractorProvider, appComponentImpl.provideSessionProvider, appComponentImpl.provideAppointmentInteractorProvider));
    }

    @Override
    public void inject(AppointmentListFragment appointmentListFragment) {
      // Delegates to the private injector; the returned instance is discarded because the fragment
      // is filled in place.
      injectAppointmentListFragment(appointmentListFragment);
    }

    private AppointmentListFragment injectAppointmentListFragment(
        AppointmentListFragment instance) {
      // The first get() here builds the presenter and, through the parent's providers, any
      // interactor, repository, API client or database helper not created yet; later injections
      // reuse all of them.
      AppointmentListFragment_MembersInjector.injectPresenter(instance, provideAppointmentListPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child component for the survey screens. It holds one memoized presenter per screen type, and
   * all of them are shared for as long as this child instance lives.
   */
  private static final class SurveyListComponentImpl implements SurveyListComponent {
    private final AppComponentImpl appComponentImpl;

    private final SurveyListComponentImpl surveyListComponentImpl = this;

    private Provider<SurveyListContract.Presenter> provideSurveyListPresenterProvider;

    private Provider<SurveyContract.Presenter> provideSurveyPresenterProvider;

    private Provider<SurveyViewListContract.Presenter> provideSurveyViewListPresenterProvider;

    private SurveyListComponentImpl(AppComponentImpl appComponentImpl,
        SurveyListModule surveyListModuleParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(surveyListModuleParam);

    }

    /**
     * Each factory gets the module and parent providers in its own parameter order. The view-list
     * factory, for example, takes the session before the common interactor, unlike the list
     * factory.
     */
    private void initialize(final SurveyListModule surveyListModuleParam) {
      // List presenter: built from the common interactor, the session and the survey interactor.
      this.provideSurveyListPresenterProvider = DoubleCheck.provider(SurveyListModule_ProvideSurveyListPresenterFactory.create(surveyListModuleParam, appComponentImpl.provideCommonInteractorProvider, appComponentImpl.provideSessionProvider, appComponentImpl.provideSurveyInteractorProvider));
      // Single-survey presenter: needs no session, only the common and survey interactors.
      this.provideSurveyPresenterProvider = DoubleCheck.provider(SurveyListModule_ProvideSurveyPresenterFactory.create(surveyListModuleParam, appComponentImpl.provideCommonInteractorProvider, appComponentImpl.provideSurveyInteractorProvider));
      this.provideSurveyViewListPresenterProvider = DoubleCheck.provider(SurveyListModule_ProvideSurveyViewListPresenterFactory.create(surveyListModuleParam, appComponentImpl.provideSessionProvider, appComponentImpl.provideCommonInteractorProvider, appComponentImpl.provideSurveyInteractorProvider));
    }

    @Override
    public void inject(SurveyListFragment surveyListFragment) {
      injectSurveyListFragment(surveyListFragment);
    }

    @Override
    public void inject(SurveyFragment surveyFragment) {
      injectSurveyFragment(surveyFragment);
    }

    @Override
    public void inject(SurveyViewFragment surveyViewFragment) {
      injectSurveyViewFragment(surveyViewFragment);
    }

    private SurveyListFragment injectSurveyListFragment(SurveyListFragment instance) {
      SurveyListFragment_MembersInjector.injectPresenter(instance, provideSurveyListPresenterProvider.get());
      return instance;
    }

    private SurveyFragment injectSurveyFragment(SurveyFragment instance) {
      SurveyFragment_MembersInjector.injectPresenter(instance, provideSurveyPresenterProvider.get());
      return instance;
    }

    /**
     * SurveyViewFragment receives the view-list presenter, the third presenter built in
     * initialize() above.
     */
    private SurveyViewFragment injectSurveyViewFragment(SurveyViewFragment instance) {
      SurveyViewFragment_MembersInjector.injectPresenter(instance, provideSurveyViewListPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child component for the finance screens. Five fragment types share three presenters.
   * FinanceTabFragment, FinanceFilterFragment and GoodPaymentListFragment all receive the same
   * FinanceContract presenter when injected from one instance, so a filter set in one is held by
   * the object the others read. GoodPaymentListFragment and PaymentMethodBindingsFragment likewise
   * share the good-list presenter.
   */
  private static final class FinanceComponentImpl implements FinanceComponent {
    private final AppComponentImpl appComponentImpl;

    private final FinanceComponentImpl financeComponentImpl = this;

    private Provider<FinanceContract.Presenter> provideFinancePresenterProvider;

    private Provider<FinancePaymentListContract.Presenter> providePaymentListPresenterProvider;

    private Provider<GoodListContract.Presenter> provideGoodListPresenterProvider;

    private FinanceComponentImpl(AppComponentImpl appComponentImpl,
        FinanceModule financeModuleParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(financeModuleParam);

    }

    private void initialize(final FinanceModule financeModuleParam) {
      // The finance presenter has the widest input of the three presenters: common interactor,
      // session, account interactor, payments interactor and app settings.
      this.provideFinancePresenterProvider = DoubleCheck.provider(FinanceModule_ProvideFinancePresenterFactory.create(financeModuleParam, appComponentImpl.provideCommonInteractorProvider, appComponentImpl.provideSessionProvider, appComponentImpl.provideAccountInteractorProvider, appComponentImpl.providePaymentsInteractorProvider, appComponentImpl.provideAppSettingsProvider));
      // The payment-list presenter needs only the common interactor and the payments interactor.
      this.providePaymentListPresenterProvider = DoubleCheck.provider(FinanceModule_ProvidePaymentListPresenterFactory.create(financeModuleParam, appComponentImpl.provideCommonInteractorProvider, appComponentImpl.providePaymentsInteractorProvider));
      // The good-list presenter adds the session to the payments interactor, and is the one shared
      // by the good-list and payment-binding fragments.
      this.provideGoodListPresenterProvider = DoubleCheck.provider(FinanceModule_ProvideGoodListPresenterFactory.create(financeModuleParam, appComponentImpl.provideCommonInteractorProvider, appComponentImpl.providePaymentsInteractorProvider, appComponentImpl.provideSessionProvider));
    }

    @Override
    public void inject(FinanceTabFragment financeFragment) {
      injectFinanceTabFragment(financeFragment);
    }

    @Override
    public void inject(FinancePaymentListFragment financePaymentListFragment) {
      injectFinancePaymentListFragment(financePaymentListFragment);
    }

    @Override
    public void inject(GoodPaymentListFragment goodPaymentListFragment) {
      injectGoodPaymentListFragment(goodPaymentListFragment);
    }

    @Override
    public void inject(FinanceFilterFragment financeFilterFragment) {
      injectFinanceFilterFragment(financeFilterFragment);
    }

    @Override
    public void inject(PaymentMethodBindingsFragment paymentMethodBindingsFragment) {
      injectPaymentMethodBindingsFragment(paymentMethodBindingsFragment);
    }

    private FinanceTabFragment injectFinanceTabFragment(FinanceTabFragment instance) {
      FinanceTabFragment_MembersInjector.injectPresenter(instance, provideFinancePresenterProvider.get());
      return instance;
    }

    private FinancePaymentListFragment injectFinancePaymentListFragment(
        FinancePaymentListFragment instance) {
      FinancePaymentListFragment_MembersInjector.injectPresenter(instance, providePaymentListPresenterProvider.get());
      return instance;
    }

    /**
     * Receives two presenters. The finance-tab one is the same object that FinanceTabFragment and
     * FinanceFilterFragment got from this child, so the goods list can act on the tab's state.
     */
    private GoodPaymentListFragment injectGoodPaymentListFragment(GoodPaymentListFragment instance) {
      GoodPaymentListFragment_MembersInjector.injectPresenter(instance, provideGoodListPresenterProvider.get());
      GoodPaymentListFragment_MembersInjector.injectFinanceTabPresenter(instance, provideFinancePresenterProvider.get());
      return instance;
    }

    /**
     * The filter fragment gets no presenter of its own; it drives the finance-tab presenter
     * directly.
     */
    private FinanceFilterFragment injectFinanceFilterFragment(FinanceFilterFragment instance) {
      FinanceFilterFragment_MembersInjector.injectPresenter(instance, provideFinancePresenterProvider.get());
      return instance;
    }

    /**
     * Only the good-list presenter is injected, the same instance used by GoodPaymentListFragment
     * from this child.
     */
    private PaymentMethodBindingsFragment injectPaymentMethodBindingsFragment(
        PaymentMethodBindingsFragment instance) {
      PaymentMethodBindingsFragment_MembersInjector.injectGoodListPresenter(instance, provideGoodListPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child component for the quiz screens, with one memoized presenter each for the list, a single
   * quiz and its question list; all are per child instance.
   */
  private static final class QuizComponentImpl implements QuizComponent {
    private final AppComponentImpl appComponentImpl;

    private final QuizComponentImpl quizComponentImpl = this;

    private Provider<QuizContract.Presenter> provideQuizPresenterProvider;

    private Provider<QuizListContract.Presenter> provideQuizListPresenterProvider;

    private Provider<QuizQuestionListContract.Presenter> provideQuizQuestionListContractPresenterProvider;

    private QuizComponentImpl(AppComponentImpl appComponentImpl,
        QuizModule quizModuleParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(quizModuleParam);

    }

    /**
     * The three presenters share the parent's quiz and common interactors, so quiz data loaded
     * through one screen is held by the same interactor the others use. Only the list presenter
     * also takes the session.
     */
    private void initialize(final QuizModule quizModuleParam) {
      this.provideQuizPresenterProvider = DoubleCheck.provider(QuizModule_ProvideQuizPresenterFactory.create(quizModuleParam, appComponentImpl.provideCommonInteractorProvider, appComponentImpl.provideQuizInteractorProvider));
      this.provideQuizListPresenterProvider = DoubleCheck.provider(QuizModule_ProvideQuizListPresenterFactory.create(quizModuleParam, appComponentImpl.provideCommonInteractorProvider, appComponentImpl.provideSessionProvider, appComponentImpl.provideQuizInteractorProvider));
      this.provideQuizQuestionListContractPresenterProvider = DoubleCheck.provider(QuizModule_ProvideQuizQuestionListContractPresenterFactory.create(quizModuleParam, appComponentImpl.provideCommonInteractorProvider, appComponentImpl.provideQuizInteractorProvider));
    }

    @Override
    public void inject(QuizListFragment quizListFragment) {
      injectQuizListFragment(quizListFragment);
    }

    @Override
    public void inject(QuizFragment quizFragment) {
      injectQuizFragment(quizFragment);
    }

    @Override
    public void inject(QuizQuestionListFragment quizQuestionListFragment) {
      injectQuizQuestionListFragment(quizQuestionListFragment);
    }

    private QuizListFragment injectQuizListFragment(QuizListFragment instance) {
      QuizListFragment_MembersInjector.injectPresenter(instance, provideQuizListPresenterProvider.get());
      return instance;
    }

    private QuizFragment injectQuizFragment(QuizFragment instance) {
      QuizFragment_MembersInjector.injectPresenter(instance, provideQuizPresenterProvider.get());
      return instance;
    }

    private QuizQuestionListFragment injectQuizQuestionListFragment(
        QuizQuestionListFragment instance) {
      QuizQuestionListFragment_MembersInjector.injectPresenter(instance, provideQuizQuestionListContractPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Root component. It holds one provider field per binding, all memoized with DoubleCheck except
   * commonRepositoryProvider. Fields are declared in a different order from the one in which
   * initialize() assigns them; only the assignment order matters. Child components read these
   * fields directly.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Root of the graph: settings, session, cookie jar, database helper, utils, file-path locator
     * and device id are all derived from this Context.
     */
    private Provider<Context> provideContextProvider;

    /**
     * A single AppSettings instance is shared by interactors, presenters, the chat object and
     * several activities and fragments, so a value written through one is seen by all of them.
     */
    private Provider<AppSettings> provideAppSettingsProvider;

    /**
     * A single Session instance; the cookie interceptor and many repositories and presenters read
     * the same object.
     */
    private Provider<Session> provideSessionProvider;

    private Provider<AppContract.Presenter> provideAppPresenterProvider;

    private Provider<AccountInteractor> provideAccountInteractorProvider;

    private Provider<Gson> provideGsonProvider;

    /**
     * The first step of the HTTP stack, which runs: cookie interceptor, cookie jar and logging
     * interceptor, then OkHttpClient, then Retrofit with Gson, then ApiService, then ApiClient.
     */
    private Provider<CookieInterceptor> provideCookieInterceptorProvider;

    private Provider<ClearableCookieJar> provideCookieJarProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ApiClient> provideApiClientProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<ApiMapper> provideApiMapperProvider;

    private Provider<Validator> provideValidatorProvider;

    /**
     * One OrmLite helper shared by every database-backed repository, chat repositories included,
     * so all of them use the same SQLite connection helper.
     */
    private Provider<OrmLiteSqliteOpenHelper> provideDatabaseManagerProvider;

    /**
     * Not wrapped in DoubleCheck: each get() yields a new CommonRepository. In this class it is
     * only passed to the common interactor factory.
     */
    private Provider<CommonRepository> commonRepositoryProvider;

    private Provider<AccountRepository> provideAccountRepositoryProvider;

    private Provider<PatientRepository> providePatientRepositoryProvider;

    private Provider<AuthInteractor> provideAuthInteractorProvider;

    /**
     * Despite the field name, this yields the Chat object that the chat interactor is built on.
     */
    private Provider<Chat> provideChatModuleProvider;

    private Provider<PatientInteractor> providePatientInteractorProvider;

    private Provider<ChatAlbumContract.Presenter> provideChatAlbumPresenterProvider;

    private Provider<UndistributedSurveyRepository> provideUndistributedSurveyRepositoryProvider;

    private Provider<SurveyRepositoryViewList> provideSurveyRepositoryNewProvider;

    private Provider<SurveyInteractor> provideSurveyInteractorProvider;

    private Provider<QuizRepository> provideQuizRepositoryProvider;

    private Provider<QuizInteractor> provideQuizInteractorProvider;

    private Provider<Utils> provideUtilsProvider;

    private Provider<SurveyRepository> provideSurveyRepositoryProvider;

    private Provider<AppointmentInteractor> provideAppointmentInteractorProvider;

    private Provider<AppointmentRepository> provideAppointmentRepositoryProvider;

    /**
     * Holds the ChatSettings used to build the Chat object; its factory takes only the chat
     * module.
     */
    private Provider<ChatSettings> provideMqttClientSettingsProvider;

    private Provider<ChatMapper> provideChatMapperProvider;

    private Provider<ChatUserRepository> provideChatUserRepositoryProvider;

    private Provider<ChatAttachmentRepository> provideChatAttachmentRepositoryProvider;

    private Provider<ChatChannelRepository> provideChatChannelRepositoryProvider;

    private Provider<ChatMessageRepository> provideChatMessageRepositoryProvider;

    private Provider<ChatInteractor> provideChatInteractorProvider;

    private Provider<CommonInteractor> provideCommonInteractorProvider;

    private Provider<AboutAppContract.Presenter> provideAboutAppPresenterProvider;

    private Provider<PatientListContract.Presenter> providePatientListPresenterProvider;

    private Provider<OverviewContract.Presenter> provideOverviewPresenterProvider;

    private Provider<PatientEditContract.Presenter> providePatientEditPresenterProvider;

    private Provider<ChangePasswordContract.Presenter> provideChangePasswordPresenterProvider;

    private Provider<ChangePhoneNumberContract.Presenter> provideChangePhoneNumberPresenterProvider;

    private Provider<AboutContract.Presenter> provideAboutPresenterProvider;

    private Provider<PinInputContract.Presenter> providePinInputPresenterProvider;

    /**
     * One CryptographyManager for the whole component; only PinInputFragment receives it here.
     */
    private Provider<CryptographyManager> cryptographyManagerProvider;

    private Provider<FinanceOperationRepository> provideFinanceOperationRepositoryProvider;

    private Provider<GoodRepository> provideGoodRepositoryProvider;

    private Provider<PaymentsInteractor> providePaymentsInteractorProvider;

    private Provider<MapContract.Presenter> provideMapPresenterProvider;

    /**
     * One QuizCache, created with no dependencies and handed to the quiz repository, so cached
     * quiz data lives as long as the component.
     */
    private Provider<QuizCache> provideQuizCacheProvider;

    private Provider<QuizAttachmentsRepository> provideQuizAttachmentsRepositoryProvider;

    /**
     * A String binding; its only consumer in this class is the account repository.
     */
    private Provider<String> provideDeviceIdProvider;

    private Provider<FilePathsLocator> provideFilePathsLocatorProvider;

    private Provider<UndistributedSurveyAttachmentRepository> provideUndistributedSurveyAttachmentRepositoryProvider;

    private Provider<UndistributedSurveyInteractor> provideUndistributedSurveyInteractorProvider;

    private Provider<UndistributedSurveyEditContract.Presenter> provideUndistributedSurveyEditPresenterProvider;

    /**
     * Presenter for the chat screen, injected into ChatFragment.
     */
    private Provider<ChatContract.Presenter> providePresenterProvider;

    private Provider<AttachmentChooseDialogContract.Presenter> provideAttachmentChooseDialogPresenterProvider;

    private Provider<DietRepository> provideDietRepositoryProvider;

    private Provider<DietInteractor> provideDietInteractorProvider;

    private Provider<ViewMapper> provideViewMapperProvider;

    /**
     * One view model for the whole component, not one per fragment.
     */
    private Provider<DietListViewModel> provideDietListViewModelProvider;

    /**
     * The constructor does nothing beyond initialize(); no dependency is instantiated until a
     * provider's get() is first called.
     */
    private AppComponentImpl(AppModule appModuleParam, NetModule netModuleParam,
        ApiModule apiModuleParam, RepositoryModule repositoryModuleParam,
        InteractorModule interactorModuleParam, PresentationModule presentationModuleParam,
        PropertyModule propertyModuleParam, ChatModule chatModuleParam,
        UtilsModule utilsModuleParam) {

      initialize(appModuleParam, netModuleParam, apiModuleParam, repositoryModuleParam, interactorModuleParam, presentationModuleParam, propertyModuleParam, chatModuleParam, utilsModuleParam);

    }

    /**
     * Unlike the presenter providers, this builds a new AuthPresenter on every call, so each
     * AuthActivity injection gets its own presenter. Its three dependencies are still the shared
     * singletons.
     */
    private AuthPresenter authPresenter() {
      return new AuthPresenter(provideCommonInteractorProvider.get(), provideAppSettingsProvider.get(), provideAuthInteractorProvider.get());
    }

    /**
     * Also unmemoized: each LoginFragment injection gets a fresh LoginPresenter built from the
     * shared common, auth and account interactors, app settings and validator.
     */
    private LoginPresenter loginPresenter() {
      return new LoginPresenter(provideCommonInteractorProvider.get(), provideAuthInteractorProvider.get(), provideAccountInteractorProvider.get(), provideAppSettingsProvider.get(), provideValidatorProvider.get());
    }

    // Providers are created in dependency order: each factory captures the providers it is given.
    private void initialize(final AppModule appModuleParam, final NetModule netModuleParam,
        final ApiModule apiModuleParam, final RepositoryModule repositoryModuleParam,
        final InteractorModule interactorModuleParam,
        final PresentationModule presentationModuleParam,
        final PropertyModule propertyModuleParam, final ChatModule chatModuleParam,
        final UtilsModule utilsModuleParam) {
      // DoubleCheck turns each factory into a lazy singleton: the first get() creates the object
      // under a lock and later calls return it. The Context comes first because the settings,
      // session, cookie jar and database providers below capture it.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
      this.provideAppSettingsProvider = DoubleCheck.provider(AppModule_ProvideAppSettingsFactory.create(appModuleParam, provideContextProvider));
      // The session depends only on the Context, so getting it never triggers network or database
      // setup.
      this.provideSessionProvider = DoubleCheck.provider(AppModule_ProvideSessionFactory.create(appModuleParam, provideContextProvider));
      this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));
      // The cookie interceptor is tied to the session, which links cookie handling to the
      // logged-in state held there.
      this.provideCookieInterceptorProvider = DoubleCheck.provider(NetModule_ProvideCookieInterceptorFactory.create(netModuleParam, provideSessionProvider));
      this.provideCookieJarProvider = DoubleCheck.provider(NetModule_ProvideCookieJarFactory.create(netModuleParam, provideContextProvider));
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(NetModule_ProvideHttpLoggingInterceptorFactory.create(netModuleParam));
      // The client is assembled from the three providers above, which must already be assigned so
      // that this factory captures non-null providers.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam, provideCookieInterceptorProvider, provideCookieJarProvider, provideHttpLoggingInterceptorProvider));
      // Retrofit combines the shared Gson instance with the single OkHttpClient, so every API call
      // goes through the same interceptors and cookie jar.
      this.provideRetrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModuleParam, provideGsonProvider, provideOkHttpClientProvider));
      // ApiService is assigned before ApiClient because the ApiClient factory on the next line
      // captures this provider.
      this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(apiModuleParam, provideRetrofitProvider));
      this.provideApiClientProvider = DoubleCheck.provider(ApiModule_ProvideApiClientFactory.create(apiModuleParam, provideApiServiceProvider));
      this.provideValidatorProvider = DoubleCheck.provider(InteractorModule_ProvideValidatorFactory.create(interactorModuleParam));
      // Creating the provider does not open the database; the helper is built on the first get()
      // by a repository.
      this.provideDatabaseManagerProvider = DoubleCheck.provider(RepositoryModule_ProvideDatabaseManagerFactory.create(repositoryModuleParam, provideContextProvider));
      this.provideApiMapperProvider = DoubleCheck.provider(ApiModule_ProvideApiMapperFactory.create(apiModuleParam));
      this.provideUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideUtilsFactory.create(utilsModuleParam, provideContextProvider));
      this.provideFilePathsLocatorProvider = DoubleCheck.provider(AppModule_ProvideFilePathsLocatorFactory.create(appModuleParam, provideContextProvider));
      // The patient repository is the first repository wired, since the common repository and the
      // account repository both take it as an input.
      this.providePatientRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePatientRepositoryFactory.create(repositoryModuleParam, provideSessionProvider, provideDatabaseManagerProvider, provideApiClientProvider, provideApiMapperProvider, provideUtilsProvider, provideFilePathsLocatorProvider));
      // Built through CommonRepository's own factory rather than a module method, from the API
      // client, mapper, session and patient repository.
      this.commonRepositoryProvider = CommonRepository_Factory.create(provideApiClientProvider, provideApiMapperProvider, provideSessionProvider, providePatientRepositoryProvider);
      // The common interactor reaches furthest in the graph: each presenter built in this file,
      // including the child components' presenters and the two built by hand above, receives this
      // instance.
      this.provideCommonInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideCommonInteractorFactory.create(interactorModuleParam, provideSessionProvider, provideAppSettingsProvider, provideContextProvider, commonRepositoryProvider));
      this.provideDeviceIdProvider = DoubleCheck.provider(PropertyModule_ProvideDeviceIdFactory.create(propertyModuleParam, provideContextProvider));
      // Needs the patient repository and the device id, so both are assigned above it.
      this.provideAccountRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAccountRepositoryFactory.create(repositoryModuleParam, provideApiClientProvider, provideApiMapperProvider, providePatientRepositoryProvider, provideAppSettingsProvider, provideUtilsProvider, provideSessionProvider, provideDeviceIdProvider));
      this.provideAuthInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideAuthInteractorFactory.create(interactorModuleParam, provideAppSettingsProvider, provideUtilsProvider, provideAccountRepositoryProvider));
      this.provideMqttClientSettingsProvider = DoubleCheck.provider(ChatModule_ProvideMqttClientSettingsFactory.create(chatModuleParam));
      this.provideChatMapperProvider = DoubleCheck.provider(ChatModule_ProvideChatMapperFactory.create(chatModuleParam));
      // The four chat repositories each get the shared database helper and one shared ChatMapper.
      this.provideChatUserRepositoryProvider = DoubleCheck.provider(ChatModule_ProvideChatUserRepositoryFactory.create(chatModuleParam, provideDatabaseManagerProvider, provideChatMapperProvider));
      this.provideChatAttachmentRepositoryProvider = DoubleCheck.provider(ChatModule_ProvideChatAttachmentRepositoryFactory.create(chatModuleParam, provideDatabaseManagerProvider, provideChatMapperProvider));
      this.provideChatChannelRepositoryProvider = DoubleCheck.provider(ChatModule_ProvideChatChannelRepositoryFactory.create(chatModuleParam, provideDatabaseManagerProvider, provideChatMapperProvider));
      this.provideChatMessageRepositoryProvider = DoubleCheck.provider(ChatModule_ProvideChatMessageRepositoryFactory.create(chatModuleParam, provideDatabaseManagerProvider, provideChatMapperProvider));
      // The Chat object is assembled from the Context, the chat settings, the app settings and all
      // four chat repositories; its first get() therefore creates the database helper if no
      // repository has done so yet.
      this.provideChatModuleProvider = DoubleCheck.provider(ChatModule_ProvideChatModuleFactory.create(chatModuleParam, provideContextProvider, provideMqttClientSettingsProvider, provideAppSettingsProvider, provideChatMessageRepositoryProvider, provideChatAttachmentRepositoryProvider, provideChatChannelRepositoryProvider, provideChatUserRepositoryProvider));
      this.providePatientInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidePatientInteractorFactory.create(interactorModuleParam, provideSessionProvider, providePatientRepositoryProvider));
      // The chat interactor uses the Chat object and also holds the message and attachment
      // repositories directly, the same instances the Chat object received.
      this.provideChatInteractorProvider = DoubleCheck.provider(ChatModule_ProvideChatInteractorFactory.create(chatModuleParam, provideSessionProvider, provideAppSettingsProvider, provideChatModuleProvider, provideChatMapperProvider, provideChatMessageRepositoryProvider, provideChatAttachmentRepositoryProvider));
      // Getting the app presenter pulls in the patient and chat interactors, so injecting
      // AppActivity builds the chat stack and the database helper if they do not exist yet.
      this.provideAppPresenterProvider = DoubleCheck.provider(PresentationModule_ProvideAppPresenterFactory.create(presentationModuleParam, provideCommonInteractorProvider, providePatientInteractorProvider, provideChatInteractorProvider, provideAppSettingsProvider));
      this.provideAccountInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideAccountInteractorFactory.create(interactorModuleParam, provideAppSettingsProvider, provideUtilsProvider, provideAccountRepositoryProvider));
      this.provideAppointmentRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAppointmentRepositoryFactory.create(repositoryModuleParam, provideDatabaseManagerProvider, provideApiClientProvider, provideApiMapperProvider, provideUtilsProvider));
      this.provideAppointmentInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideAppointmentInteractorFactory.create(interactorModuleParam, provideAppointmentRepositoryProvider));
      this.provideSurveyRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSurveyRepositoryFactory.create(repositoryModuleParam, provideDatabaseManagerProvider, provideContextProvider, provideApiClientProvider, provideApiMapperProvider, provideUtilsProvider));
      this.provideSurveyRepositoryNewProvider = DoubleCheck.provider(RepositoryModule_ProvideSurveyRepositoryNewFactory.create(repositoryModuleParam, provideDatabaseManagerProvider, provideContextProvider, provideApiClientProvider, provideApiMapperProvider));
      // The undistributed attachment repository must come before the undistributed survey
      // repository, which takes it as an input.
      this.provideUndistributedSurveyAttachmentRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUndistributedSurveyAttachmentRepositoryFactory.create(repositoryModuleParam, provideDatabaseManagerProvider, provideApiClientProvider, provideUtilsProvider, provideFilePathsLocatorProvider));
      this.provideUndistributedSurveyRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUndistributedSurveyRepositoryFactory.create(repositoryModuleParam, provideDatabaseManagerProvider, provideContextProvider, provideApiClientProvider, provideApiMapperProvider, provideUtilsProvider, provideUndistributedSurveyAttachmentRepositoryProvider));
      // The survey interactor combines three repositories: the survey repository, the view-list
      // repository and the undistributed survey repository.
      this.provideSurveyInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideSurveyInteractorFactory.create(interactorModuleParam, provideSurveyRepositoryProvider, provideSurveyRepositoryNewProvider, provideUndistributedSurveyRepositoryProvider));
      this.provideQuizAttachmentsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideQuizAttachmentsRepositoryFactory.create(repositoryModuleParam, provideDatabaseManagerProvider, provideApiClientProvider, provideUtilsProvider, provideFilePathsLocatorProvider));
      this.provideQuizCacheProvider = DoubleCheck.provider(RepositoryModule_ProvideQuizCacheFactory.create(repositoryModuleParam));
      // The quiz repository needs the attachments repository and the cache from the two lines
      // above.
      this.provideQuizRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideQuizRepositoryFactory.create(repositoryModuleParam, provideDatabaseManagerProvider, provideApiClientProvider, provideApiMapperProvider, provideUtilsProvider, provideQuizAttachmentsRepositoryProvider, provideQuizCacheProvider));
      this.provideQuizInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideQuizInteractorFactory.create(interactorModuleParam, provideSessionProvider, provideUtilsProvider, provideQuizRepositoryProvider));
      // The overview presenter draws on four interactors plus the session, so its first get() can
      // create most of the repository layer.
      this.provideOverviewPresenterProvider = DoubleCheck.provider(PresentationModule_ProvideOverviewPresenterFactory.create(presentationModuleParam, provideSessionProvider, provideAppointmentInteractorProvider, provideSurveyInteractorProvider, provideCommonInteractorProvider, provideQuizInteractorProvider));
      this.providePatientListPresenterProvider = DoubleCheck.provider(PresentationModule_ProvidePatientListPresenterFactory.create(presentationModuleParam, provideCommonInteractorProvider, providePatientInteractorProvider));
      this.providePatientEditPresenterProvider = DoubleCheck.provider(PresentationModule_ProvidePatientEditPresenterFactory.create(presentationModuleParam, provideCommonInteractorProvider, providePatientInteractorProvider, provideAccountInteractorProvider, provideAppSettingsProvider, provideValidatorProvider));
      this.provideChangePasswordPresenterProvider = DoubleCheck.provider(PresentationModule_ProvideChangePasswordPresenterFactory.create(presentationModuleParam, provideCommonInteractorProvider, provideAccountInteractorProvider, provideValidatorProvider));
      this.provideChangePhoneNumberPresenterProvider = DoubleCheck.provider(PresentationModule_ProvideChangePhoneNumberPresenterFactory.create(presentationModuleParam, provideCommonInteractorProvider, provideAccountInteractorProvider, provideAppSettingsProvider));
      this.provideAboutAppPresenterProvider = DoubleCheck.provider(PresentationModule_ProvideAboutAppPresenterFactory.create(presentationModuleParam, provideCommonInteractorProvider));
      this.provideAboutPresenterProvider = DoubleCheck.provider(PresentationModule_ProvideAboutPresenterFactory.create(presentationModuleParam, provideCommonInteractorProvider));
      this.providePinInputPresenterProvider = DoubleCheck.provider(PresentationModule_ProvidePinInputPresenterFactory.create(presentationModuleParam, provideCommonInteractorProvider, provideAppSettingsProvider));
      this.cryptographyManagerProvider = DoubleCheck.provider(PresentationModule_CryptographyManagerFactory.create(presentationModuleParam));
      // One GoodRepository is passed both to the finance operation repository and to the payments
      // interactor, so both see the same goods data.
      this.provideGoodRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideGoodRepositoryFactory.create(repositoryModuleParam, provideDatabaseManagerProvider, provideApiClientProvider, provideApiMapperProvider, provideUtilsProvider));
      this.provideFinanceOperationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFinanceOperationRepositoryFactory.create(repositoryModuleParam, provideDatabaseManagerProvider, provideApiClientProvider, provideUtilsProvider, provideApiMapperProvider, provideGoodRepositoryProvider));
      this.providePaymentsInteractorProvider = DoubleCheck.provider(InteractorModule_ProvidePaymentsInteractorFactory.create(interactorModuleParam, provideFinanceOperationRepositoryProvider, provideGoodRepositoryProvider));
      this.provideMapPresenterProvider = DoubleCheck.provider(PresentationModule_ProvideMapPresenterFactory.create(presentationModuleParam, provideCommonInteractorProvider));
      // Gets the same undistributed repositories as the survey interactor path, so edits and
      // uploads go through shared instances.
      this.provideUndistributedSurveyInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideUndistributedSurveyInteractorFactory.create(interactorModuleParam, provideSessionProvider, provideUndistributedSurveyRepositoryProvider, provideUndistributedSurveyAttachmentRepositoryProvider));
      this.provideUndistributedSurveyEditPresenterProvider = DoubleCheck.provider(PresentationModule_ProvideUndistributedSurveyEditPresenterFactory.create(presentationModuleParam, provideCommonInteractorProvider, provideUndistributedSurveyInteractorProvider));
      // The chat presenters are wired last among the chat bindings, after the chat interactor they
      // capture.
      this.provideAttachmentChooseDialogPresenterProvider = DoubleCheck.provider(ChatModule_ProvideAttachmentChooseDialogPresenterFactory.create(chatModuleParam, provideCommonInteractorProvider));
      this.provideChatAlbumPresenterProvider = DoubleCheck.provider(ChatModule_ProvideChatAlbumPresenterFactory.create(chatModuleParam, provideCommonInteractorProvider, provideChatMessageRepositoryProvider, provideChatInteractorProvider));
      this.providePresenterProvider = DoubleCheck.provider(ChatModule_ProvidePresenterFactory.create(chatModuleParam, provideCommonInteractorProvider, provideSessionProvider, provideChatInteractorProvider));
      // The diet repository is API-only: it takes no database helper.
      this.provideDietRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDietRepositoryFactory.create(repositoryModuleParam, provideApiClientProvider, provideApiMapperProvider, provideUtilsProvider));
      this.provideDietInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideDietInteractorFactory.create(interactorModuleParam, provideSessionProvider, provideAppSettingsProvider, provideDietRepositoryProvider));
      this.provideViewMapperProvider = DoubleCheck.provider(PresentationModule_ProvideViewMapperFactory.create(presentationModuleParam));
      // The view model combines the diet interactor with the view mapper from the line above.
      this.provideDietListViewModelProvider = DoubleCheck.provider(PresentationModule_ProvideDietListViewModelFactory.create(presentationModuleParam, provideDietInteractorProvider, provideViewMapperProvider));
    }

    /**
     * Each inject method fills fields of an object created elsewhere; it never creates that
     * object. Injecting the same object again sets the same singletons, except for the presenters
     * built by authPresenter() and loginPresenter().
     */
    @Override
    public void inject(StartActivity startActivity) {
      injectStartActivity(startActivity);
    }

    @Override
    public void inject(AuthActivity authActivity) {
      injectAuthActivity(authActivity);
    }

    @Override
    public void inject(AppActivity appActivity) {
      injectAppActivity(appActivity);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(OverviewFragment overviewFragment) {
      injectOverviewFragment(overviewFragment);
    }

    @Override
    public void inject(PatientListFragment patientListFragment) {
      injectPatientListFragment(patientListFragment);
    }

    @Override
    public void inject(PatientEditFragment patientEditFragment) {
      injectPatientEditFragment(patientEditFragment);
    }

    @Override
    public void inject(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment(changePasswordFragment);
    }

    @Override
    public void inject(ChangePhoneNumberFragment changePhoneNumberFragment) {
      injectChangePhoneNumberFragment(changePhoneNumberFragment);
    }

    @Override
    public void inject(AboutAppFragment aboutAppFragment) {
      injectAboutAppFragment(aboutAppFragment);
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
      injectAboutFragment(aboutFragment);
    }

    @Override
    public void inject(PinInputFragment pinInputFragment) {
      injectPinInputFragment(pinInputFragment);
    }

    @Override
    public void inject(MapFragment mapFragment) {
      injectMapFragment(mapFragment);
    }

    @Override
    public void inject(UndistributedSurveyEditFragment undistributedSurveyEditFragment) {
      injectUndistributedSurveyEditFragment(undistributedSurveyEditFragment);
    }

    @Override
    public void inject(UploadService uploadService) {
      injectUploadService(uploadService);
    }

    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    @Override
    public void inject(AttachmentChooseDialog attachmentChooseDialog) {
      injectAttachmentChooseDialog(attachmentChooseDialog);
    }

    @Override
    public void inject(ChatAlbumFragment chatAlbumFragment) {
      injectChatAlbumFragment(chatAlbumFragment);
    }

    @Override
    public void inject(AppPresenter appPresenter) {
      injectAppPresenter(appPresenter);
    }

    @Override
    public void inject(DietListFragment fragment) {
      injectDietListFragment(fragment);
    }

    @Override
    public void inject(AttachFragment fragment) {
      injectAttachFragment(fragment);
    }

    /**
     * Each call builds a new child component with fresh presenter singletons; a null module is
     * rejected with NullPointerException before construction.
     */
    @Override
    public AppointmentListComponent appointmentListComponent(
        AppointmentListModule appointmentListModule) {
      Preconditions.checkNotNull(appointmentListModule);
      return new AppointmentListComponentImpl(appComponentImpl, appointmentListModule);
    }

    @Override
    public SurveyListComponent surveyListComponent(SurveyListModule surveyListModule) {
      Preconditions.checkNotNull(surveyListModule);
      return new SurveyListComponentImpl(appComponentImpl, surveyListModule);
    }

    @Override
    public FinanceComponent financeComponent(FinanceModule financeModule) {
      Preconditions.checkNotNull(financeModule);
      return new FinanceComponentImpl(appComponentImpl, financeModule);
    }

    @Override
    public QuizComponent quizComponent(QuizModule quizModule) {
      Preconditions.checkNotNull(quizModule);
      return new QuizComponentImpl(appComponentImpl, quizModule);
    }

    /**
     * StartActivity receives only the session and settings, which depend only on the Context, so
     * injecting it never builds the network or database objects.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      StartActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
      StartActivity_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      return instance;
    }

    /**
     * The base-class injector runs before the subclass injectors. The session is set twice, once
     * per class, and both fields receive the same memoized instance.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      BaseMvpActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
      // A new AuthPresenter each time, from authPresenter() above.
      AuthActivity_MembersInjector.injectPresenter(instance, authPresenter());
      AuthActivity_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      AuthActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
      AuthActivity_MembersInjector.injectUtils(instance, provideUtilsProvider.get());
      return instance;
    }

    /**
     * The activity receives the chat, patient and common interactors both directly and inside the
     * app presenter; they are the same instances in both places.
     */
    private AppActivity injectAppActivity(AppActivity instance) {
      BaseMvpActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
      AppActivity_MembersInjector.injectChatInteractor(instance, provideChatInteractorProvider.get());
      AppActivity_MembersInjector.injectSession(instance, provideSessionProvider.get());
      AppActivity_MembersInjector.injectPatientInteractor(instance, providePatientInteractorProvider.get());
      AppActivity_MembersInjector.injectCommonInteractor(instance, provideCommonInteractorProvider.get());
      AppActivity_MembersInjector.injectPresenter(instance, provideAppPresenterProvider.get());
      return instance;
    }

    /**
     * The fragment's auth interactor field and the one inside its new LoginPresenter are the same
     * object.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      LoginFragment_MembersInjector.injectAuthInteractor(instance, provideAuthInteractorProvider.get());
      LoginFragment_MembersInjector.injectPresenter(instance, loginPresenter());
      return instance;
    }

    /**
     * The four members set here are the same instances the overview presenter was built with.
     */
    private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      OverviewFragment_MembersInjector.injectAppointmentInteractor(instance, provideAppointmentInteractorProvider.get());
      OverviewFragment_MembersInjector.injectSurveyInteractor(instance, provideSurveyInteractorProvider.get());
      OverviewFragment_MembersInjector.injectCommonInteractor(instance, provideCommonInteractorProvider.get());
      OverviewFragment_MembersInjector.injectPresenter(instance, provideOverviewPresenterProvider.get());
      return instance;
    }

    private PatientListFragment injectPatientListFragment(PatientListFragment instance) {
      PatientListFragment_MembersInjector.injectPresenter(instance, providePatientListPresenterProvider.get());
      return instance;
    }

    /**
     * The patient interactor injected here is also the one held by the patient edit presenter.
     */
    private PatientEditFragment injectPatientEditFragment(PatientEditFragment instance) {
      PatientEditFragment_MembersInjector.injectPatientInteractor(instance, providePatientInteractorProvider.get());
      PatientEditFragment_MembersInjector.injectPresenter(instance, providePatientEditPresenterProvider.get());
      return instance;
    }

    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectPresenter(instance, provideChangePasswordPresenterProvider.get());
      return instance;
    }

    private ChangePhoneNumberFragment injectChangePhoneNumberFragment(
        ChangePhoneNumberFragment instance) {
      ChangePhoneNumberFragment_MembersInjector.injectPresenter(instance, provideChangePhoneNumberPresenterProvider.get());
      return instance;
    }

    private AboutAppFragment injectAboutAppFragment(AboutAppFragment instance) {
      AboutAppFragment_MembersInjector.injectPresenter(instance, provideAboutAppPresenterProvider.get());
      return instance;
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      AboutFragment_MembersInjector.injectPresenter(instance, provideAboutPresenterProvider.get());
      return instance;
    }

    /**
     * Besides its presenter, the PIN fragment receives the single CryptographyManager and the
     * shared app settings.
     */
    private PinInputFragment injectPinInputFragment(PinInputFragment instance) {
      PinInputFragment_MembersInjector.injectPresenter(instance, providePinInputPresenterProvider.get());
      PinInputFragment_MembersInjector.injectCryptographyManager(instance, cryptographyManagerProvider.get());
      PinInputFragment_MembersInjector.injectAppSettings(instance, provideAppSettingsProvider.get());
      return instance;
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      MapFragment_MembersInjector.injectPresenter(instance, provideMapPresenterProvider.get());
      return instance;
    }

    private UndistributedSurveyEditFragment injectUndistributedSurveyEditFragment(
        UndistributedSurveyEditFragment instance) {
      UndistributedSurveyEditFragment_MembersInjector.injectPresenter(instance, provideUndistributedSurveyEditPresenterProvider.get());
      return instance;
    }

    /**
     * The upload service gets the same undistributed survey interactor as
     * UndistributedSurveyEditFragment's presenter, so state held there is shared between editing
     * and uploading.
     */
    private UploadService injectUploadService(UploadService instance) {
      UploadService_MembersInjector.injectUndistributedSurveyInteractor(instance, provideUndistributedSurveyInteractorProvider.get());
      return instance;
    }

    /**
     * The file-path locator set here is the instance also used by the patient repository, the
     * attachment repositories and AttachFragment.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectSession(instance, provideSessionProvider.get());
      ChatFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      ChatFragment_MembersInjector.injectFilePathsLocator(instance, provideFilePathsLocatorProvider.get());
      return instance;
    }

    private AttachmentChooseDialog injectAttachmentChooseDialog(
        AttachmentChooseDialog instance) {
      AttachmentChooseDialog_MembersInjector.injectPresenter(instance, provideAttachmentChooseDialogPresenterProvider.get());
      return instance;
    }

    private ChatAlbumFragment injectChatAlbumFragment(ChatAlbumFragment instance) {
      ChatAlbumFragment_MembersInjector.injectPresenter(instance, provideChatAlbumPresenterProvider.get());
      return instance;
    }

    /**
     * Only the session field of the given presenter is set; the presenter's other inputs are not
     * touched here.
     */
    private AppPresenter injectAppPresenter(AppPresenter instance) {
      AppPresenter_MembersInjector.injectSession(instance, provideSessionProvider.get());
      return instance;
    }

    /**
     * Every DietListFragment injected from this component receives the same view model and
     * whatever list state it holds.
     */
    private DietListFragment injectDietListFragment(DietListFragment instance) {
      DietListFragment_MembersInjector.injectViewModel(instance, provideDietListViewModelProvider.get());
      return instance;
    }

    /**
     * AttachFragment needs only the shared file-path locator, so injecting it creates nothing
     * beyond that locator and the Context.
     */
    private AttachFragment injectAttachFragment(AttachFragment instance) {
      AttachFragment_MembersInjector.injectFilePathsLocator(instance, provideFilePathsLocatorProvider.get());
      return instance;
    }
  }
}
