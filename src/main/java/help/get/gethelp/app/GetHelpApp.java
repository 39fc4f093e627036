/*
 * At process start it turns on crash reporting unless the build flag disables it, builds the
 * dependency graph and injects its own fields, creates the analytics helper, the notification
 * channel and the media manager, and last registers itself as an observer of the whole-process
 * lifecycle. From then on each process ON_STOP is passed to AppBackground. The component, its
 * builder and the analytics helper live in static fields, so the static getters return null until
 * onCreate has run; setAppComponent and setMixpanelHelper can replace them afterwards.
 */
package help.get.gethelp.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cloudinary.android.MediaManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import help.get.gethelp.BuildConfig;
import help.get.gethelp.R;
import help.get.gethelp.aws.AWSRegistrationIntentService;
import help.get.gethelp.di.components.AppComponent;
import help.get.gethelp.di.components.DaggerAppComponent;
import help.get.gethelp.di.modules.AppModule;
import help.get.gethelp.di.modules.ContextModule;
import help.get.gethelp.di.modules.ServiceModule;
import help.get.gethelp.utils.MixpanelHelper;
import help.get.gethelp.utils.TokenStorage;

import javax.inject.Inject;

public class GetHelpApp extends Application implements LifecycleObserver {

    private static AppComponent component;
    /**
     * Kept after the first build so injectAWSIntentService can add a service module on top of the
     * same context and app modules.
     */
    private static DaggerAppComponent.Builder componentBuilder;

    private static MixpanelHelper mixpanelHelper;

    @Inject
    TokenStorage tokenStorage;

    @Inject
    AppBackground appBackground;

    public static AppComponent getComponent() {
        return component;
    }

    public static MixpanelHelper getMixpanel() {
        return mixpanelHelper;
    }

    public static void setMixpanelHelper(MixpanelHelper helper) {
        mixpanelHelper = helper;
    }

    /**
     * False when the connectivity service is unavailable or there is no active network; true only
     * when the active network reports that it is connected.
     */
    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        } else {
            activeNetwork = null;
        }
        return activeNetwork != null && activeNetwork.isConnected();

    }

    public static void setAppComponent(AppComponent component) {
        GetHelpApp.component = component;
    }

    private void initializeCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(
                !BuildConfig.CRASHLYTICS_DISABLED);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initializeCrashlytics();
        initTimber();
        // Injection has to come before the observer is registered below, because onStop uses the
        // injected appBackground.
        initializeDagger();
        initializeMixpanel();
        createNotificationChannel();
        MediaManager.init(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26 on; on older versions nothing is created
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = getString(R.string.notification_channel_id_user_feedback);
            CharSequence name = getString(R.string.notification_channel_name_user_feedback);
            String description = getString(R.string.notification_channel_description_user_feedback);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void initializeMixpanel() {
        mixpanelHelper = new MixpanelHelper(this);
    }

    private void initializeDagger() {
        componentBuilder = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .appModule(new AppModule(this));
        component = componentBuilder.build();
        component.inject(this);
    }

    public void injectAWSIntentService(AWSRegistrationIntentService service) {
        // Sets the module on the shared builder and builds a fresh component on each call only to
        // inject the service; the static component is left as it was. Calling this before onCreate
        // would meet a null builder.
        componentBuilder.serviceModule(new ServiceModule(service))
                .build()
                .inject(service);
    }

    private void initTimber() {}

    /**
     * Reached through the lifecycle adapter when the whole process stops, not when a single
     * activity does.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        appBackground.callAppToBackgroundApi(this);
    }
}
