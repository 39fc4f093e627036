/*
 * Sets the ReferralStorage field of an existing ReferralViewHolder. The provider kept from create
 * is asked for a value on every injectMembers call, and the static injectReferralStorage does the
 * field write.
 */
package help.get.gethelp.app.referral;

import dagger.MembersInjector;

import help.get.gethelp.utils.ReferralStorage;

import javax.inject.Provider;

public final class ReferralViewHolder_MembersInjector implements MembersInjector<ReferralViewHolder> {
  private final Provider<ReferralStorage> referralStorageProvider;

  public ReferralViewHolder_MembersInjector(Provider<ReferralStorage> referralStorageProvider) {
    this.referralStorageProvider = referralStorageProvider;
  }

  public static MembersInjector<ReferralViewHolder> create(
      Provider<ReferralStorage> referralStorageProvider) {
    return new ReferralViewHolder_MembersInjector(referralStorageProvider);
  }

  @Override
  public void injectMembers(ReferralViewHolder instance) {
    injectReferralStorage(instance, referralStorageProvider.get());
  }

  /**
   * Can be used on its own when a ReferralStorage is already at hand, bypassing the provider.
   */
  public static void injectReferralStorage(ReferralViewHolder instance,
      ReferralStorage referralStorage) {
    instance.referralStorage = referralStorage;
  }
}
