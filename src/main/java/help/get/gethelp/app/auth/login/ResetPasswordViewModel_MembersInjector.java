package help.get.gethelp.app.auth.login;

import dagger.MembersInjector;

import help.get.gethelp.api.GetHelpAuthAPI;

import javax.inject.Provider;

/**
 * Sets the auth API field on ResetPasswordViewModel directly, so that field must stay non-private
 * and in this package.
 */
public final class ResetPasswordViewModel_MembersInjector implements MembersInjector<ResetPasswordViewModel> {
  private final Provider<GetHelpAuthAPI> getHelpAuthAPIProvider;

  public ResetPasswordViewModel_MembersInjector(Provider<GetHelpAuthAPI> getHelpAuthAPIProvider) {
    this.getHelpAuthAPIProvider = getHelpAuthAPIProvider;
  }

  public static MembersInjector<ResetPasswordViewModel> create(
      Provider<GetHelpAuthAPI> getHelpAuthAPIProvider) {
    return new ResetPasswordViewModel_MembersInjector(getHelpAuthAPIProvider);
  }

  @Override
  public void injectMembers(ResetPasswordViewModel instance) {
    // Calls get() on every injection; the binding's scope decides whether instances are shared.
    injectGetHelpAuthAPI(instance, getHelpAuthAPIProvider.get());
  }

  public static void injectGetHelpAuthAPI(ResetPasswordViewModel instance,
      GetHelpAuthAPI getHelpAuthAPI) {
    instance.getHelpAuthAPI = getHelpAuthAPI;
  }
}
