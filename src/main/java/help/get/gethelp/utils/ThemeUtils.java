/*
 * Applies an institution's header colors from an InstitutionResponse to the status bar, a Toolbar,
 * menu icons and a BottomNavigationView, and also resolves theme color attributes. Each setter
 * returns early on a null response. Otherwise it passes the response's color field and a fallback
 * to InstitutionResponse.getColor, and a result of 0 skips that part of the styling. Background
 * colors go to surfaces, while foreground colors go to text and icon tints.
 */
package help.get.gethelp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Menu;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import help.get.gethelp.R;
import help.get.gethelp.api.response.InstitutionResponse;

public class ThemeUtils {

    public static void setStatusBarColors(@NonNull Activity activity, @Nullable InstitutionResponse response) {
        if (response == null) {
            return;
        }

        int headerBackgroundColor = InstitutionResponse.getColor(response.headerBackground,
                ContextCompat.getColor(activity, R.color.header_background));

        if (headerBackgroundColor != 0) {
            activity.getWindow().setStatusBarColor(headerBackgroundColor);
        }
    }

    public static void setHeaderColors(@NonNull Toolbar toolbar, @Nullable InstitutionResponse response) {
        if (response == null) {
            return;
        }

        // decide on default headerBackgroundColor
        int headerBackgroundColor = InstitutionResponse.getColor(response.headerBackground,
                ContextCompat.getColor(toolbar.getContext(), R.color.header_background));

        // apply headerBackgroundColor
        if (headerBackgroundColor != 0) {
            toolbar.setBackgroundColor(headerBackgroundColor);
        }

        // decide on default headerForegroundColor
        int headerForegroundColor = InstitutionResponse.getColor(response.headerForeground,
                ContextCompat.getColor(toolbar.getContext(), R.color.header_foreground));

        // apply headerForegroundColor
        if (headerForegroundColor != 0) {
            toolbar.setTitleTextColor(headerForegroundColor);
            toolbar.setSubtitleTextColor(headerForegroundColor);
            toolbar.getOverflowIcon().setTint(headerForegroundColor);
            // The navigation icon is optional, so it is tinted only when the toolbar has one.
            if (toolbar.getNavigationIcon() != null) {
                toolbar.getNavigationIcon().setTint(headerForegroundColor);
            }
        }
    }

    /**
     * Unlike the other setters, the fallback is the caller's defaultColor rather than a color
     * resource.
     */
    public static void setMenuItemColors(@NonNull Menu menu, @Nullable InstitutionResponse response, int defaultColor) {
        if (response == null) {
            return;
        }

        int headerForegroundColor = InstitutionResponse.getColor(response.headerForeground, defaultColor);

        if (headerForegroundColor != 0) {
            for (int i = 0, n = menu.size(); i < n; i++) {
                Drawable d = menu.getItem(i).getIcon();

                // Items without an icon are skipped.
                if (d != null) {
                    d.setTint(headerForegroundColor);
                }
            }
        }
    }

    public static void setBottomNavColors(@NonNull BottomNavigationView bottomNav, @Nullable InstitutionResponse response) {
        if (response == null) {
            return;
        }

        int headerBackgroundColor = InstitutionResponse.getColor(response.headerBackground,
                ContextCompat.getColor(bottomNav.getContext(), R.color.header_background));

        if (headerBackgroundColor != 0) {
            bottomNav.setBackgroundColor(headerBackgroundColor);
        }

        int headerForegroundColor = InstitutionResponse.getColor(response.headerForeground,
                ContextCompat.getColor(bottomNav.getContext(), R.color.header_foreground));

        // Disabled and unchecked items take the foreground color faded, as the default tint does.
        if (headerForegroundColor != 0) {
            // States are matched in order: disabled first at alpha 0x61, then checked at full
            // color, and the empty set catches enabled unchecked items at alpha 0x99. With a white
            // foreground 0xFFFFFFFF, disabled items get 0x61FFFFFF and unchecked items get
            // 0x99FFFFFF.
            ColorStateList itemColors = new ColorStateList(
                    new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_checked}, {}},
                    new int[]{ColorUtils.setAlphaComponent(headerForegroundColor, 0x61), headerForegroundColor,
                            ColorUtils.setAlphaComponent(headerForegroundColor, 0x99)});
            bottomNav.setItemIconTintList(itemColors);
            bottomNav.setItemTextColor(itemColors);
        }
    }

    /**
     * Resolves the attribute through the theme, following references, and returns the raw data
     * word. That word is a color only when the attribute resolves to a color value, and it stays 0
     * when the attribute is not found.
     */
    public static int getAttributeColor(@NonNull Context context, @AttrRes int attrId){
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, typedValue, true);
        return typedValue.data;
    }

}
