/*
 * Holds a device id and a feedback string; the four constants are ready-made values a caller can
 * put in feedback.
 */
package help.get.gethelp.api.request;

public class FeedbackRequest {

    public static final String SERVICE_RESISTANT = "SERVICE_RESISTANT";

    public static final String CONNECTED_TO_SERVICE = "CONNECTED_TO_SERVICE";

    public static final String NOT_CONNECTED_TO_SERVICE = "NOT_CONNECTED_TO_SERVICE";

    public static final String CLOSED_APP = "CLOSED_APP";

    public String deviceId;

    public String feedback;
}
