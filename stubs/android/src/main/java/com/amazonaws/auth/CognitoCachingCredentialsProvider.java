// Stand-in for the AWS SDK's Cognito credentials provider: there is no AWS, so the identity pool and
// logins are only kept; the stand-in SNS client needs no credentials.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

import java.util.HashMap;
import java.util.Map;

public class CognitoCachingCredentialsProvider {
    private final String identityPoolId;
    private final Map<String, String> logins = new HashMap<>();

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.identityPoolId = identityPoolId;
    }

    public void setLogins(Map<String, String> logins) {
        this.logins.clear();
        this.logins.putAll(logins);
    }
}
