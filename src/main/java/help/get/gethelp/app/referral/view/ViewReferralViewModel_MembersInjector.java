/*
 * Completes a ViewReferralViewModel by setting three fields it declares for injection: the API
 * client, the user storage and the referral storage. One provider per field is kept from create or
 * the constructor. injectMembers asks each provider for a value and passes it to its static
 * setter, which writes the field directly. This class sets none of the three fields until
 * injectMembers is called on an instance.
 */
package help.get.gethelp.app.referral.view;

import dagger.MembersInjector;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.utils.ReferralStorage;
import help.get.gethelp.utils.UserStorage;

import javax.inject.Provider;

public final class ViewReferralViewModel_MembersInjector implements MembersInjector<ViewReferralViewModel> {
  private final Provider<GetHelpAPI> getHelpAPIProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<ReferralStorage> referralStorageProvider;

  public ViewReferralViewModel_MembersInjector(Provider<GetHelpAPI> getHelpAPIProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<ReferralStorage> referralStorageProvider) {
    this.getHelpAPIProvider = getHelpAPIProvider;
    this.userStorageProvider = userStorageProvider;
    this.referralStorageProvider = referralStorageProvider;
  }

  public static MembersInjector<ViewReferralViewModel> create(
      Provider<GetHelpAPI> getHelpAPIProvider, Provider<UserStorage> userStorageProvider,
      Provider<ReferralStorage> referralStorageProvider) {
    return new ViewReferralViewModel_MembersInjector(getHelpAPIProvider, userStorageProvider, referralStorageProvider);
  }

  @Override
  public void injectMembers(ViewReferralViewModel instance) {
    // The three calls do not depend on one another. If a provider throws, the fields that come
    // after it in this list are left unset.
    injectGetHelpAPI(instance, getHelpAPIProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectReferralStorage(instance, referralStorageProvider.get());
  }

  public static void injectGetHelpAPI(ViewReferralViewModel instance, GetHelpAPI getHelpAPI) {
    instance.getHelpAPI = getHelpAPI;
  }

  public static void injectUserStorage(ViewReferralViewModel instance, UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectReferralStorage(ViewReferralViewModel instance,
      ReferralStorage referralStorage) {
    instance.referralStorage = referralStorage;
  }
}
