/*
 * Runs push registration as a chain of callbacks. It fetches the Firebase instance token and saves
 * it, then signs the stored user up or in through AmazonSDK. Next it creates and subscribes an SNS
 * endpoint for the token, and last it sends the device id and token to the app's API. Each step
 * starts only from the success callback of the step before, so a failure stops the chain at that
 * point. Failures are logged and recorded to Crashlytics but never reported to the caller.
 */
package help.get.gethelp.aws;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.api.request.MobileTokenRequest;
import help.get.gethelp.app.GetHelpApp;
import help.get.gethelp.fcm.FCMTokenPreference;
import help.get.gethelp.utils.DeviceUtils;
import help.get.gethelp.utils.TokenStorage;
import help.get.gethelp.utils.UserStorage;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class AWSRegistrationIntentService extends IntentService {
  @Inject TokenStorage tokenStorage;
  @Inject UserStorage userStorage;
  @Inject GetHelpAPI getHelpAPI;
  @Inject AmazonSDK amazonSDK;

  public AWSRegistrationIntentService() {
    super("AWSRegistrationIntentService");
  }

  /**
   * Starts the service with an empty intent. onHandleIntent ignores the intent's contents, so no
   * extras are needed.
   */
  public static void start(Context context) {
    context.startService(new Intent(context, AWSRegistrationIntentService.class));
  }

  /**
   * Injection happens here, before any intent is handled, because every later step reads the
   * injected fields and the application object is only available once the service exists.
   */
  @Override public void onCreate() {
    super.onCreate();
    ((GetHelpApp) getApplication()).injectAWSIntentService(this);
  }

  @Override protected void onHandleIntent(Intent intent) {
    generateFCMtoken();
  }

  /**
   * getInstanceId returns a task whose listeners fire later. onHandleIntent therefore returns
   * before the token arrives, and the rest of the chain runs from callbacks.
   */
  private void generateFCMtoken() {
    FirebaseInstanceId.getInstance()
        .getInstanceId()
        .addOnSuccessListener(instanceIdResult -> {
          // The token is saved first because registerDeviceForPush and registerUser both read it
          // back from this preference.
          FCMTokenPreference.storeFCMDeviceToken(this, instanceIdResult.getToken());
          signupOrSignIn();
        })
        .addOnFailureListener(e -> {
          Timber.e(e);
          FirebaseCrashlytics.getInstance().recordException(e);
        });
  }

  private void signupOrSignIn() {
    // The credentials come from UserStorage, and AmazonSDK keeps the password for its later
    // sign-in step.
    amazonSDK.createUser(userStorage.getAWSUserId(), userStorage.getPassword(),userStorage.getEmail(),
        new AmazonSDK.UserSignUpSignInListener() {
          @Override public void onSuccess() {
            registerDeviceForPush(FCMTokenPreference.retrieveFCMDeviceToken(AWSRegistrationIntentService.this));
          }

          @Override public void onFailure(Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
          }
        });
  }

  private void registerDeviceForPush(final String deviceToken) {
    // Single.create turns the two listener callbacks into a single success or error.
    // subscribeOn(io) moves the blocking SNS calls off the calling thread.
    Single.<String>create(emitter -> amazonSDK.createPlatformEndPointAndSubscribe(deviceToken,
        new AmazonSDK.EndPointListener() {
          @Override public void onSuccess(String arnStored) {
            emitter.onSuccess(arnStored);
          }

          @Override public void onFailure(Exception exception) {
            emitter.onError(exception);
          }
        }))
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(new SingleObserver<String>() {
          @Override public void onSubscribe(Disposable disposable) {

          }

          @Override public void onSuccess(String endPointArn) {
            registerUser(endPointArn);
          }

          @Override public void onError(Throwable exception) {
            Timber.e(exception, "registerDeviceForPush onError");
            FirebaseCrashlytics.getInstance().recordException(exception);
          }
        });
  }

  private void registerUser(String endPointArn) {
    MobileTokenRequest request = new MobileTokenRequest();
    request.deviceId = DeviceUtils.getDeviceId(this);
    // The device id and the FCM token are the only values set on the request.
    request.token = FCMTokenPreference.retrieveFCMDeviceToken(this);
    getHelpAPI.setMobileToken(request)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(new SingleObserver<Object>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onSuccess(Object response) {
          }

          @Override public void onError(Throwable e) {
            Timber.e(e, "registerUser onError");
            FirebaseCrashlytics.getInstance().recordException(e);
          }
        });
  }
}
