/*
 * Dagger member injector that sets a UserFeedbackPresenter's model and tokenStorage fields.
 * injectMembers takes one value from each provider per call, the model first and then the storage.
 * The static methods assign values already at hand. The fields are package-visible so they can be
 * written directly from here.
 */
package help.get.gethelp.mvp.feedback;

import dagger.MembersInjector;

import help.get.gethelp.utils.TokenStorage;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserFeedbackPresenter_MembersInjector implements MembersInjector<UserFeedbackPresenter> {
  private final Provider<UserFeedbackModel> modelProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  public UserFeedbackPresenter_MembersInjector(Provider<UserFeedbackModel> modelProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.modelProvider = modelProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  // Stores the providers only; no values are resolved until injection.
  public static MembersInjector<UserFeedbackPresenter> create(
      Provider<UserFeedbackModel> modelProvider, Provider<TokenStorage> tokenStorageProvider) {
    return new UserFeedbackPresenter_MembersInjector(modelProvider, tokenStorageProvider);
  }

  @Override
  public void injectMembers(UserFeedbackPresenter instance) {
    // A fresh get on each provider per injection; whether instances repeat depends on the
    // bindings' scopes.
    injectModel(instance, modelProvider.get());
    injectTokenStorage(instance, tokenStorageProvider.get());
  }

  public static void injectModel(UserFeedbackPresenter instance, UserFeedbackModel model) {
    instance.model = model;
  }

  public static void injectTokenStorage(UserFeedbackPresenter instance,
      TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }
}
