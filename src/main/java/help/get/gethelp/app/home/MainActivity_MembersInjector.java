/*
 * Assigns three storage dependencies into a MainActivity from Dagger providers. injectMembers
 * calls get() on each provider, in the order token, user, institution config, and stores each
 * result in the matching field. The static inject methods do a single assignment and can be called
 * without an injector instance. The target fields must not be private, because they are written
 * directly.
 */
package help.get.gethelp.app.home;

import dagger.MembersInjector;

import help.get.gethelp.utils.InstitutionConfigStorage;
import help.get.gethelp.utils.TokenStorage;
import help.get.gethelp.utils.UserStorage;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<InstitutionConfigStorage> institutionConfigStorageProvider;

  public MainActivity_MembersInjector(Provider<TokenStorage> tokenStorageProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.userStorageProvider = userStorageProvider;
    this.institutionConfigStorageProvider = institutionConfigStorageProvider;
  }

  /**
   * Factory that takes the same three providers as the constructor and returns an injector ready
   * for injectMembers.
   */
  public static MembersInjector<MainActivity> create(Provider<TokenStorage> tokenStorageProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider) {
    return new MainActivity_MembersInjector(tokenStorageProvider, userStorageProvider, institutionConfigStorageProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A value is fetched from each provider at injection time, not at construction. Whether it is
    // shared or new depends on how the provider is scoped.
    injectTokenStorage(instance, tokenStorageProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectInstitutionConfigStorage(instance, institutionConfigStorageProvider.get());
  }

  public static void injectTokenStorage(MainActivity instance, TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }

  public static void injectUserStorage(MainActivity instance, UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectInstitutionConfigStorage(MainActivity instance,
      InstitutionConfigStorage institutionConfigStorage) {
    instance.institutionConfigStorage = institutionConfigStorage;
  }
}
