/*
 * Makes the application object injectable: the component is built with an AppModule holding it,
 * and every request returns that same instance, with no scoping involved.
 */
package help.get.gethelp.di.modules;

import dagger.Module;
import dagger.Provides;

import help.get.gethelp.app.GetHelpApp;

@Module
public class AppModule {

    private GetHelpApp getHelpApp;

    public AppModule(GetHelpApp getHelpApp) {
        this.getHelpApp = getHelpApp;
    }

    @Provides
    GetHelpApp provideContext() {
        return getHelpApp;
    }

}
