// Stand-in for the AWS SDK's UsernameExistsException: sign-up of a user the stand-in pool already has.
package com.amazonaws.services.cognitoidentityprovider.model;

public class UsernameExistsException extends RuntimeException {

    public UsernameExistsException(String message) {
        super(message);
    }
}
