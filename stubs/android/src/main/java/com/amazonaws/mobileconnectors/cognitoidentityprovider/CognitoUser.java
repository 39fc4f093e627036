// Stand-in for the AWS Cognito user: signs in against the stand-in CognitoUserPool's memory.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;

import java.util.UUID;

public class CognitoUser {
    private final CognitoUserPool pool;
    private final String userId;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    /**
     * No session is cached, so the handler is always asked for the authentication details.
     */
    public void getSessionInBackground(AuthenticationHandler handler) {
        handler.getAuthenticationDetails(new AuthenticationContinuation() {
            private AuthenticationDetails details;

            @Override
            public void setAuthenticationDetails(AuthenticationDetails authenticationDetails) {
                details = authenticationDetails;
            }

            @Override
            public void continueTask() {
                // The password is compared with the pool's in-memory map; the SDK sends it to the
                // Cognito service instead.
                if (details != null && pool.checkPassword(details.getUserId(), details.getPassword()))
                    handler.onSuccess(new CognitoUserSession(new CognitoIdToken("local." + UUID.randomUUID())), null);
                else
                    handler.onFailure(new Exception("Incorrect username or password."));
            }
        }, userId);
    }

    /**
     * This stub does nothing here, while the SDK's signOut clears the user's cached tokens.
     */
    public void signOut() {
    }
}
