package help.get.gethelp.app.auth.login;

import dagger.MembersInjector;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.api.GetHelpAuthAPI;
import help.get.gethelp.utils.AuthorizationBuilder;
import help.get.gethelp.utils.InstitutionConfigStorage;
import help.get.gethelp.utils.TokenStorage;
import help.get.gethelp.utils.UserStorage;

import javax.inject.Provider;

/**
 * Sets six SignInViewModel fields by direct assignment, so they must stay non-private and in this
 * package. No null checks are made on the injected values.
 */
public final class SignInViewModel_MembersInjector implements MembersInjector<SignInViewModel> {
  private final Provider<GetHelpAuthAPI> getHelpAuthAPIProvider;

  private final Provider<GetHelpAPI> getHelpAPIProvider;

  private final Provider<AuthorizationBuilder> authorizationBuilderProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<InstitutionConfigStorage> institutionConfigStorageProvider;

  public SignInViewModel_MembersInjector(Provider<GetHelpAuthAPI> getHelpAuthAPIProvider,
      Provider<GetHelpAPI> getHelpAPIProvider,
      Provider<AuthorizationBuilder> authorizationBuilderProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<UserStorage> userStorageProvider,
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider) {
    // The providers are only stored here. Nothing is resolved until injectMembers calls get().
    this.getHelpAuthAPIProvider = getHelpAuthAPIProvider;
    this.getHelpAPIProvider = getHelpAPIProvider;
    this.authorizationBuilderProvider = authorizationBuilderProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.userStorageProvider = userStorageProvider;
    this.institutionConfigStorageProvider = institutionConfigStorageProvider;
  }

  public static MembersInjector<SignInViewModel> create(
      Provider<GetHelpAuthAPI> getHelpAuthAPIProvider, Provider<GetHelpAPI> getHelpAPIProvider,
      Provider<AuthorizationBuilder> authorizationBuilderProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<UserStorage> userStorageProvider,
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider) {
    return new SignInViewModel_MembersInjector(getHelpAuthAPIProvider, getHelpAPIProvider, authorizationBuilderProvider, tokenStorageProvider, userStorageProvider, institutionConfigStorageProvider);
  }

  @Override
  public void injectMembers(SignInViewModel instance) {
    // Each provider is asked once per call, in this order. If a later get() throws, the fields set
    // before it keep their new values.
    injectGetHelpAuthAPI(instance, getHelpAuthAPIProvider.get());
    injectGetHelpAPI(instance, getHelpAPIProvider.get());
    injectAuthorizationBuilder(instance, authorizationBuilderProvider.get());
    injectTokenStorage(instance, tokenStorageProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectInstitutionConfigStorage(instance, institutionConfigStorageProvider.get());
  }

  /**
   * These static setters let a component set a single field from a value it already holds, without
   * going through the providers.
   */
  public static void injectGetHelpAuthAPI(SignInViewModel instance,
      GetHelpAuthAPI getHelpAuthAPI) {
    instance.getHelpAuthAPI = getHelpAuthAPI;
  }

  public static void injectGetHelpAPI(SignInViewModel instance, GetHelpAPI getHelpAPI) {
    instance.getHelpAPI = getHelpAPI;
  }

  public static void injectAuthorizationBuilder(SignInViewModel instance,
      AuthorizationBuilder authorizationBuilder) {
    instance.authorizationBuilder = authorizationBuilder;
  }

  public static void injectTokenStorage(SignInViewModel instance, TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }

  public static void injectUserStorage(SignInViewModel instance, UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectInstitutionConfigStorage(SignInViewModel instance,
      InstitutionConfigStorage institutionConfigStorage) {
    instance.institutionConfigStorage = institutionConfigStorage;
  }
}
