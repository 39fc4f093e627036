/*
 * Dagger module that lets the graph inject the same AWSRegistrationIntentService object that was
 * given to its constructor.
 */
package help.get.gethelp.di.modules;

import dagger.Provides;

import help.get.gethelp.aws.AWSRegistrationIntentService;

@dagger.Module
public class ServiceModule {

    private AWSRegistrationIntentService awsRegistrationIntentService;

    public ServiceModule(AWSRegistrationIntentService awsRegistrationIntentService) {
        this.awsRegistrationIntentService = awsRegistrationIntentService;
    }

    /**
     * Returns the stored reference unchanged, so a null passed in fails at the factory's null
     * check.
     */
    @Provides
    AWSRegistrationIntentService provideMyService() {
        return awsRegistrationIntentService;
    }
}
