/*
 * Builds the HTTP stack: one OkHttpClient with user-agent, logging and authorization interceptors,
 * two Retrofit instances on different base URLs that share that client, and one API interface
 * created from each Retrofit. GetHelpAPI is created from the default Retrofit, and GetHelpAuthAPI
 * from the one qualified as retrofit_auth. Both base URLs come from string resources, so the
 * Resources binding must resolve before either Retrofit is built. Every binding here is
 * @Singleton, so both APIs share the same client and interceptors.
 */
package help.get.gethelp.di.modules;

import android.content.res.Resources;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import help.get.gethelp.BuildConfig;
import help.get.gethelp.R;
import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.api.GetHelpAuthAPI;
import help.get.gethelp.utils.AuthorizationBuilder;
import help.get.gethelp.utils.AuthorizationInterceptor;
import help.get.gethelp.utils.UserAgentInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@Module
public class NetworkModule {

    @Singleton
    @Provides
    Retrofit provideRetrofit(Resources resources, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(resources.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Singleton
    @Provides
    @Named("retrofit_auth")
    Retrofit provideAuthRetrofit(Resources resources, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(resources.getString(R.string.base_url_auth))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(UserAgentInterceptor interceptor,
                                     HttpLoggingInterceptor loggingInterceptor,
                                     AuthorizationInterceptor authorizationInterceptor) {
        // Connect and read timeouts are each 15 seconds; going past either fails the call with an
        // IOException. Interceptors run in the order they are added, so the logger sees the
        // request after the user-agent interceptor has changed it but before the authorization
        // interceptor does. The same AuthorizationInterceptor object is also set as the
        // authenticator, which OkHttp calls on a 401 response to get a retry request or give up.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(authorizationInterceptor)
                .authenticator(authorizationInterceptor)
                .build();
    }

    @Singleton
    @Provides
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Timber.i(message));
        // Debug builds log headers and bodies at BODY level; release builds use NONE, so nothing
        // is passed to Timber.
        interceptor.setLevel(BuildConfig.DEBUG
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Singleton
    @Provides
    GetHelpAPI provideApi(Retrofit retrofit) {
        return retrofit.create(GetHelpAPI.class);
    }

    @Singleton
    @Provides
    GetHelpAuthAPI provideAuthApi(@Named("retrofit_auth") Retrofit retrofit) {
        return retrofit.create(GetHelpAuthAPI.class);
    }

    @Singleton
    @Provides
    UserAgentInterceptor provideUserAgentInterceptor() {
        return new UserAgentInterceptor();
    }

    @Singleton
    @Provides
    AuthorizationInterceptor provideAuthorizationInterceptor() {
        // Dagger does not fill @Inject fields of this instance here; that happens only when
        // AppComponent.inject is called on it.
        return new AuthorizationInterceptor();
    }

    @Singleton
    @Provides
    AuthorizationBuilder provideAuthorizationBuilder() {
        return new AuthorizationBuilder();
    }

}
