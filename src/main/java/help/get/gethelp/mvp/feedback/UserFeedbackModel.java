/*
 * Wraps the feedback API call. It builds a FeedbackRequest from a device id and feedback text and
 * returns the API's Single unchanged, leaving subscription and threading to the caller.
 */
package help.get.gethelp.mvp.feedback;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.api.request.FeedbackRequest;

import io.reactivex.Single;

import javax.inject.Inject;

public class UserFeedbackModel {

    private GetHelpAPI api;

    @Inject
    public UserFeedbackModel(GetHelpAPI api){
        this.api = api;
    }

    public Single<Object> sendFeedback(String deviceID, String feedback){
        FeedbackRequest request = new FeedbackRequest();
        request.deviceId = deviceID;
        request.feedback = feedback;
        return  api.sendFeedback(request);
    }

}
