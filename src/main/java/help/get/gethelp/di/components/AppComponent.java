/*
 * Declares the application-wide Dagger component that joins ten modules into one object graph and
 * hands its bindings to activities, view models, presenters, services and utility objects through
 * members injection. Each inject method takes an object that already exists and fills its @Inject
 * fields from the graph; it creates nothing itself. Because the component is @Singleton, bindings
 * marked @Singleton in the modules are built once per component instance and shared by every
 * target injected from that instance. The component must be built before any target calls inject,
 * and targets see the same singletons only when they use the same component instance.
 */
package help.get.gethelp.di.components;

import dagger.Component;

import help.get.gethelp.app.GetHelpApp;
import help.get.gethelp.app.auth.login.ResetPasswordViewModel;
import help.get.gethelp.app.auth.login.SignInViewModel;
import help.get.gethelp.app.auth.login.SignUpViewModel;
import help.get.gethelp.app.facility.FacilityActivity;
import help.get.gethelp.app.feedback.UserFeedbackBroadcastReceiver;
import help.get.gethelp.app.home.MainActivity;
import help.get.gethelp.app.home.favorites.FavoriteViewModel;
import help.get.gethelp.app.profile.ProfileViewModel;
import help.get.gethelp.app.profile.edit.EditProfileViewModel;
import help.get.gethelp.app.profile.password.ChangePasswordViewModel;
import help.get.gethelp.app.referral.MyReferralsViewModel;
import help.get.gethelp.app.referral.ReferralConfirmationViewModel;
import help.get.gethelp.app.referral.ReferralViewHolder;
import help.get.gethelp.app.referral.SendReferralViewModel;
import help.get.gethelp.app.referral.view.ViewReferralViewModel;
import help.get.gethelp.app.searchflow.WorkFlowActivity;
import help.get.gethelp.app.searchflow.fragment.ChooseAdditionalServicesViewModel;
import help.get.gethelp.aws.AWSRegistrationIntentService;
import help.get.gethelp.di.modules.AmazonModule;
import help.get.gethelp.di.modules.AppBackgroundModule;
import help.get.gethelp.di.modules.AppModule;
import help.get.gethelp.di.modules.ContextModule;
import help.get.gethelp.di.modules.HomeModule;
import help.get.gethelp.di.modules.LocateModule;
import help.get.gethelp.di.modules.NetworkModule;
import help.get.gethelp.di.modules.ServiceModule;
import help.get.gethelp.di.modules.TokenModule;
import help.get.gethelp.di.modules.UserModule;
import help.get.gethelp.mvp.facility.FacilityViewModel;
import help.get.gethelp.mvp.feedback.UserFeedbackPresenter;
import help.get.gethelp.mvp.home.search.SearchPresenter;
import help.get.gethelp.mvp.splash.SplashViewModel;
import help.get.gethelp.utils.AuthorizationBuilder;
import help.get.gethelp.utils.AuthorizationInterceptor;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        AmazonModule.class,
        AppBackgroundModule.class,
        HomeModule.class,
        NetworkModule.class,
        TokenModule.class,
        ServiceModule.class,
        UserModule.class,
        LocateModule.class,
        ContextModule.class
})
public interface AppComponent {
    // The app object passed here should be the same one given to AppModule when the component was
    // built, so that injecting GetHelpApp returns this instance.
    void inject(GetHelpApp injectTarget);

    void inject(ResetPasswordViewModel injectTarget);

    void inject(SignInViewModel injectTarget);

    void inject(SignUpViewModel injectTarget);

    void inject(FacilityActivity injectTarget);

    void inject(UserFeedbackBroadcastReceiver injectTarget);

    void inject(MainActivity injectTarget);

    void inject(FavoriteViewModel favorite);

    void inject(ProfileViewModel profile);

    void inject(EditProfileViewModel editProfile);

    void inject(ChangePasswordViewModel changePassword);

    void inject(MyReferralsViewModel myReferrals);

    void inject(ReferralConfirmationViewModel referralConfirmation);

    // Each view holder instance needs its own call, and its injected fields stay null until that
    // call is made.
    void inject(ReferralViewHolder referral);

    void inject(SendReferralViewModel sendReferral);

    void inject(ViewReferralViewModel viewReferral);

    void inject(WorkFlowActivity injectTarget);

    void inject(ChooseAdditionalServicesViewModel chooseAdditionalServices);

    // The platform instantiates intent services, so the service has to request injection from
    // inside itself.
    void inject(AWSRegistrationIntentService awsRegistrationIntentService);

    void inject(FacilityViewModel facilityViewModel);

    void inject(UserFeedbackPresenter userFeedbackPresenter);

    void inject(SearchPresenter searchPresenter);

    void inject(SplashViewModel splashViewModel);

    // NetworkModule creates AuthorizationBuilder and AuthorizationInterceptor with no-argument
    // constructors. Dagger does not fill fields of objects returned from @Provides methods, so any
    // @Inject fields they have are set only through these two calls.
    void inject(AuthorizationBuilder authorizationBuilder);

    void inject(AuthorizationInterceptor authorizationInterceptor);

}
