/*
 * Sets the GetHelpApp field of an AuthorizationBuilder from a provider, writing the value straight
 * into the package-visible field.
 */
package help.get.gethelp.utils;

import dagger.MembersInjector;

import help.get.gethelp.app.GetHelpApp;

import javax.inject.Provider;

public final class AuthorizationBuilder_MembersInjector implements MembersInjector<AuthorizationBuilder> {
  private final Provider<GetHelpApp> getHelpAppProvider;

  public AuthorizationBuilder_MembersInjector(Provider<GetHelpApp> getHelpAppProvider) {
    this.getHelpAppProvider = getHelpAppProvider;
  }

  public static MembersInjector<AuthorizationBuilder> create(
      Provider<GetHelpApp> getHelpAppProvider) {
    return new AuthorizationBuilder_MembersInjector(getHelpAppProvider);
  }

  @Override
  public void injectMembers(AuthorizationBuilder instance) {
    injectGetHelpApp(instance, getHelpAppProvider.get());
  }

  public static void injectGetHelpApp(AuthorizationBuilder instance, GetHelpApp getHelpApp) {
    instance.getHelpApp = getHelpApp;
  }
}
