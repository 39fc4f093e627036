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
 * Works like the sign-in injector: six SignUpViewModel fields are set by plain assignment. Those
 * fields must stay non-private and in this package.
 */
public final class SignUpViewModel_MembersInjector implements MembersInjector<SignUpViewModel> {
  private final Provider<GetHelpAuthAPI> getHelpAuthAPIProvider;

  private final Provider<GetHelpAPI> getHelpAPIProvider;

  private final Provider<AuthorizationBuilder> authorizationBuilderProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<InstitutionConfigStorage> institutionConfigStorageProvider;

  public SignUpViewModel_MembersInjector(Provider<GetHelpAuthAPI> getHelpAuthAPIProvider,
      Provider<GetHelpAPI> getHelpAPIProvider,
      Provider<AuthorizationBuilder> authorizationBuilderProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<UserStorage> userStorageProvider,
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider) {
    // Only references are kept. Each binding is resolved lazily, when injectMembers runs.
    this.getHelpAuthAPIProvider = getHelpAuthAPIProvider;
    this.getHelpAPIProvider = getHelpAPIProvider;
    this.authorizationBuilderProvider = authorizationBuilderProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.userStorageProvider = userStorageProvider;
    this.institutionConfigStorageProvider = institutionConfigStorageProvider;
  }

  public static MembersInjector<SignUpViewModel> create(
      Provider<GetHelpAuthAPI> getHelpAuthAPIProvider, Provider<GetHelpAPI> getHelpAPIProvider,
      Provider<AuthorizationBuilder> authorizationBuilderProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<UserStorage> userStorageProvider,
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider) {
    return new SignUpViewModel_MembersInjector(getHelpAuthAPIProvider, getHelpAPIProvider, authorizationBuilderProvider, tokenStorageProvider, userStorageProvider, institutionConfigStorageProvider);
  }

  @Override
  public void injectMembers(SignUpViewModel instance) {
    // One get() per provider per call, in this fixed order. An exception part way through leaves
    // the instance partly injected.
    injectGetHelpAuthAPI(instance, getHelpAuthAPIProvider.get());
    injectGetHelpAPI(instance, getHelpAPIProvider.get());
    injectAuthorizationBuilder(instance, authorizationBuilderProvider.get());
    injectTokenStorage(instance, tokenStorageProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectInstitutionConfigStorage(instance, institutionConfigStorageProvider.get());
  }

  /**
   * Static so a component can inject one field directly when it already has the value.
   */
  public static void injectGetHelpAuthAPI(SignUpViewModel instance,
      GetHelpAuthAPI getHelpAuthAPI) {
    instance.getHelpAuthAPI = getHelpAuthAPI;
  }

  public static void injectGetHelpAPI(SignUpViewModel instance, GetHelpAPI getHelpAPI) {
    instance.getHelpAPI = getHelpAPI;
  }

  public static void injectAuthorizationBuilder(SignUpViewModel instance,
      AuthorizationBuilder authorizationBuilder) {
    instance.authorizationBuilder = authorizationBuilder;
  }

  public static void injectTokenStorage(SignUpViewModel instance, TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }

  public static void injectUserStorage(SignUpViewModel instance, UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectInstitutionConfigStorage(SignUpViewModel instance,
      InstitutionConfigStorage institutionConfigStorage) {
    instance.institutionConfigStorage = institutionConfigStorage;
  }
}
