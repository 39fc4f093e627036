/*
 * Supplies a ProfileViewModel with its storage objects and the AmazonSDK wrapper by assigning its
 * fields directly from Dagger Providers. A caller builds the injector with one Provider per field,
 * through create or the constructor, and then calls injectMembers on each instance. Every call
 * pulls a fresh get() from every Provider, so whether instances share an object depends on how
 * each Provider is bound. The static per-field methods set a single field without touching the
 * others.
 */
package help.get.gethelp.app.profile;

import dagger.MembersInjector;

import help.get.gethelp.aws.AmazonSDK;
import help.get.gethelp.utils.InstitutionConfigStorage;
import help.get.gethelp.utils.ReferralStorage;
import help.get.gethelp.utils.TermsStorage;
import help.get.gethelp.utils.TokenStorage;
import help.get.gethelp.utils.UserStorage;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  // Providers are held, not resolved, here; get() is deferred until injectMembers, so building the
  // injector creates none of the dependencies.
  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<InstitutionConfigStorage> institutionConfigStorageProvider;

  private final Provider<TermsStorage> termsStorageProvider;

  private final Provider<ReferralStorage> referralStorageProvider;

  private final Provider<AmazonSDK> amazonSDKProvider;

  // Every parameter has a distinct type, so passing the Providers in the wrong order fails to
  // compile rather than cross-wiring fields.
  public ProfileViewModel_MembersInjector(Provider<TokenStorage> tokenStorageProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider,
      Provider<TermsStorage> termsStorageProvider, Provider<ReferralStorage> referralStorageProvider,
      Provider<AmazonSDK> amazonSDKProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.userStorageProvider = userStorageProvider;
    this.institutionConfigStorageProvider = institutionConfigStorageProvider;
    this.termsStorageProvider = termsStorageProvider;
    this.referralStorageProvider = referralStorageProvider;
    this.amazonSDKProvider = amazonSDKProvider;
  }

  public static MembersInjector<ProfileViewModel> create(Provider<TokenStorage> tokenStorageProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider,
      Provider<TermsStorage> termsStorageProvider, Provider<ReferralStorage> referralStorageProvider,
      Provider<AmazonSDK> amazonSDKProvider) {
    return new ProfileViewModel_MembersInjector(tokenStorageProvider, userStorageProvider, institutionConfigStorageProvider, termsStorageProvider, referralStorageProvider, amazonSDKProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // Fields are set in declaration order with one get() each; nothing here checks for null, so a
    // Provider returning null leaves that field null.
    injectTokenStorage(instance, tokenStorageProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectInstitutionConfigStorage(instance, institutionConfigStorageProvider.get());
    injectTermsStorage(instance, termsStorageProvider.get());
    injectReferralStorage(instance, referralStorageProvider.get());
    injectAmazonSDK(instance, amazonSDKProvider.get());
  }

  public static void injectTokenStorage(ProfileViewModel instance, TokenStorage tokenStorage) {
    // The field is assigned directly from this class, so it must be visible within the package and
    // cannot be private in ProfileViewModel.
    instance.tokenStorage = tokenStorage;
  }

  public static void injectUserStorage(ProfileViewModel instance, UserStorage userStorage) {
    instance.userStorage = userStorage;
  }

  public static void injectInstitutionConfigStorage(ProfileViewModel instance,
      InstitutionConfigStorage institutionConfigStorage) {
    instance.institutionConfigStorage = institutionConfigStorage;
  }

  public static void injectTermsStorage(ProfileViewModel instance, TermsStorage termsStorage) {
    instance.termsStorage = termsStorage;
  }

  public static void injectReferralStorage(ProfileViewModel instance,
      ReferralStorage referralStorage) {
    instance.referralStorage = referralStorage;
  }

  public static void injectAmazonSDK(ProfileViewModel instance, AmazonSDK amazonSDK) {
    // The AmazonSDK field is written last, after all the storage fields.
    instance.amazonSDK = amazonSDK;
  }
}
