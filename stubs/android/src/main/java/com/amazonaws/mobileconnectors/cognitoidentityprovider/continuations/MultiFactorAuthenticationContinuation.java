// Stand-in for the AWS Cognito MFA continuation: the stand-in pool asks for no MFA code.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public interface MultiFactorAuthenticationContinuation {
    void continueTask();
}
