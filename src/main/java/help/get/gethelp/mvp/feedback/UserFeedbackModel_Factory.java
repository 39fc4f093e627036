/*
 * Dagger factory for UserFeedbackModel. get resolves a GetHelpAPI from the provider on each call
 * and builds a new model, so this factory caches nothing. create wraps a provider, and newInstance
 * builds a model from an API already at hand.
 */
package help.get.gethelp.mvp.feedback;

import dagger.internal.Factory;

import help.get.gethelp.api.GetHelpAPI;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserFeedbackModel_Factory implements Factory<UserFeedbackModel> {
  private final Provider<GetHelpAPI> apiProvider;

  public UserFeedbackModel_Factory(Provider<GetHelpAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserFeedbackModel get() {
    return newInstance(apiProvider.get());
  }

  public static UserFeedbackModel_Factory create(Provider<GetHelpAPI> apiProvider) {
    return new UserFeedbackModel_Factory(apiProvider);
  }

  public static UserFeedbackModel newInstance(GetHelpAPI api) {
    return new UserFeedbackModel(api);
  }
}
