/*
 * Builds and holds the app's dependency graph, then fills the injectable fields of activities,
 * view models, presenters, services and other objects on request. `Builder` collects the module
 * instances, substitutes defaults for the optional ones and passes them to the private
 * constructor. The constructor calls `initialize`, which creates each provider in dependency
 * order. Most providers are wrapped by Dagger's `DoubleCheck.provider`, so one instance per
 * component is created on first use and shared by every later injection. Each public `inject`
 * forwards to a private helper that reads providers or builds per-call helper objects and hands
 * them to the matching `MembersInjector`.
 */
package help.get.gethelp.di.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.api.GetHelpAuthAPI;
import help.get.gethelp.app.AppBackground;
import help.get.gethelp.app.GetHelpApp;
import help.get.gethelp.app.GetHelpApp_MembersInjector;
import help.get.gethelp.app.auth.login.ResetPasswordViewModel;
import help.get.gethelp.app.auth.login.ResetPasswordViewModel_MembersInjector;
import help.get.gethelp.app.auth.login.SignInViewModel;
import help.get.gethelp.app.auth.login.SignInViewModel_MembersInjector;
import help.get.gethelp.app.auth.login.SignUpViewModel;
import help.get.gethelp.app.auth.login.SignUpViewModel_MembersInjector;
import help.get.gethelp.app.facility.FacilityActivity;
import help.get.gethelp.app.facility.FacilityActivity_MembersInjector;
import help.get.gethelp.app.feedback.UserFeedbackBroadcastReceiver;
import help.get.gethelp.app.feedback.UserFeedbackBroadcastReceiver_MembersInjector;
import help.get.gethelp.app.home.MainActivity;
import help.get.gethelp.app.home.MainActivity_MembersInjector;
import help.get.gethelp.app.home.favorites.FavoriteViewModel;
import help.get.gethelp.app.home.favorites.FavoriteViewModel_MembersInjector;
import help.get.gethelp.app.profile.ProfileViewModel;
import help.get.gethelp.app.profile.ProfileViewModel_MembersInjector;
import help.get.gethelp.app.profile.edit.EditProfileViewModel;
import help.get.gethelp.app.profile.edit.EditProfileViewModel_MembersInjector;
import help.get.gethelp.app.profile.password.ChangePasswordViewModel;
import help.get.gethelp.app.profile.password.ChangePasswordViewModel_MembersInjector;
import help.get.gethelp.app.referral.MyReferralsViewModel;
import help.get.gethelp.app.referral.MyReferralsViewModel_MembersInjector;
import help.get.gethelp.app.referral.ReferralConfirmationViewModel;
import help.get.gethelp.app.referral.ReferralConfirmationViewModel_MembersInjector;
import help.get.gethelp.app.referral.ReferralViewHolder;
import help.get.gethelp.app.referral.ReferralViewHolder_MembersInjector;
import help.get.gethelp.app.referral.SendReferralViewModel;
import help.get.gethelp.app.referral.SendReferralViewModel_MembersInjector;
import help.get.gethelp.app.referral.view.ViewReferralViewModel;
import help.get.gethelp.app.referral.view.ViewReferralViewModel_MembersInjector;
import help.get.gethelp.app.searchflow.WorkFlowActivity;
import help.get.gethelp.app.searchflow.WorkFlowActivity_MembersInjector;
import help.get.gethelp.app.searchflow.fragment.ChooseAdditionalServicesViewModel;
import help.get.gethelp.app.searchflow.fragment.ChooseAdditionalServicesViewModel_MembersInjector;
import help.get.gethelp.aws.AWSRegistrationIntentService;
import help.get.gethelp.aws.AWSRegistrationIntentService_MembersInjector;
import help.get.gethelp.aws.AmazonSDK;
import help.get.gethelp.di.modules.AmazonModule;
import help.get.gethelp.di.modules.AmazonModule_ProvideAmazonSDKFactory;
import help.get.gethelp.di.modules.AppBackgroundModule;
import help.get.gethelp.di.modules.AppBackgroundModule_ProvideAppBackgroundFactory;
import help.get.gethelp.di.modules.AppModule;
import help.get.gethelp.di.modules.AppModule_ProvideContextFactory;
import help.get.gethelp.di.modules.ContextModule;
import help.get.gethelp.di.modules.ContextModule_ProvideContextFactory;
import help.get.gethelp.di.modules.ContextModule_ProvideResourcesFactory;
import help.get.gethelp.di.modules.ContextModule_ProvideSharedPreferencesFactory;
import help.get.gethelp.di.modules.HomeModule;
import help.get.gethelp.di.modules.HomeModule_ProvideFavoriteStorageFactory;
import help.get.gethelp.di.modules.HomeModule_ProvideSearchModelFactory;
import help.get.gethelp.di.modules.LocateModule;
import help.get.gethelp.di.modules.LocateModule_ProvideFusedLocationProviderClientFactory;
import help.get.gethelp.di.modules.LocateModule_ProvideGeocoderFactory;
import help.get.gethelp.di.modules.LocateModule_ProvideLocationStorageFactory;
import help.get.gethelp.di.modules.NetworkModule;
import help.get.gethelp.di.modules.NetworkModule_ProvideApiFactory;
import help.get.gethelp.di.modules.NetworkModule_ProvideAuthApiFactory;
import help.get.gethelp.di.modules.NetworkModule_ProvideAuthRetrofitFactory;
import help.get.gethelp.di.modules.NetworkModule_ProvideAuthorizationBuilderFactory;
import help.get.gethelp.di.modules.NetworkModule_ProvideAuthorizationInterceptorFactory;
import help.get.gethelp.di.modules.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import help.get.gethelp.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import help.get.gethelp.di.modules.NetworkModule_ProvideRetrofitFactory;
import help.get.gethelp.di.modules.NetworkModule_ProvideUserAgentInterceptorFactory;
import help.get.gethelp.di.modules.ServiceModule;
import help.get.gethelp.di.modules.TokenModule;
import help.get.gethelp.di.modules.TokenModule_ProvideTokenStorageFactory;
import help.get.gethelp.di.modules.UserModule;
import help.get.gethelp.di.modules.UserModule_ProvideUserStorageFactory;
import help.get.gethelp.mvp.facility.FacilityViewModel;
import help.get.gethelp.mvp.facility.FacilityViewModel_MembersInjector;
import help.get.gethelp.mvp.feedback.UserFeedbackModel;
import help.get.gethelp.mvp.feedback.UserFeedbackPresenter;
import help.get.gethelp.mvp.feedback.UserFeedbackPresenter_MembersInjector;
import help.get.gethelp.mvp.home.search.SearchModel;
import help.get.gethelp.mvp.home.search.SearchPresenter;
import help.get.gethelp.mvp.home.search.SearchPresenter_MembersInjector;
import help.get.gethelp.mvp.splash.SplashViewModel;
import help.get.gethelp.mvp.splash.SplashViewModel_MembersInjector;
import help.get.gethelp.utils.AuthorizationBuilder;
import help.get.gethelp.utils.AuthorizationBuilder_MembersInjector;
import help.get.gethelp.utils.AuthorizationInterceptor;
import help.get.gethelp.utils.AuthorizationInterceptor_MembersInjector;
import help.get.gethelp.utils.FavoriteStorage;
import help.get.gethelp.utils.InstitutionConfigStorage;
import help.get.gethelp.utils.LocateStorage;
import help.get.gethelp.utils.ReferralStorage;
import help.get.gethelp.utils.TermsStorage;
import help.get.gethelp.utils.TokenStorage;
import help.get.gethelp.utils.UserAgentInterceptor;
import help.get.gethelp.utils.UserStorage;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Scoped objects such as the token storage, the OkHttp client and the API clients live as long as
 * this component instance; building a second component yields a separate set.
 */
@SuppressWarnings("unused")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized, so every injection target that asks for token storage gets the same object, built
   * once from the shared-preferences provider.
   */
  private Provider<TokenStorage> provideTokenStorageProvider;

  /**
   * Not wrapped in `DoubleCheck`, so each `get` asks the context module's factory again; only the
   * memoized storages built on it are single instances.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<UserStorage> provideUserStorageProvider;

  /**
   * Unscoped resources provider; it is read by both the main and the auth Retrofit factories.
   */
  private Provider<Resources> provideResourcesProvider;

  private Provider<UserAgentInterceptor> provideUserAgentInterceptorProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<AuthorizationInterceptor> provideAuthorizationInterceptorProvider;

  /**
   * Single client shared by both Retrofit instances, so requests through either API pass the same
   * user-agent, logging and authorization interceptors.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Retrofit behind `GetHelpAPI`; the auth API uses a separate Retrofit built from the same
   * resources and client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<GetHelpAPI> provideApiProvider;

  /**
   * Unscoped context provider, consumed by the geocoder, the fused location client and the Amazon
   * SDK factories.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Geocoder> provideGeocoderProvider;

  private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

  /**
   * Location storage combining the memoized geocoder and fused location client, so every consumer
   * sees the same instance.
   */
  private Provider<LocateStorage> provideLocationStorageProvider;

  private Provider<FavoriteStorage> provideFavoriteStorageProvider;

  private Provider<AppBackground> provideAppBackgroundProvider;

  private Provider<AmazonSDK> provideAmazonSDKProvider;

  /**
   * One `AuthorizationBuilder` per component, shared by the sign-in and sign-up view models and
   * the authorization interceptor.
   */
  private Provider<AuthorizationBuilder> provideAuthorizationBuilderProvider;

  private Provider<Retrofit> provideAuthRetrofitProvider;

  private Provider<GetHelpAuthAPI> provideAuthApiProvider;

  /**
   * Kept as a field because `getInstitutionConfigStorage` and `getReferralStorage` call the
   * module's static provide method directly, outside the provider fields.
   */
  private final ContextModule contextModule;

  /**
   * Kept for `getSearchModel`, which builds a search model per injection instead of through a
   * stored provider.
   */
  private final HomeModule homeModule;

  /**
   * Kept for `injectAuthorizationBuilder`, which reads the app context straight from this module
   * on each call.
   */
  private final AppModule appModule;

  /**
   * Reachable only from `Builder.build`, which has already rejected a missing app or context
   * module and defaulted the rest, so every argument is non-null here.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      AmazonModule amazonModuleParam,
      AppBackgroundModule appBackgroundModuleParam,
      HomeModule homeModuleParam,
      NetworkModule networkModuleParam,
      TokenModule tokenModuleParam,
      UserModule userModuleParam,
      LocateModule locateModuleParam,
      ContextModule contextModuleParam) {
    // The three modules are stored before `initialize` because later helper methods use them
    // directly; the other modules are only captured by the factories created inside `initialize`.
    this.contextModule = contextModuleParam;
    this.homeModule = homeModuleParam;
    this.appModule = appModuleParam;
    initialize(
        appModuleParam,
        amazonModuleParam,
        appBackgroundModuleParam,
        homeModuleParam,
        networkModuleParam,
        tokenModuleParam,
        userModuleParam,
        locateModuleParam,
        contextModuleParam);
  }

  /**
   * Entry point for creating a component; `build` on the returned builder requires at least the
   * app and context modules.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before any later `create` call receives it, because the
   * factories capture the provider reference at creation time. Moving a line above its dependency
   * would pass a still-null field into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam,
      final AmazonModule amazonModuleParam,
      final AppBackgroundModule appBackgroundModuleParam,
      final HomeModule homeModuleParam,
      final NetworkModule networkModuleParam,
      final TokenModule tokenModuleParam,
      final UserModule userModuleParam,
      final LocateModule locateModuleParam,
      final ContextModule contextModuleParam) {
    // Created first because both the token storage and the user storage factories below take it.
    this.provideSharedPreferencesProvider =
        ContextModule_ProvideSharedPreferencesFactory.create(contextModuleParam);
    // `DoubleCheck.provider` calls the underlying factory once, under a lock, and returns the
    // cached result on every later `get`.
    this.provideTokenStorageProvider =
        DoubleCheck.provider(
            TokenModule_ProvideTokenStorageFactory.create(
                tokenModuleParam, provideSharedPreferencesProvider));
    // The user storage binding comes from UserModule's factory. It shares the
    // SharedPreferences provider with the token storage.
    this.provideUserStorageProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserStorageFactory.create(
                userModuleParam, provideSharedPreferencesProvider));
    // Resources are needed only by the two Retrofit factories further down.
    this.provideResourcesProvider =
        ContextModule_ProvideResourcesFactory.create(contextModuleParam);
    // The three interceptors are memoized individually so the OkHttp client below receives one
    // instance of each.
    this.provideUserAgentInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideUserAgentInterceptorFactory.create(networkModuleParam));
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModuleParam));
    this.provideAuthorizationInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideAuthorizationInterceptorFactory.create(networkModuleParam));
    // Depends on all three interceptor providers, so it must come after them; both Retrofit
    // providers in turn depend on this one.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                networkModuleParam,
                provideUserAgentInterceptorProvider,
                provideHttpLoggingInterceptorProvider,
                provideAuthorizationInterceptorProvider));
    // The main Retrofit, built from resources and the shared client; the auth Retrofit near the
    // end is created with the same two inputs through a different factory.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                networkModuleParam, provideResourcesProvider, provideOkHttpClientProvider));
    // The `GetHelpAPI` provider follows Retrofit and must precede the favorite-storage and
    // app-background providers that take it.
    this.provideApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiFactory.create(
                networkModuleParam, provideRetrofitProvider));
    // Assigned before the geocoder, the fused location client and the Amazon SDK, which all depend
    // on it.
    this.provideContextProvider = ContextModule_ProvideContextFactory.create(contextModuleParam);
    this.provideGeocoderProvider =
        DoubleCheck.provider(
            LocateModule_ProvideGeocoderFactory.create(
                locateModuleParam, provideContextProvider));
    this.provideFusedLocationProviderClientProvider =
        DoubleCheck.provider(
            LocateModule_ProvideFusedLocationProviderClientFactory.create(
                locateModuleParam, provideContextProvider));
    // Needs both location providers above; both are memoized, so this storage always wraps the
    // same geocoder and client.
    this.provideLocationStorageProvider =
        DoubleCheck.provider(
            LocateModule_ProvideLocationStorageFactory.create(
                locateModuleParam,
                provideGeocoderProvider,
                provideFusedLocationProviderClientProvider));
    // Favorite storage built on the shared `GetHelpAPI` provider.
    this.provideFavoriteStorageProvider =
        DoubleCheck.provider(
            HomeModule_ProvideFavoriteStorageFactory.create(
                homeModuleParam, provideApiProvider));
    // App background takes the token storage and the main API; `GetHelpApp` and `SearchPresenter`
    // therefore receive the same instance.
    this.provideAppBackgroundProvider =
        DoubleCheck.provider(
            AppBackgroundModule_ProvideAppBackgroundFactory.create(
                appBackgroundModuleParam, provideTokenStorageProvider, provideApiProvider));
    // Memoized Amazon SDK, shared by the AWS registration service and the profile view model.
    this.provideAmazonSDKProvider =
        DoubleCheck.provider(
            AmazonModule_ProvideAmazonSDKFactory.create(
                amazonModuleParam, provideContextProvider));
    // Has no provider dependencies, only the network module.
    this.provideAuthorizationBuilderProvider =
        DoubleCheck.provider(NetworkModule_ProvideAuthorizationBuilderFactory.create(networkModuleParam));
    // Separate Retrofit for the auth API, still routed through the same OkHttp client and its
    // interceptors.
    this.provideAuthRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAuthRetrofitFactory.create(
                networkModuleParam, provideResourcesProvider, provideOkHttpClientProvider));
    // Last in the chain because it depends on the auth Retrofit just above.
    this.provideAuthApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAuthApiFactory.create(
                networkModuleParam, provideAuthRetrofitProvider));
  }

  /**
   * Each public `inject` forwards to a private helper of the same shape; the helper returns the
   * instance, and that return value is discarded here.
   */
  @Override
  public void inject(SplashViewModel viewModel) {
    injectSplashViewModel(viewModel);
  }

  @Override
  public void inject(SearchPresenter presenter) {
    injectSearchPresenter(presenter);
  }

  @Override
  public void inject(FavoriteViewModel viewModel) {
    injectFavoriteViewModel(viewModel);
  }

  @Override
  public void inject(FacilityViewModel viewModel) {
    injectFacilityViewModel(viewModel);
  }

  @Override
  public void inject(UserFeedbackPresenter presenter) {
    injectUserFeedbackPresenter(presenter);
  }

  @Override
  public void inject(AWSRegistrationIntentService service) {
    injectAWSRegistrationIntentService(service);
  }

  /**
   * The application object receives the same memoized token storage and app background as every
   * other consumer of this component.
   */
  @Override
  public void inject(GetHelpApp app) {
    injectGetHelpApp(app);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(FacilityActivity activity) {
    injectFacilityActivity(activity);
  }

  @Override
  public void inject(UserFeedbackBroadcastReceiver userFeedbackBroadcastReceiver) {
    injectUserFeedbackBroadcastReceiver(userFeedbackBroadcastReceiver);
  }

  /**
   * The interceptor is injected after construction, so its fields become usable only once this
   * call has run.
   */
  @Override
  public void inject(AuthorizationInterceptor authorizationInterceptor) {
    injectAuthorizationInterceptor(authorizationInterceptor);
  }

  @Override
  public void inject(AuthorizationBuilder authorizationBuilder) {
    injectAuthorizationBuilder(authorizationBuilder);
  }

  @Override
  public void inject(WorkFlowActivity activity) {
    injectWorkFlowActivity(activity);
  }

  @Override
  public void inject(ChooseAdditionalServicesViewModel viewModel) {
    injectChooseAdditionalServicesViewModel(viewModel);
  }

  @Override
  public void inject(SignInViewModel viewModel) {
    injectSignInViewModel(viewModel);
  }

  @Override
  public void inject(SignUpViewModel viewModel) {
    injectSignUpViewModel(viewModel);
  }

  @Override
  public void inject(ResetPasswordViewModel viewModel) {
    injectResetPasswordViewModel(viewModel);
  }

  @Override
  public void inject(ProfileViewModel viewModel) {
    injectProfileViewModel(viewModel);
  }

  @Override
  public void inject(EditProfileViewModel viewModel) {
    injectEditProfileViewModel(viewModel);
  }

  @Override
  public void inject(ChangePasswordViewModel viewModel) {
    injectChangePasswordViewModel(viewModel);
  }

  @Override
  public void inject(MyReferralsViewModel viewModel) {
    injectMyReferralsViewModel(viewModel);
  }

  @Override
  public void inject(SendReferralViewModel viewModel) {
    injectSendReferralViewModel(viewModel);
  }

  @Override
  public void inject(ReferralConfirmationViewModel viewModel) {
    injectReferralConfirmationViewModel(viewModel);
  }

  @Override
  public void inject(ViewReferralViewModel viewModel) {
    injectViewReferralViewModel(viewModel);
  }

  @Override
  public void inject(ReferralViewHolder referralViewHolder) {
    injectReferralViewHolder(referralViewHolder);
  }

  /**
   * Every `provider.get()` here returns a component-wide singleton; only the institution config
   * storage is a new object per injection.
   */
  private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
    SignUpViewModel_MembersInjector.injectGetHelpAuthAPI(instance, provideAuthApiProvider.get());
    SignUpViewModel_MembersInjector.injectGetHelpAPI(instance, provideApiProvider.get());
    SignUpViewModel_MembersInjector.injectAuthorizationBuilder(
        instance, provideAuthorizationBuilderProvider.get());
    SignUpViewModel_MembersInjector.injectTokenStorage(instance, provideTokenStorageProvider.get());
    SignUpViewModel_MembersInjector.injectUserStorage(instance, provideUserStorageProvider.get());
    // `getInstitutionConfigStorage` builds a fresh storage on each call, so this view model does
    // not share it with the other targets.
    SignUpViewModel_MembersInjector.injectInstitutionConfigStorage(
        instance, getInstitutionConfigStorage());
    return instance;
  }

  private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
    SplashViewModel_MembersInjector.injectTokenStorage(instance, provideTokenStorageProvider.get());
    SplashViewModel_MembersInjector.injectUserStorage(instance, provideUserStorageProvider.get());
    SplashViewModel_MembersInjector.injectInstitutionConfigStorage(
        instance, getInstitutionConfigStorage());
    SplashViewModel_MembersInjector.injectGetHelpApi(instance, provideApiProvider.get());
    return instance;
  }

  /**
   * Returns a new `InstitutionConfigStorage` on every call, built on preferences fetched directly
   * from the context module rather than through the provider field.
   */
  private InstitutionConfigStorage getInstitutionConfigStorage() {
    return new InstitutionConfigStorage(
        ContextModule_ProvideSharedPreferencesFactory.provideSharedPreferences(contextModule));
  }

  /**
   * Creates a new search model per call, wrapping the shared `GetHelpAPI`.
   */
  private SearchModel getSearchModel() {
    return HomeModule_ProvideSearchModelFactory.provideSearchModel(
        homeModule, provideApiProvider.get());
  }

  private SearchPresenter injectSearchPresenter(SearchPresenter instance) {
    // The model is built per injection, so each presenter gets its own `SearchModel`.
    SearchPresenter_MembersInjector.injectModel(instance, getSearchModel());
    SearchPresenter_MembersInjector.injectTokenStorage(instance, provideTokenStorageProvider.get());
    SearchPresenter_MembersInjector.injectUserStorage(instance, provideUserStorageProvider.get());
    // `TermsStorage` is constructed directly with no dependencies; the profile view model gets a
    // separate instance.
    SearchPresenter_MembersInjector.injectTermsStorage(instance, new TermsStorage());
    SearchPresenter_MembersInjector.injectLocateStorage(
        instance, provideLocationStorageProvider.get());
    SearchPresenter_MembersInjector.injectFavoriteStorage(
        instance, provideFavoriteStorageProvider.get());
    SearchPresenter_MembersInjector.injectInstitutionConfigStorage(
        instance, getInstitutionConfigStorage());
    // Same app background object as the one given to `GetHelpApp`.
    SearchPresenter_MembersInjector.injectAppBackground(instance, provideAppBackgroundProvider.get());
    return instance;
  }

  private FavoriteViewModel injectFavoriteViewModel(FavoriteViewModel instance) {
    FavoriteViewModel_MembersInjector.injectGetHelpAPI(instance, provideApiProvider.get());
    return instance;
  }

  private FacilityViewModel injectFacilityViewModel(FacilityViewModel instance) {
    FacilityViewModel_MembersInjector.injectUserStorage(instance, provideUserStorageProvider.get());
    FacilityViewModel_MembersInjector.injectGetHelpApi(instance, provideApiProvider.get());
    return instance;
  }

  /**
   * A new model per call around the shared API; the feedback presenter and the broadcast receiver
   * each receive their own.
   */
  private UserFeedbackModel getUserFeedbackModel() {
    return new UserFeedbackModel(provideApiProvider.get());
  }

  private UserFeedbackPresenter injectUserFeedbackPresenter(UserFeedbackPresenter instance) {
    UserFeedbackPresenter_MembersInjector.injectModel(instance, getUserFeedbackModel());
    UserFeedbackPresenter_MembersInjector.injectTokenStorage(
        instance, provideTokenStorageProvider.get());
    return instance;
  }

  /**
   * The service receives the memoized user storage, token storage, API and Amazon SDK, so it
   * shares them with the screens.
   */
  private AWSRegistrationIntentService injectAWSRegistrationIntentService(
      AWSRegistrationIntentService instance) {
    AWSRegistrationIntentService_MembersInjector.injectUserStorage(
        instance, provideUserStorageProvider.get());
    AWSRegistrationIntentService_MembersInjector.injectTokenStorage(
        instance, provideTokenStorageProvider.get());
    AWSRegistrationIntentService_MembersInjector.injectGetHelpAPI(
        instance, provideApiProvider.get());
    AWSRegistrationIntentService_MembersInjector.injectAmazonSDK(
        instance, provideAmazonSDKProvider.get());
    return instance;
  }

  /**
   * Both values come from memoized providers, so later injections of other targets see the same
   * token storage and app background.
   */
  private GetHelpApp injectGetHelpApp(GetHelpApp instance) {
    GetHelpApp_MembersInjector.injectTokenStorage(instance, provideTokenStorageProvider.get());
    GetHelpApp_MembersInjector.injectAppBackground(instance, provideAppBackgroundProvider.get());
    return instance;
  }

  /**
   * The token and user storage are shared singletons, while the institution config storage is
   * created fresh for this activity.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectTokenStorage(instance, provideTokenStorageProvider.get());
    MainActivity_MembersInjector.injectUserStorage(instance, provideUserStorageProvider.get());
    MainActivity_MembersInjector.injectInstitutionConfigStorage(
        instance, getInstitutionConfigStorage());
    return instance;
  }

  private FacilityActivity injectFacilityActivity(FacilityActivity instance) {
    FacilityActivity_MembersInjector.injectInstitutionConfigStorage(
        instance, getInstitutionConfigStorage());
    return instance;
  }

  private UserFeedbackBroadcastReceiver injectUserFeedbackBroadcastReceiver(
      UserFeedbackBroadcastReceiver instance) {
    // Gets a fresh feedback model, built the same way as the one given to `UserFeedbackPresenter`.
    UserFeedbackBroadcastReceiver_MembersInjector.injectModel(instance, getUserFeedbackModel());
    UserFeedbackBroadcastReceiver_MembersInjector.injectTokenStorage(
        instance, provideTokenStorageProvider.get());
    return instance;
  }

  private AuthorizationInterceptor injectAuthorizationInterceptor(
      AuthorizationInterceptor instance) {
    // The token storage and authorization builder are the same instances used by the sign-in and
    // sign-up view models.
    AuthorizationInterceptor_MembersInjector.injectTokenStorage(
        instance, provideTokenStorageProvider.get());
    AuthorizationInterceptor_MembersInjector.injectAuthorizationBuilder(
        instance, provideAuthorizationBuilderProvider.get());
    // `DoubleCheck.lazy` defers building the auth API, and with it the auth Retrofit and shared
    // OkHttp client, until the interceptor first calls `get`; the result is then cached for later
    // calls.
    AuthorizationInterceptor_MembersInjector.injectGetHelpAuthAPI(
        instance, DoubleCheck.lazy(provideAuthApiProvider));
    return instance;
  }

  private AuthorizationBuilder injectAuthorizationBuilder(AuthorizationBuilder instance) {
    // The value is read from the app module on each injection, not from a stored provider field.
    AuthorizationBuilder_MembersInjector.injectGetHelpApp(
        instance, AppModule_ProvideContextFactory.provideContext(appModule));
    return instance;
  }

  /**
   * Only the institution config storage is injected, and it is a new instance each time.
   */
  private WorkFlowActivity injectWorkFlowActivity(WorkFlowActivity instance) {
    WorkFlowActivity_MembersInjector.injectInstitutionConfigStorage(
        instance, getInstitutionConfigStorage());
    return instance;
  }

  private ChooseAdditionalServicesViewModel injectChooseAdditionalServicesViewModel(
      ChooseAdditionalServicesViewModel instance) {
    ChooseAdditionalServicesViewModel_MembersInjector.injectGetHelpAPI(
        instance, provideApiProvider.get());
    return instance;
  }

  /**
   * Same six injections, in the same order and from the same sources, as `injectSignUpViewModel`.
   */
  private SignInViewModel injectSignInViewModel(SignInViewModel instance) {
    SignInViewModel_MembersInjector.injectGetHelpAuthAPI(instance, provideAuthApiProvider.get());
    SignInViewModel_MembersInjector.injectGetHelpAPI(instance, provideApiProvider.get());
    SignInViewModel_MembersInjector.injectAuthorizationBuilder(
        instance, provideAuthorizationBuilderProvider.get());
    SignInViewModel_MembersInjector.injectTokenStorage(instance, provideTokenStorageProvider.get());
    SignInViewModel_MembersInjector.injectUserStorage(instance, provideUserStorageProvider.get());
    SignInViewModel_MembersInjector.injectInstitutionConfigStorage(
        instance, getInstitutionConfigStorage());
    return instance;
  }

  /**
   * Needs only the auth API; the main API and the storages are not injected here.
   */
  private ResetPasswordViewModel injectResetPasswordViewModel(ResetPasswordViewModel instance) {
    ResetPasswordViewModel_MembersInjector.injectGetHelpAuthAPI(
        instance, provideAuthApiProvider.get());
    return instance;
  }

  /**
   * Mixes memoized singletons (token and user storage, Amazon SDK) with per-injection objects
   * (institution config, terms and referral storage).
   */
  private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
    ProfileViewModel_MembersInjector.injectTokenStorage(instance, provideTokenStorageProvider.get());
    ProfileViewModel_MembersInjector.injectUserStorage(instance, provideUserStorageProvider.get());
    ProfileViewModel_MembersInjector.injectInstitutionConfigStorage(
        instance, getInstitutionConfigStorage());
    ProfileViewModel_MembersInjector.injectTermsStorage(instance, new TermsStorage());
    ProfileViewModel_MembersInjector.injectReferralStorage(instance, getReferralStorage());
    ProfileViewModel_MembersInjector.injectAmazonSDK(instance, provideAmazonSDKProvider.get());
    return instance;
  }

  /**
   * Receives the shared user storage and the main API.
   */
  private EditProfileViewModel injectEditProfileViewModel(EditProfileViewModel instance) {
    EditProfileViewModel_MembersInjector.injectUserStorage(
        instance, provideUserStorageProvider.get());
    EditProfileViewModel_MembersInjector.injectGetHelpApi(instance, provideApiProvider.get());
    return instance;
  }

  /**
   * As with password reset, only the auth API is injected.
   */
  private ChangePasswordViewModel injectChangePasswordViewModel(ChangePasswordViewModel instance) {
    ChangePasswordViewModel_MembersInjector.injectGetHelpAuthAPI(
        instance, provideAuthApiProvider.get());
    return instance;
  }

  private MyReferralsViewModel injectMyReferralsViewModel(MyReferralsViewModel instance) {
    MyReferralsViewModel_MembersInjector.injectGetHelpAPI(instance, provideApiProvider.get());
    return instance;
  }

  private SendReferralViewModel injectSendReferralViewModel(SendReferralViewModel instance) {
    SendReferralViewModel_MembersInjector.injectGetHelpApi(instance, provideApiProvider.get());
    return instance;
  }

  /**
   * The referral storage is a new instance per injection, while the API and user storage are
   * shared.
   */
  private ReferralConfirmationViewModel injectReferralConfirmationViewModel(
      ReferralConfirmationViewModel instance) {
    ReferralConfirmationViewModel_MembersInjector.injectGetHelpAPI(
        instance, provideApiProvider.get());
    ReferralConfirmationViewModel_MembersInjector.injectUserStorage(
        instance, provideUserStorageProvider.get());
    ReferralConfirmationViewModel_MembersInjector.injectReferralStorage(
        instance, getReferralStorage());
    return instance;
  }

  /**
   * Same three dependencies and sources as `injectReferralConfirmationViewModel`.
   */
  private ViewReferralViewModel injectViewReferralViewModel(ViewReferralViewModel instance) {
    ViewReferralViewModel_MembersInjector.injectGetHelpAPI(instance, provideApiProvider.get());
    ViewReferralViewModel_MembersInjector.injectUserStorage(
        instance, provideUserStorageProvider.get());
    ViewReferralViewModel_MembersInjector.injectReferralStorage(instance, getReferralStorage());
    return instance;
  }

  /**
   * Each call returns a new `ReferralStorage` over preferences obtained directly from the context
   * module, so view holders and view models never share one.
   */
  private ReferralStorage getReferralStorage() {
    return new ReferralStorage(
        ContextModule_ProvideSharedPreferencesFactory.provideSharedPreferences(contextModule));
  }

  /**
   * Each view holder bound through here gets its own referral storage.
   */
  private ReferralViewHolder injectReferralViewHolder(ReferralViewHolder instance) {
    ReferralViewHolder_MembersInjector.injectReferralStorage(instance, getReferralStorage());
    return instance;
  }

  /**
   * Collects module instances before the component exists; each setter may be called several
   * times, and the last value wins.
   */
  public static final class Builder {
    private AppModule appModule;

    private AmazonModule amazonModule;

    private AppBackgroundModule appBackgroundModule;

    private HomeModule homeModule;

    private NetworkModule networkModule;

    private TokenModule tokenModule;

    private UserModule userModule;

    private LocateModule locateModule;

    private ContextModule contextModule;

    private Builder() {}

    /**
     * `checkNotNull` throws `NullPointerException` on a null module, so a null can never reach
     * `build` through a setter.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder amazonModule(AmazonModule amazonModule) {
      this.amazonModule = Preconditions.checkNotNull(amazonModule);
      return this;
    }

    public Builder appBackgroundModule(AppBackgroundModule appBackgroundModule) {
      this.appBackgroundModule = Preconditions.checkNotNull(appBackgroundModule);
      return this;
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder tokenModule(TokenModule tokenModule) {
      this.tokenModule = Preconditions.checkNotNull(tokenModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder locateModule(LocateModule locateModule) {
      this.locateModule = Preconditions.checkNotNull(locateModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Validates the required modules, fills in defaults for the optional ones and constructs the
     * component; every call to `build` returns a new component with its own singletons.
     */
    public AppComponent build() {
      // Throws `IllegalStateException` naming `AppModule` if it was never set, since it has no
      // default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Optional modules fall back to new no-argument instances; a module supplied through its
      // setter is kept as given.
      if (amazonModule == null) {
        this.amazonModule = new AmazonModule();
      }
      if (appBackgroundModule == null) {
        this.appBackgroundModule = new AppBackgroundModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (tokenModule == null) {
        this.tokenModule = new TokenModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (locateModule == null) {
        this.locateModule = new LocateModule();
      }
      // `ContextModule` is required as well; this check runs after the defaults are filled, so a
      // missing context module still fails before any component is constructed.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new DaggerAppComponent(
          appModule,
          amazonModule,
          appBackgroundModule,
          homeModule,
          networkModule,
          tokenModule,
          userModule,
          locateModule,
          contextModule);
    }
  }
}
