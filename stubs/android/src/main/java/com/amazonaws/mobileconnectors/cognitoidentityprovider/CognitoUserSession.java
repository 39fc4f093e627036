// Stand-in for the AWS Cognito user session: holds the id token issued by the stand-in pool.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;

public class CognitoUserSession {
    private final CognitoIdToken idToken;

    CognitoUserSession(CognitoIdToken idToken) {
        this.idToken = idToken;
    }

    public CognitoIdToken getIdToken() {
        return idToken;
    }
}
