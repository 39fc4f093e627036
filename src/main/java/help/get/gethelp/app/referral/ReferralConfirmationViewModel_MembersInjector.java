/*
 * Fills three injected fields of a ReferralConfirmationViewModel: the API client, the user storage
 * and the referral storage. The constructor, reached through create, keeps one provider per field.
 * injectMembers asks each provider for a value in turn and hands it to the matching static setter,
 * which writes straight to the field. The instance must already exist, and this class leaves these
 * fields untouched until injectMembers runs on it.
 */
package help.get.gethelp.app.referral;

import dagger.MembersInjector;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.utils.ReferralStorage;
import help.get.gethelp.utils.UserStorage;

import javax.inject.Provider;

public final class ReferralConfirmationViewModel_MembersInjector implements MembersInjector<ReferralConfirmationViewModel> {
  private final Provider<GetHelpAPI> getHelpAPIProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<ReferralStorage> referralStorageProvider;

  public ReferralConfirmationViewModel_MembersInjector(Provider<GetHelpAPI> getHelpAPIProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<ReferralStorage> referralStorageProvider) {
    this.getHelpAPIProvider = getHelpAPIProvider;
    this.userStorageProvider = userStorageProvider;
    this.referralStorageProvider = referralStorageProvider;
  }

  public static MembersInjector<ReferralConfirmationViewModel> create(
      Provider<GetHelpAPI> getHelpAPIProvider, Provider<UserStorage> userStorageProvider,
      Provider<ReferralStorage> referralStorageProvider) {
    return new ReferralConfirmationViewModel_MembersInjector(getHelpAPIProvider, userStorageProvider, referralStorageProvider);
  }

  @Override
  public void injectMembers(ReferralConfirmationViewModel instance) {
    // get() is called on every injection, so whether two view models share one storage object
    // depends on how each provider is scoped, not on this class.
    injectGetHelpAPI(instance, getHelpAPIProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectReferralStorage(instance, referralStorageProvider.get());
  }

  public static void injectGetHelpAPI(ReferralConfirmationViewModel instance,
      GetHelpAPI getHelpAPI) {
    instance.getHelpAPI = getHelpAPI;
  }

  public static void injectUserStorage(ReferralConfirmationViewModel instance,
      UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectReferralStorage(ReferralConfirmationViewModel instance,
      ReferralStorage referralStorage) {
    instance.referralStorage = referralStorage;
  }
}
