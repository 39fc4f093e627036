/*
 * Wraps one MixpanelAPI instance, created with the token from resources, and offers event names,
 * user identification, profile properties and event tracking. identifyUser links an id to the
 * device's current distinct id and points people-profile updates at it, and setUser then writes
 * name and email to that profile. Both sendEvent overloads track an action by name, one of them
 * with string properties converted to JSON.
 */
package help.get.gethelp.utils;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import help.get.gethelp.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MixpanelHelper {
    /**
     * Event names passed as the action to sendEvent. The strings are what Mixpanel records, so
     * changing a value starts a separate event there.
     */
    public static final String SIGN_UP = "View Sign Up";
    public static final String LOGIN = "View Login";
    public static final String EDIT_PROFILE = "Edit Profile";
    public static final String SHARE_SCREEN = "Share Screen";
    public static final String VIEW_PROFILE = "View Profile";
    public static final String VIEW_FAVORITES = "View Favorites";
    public static final String FILTERS = "Filter Search";
    public static final String CHANGE_TERMS = "Results";
    public static final String LOCATION = "Search Location";
    public static final String SCROLL_SEARCH = "More Results";
    public static final String TAP_ON_FACILITY = "Facility Details";
    public static final String PHONE_FACILITY = "Phone Facility";
    public static final String MAP_FACILITY = "Map Facility";
    public static final String SHARE_FACILITY = "Share Facility";
    public static final String SHARE_SEARCH_RESULT = "Share Results";
    public static final String ADD_FAVORITE = "Add Favorite";
    public static final String REMOVE_FAVORITE = "Remove Favorite";
    public static final String CLAIM_FACILITY = "Claim Facility";
    public static final String GALLERY = "Facility Gallery";
    public static final String SUGGESTED_TERM = "Quick Search";
    public static final String FILTER_INSURANCE = "Filter Insurance";
    public static final String CLEAR_FILTERS = "Clear Filters";
    public static final String TYPE = "Type";
    public static final String ORIGIN = "Origin";
    public static final String SEARCH_BY_NAME = "Submit Search";
    public static final String START_SEARCH_INPUT = "Start Search";
    public static final String SUGGESTED_FACILITY = "Quick Facility";
    public static final String FACILITY_WEBSITE = "Facility Website";
    public static final String CURRENT_LOCATION = "Current Location";
    public static final String EXACT_LOCATION = "Exact Location";
    public static final String LOCATION_SCREEN = "Location Screen";

    private MixpanelAPI mixpanel;

    public MixpanelHelper(Context context) {
        // getInstance returns the shared instance for this context and token, so several helpers
        // track through the same queue.
        mixpanel = MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel_token));
    }

    public void identifyUser(String uuid) {
        // alias links the given uuid to the distinct id this device currently uses, and identify
        // then sends people updates to that same distinct id.
        mixpanel.alias(uuid, mixpanel.getDistinctId());
        mixpanel.getPeople().identify(mixpanel.getDistinctId());
    }

    /**
     * If building the JSON throws, the error is logged at debug level and the profile update is
     * skipped.
     */
    public void setUser(String name, String email) {
        try {
            JSONObject json = new JSONObject();
            json.put("name", name);
            json.put("email", email);
            mixpanel.getPeople().set(json);
        } catch (JSONException e) {
            Timber.d(e, "setUser error");
        }
    }

    public void sendEvent(String action) {
        mixpanel.track(action);
    }

    public void sendEvent(String action, Map<String, String> properties) {
        // Each map entry becomes a string property of the tracked event.
        JSONObject json = new JSONObject(properties);
        mixpanel.track(action, json);
    }
}
