// Stand-in for the AWS Cognito sign-in continuation: takes the user's details and finishes sign-in.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public interface AuthenticationContinuation {
    void setAuthenticationDetails(AuthenticationDetails authenticationDetails);

    void continueTask();
}
