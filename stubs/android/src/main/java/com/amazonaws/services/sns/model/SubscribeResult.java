// Stand-in for the AWS SNS subscribe result: the app reads nothing from it.
package com.amazonaws.services.sns.model;

public class SubscribeResult {
}
