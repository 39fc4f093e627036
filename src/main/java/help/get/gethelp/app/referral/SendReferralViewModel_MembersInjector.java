/*
 * Gives a SendReferralViewModel its GetHelpAPI client after construction. injectMembers pulls one
 * value from the stored provider and passes it to the static setter, which assigns the view
 * model's getHelpApi field.
 */
package help.get.gethelp.app.referral;

import dagger.MembersInjector;

import help.get.gethelp.api.GetHelpAPI;

import javax.inject.Provider;

public final class SendReferralViewModel_MembersInjector implements MembersInjector<SendReferralViewModel> {
  private final Provider<GetHelpAPI> getHelpApiProvider;

  public SendReferralViewModel_MembersInjector(Provider<GetHelpAPI> getHelpApiProvider) {
    this.getHelpApiProvider = getHelpApiProvider;
  }

  public static MembersInjector<SendReferralViewModel> create(
      Provider<GetHelpAPI> getHelpApiProvider) {
    return new SendReferralViewModel_MembersInjector(getHelpApiProvider);
  }

  @Override
  public void injectMembers(SendReferralViewModel instance) {
    injectGetHelpApi(instance, getHelpApiProvider.get());
  }

  /**
   * Writes the field directly, so the view model's field must not be private.
   */
  public static void injectGetHelpApi(SendReferralViewModel instance, GetHelpAPI getHelpApi) {
    instance.getHelpApi = getHelpApi;
  }
}
