/*
 * Gives an EditProfileViewModel its user storage and GetHelpAPI client by writing both fields from
 * Providers. injectMembers resolves each Provider once per call and assigns the result, and the
 * static methods set one field at a time.
 */
package help.get.gethelp.app.profile.edit;

import dagger.MembersInjector;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.utils.UserStorage;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditProfileViewModel_MembersInjector implements MembersInjector<EditProfileViewModel> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<GetHelpAPI> getHelpApiProvider;

  public EditProfileViewModel_MembersInjector(Provider<UserStorage> userStorageProvider,
      Provider<GetHelpAPI> getHelpApiProvider) {
    this.userStorageProvider = userStorageProvider;
    this.getHelpApiProvider = getHelpApiProvider;
  }

  public static MembersInjector<EditProfileViewModel> create(
      Provider<UserStorage> userStorageProvider, Provider<GetHelpAPI> getHelpApiProvider) {
    return new EditProfileViewModel_MembersInjector(userStorageProvider, getHelpApiProvider);
  }

  @Override
  public void injectMembers(EditProfileViewModel instance) {
    // Each call asks both Providers again, so two view models receive the same object only if that
    // Provider returns a shared one.
    injectUserStorage(instance, userStorageProvider.get());
    injectGetHelpApi(instance, getHelpApiProvider.get());
  }

  public static void injectUserStorage(EditProfileViewModel instance, UserStorage userStorage) {
    // The write happens from this class, so userStorage must not be private in
    // EditProfileViewModel.
    instance.userStorage = userStorage;
  }

  public static void injectGetHelpApi(EditProfileViewModel instance, GetHelpAPI getHelpApi) {
    instance.getHelpApi = getHelpApi;
  }
}
