/*
 * Sets the GetHelpAPI field of an already built ChooseAdditionalServicesViewModel. injectMembers
 * requests one value from the provider held since create and hands it to injectGetHelpAPI, which
 * writes the field.
 */
package help.get.gethelp.app.searchflow.fragment;

import dagger.MembersInjector;

import help.get.gethelp.api.GetHelpAPI;

import javax.inject.Provider;

public final class ChooseAdditionalServicesViewModel_MembersInjector implements MembersInjector<ChooseAdditionalServicesViewModel> {
  private final Provider<GetHelpAPI> getHelpAPIProvider;

  public ChooseAdditionalServicesViewModel_MembersInjector(
      Provider<GetHelpAPI> getHelpAPIProvider) {
    this.getHelpAPIProvider = getHelpAPIProvider;
  }

  public static MembersInjector<ChooseAdditionalServicesViewModel> create(
      Provider<GetHelpAPI> getHelpAPIProvider) {
    return new ChooseAdditionalServicesViewModel_MembersInjector(getHelpAPIProvider);
  }

  @Override
  public void injectMembers(ChooseAdditionalServicesViewModel instance) {
    injectGetHelpAPI(instance, getHelpAPIProvider.get());
  }

  /**
   * Static, so a caller that holds a GetHelpAPI can set the field without any provider.
   */
  public static void injectGetHelpAPI(ChooseAdditionalServicesViewModel instance,
      GetHelpAPI getHelpAPI) {
    instance.getHelpAPI = getHelpAPI;
  }
}
