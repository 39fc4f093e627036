/*
 * Supplies AmazonSDK through its getInstance(context) accessor, scoped @Singleton so the component
 * calls it once per component.
 */
package help.get.gethelp.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import help.get.gethelp.aws.AmazonSDK;

import javax.inject.Singleton;

@Module
public class AmazonModule {

    @Singleton
    @Provides
    public AmazonSDK provideAmazonSDK(Context context) {
        return AmazonSDK.getInstance(context);
    }

}
