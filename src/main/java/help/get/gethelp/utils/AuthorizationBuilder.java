/*
 * Builds an HTTP Basic authorization header value from the app's OAuth client id and secret string
 * resources.
 */
package help.get.gethelp.utils;

import help.get.gethelp.R;
import help.get.gethelp.app.GetHelpApp;

import javax.inject.Inject;

import okhttp3.Credentials;

public class AuthorizationBuilder {

    @Inject
    GetHelpApp getHelpApp;

    public AuthorizationBuilder() {
        // Field injection happens here, so GetHelpApp's component must already be built.
        GetHelpApp.getComponent().inject(this);
    }

    public String getBasicAuthorization() {
        return Credentials.basic(getHelpApp.getString(R.string.oauth_client_id), getHelpApp.getString(R.string.oauth_client_secret));
    }
}
