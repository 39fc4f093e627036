/*
 * Fills the injectable fields of an already constructed SearchPresenter by assigning them
 * directly. The constructor captures eight providers. injectMembers pulls one value from each
 * provider and hands it to a matching static setter, in a fixed order from the model to the app
 * background. The static setters can also be called one at a time, which wires a single field
 * without going through the providers. The fields are written as instance.field from this class,
 * so they must stay visible within this package.
 */
package help.get.gethelp.mvp.home.search;

import dagger.MembersInjector;

import help.get.gethelp.app.AppBackground;
import help.get.gethelp.utils.FavoriteStorage;
import help.get.gethelp.utils.InstitutionConfigStorage;
import help.get.gethelp.utils.LocateStorage;
import help.get.gethelp.utils.TermsStorage;
import help.get.gethelp.utils.TokenStorage;
import help.get.gethelp.utils.UserStorage;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  /**
   * Each provider is only queried inside injectMembers, so values are resolved when a presenter is
   * injected, not when this injector is built.
   */
  private final Provider<SearchModel> modelProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<TermsStorage> termsStorageProvider;

  private final Provider<LocateStorage> locateStorageProvider;

  private final Provider<FavoriteStorage> favoriteStorageProvider;

  private final Provider<InstitutionConfigStorage> institutionConfigStorageProvider;

  private final Provider<AppBackground> appBackgroundProvider;

  public SearchPresenter_MembersInjector(Provider<SearchModel> modelProvider, Provider<TokenStorage> tokenStorageProvider, Provider<UserStorage> userStorageProvider, Provider<TermsStorage> termsStorageProvider, Provider<LocateStorage> locateStorageProvider, Provider<FavoriteStorage> favoriteStorageProvider, Provider<InstitutionConfigStorage> institutionConfigStorageProvider, Provider<AppBackground> appBackgroundProvider) {
    this.modelProvider = modelProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.userStorageProvider = userStorageProvider;
    this.termsStorageProvider = termsStorageProvider;
    this.locateStorageProvider = locateStorageProvider;
    this.favoriteStorageProvider = favoriteStorageProvider;
    this.institutionConfigStorageProvider = institutionConfigStorageProvider;
    this.appBackgroundProvider = appBackgroundProvider;
  }

  /**
   * Static entry point that wraps the constructor, taking the same eight providers in the same
   * order.
   */
  public static MembersInjector<SearchPresenter> create(Provider<SearchModel> modelProvider, Provider<TokenStorage> tokenStorageProvider, Provider<UserStorage> userStorageProvider, Provider<TermsStorage> termsStorageProvider, Provider<LocateStorage> locateStorageProvider, Provider<FavoriteStorage> favoriteStorageProvider, Provider<InstitutionConfigStorage> institutionConfigStorageProvider, Provider<AppBackground> appBackgroundProvider) {
    return new SearchPresenter_MembersInjector(modelProvider, tokenStorageProvider, userStorageProvider, termsStorageProvider, locateStorageProvider, favoriteStorageProvider, institutionConfigStorageProvider, appBackgroundProvider);
  }

  /**
   * Calls get() on the providers one after another and assigns each result; if a provider throws,
   * the fields later in this sequence stay unset on the presenter.
   */
  @Override
  public void injectMembers(SearchPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectTokenStorage(instance, tokenStorageProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectTermsStorage(instance, termsStorageProvider.get());
    injectLocateStorage(instance, locateStorageProvider.get());
    injectFavoriteStorage(instance, favoriteStorageProvider.get());
    injectInstitutionConfigStorage(instance, institutionConfigStorageProvider.get());
    injectAppBackground(instance, appBackgroundProvider.get());
  }

  /**
   * Writes straight into the presenter's field with no null check, so a null model is stored as
   * is; the other setters below behave the same way.
   */
  public static void injectModel(SearchPresenter instance, SearchModel model) {
    instance.model = model;
  }

  public static void injectTokenStorage(SearchPresenter instance, TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }

  public static void injectUserStorage(SearchPresenter instance, UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectTermsStorage(SearchPresenter instance, TermsStorage termsStorage) {
    instance.termsStorage = termsStorage;
  }

  public static void injectLocateStorage(SearchPresenter instance, LocateStorage locateStorage) {
    instance.locateStorage = locateStorage;
  }

  public static void injectFavoriteStorage(SearchPresenter instance,
      FavoriteStorage favoriteStorage) {
    instance.favoriteStorage = favoriteStorage;
  }

  public static void injectInstitutionConfigStorage(SearchPresenter instance,
      InstitutionConfigStorage institutionConfigStorage) {
    instance.institutionConfigStorage = institutionConfigStorage;
  }

  public static void injectAppBackground(SearchPresenter instance, AppBackground appBackground) {
    instance.appBackground = appBackground;
  }
}
