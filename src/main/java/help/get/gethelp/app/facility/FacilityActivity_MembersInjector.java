/*
 * Injects an InstitutionConfigStorage into a FacilityActivity for Dagger. create wraps a provider
 * in an injector, and each injectMembers call asks that provider for one instance. It passes that
 * instance to the static setter, which writes the activity's field directly, so the field must be
 * visible within this package.
 */
package help.get.gethelp.app.facility;

import dagger.MembersInjector;

import help.get.gethelp.utils.InstitutionConfigStorage;

import javax.inject.Provider;

public final class FacilityActivity_MembersInjector implements MembersInjector<FacilityActivity> {
  private final Provider<InstitutionConfigStorage> institutionConfigStorageProvider;

  public FacilityActivity_MembersInjector(
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider) {
    this.institutionConfigStorageProvider = institutionConfigStorageProvider;
  }

  public static MembersInjector<FacilityActivity> create(
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider) {
    return new FacilityActivity_MembersInjector(institutionConfigStorageProvider);
  }

  @Override
  public void injectMembers(FacilityActivity instance) {
    // The provider's get runs once per injectMembers call, so whether activities share one storage
    // depends on how the provider is bound.
    injectInstitutionConfigStorage(instance, institutionConfigStorageProvider.get());
  }

  public static void injectInstitutionConfigStorage(FacilityActivity instance,
      InstitutionConfigStorage institutionConfigStorage) {
    instance.institutionConfigStorage = institutionConfigStorage;
  }
}
