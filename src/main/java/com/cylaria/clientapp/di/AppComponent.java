/*
 * Declares the root singleton Dagger graph, built from nine modules, with members-injection entry
 * points for activities, fragments, a dialog, a presenter and an upload service. The component is
 * built once, and inject is then called on each target so that its @Inject fields are filled from
 * the graph. The four child factory methods each take their own module instance and return a child
 * graph. That child graph can also reach every binding declared here.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.attach.AttachFragment;
import com.cylaria.clientapp.data.services.UploadService;
import com.cylaria.clientapp.presentation.dietlist.DietListFragment;
import com.cylaria.clientapp.presentation.presenter.AppPresenter;
import com.cylaria.clientapp.presentation.ui.dialog.AttachmentChooseDialog;
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity;
import com.cylaria.clientapp.presentation.ui.view.activity.AuthActivity;
import com.cylaria.clientapp.presentation.ui.view.activity.StartActivity;
import com.cylaria.clientapp.presentation.ui.view.fragment.AboutAppFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.AboutFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChangePasswordFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChangePhoneNumberFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChatAlbumFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.ChatFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.LoginFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.MapFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.OverviewFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.PatientEditFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.PatientListFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.PinInputFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.UndistributedSurveyEditFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AppModule.class,
                NetModule.class,
                ApiModule.class,
                RepositoryModule.class,
                InteractorModule.class,
                PresentationModule.class,
                PropertyModule.class,
                ChatModule.class,
                UtilsModule.class
        }
)
public interface AppComponent {
    // Dagger picks an inject overload by the static type of the argument, so a subclass passed
    // through one of these gets only the fields that the declared type injects.
    void inject(StartActivity startActivity);
    void inject(AboutFragment aboutFragment);
    void inject(AboutAppFragment aboutAppFragment);
    void inject(AuthActivity authActivity);
    void inject(PinInputFragment pinInputFragment);
    void inject(LoginFragment loginFragment);
    void inject(MapFragment mapFragment);

    void inject(AttachFragment attachFragment);

    void inject(AppActivity appActivity);
    void inject(OverviewFragment overviewFragment);
    void inject(PatientListFragment patientListFragment);

    void inject(ChatFragment chatFragment);
    void inject(ChatAlbumFragment chatAlbumFragment);
    void inject(AttachmentChooseDialog attachmentChooseDialog);
    void inject(PatientEditFragment patientEditFragment);
    void inject(UndistributedSurveyEditFragment undistributedSurveyEditFragment);
    void inject(DietListFragment dietListFragment);
    // AppPresenter is filled here like a view, so its fields are set only when something passes it
    // to this method.
    void inject(AppPresenter appPresenter);

    void inject(UploadService uploadService);

    void inject(ChangePasswordFragment changePasswordFragment);
    void inject(ChangePhoneNumberFragment changePhoneNumberFragment);

    // Each child factory takes a fresh module instance. Bindings scoped to the child, such as
    // AppointmentScope ones, live as long as that child instance, while parent singletons stay
    // shared.
    FinanceComponent financeComponent(FinanceModule financeModule);

    QuizComponent quizComponent(QuizModule quizModule);
    SurveyListComponent surveyListComponent(SurveyListModule surveyListModule);
    AppointmentListComponent appointmentListComponent(AppointmentListModule appointmentListModule);
}
