/*
 * Facility record as received from the API, with contact, location, rating and bed-count fields
 * plus nested lists of service categories, accreditations, licenses, insurances, opening hours and
 * levels of care. The nested static classes describe the entries of those lists, and
 * ServiceCategory in turn holds Service items. Three helpers derive values from the raw fields:
 * whether a thumbnail exists, the distance as a number, and a comma-joined location string.
 */
package help.get.gethelp.api.response;

import android.text.TextUtils;

import java.util.List;

public class Facility {

    public int id;
    public int beds;
    public int status;
    public int freeBeds;
    public int rating;
    public boolean premium;
    public boolean referralsAllowed;
    public boolean favorite;
    public boolean accredited;

    public String name;
    public String thumbnailUrl;
    public String additionalWebsite;
    public String secondAdditionalWebsite;
    public String address1;
    public String address2;
    public String city;
    public String state;
    public String zipCode;
    public String intakePhone;
    public String tollFreePhone;
    public String website;
    public String phone;
    public String facebookUrl;
    public String twitterUrl;
    public String summary;
    public String description;
    /**
     * Kept as text; getDistance turns it into a number.
     */
    public String distance;
    public String email;
    public String admissionsEmail;

    public double latitude;
    public double longitude;

    public List<ServiceCategory> serviceCategories;
    public List<Accreditation> accreditations;
    public List<Licensing> licenses;
    public List<Insurance> insurances;
    public List<TimePeriodSet> hours;
    public List<LevelOfCare> levelsOfCare;

    /**
     * True only when thumbnailUrl is neither null nor empty.
     */
    public boolean imageExist() {
        return !TextUtils.isEmpty(thumbnailUrl);
    }

    /**
     * Null or empty text gives 0; otherwise the text is parsed, so "2.5" becomes 2.5, and
     * non-numeric text throws NumberFormatException.
     */
    public double getDistance() {
        if (distance == null || distance.isEmpty()) {
            return 0;
        } else return Double.valueOf(distance);
    }

    /**
     * Joins state, city, first address line and zip code with bare commas, so parts S, C, A and Z
     * give S,C,A,Z; a null part prints as null.
     */
    public String getFullLocationName() {
        return state + "," + city + "," + address1 + "," + zipCode;
    }

    public static class Accreditation {
        public String description;
        public int id;
        public String name;
        public String imageUrl;
    }

    public static class ServiceCategory {
        public int id;
        public String name;
        public boolean active;
        public String code;
        public String type;
        public List<Service> services;
    }

    public static class Licensing {
        public String description;
        public int id;
        public String number;
        public String state;
    }

    public static class LevelOfCare {
        public int id;
        public String name;
        public String rate;
    }

    /**
     * One interval with hour and minute for each end, and each end's AM/PM kept as separate text.
     */
    public static class TimePeriod {
        public String amPmEnd;
        public String amPmStart;
        public int hourEnd;
        public int hourStart;
        public int minEnd;
        public int minStart;
    }

    /**
     * Groups time periods with the days they apply to, the days given as integers.
     */
    public static class TimePeriodSet {
        public List<TimePeriod> timePeriods;
        public List<Integer> daysOfTheWeek;
        public String name;
    }
}
