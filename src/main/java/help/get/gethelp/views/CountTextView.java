/*
 * Text view that animates its displayed integer from the number currently shown to a new target
 * over two seconds. Values of 1000 and above are shown with comma group separators. The current
 * text must parse as an integer once its commas are removed.
 */
package help.get.gethelp.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountTextView extends AppCompatTextView {

    private int endCount;

    public CountTextView(Context context) {
        super(context);
    }

    public CountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateCount(int value) {
        this.endCount = value;

        // Empty or non-numeric text throws NumberFormatException here.
        int startCount = Integer.valueOf(getText().toString().replace(",", ""));
        // When the values are equal, no animation runs, but endCount is still updated.
        if (startCount != endCount) {
            ValueAnimator animator = ValueAnimator.ofInt(startCount, endCount);
            animator.setDuration(2000L);
            animator.addUpdateListener(animation -> {
                int count = (Integer) animation.getAnimatedValue();
                if (count < 1000) {
                    setText(String.valueOf(count));
                } else {
                    StringBuilder stringBuilder = new StringBuilder(String.valueOf(count));
                    // Inserts commas every three digits from the right: for 1234567 (length 7),
                    // inserting at 4 and then at 1 gives "1,234,567".
                    for (int i = stringBuilder.length() - 3; i > 0; i -= 3)
                        stringBuilder.insert(i, ',');
                    setText(stringBuilder.toString());
                }
            });
            animator.start();
        }
    }

    /**
     * Returns the last target, even while the animation is still counting toward it.
     */
    public int getEndCount() {
        return endCount;
    }

}
