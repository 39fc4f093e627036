/*
 * Supplies a WorkFlowActivity with its InstitutionConfigStorage once the activity object exists.
 * Android creates activities itself, so field injection is used instead of a constructor.
 * injectMembers takes one value from the provider kept since create and assigns it through the
 * static setter.
 */
package help.get.gethelp.app.searchflow;

import dagger.MembersInjector;

import help.get.gethelp.utils.InstitutionConfigStorage;

import javax.inject.Provider;

public final class WorkFlowActivity_MembersInjector implements MembersInjector<WorkFlowActivity> {
  private final Provider<InstitutionConfigStorage> institutionConfigStorageProvider;

  public WorkFlowActivity_MembersInjector(
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider) {
    this.institutionConfigStorageProvider = institutionConfigStorageProvider;
  }

  public static MembersInjector<WorkFlowActivity> create(
      Provider<InstitutionConfigStorage> institutionConfigStorageProvider) {
    return new WorkFlowActivity_MembersInjector(institutionConfigStorageProvider);
  }

  @Override
  public void injectMembers(WorkFlowActivity instance) {
    injectInstitutionConfigStorage(instance, institutionConfigStorageProvider.get());
  }

  /**
   * Assigns the field directly, without any provider.
   */
  public static void injectInstitutionConfigStorage(WorkFlowActivity instance,
      InstitutionConfigStorage institutionConfigStorage) {
    instance.institutionConfigStorage = institutionConfigStorage;
  }
}
