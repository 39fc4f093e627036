/*
 * Saves and reads one AWS token string under the AWSToken key, using the string helpers inherited
 * from Preferences. retrieveAWSToken passes null as the default value.
 */
package help.get.gethelp.aws;

import android.content.Context;

import help.get.gethelp.utils.Preferences;

import timber.log.Timber;

public class AWSTokenPreference extends Preferences {
  private static final String AWS_TOKEN = "AWSToken";

  /**
   * Store AWS token
   */
  public static void storeAWSToken(Context context, String awsToken) {
    Timber.d("storeAWSToken() called");
    setStringPreference(context, AWS_TOKEN, awsToken);
  }

  /**
   * Retrieve AWS token from local storage
   */
  public static String retrieveAWSToken(Context context) {
    return getStringPreference(context, AWS_TOKEN, null);
  }
}
