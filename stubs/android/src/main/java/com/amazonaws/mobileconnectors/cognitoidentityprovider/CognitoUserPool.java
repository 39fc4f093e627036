// Stand-in for the AWS Cognito user pool: the sign-in service can't be had, so users and passwords
// live in this object's memory for the process, and the handlers are called at once.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class CognitoUserPool {
    private final Map<String, String> passwords = new ConcurrentHashMap<>();

    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret, Regions region) {
    }

    /**
     * New users are confirmed at once, so no code delivery details are given.
     */
    public void signUpInBackground(String userId, String password, CognitoUserAttributes userAttributes,
                                   Map<String, String> validationData, SignUpHandler handler) {
        if (password == null) {
            handler.onFailure(new Exception("A password is required."));
            return;
        }
        if (passwords.putIfAbsent(userId, password) != null) {
            handler.onFailure(new UsernameExistsException("User already exists"));
            return;
        }
        handler.onSuccess(getUser(userId), true, null);
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(this, userId);
    }

    boolean checkPassword(String userId, String password) {
        return passwords.containsKey(userId) && Objects.equals(passwords.get(userId), password);
    }
}
