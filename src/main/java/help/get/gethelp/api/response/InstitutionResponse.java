/*
 * Institution record with branding colors kept as text and a list of features. Helpers find a
 * feature by name, tell whether it is enabled, and turn color text into a color int.
 */
package help.get.gethelp.api.response;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import java.util.List;

public class InstitutionResponse {

    public int id;
    public String name;
    public String domain;
    public String logo;

    public String headerBackground;
    public String headerForeground;

    public String defaultBackground;
    public String defaultForeground;

    public List<Feature> features;
    public String themeName;

    public Feature getFeatureByName(String featureName) {
        for (Feature feature: features) {
            if (featureName.equals(feature.feature)) {
                return feature;
            }
        }

        return null;
    }

    /**
     * A missing feature counts as disabled, so callers need no null check.
     */
    public boolean isFeatureEnabled(String name) {
        Feature feature = getFeatureByName(name);

        return feature != null && feature.enabled;
    }

    /**
     * Null or empty text falls back to defaultColor; otherwise Color.parseColor reads forms such
     * as #RRGGBB and throws IllegalArgumentException on text it cannot parse.
     */
    public static int getColor(String color, @ColorInt int defaultColor) {
        return TextUtils.isEmpty(color) ? defaultColor : Color.parseColor(color);
    }
}
