/*
 * Fills four injected fields of an AWSRegistrationIntentService: the user storage, the token
 * storage, the API client and the AmazonSDK. One provider per field is kept from create.
 * injectMembers pulls a value from each provider and passes it to the matching static setter,
 * which assigns the field on the service.
 */
package help.get.gethelp.aws;

import dagger.MembersInjector;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.utils.TokenStorage;
import help.get.gethelp.utils.UserStorage;

import javax.inject.Provider;

public final class AWSRegistrationIntentService_MembersInjector implements MembersInjector<AWSRegistrationIntentService> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<GetHelpAPI> getHelpAPIProvider;

  private final Provider<AmazonSDK> amazonSDKProvider;

  public AWSRegistrationIntentService_MembersInjector(Provider<UserStorage> userStorageProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<GetHelpAPI> getHelpAPIProvider,
      Provider<AmazonSDK> amazonSDKProvider) {
    this.userStorageProvider = userStorageProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.getHelpAPIProvider = getHelpAPIProvider;
    this.amazonSDKProvider = amazonSDKProvider;
  }

  public static MembersInjector<AWSRegistrationIntentService> create(
      Provider<UserStorage> userStorageProvider, Provider<TokenStorage> tokenStorageProvider,
      Provider<GetHelpAPI> getHelpAPIProvider, Provider<AmazonSDK> amazonSDKProvider) {
    return new AWSRegistrationIntentService_MembersInjector(userStorageProvider, tokenStorageProvider, getHelpAPIProvider, amazonSDKProvider);
  }

  @Override
  public void injectMembers(AWSRegistrationIntentService instance) {
    // This order differs from the field order in the service, but that has no effect, since each
    // setter touches only its own field.
    injectUserStorage(instance, userStorageProvider.get());
    injectTokenStorage(instance, tokenStorageProvider.get());
    injectGetHelpAPI(instance, getHelpAPIProvider.get());
    injectAmazonSDK(instance, amazonSDKProvider.get());
  }

  public static void injectUserStorage(AWSRegistrationIntentService instance,
      UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectTokenStorage(AWSRegistrationIntentService instance,
      TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }

  public static void injectGetHelpAPI(AWSRegistrationIntentService instance,
      GetHelpAPI getHelpAPI) {
    instance.getHelpAPI = getHelpAPI;
  }

  /**
   * Whether the service gets the same AmazonSDK object each time depends on the provider.
   * AmazonSDK itself reuses one object through its static getInstance.
   */
  public static void injectAmazonSDK(AWSRegistrationIntentService instance, AmazonSDK amazonSDK) {
    instance.amazonSDK = amazonSDK;
  }
}
