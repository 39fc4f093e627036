/*
 * Supplies a MyReferralsViewModel with its GetHelpAPI after the object already exists. The
 * provider given to create is kept, and each injectMembers call pulls one value from it and
 * assigns that value to the view model's field.
 */
package help.get.gethelp.app.referral;

import dagger.MembersInjector;

import help.get.gethelp.api.GetHelpAPI;

import javax.inject.Provider;

public final class MyReferralsViewModel_MembersInjector implements MembersInjector<MyReferralsViewModel> {
  private final Provider<GetHelpAPI> getHelpAPIProvider;

  public MyReferralsViewModel_MembersInjector(Provider<GetHelpAPI> getHelpAPIProvider) {
    this.getHelpAPIProvider = getHelpAPIProvider;
  }

  public static MembersInjector<MyReferralsViewModel> create(
      Provider<GetHelpAPI> getHelpAPIProvider) {
    return new MyReferralsViewModel_MembersInjector(getHelpAPIProvider);
  }

  @Override
  public void injectMembers(MyReferralsViewModel instance) {
    injectGetHelpAPI(instance, getHelpAPIProvider.get());
  }

  /**
   * Static, so a caller that already holds a GetHelpAPI can set the field without going through a
   * provider.
   */
  public static void injectGetHelpAPI(MyReferralsViewModel instance, GetHelpAPI getHelpAPI) {
    instance.getHelpAPI = getHelpAPI;
  }
}
