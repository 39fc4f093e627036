/*
 * Wraps Cognito sign-up and sign-in and SNS push registration behind one shared object. createUser
 * signs the user up, or goes on to sign-in when the name already exists, and a successful sign-in
 * stores the session. createPlatformEndPointAndSubscribe then exchanges that session's id token
 * for credentials, creates an endpoint for a device token and subscribes it to a topic. signout
 * deletes that endpoint and signs the user out. The calls depend on this order, because each one
 * reads fields that the previous one set.
 */
package help.get.gethelp.aws;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.DeleteEndpointRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;

import java.util.HashMap;
import java.util.Map;

public class AmazonSDK {

  private CognitoUserPool mCognitoUserPool;

  private CognitoCachingCredentialsProvider mCognitoCachingCredentialsProvider;

  /**
   * Set only by a successful sign-in. createPlatformEndPointAndSubscribe needs it for the id
   * token.
   */
  private CognitoUserSession mCognitoUserSession;

  private CognitoUser mCognitoUser;

  private AmazonSNSClient mAmazonSNSClient;

  /**
   * ARN of the most recently created endpoint, which signout uses to delete the endpoint.
   */
  private String mEndPointArn;

  /**
   * Kept from createUser because the sign-in handler asks for credentials later, in
   * getAuthenticationDetails, and at that point it only receives the user id.
   */
  private String mPassword;

  private static AmazonSDK mAmazonSDK;

  private AmazonSDK(Context context) {
    mCognitoUserPool = new CognitoUserPool(context, "YOUR_USER_POOL_ID","YOUR_APP_CLIENT_ID","YOUR_APP_CLIENT_SECRET", Regions.fromName("us-west-2"));
    mCognitoCachingCredentialsProvider = new CognitoCachingCredentialsProvider(
        context,"YOUR_IDENTITY_POOL_ID", Regions.fromName("us-west-2"));
  }

  /**
   * Creates the shared object on the first call. Later calls return that same object and ignore
   * their context argument.
   */
  public static AmazonSDK getInstance(Context context) {
    if (mAmazonSDK == null) {
      mAmazonSDK = new AmazonSDK(context);
    }
    return mAmazonSDK;
  }

  void createUser(String userId, String password,String email,
      UserSignUpSignInListener listener) {
    mPassword = password;

    CognitoUserAttributes userAttributes = new CognitoUserAttributes();
    userAttributes.addAttribute("email", email);
    mCognitoUserPool.signUpInBackground(userId, password, userAttributes, null,
        new SignUpHandler() {
          @Override public void onSuccess(CognitoUser user, boolean signUpConfirmationState,
              CognitoUserCodeDeliveryDetails cognitoUserCodeDeliveryDetails) {
            mCognitoUser = user;
            // A fresh sign-up is followed at once by sign-in, since only sign-in produces the
            // session that the endpoint step needs.
            signInUser(userId,listener);
          }

          @Override public void onFailure(Exception e) {
            // An already registered user is signed in instead
            if(e instanceof UsernameExistsException) {
              signInUser(userId,listener);
            } else {
              // Any other sign-up error ends the flow. If the listener is null, the error is only
              // printed.
              e.printStackTrace();
              if(listener!=null)
                listener.onFailure(e);
            }
          }
        });
  }

  private void signInUser(String userId,UserSignUpSignInListener listener) {
    AuthenticationHandler authenticationHandler = new AuthenticationHandler() {
      @Override public void onSuccess(CognitoUserSession cognitoUserSession,
          CognitoDevice cognitoDevice) {
        mCognitoUserSession = cognitoUserSession;
        if(listener!=null)
          listener.onSuccess();
      }

      // The SDK calls this when it needs credentials. It supplies the saved password and resumes
      // the sign-in.
      @Override public void getAuthenticationDetails(
          AuthenticationContinuation authenticationContinuation, String userId) {
        AuthenticationDetails authenticationDetails =
            new AuthenticationDetails(userId, mPassword, null);
        authenticationContinuation.setAuthenticationDetails(authenticationDetails);
        authenticationContinuation.continueTask();
      }

      @Override public void getMFACode(
          MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {
        multiFactorAuthenticationContinuation.continueTask();
      }

      @Override public void authenticationChallenge(
          ChallengeContinuation challengeContinuation) {

      }

      @Override public void onFailure(Exception e) {
        e.printStackTrace();
        if(listener!=null)
          listener.onFailure(e);
      }
    };
    CognitoUser cognitoUser = mCognitoUserPool.getUser(userId);
    mCognitoUser = cognitoUser;
    cognitoUser.getSessionInBackground(authenticationHandler);
  }

  void createPlatformEndPointAndSubscribe(String deviceToken, EndPointListener listener) {
    try {
      // If no sign-in has stored a session yet, this throws and the error reaches onFailure.
      String idToken = mCognitoUserSession.getIdToken().getJWTToken();
      Map<String, String> logins = new HashMap<>();
      // The logins key names the user pool that issued the token, which lets the credentials
      // provider exchange the id token for AWS credentials.
      logins.put("cognito-idp.us-west-2.amazonaws.com/YOUR_USER_POOL_ID", idToken);
      mCognitoCachingCredentialsProvider.setLogins(logins);
    mAmazonSNSClient = new AmazonSNSClient(mCognitoCachingCredentialsProvider);
    mAmazonSNSClient.setRegion(Region.getRegion("us-west-2"));
    CreatePlatformEndpointRequest platformEndpointRequest =
        new CreatePlatformEndpointRequest();
    platformEndpointRequest.setToken(deviceToken);
    platformEndpointRequest.setPlatformApplicationArn("YOUR_PLATFORM_APPLICATION_ARN");
    // createPlatformEndpoint and subscribe are blocking network calls, so this method must not run
    // on the main thread. The service calls it on an io scheduler.
    mEndPointArn = mAmazonSNSClient.createPlatformEndpoint(platformEndpointRequest)
        .getEndpointArn();

    SubscribeRequest subscribeRequest = new SubscribeRequest();
    subscribeRequest.setTopicArn("YOUR_TOPIC_ARN");
    // The application protocol delivers topic messages to the platform endpoint created just
    // above.
    subscribeRequest.setProtocol("application");
    subscribeRequest.setEndpoint(mEndPointArn);
    mAmazonSNSClient.subscribe(subscribeRequest);

    listener.onSuccess(mEndPointArn);
    } catch (Exception e) {
      listener.onFailure(e);
    }
  }

  public void signout() {
    // Endpoint deletion is skipped when no endpoint has been created on this object. The null
    // checks let signout be called before any sign-in, and deleteEndpoint is also a blocking
    // network call.
    if (mAmazonSNSClient != null && mEndPointArn != null) {
      DeleteEndpointRequest deleteEndpointRequest = new DeleteEndpointRequest();
      deleteEndpointRequest.setEndpointArn(mEndPointArn);
      mAmazonSNSClient.deleteEndpoint(deleteEndpointRequest);
    }
    if (mCognitoUser != null) {
      mCognitoUser.signOut();
    }
  }

  public interface EndPointListener {
    void onSuccess(String endpointArn);
    void onFailure(Exception e);
  }

  public interface UserSignUpSignInListener {
    void onSuccess();
    void onFailure(Exception e);
  }
}
