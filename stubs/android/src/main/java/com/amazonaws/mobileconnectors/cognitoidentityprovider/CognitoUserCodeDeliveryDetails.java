// Stand-in for the AWS Cognito confirmation code delivery details: the stand-in pool confirms users
// at once and sends no code, so none is ever made.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public final class CognitoUserCodeDeliveryDetails {

    private CognitoUserCodeDeliveryDetails() {
    }
}
