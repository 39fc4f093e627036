/*
 * Fills UserFeedbackBroadcastReceiver's model and tokenStorage fields for Dagger. create stores
 * one provider per field. On every call, injectMembers fetches a value from each provider and sets
 * the model first, then the token storage. Both go through static setters that write the
 * package-visible fields directly. The receiver calls its component's inject at the start of
 * onReceive, before it reads either field.
 */
package help.get.gethelp.app.feedback;

import dagger.MembersInjector;

import help.get.gethelp.mvp.feedback.UserFeedbackModel;
import help.get.gethelp.utils.TokenStorage;

import javax.inject.Provider;

public final class UserFeedbackBroadcastReceiver_MembersInjector implements MembersInjector<UserFeedbackBroadcastReceiver> {
  private final Provider<UserFeedbackModel> modelProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  public UserFeedbackBroadcastReceiver_MembersInjector(Provider<UserFeedbackModel> modelProvider,
      Provider<TokenStorage> tokenStorageProvider) {
    this.modelProvider = modelProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  public static MembersInjector<UserFeedbackBroadcastReceiver> create(
      Provider<UserFeedbackModel> modelProvider, Provider<TokenStorage> tokenStorageProvider) {
    return new UserFeedbackBroadcastReceiver_MembersInjector(modelProvider, tokenStorageProvider);
  }

  @Override
  public void injectMembers(UserFeedbackBroadcastReceiver instance) {
    // Fetching from both providers on each call gives every receiver instance its own lookup,
    // which matters because the system may create a new receiver for each broadcast.
    injectModel(instance, modelProvider.get());
    injectTokenStorage(instance, tokenStorageProvider.get());
  }

  public static void injectModel(UserFeedbackBroadcastReceiver instance,
      UserFeedbackModel model) {
    instance.model = model;
  }

  public static void injectTokenStorage(UserFeedbackBroadcastReceiver instance,
      TokenStorage tokenStorage) {
    instance.tokenStorage = tokenStorage;
  }
}
