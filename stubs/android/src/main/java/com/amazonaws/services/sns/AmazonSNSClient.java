// Stand-in for the AWS SNS client: the push service can't be had, so an endpoint ARN is made from
// the device token and subscribing always succeeds.
package com.amazonaws.services.sns;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.DeleteEndpointRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.SubscribeResult;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AmazonSNSClient {
    public AmazonSNSClient(CognitoCachingCredentialsProvider credentialsProvider) {
    }

    public void setRegion(Region region) {
    }

    /**
     * The same application and token always give the same ARN.
     */
    public CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
        String id = UUID.nameUUIDFromBytes(request.getToken().getBytes(StandardCharsets.UTF_8)).toString();
        String endpointArn = request.getPlatformApplicationArn().replace(":app/", ":endpoint/") + "/" + id;
        CreatePlatformEndpointResult result = new CreatePlatformEndpointResult();
        result.setEndpointArn(endpointArn);
        return result;
    }

    public SubscribeResult subscribe(SubscribeRequest request) {
        return new SubscribeResult();
    }

    public void deleteEndpoint(DeleteEndpointRequest request) {
    }
}
