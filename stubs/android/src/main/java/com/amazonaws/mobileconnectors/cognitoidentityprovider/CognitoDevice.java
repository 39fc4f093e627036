// Stand-in for the AWS Cognito tracked device: the stand-in pool tracks no devices, so none is ever made.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public final class CognitoDevice {

    private CognitoDevice() {
    }
}
