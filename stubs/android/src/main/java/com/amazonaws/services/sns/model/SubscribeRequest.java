// Stand-in for the AWS SNS subscribe request: a topic, a protocol and an endpoint.
package com.amazonaws.services.sns.model;

public class SubscribeRequest {
    private String topicArn;
    private String protocol;
    private String endpoint;

    public String getTopicArn() {
        return topicArn;
    }

    public void setTopicArn(String topicArn) {
        this.topicArn = topicArn;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
