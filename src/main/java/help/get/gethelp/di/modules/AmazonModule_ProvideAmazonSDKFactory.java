/*
 * Adapts AmazonModule's binding to Dagger's Factory interface: get() takes a Context from its
 * provider and passes it to the module's provideAmazonSDK. The static helper wraps that call in a
 * null check, so a null from getInstance fails with a NullPointerException instead of reaching
 * injected fields.
 */
package help.get.gethelp.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import help.get.gethelp.aws.AmazonSDK;

import javax.inject.Provider;

public final class AmazonModule_ProvideAmazonSDKFactory implements Factory<AmazonSDK> {
  private final AmazonModule module;

  private final Provider<Context> contextProvider;

  public AmazonModule_ProvideAmazonSDKFactory(
      AmazonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AmazonSDK get() {
    // The Context is fetched again on every get(); any reuse of the result comes from the
    // component's scoping, not from this class.
    return provideAmazonSDK(module, contextProvider.get());
  }

  public static AmazonModule_ProvideAmazonSDKFactory create(
      AmazonModule module, Provider<Context> contextProvider) {
    return new AmazonModule_ProvideAmazonSDKFactory(module, contextProvider);
  }

  public static AmazonSDK provideAmazonSDK(AmazonModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAmazonSDK(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
