/*
 * Static helpers that bind numbers to views. They show a rating as five star images, show a rating
 * percentage with a colored flag, and turn an availability code into colored text. A further
 * helper hides the soft keyboard.
 */
package help.get.gethelp.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import help.get.gethelp.R;

public class ViewUtils {
    private static final int RATING_LOW = 2;
    private static final int RATING_HIGH = 12;

    /**
     * Star i (0-based) is full from 20*i+12 and half from 20*i+2, otherwise empty; e.g. rating 47
     * gives stars 0 and 1 full (12, 32), star 2 half (42 ≤ 47 < 52), and stars 3 and 4 empty;
     * imageStars needs at least five entries.
     */
    public static void bindRating(ImageView[] imageStars, int rating) {
        for (int i = 0; i < 5; i++) {
            int low = 20 * i + RATING_LOW;
            int high = 20 * i + RATING_HIGH;
            ImageView imageView = imageStars[i];
            if (rating >= high) {
                imageView.setImageResource(R.drawable.ic_star);
            } else if (rating >= low) {
                imageView.setImageResource(R.drawable.ic_star_half);
            } else {
                imageView.setImageResource(R.drawable.ic_star_border);
            }
        }
    }

    public static void calculateRating(TextView viewToBind, int givenRating) {
        int flag;
        // 70 and up is good, 40 to 69 is meh, and below 40 is bad; e.g. exactly 40 gives meh.
        if (givenRating >= 70) {
            flag = R.drawable.ic_flag_rating_good;
        } else if (givenRating >= 40) {
            flag = R.drawable.ic_flag_rating_meh;
        } else {
            flag = R.drawable.ic_flag_rating_bad;
        }
        // The flag goes on the left; 0 leaves the other three sides without a drawable.
        viewToBind.setCompoundDrawablesWithIntrinsicBounds(flag, 0, 0, 0);
        viewToBind.setText(viewToBind.getContext().getString(R.string.rating_percentage, givenRating));
    }

    public static void bindAvailability(TextView availabilityView, int availability) {
        // Codes 1 to 3 set both text and color; any other code clears the text but leaves the
        // previous color in place.
        switch (availability) {
            case 1:
                availabilityView.setText(R.string.available);
                availabilityView.setTextColor(ContextCompat.getColor(availabilityView.getContext(), R.color.status_available));
                break;
            case 2:
                availabilityView.setText(R.string.unavailable);
                availabilityView.setTextColor(ContextCompat.getColor(availabilityView.getContext(), R.color.status_unavailable));
                break;
            case 3:
                availabilityView.setText(R.string.call_for_availability);
                availabilityView.setTextColor(ContextCompat.getColor(availabilityView.getContext(), R.color.status_call_for_availability));
                break;
            default:
                availabilityView.setText(null);
                break;
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view should be attached to a window when this is
        // called.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
