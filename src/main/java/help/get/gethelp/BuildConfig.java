package help.get.gethelp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "help.get.gethelp.city.la";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "2.5.0";
  public static final Boolean CRASHLYTICS_DISABLED = false;
  public static final String AWS_IDENTITY_POOL = "YOUR_AWS_IDENTITY_POOL_ID";
  public static final String AWS_REGION = "us-west-2";
  public static final String AWS_CLIENT_SECRET = "YOUR_AWS_CLIENT_SECRET";
  public static final String AWS_COGNITO_USER_ATTRIBUTE_EMAIL = "email";
  public static final String AWS_USER_POOL_ID = "YOUR_AWS_USER_POOL_ID";
  public static final String AWS_CLIENT_ID = "YOUR_AWS_CLIENT_ID";
  public static final String AWS_CREDENTIAL_PROVIDER_LOGIN_KEY = "cognito-idp.us-west-2.amazonaws.com/YOUR_AWS_USER_POOL_ID";
  public static final String AWS_TOPIC_ARN = "arn:aws:sns:us-west-2:000000000000:YOUR_TOPIC";
  public static final String AWS_APPLICATION_ARN = "arn:aws:sns:us-west-2:000000000000:app/GCM/YOUR_APPLICATION";
  public static final String AWS_PROTOCOL = "application";
}
