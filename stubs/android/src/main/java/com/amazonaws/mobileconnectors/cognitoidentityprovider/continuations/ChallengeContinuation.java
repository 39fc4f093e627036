// Stand-in for the AWS Cognito challenge continuation: the stand-in pool sets no challenges.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public interface ChallengeContinuation {
}
