/*
 * Supplies a ChangePasswordViewModel with its GetHelpAuthAPI client by writing the field from a
 * Provider. Nothing is resolved until injectMembers runs, and each run calls get() once.
 */
package help.get.gethelp.app.profile.password;

import dagger.MembersInjector;

import help.get.gethelp.api.GetHelpAuthAPI;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordViewModel_MembersInjector implements MembersInjector<ChangePasswordViewModel> {
  private final Provider<GetHelpAuthAPI> getHelpAuthAPIProvider;

  public ChangePasswordViewModel_MembersInjector(
      Provider<GetHelpAuthAPI> getHelpAuthAPIProvider) {
    this.getHelpAuthAPIProvider = getHelpAuthAPIProvider;
  }

  public static MembersInjector<ChangePasswordViewModel> create(
      Provider<GetHelpAuthAPI> getHelpAuthAPIProvider) {
    return new ChangePasswordViewModel_MembersInjector(getHelpAuthAPIProvider);
  }

  @Override
  public void injectMembers(ChangePasswordViewModel instance) {
    // This is the only dependency; if the Provider yields null, the view model's field stays null
    // and nothing here raises an error.
    injectGetHelpAuthAPI(instance, getHelpAuthAPIProvider.get());
  }

  public static void injectGetHelpAuthAPI(ChangePasswordViewModel instance,
      GetHelpAuthAPI getHelpAuthAPI) {
    // The field is written directly, so it must be visible to this class within the package.
    instance.getHelpAuthAPI = getHelpAuthAPI;
  }
}
