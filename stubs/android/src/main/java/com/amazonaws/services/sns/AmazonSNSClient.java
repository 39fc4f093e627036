// Stand-in for the AWS SNS client: the push service can't be had, so endpoints are kept in this
// process's memory and subscribing always succeeds.
package com.amazonaws.services.sns;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.DeleteEndpointRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.SubscribeResult;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AmazonSNSClient {
    /** Endpoint ARN to device token, shared by every client in the process. */
    private static final Map<String, String> ENDPOINTS = new ConcurrentHashMap<>();

    private Region region;

    public AmazonSNSClient(CognitoCachingCredentialsProvider credentialsProvider) {
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    /**
     * The same application and token always give the same ARN.
     */
    public CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
        String id = UUID.nameUUIDFromBytes(request.getToken().getBytes(StandardCharsets.UTF_8)).toString();
        String endpointArn = request.getPlatformApplicationArn().replace(":app/", ":endpoint/") + "/" + id;
        ENDPOINTS.put(endpointArn, request.getToken());
        CreatePlatformEndpointResult result = new CreatePlatformEndpointResult();
        result.setEndpointArn(endpointArn);
        return result;
    }

    public SubscribeResult subscribe(SubscribeRequest request) {
        SubscribeResult result = new SubscribeResult();
        result.setSubscriptionArn(request.getTopicArn() + ":" + UUID.randomUUID());
        return result;
    }

    public void deleteEndpoint(DeleteEndpointRequest request) {
        ENDPOINTS.remove(request.getEndpointArn());
    }
}
