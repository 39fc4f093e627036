/*
 * Draws a two-thumb range selector and turns touches into a selected minimum and maximum within
 * configured bounds. The chained setters only store bounds and start values, and nothing on screen
 * changes until apply() clamps the start values into the selection. After that, onDraw and
 * onTouchEvent share selectedMin and selectedMax, mapping between values and x positions along a
 * bar inset by a thumb radius at each end. Every change, whether from apply or from a touch, is
 * reported to the listener truncated to longs.
 */
package help.get.gethelp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that select a range between a minimum and a maximum. The listener gets
 * the selected range as Long values whenever it changes.
 */
public class RangeSeekbar extends View {

    /**
     * One Paint is reused for every shape, so onDraw sets its colour again before each draw call.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue = 0f;
    private float maxStartValue = 100f;
    /**
     * apply and each touch keep minValue <= selectedMin <= selectedMax <= maxValue.
     */
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private int barColor = Color.LTGRAY;
    private int barHighlightColor = Color.GRAY;
    private int leftThumbColor = Color.GRAY;
    private int rightThumbColor = Color.GRAY;
    /**
     * Chosen once on ACTION_DOWN and kept for the MOVE and UP events of the same gesture, so a
     * drag keeps moving the thumb it started on.
     */
    private boolean draggingLeft;
    private OnRangeSeekbarChangeListener listener;

    public RangeSeekbar(Context context) {
        super(context);
    }

    public RangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarHighlightColor(int color) {
        barHighlightColor = color;
        invalidate();
    }

    public void setLeftThumbColor(int color) {
        leftThumbColor = color;
        invalidate();
    }

    public void setRightThumbColor(int color) {
        rightThumbColor = color;
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Storing only, with no clamping or redraw: call apply() after setting values for them to take
     * effect.
     */
    public RangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public RangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public RangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public RangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    /**
     * Commits the values set before: the thumbs go to the start values, kept within the bounds.
     */
    public void apply() {
        selectedMin = clamp(minStartValue);
        // Raising the upper end to selectedMin stops the thumbs from crossing, so start values 70
        // and 30 both end at 70.
        selectedMax = Math.max(selectedMin, clamp(maxStartValue));
        invalidate();
        notifyListener();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb radius is a quarter of the height, so a thumb spans half the view's height;
        // barStart and barWidth inset the bar by the same quarter.
        float radius = getHeight() / 4f;
        float y = getHeight() / 2f;
        float left = toX(selectedMin);
        float right = toX(selectedMax);
        paint.setStrokeWidth(radius / 2f);
        paint.setColor(barColor);
        // The full bar goes first, so the highlighted segment between the thumbs paints over it
        // and the thumbs are drawn last, on top.
        canvas.drawLine(barStart(), y, barStart() + barWidth(), y, paint);
        paint.setColor(barHighlightColor);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(leftThumbColor);
        canvas.drawCircle(left, y, radius, paint);
        paint.setColor(rightThumbColor);
        canvas.drawCircle(right, y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, the first included, moves a thumb straight to the finger, clamped to the
        // bounds.
        float value = clamp(toValue(event.getX()));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The nearer thumb wins, and on a tie the right one is taken. With 20..80, a touch at
            // 50 gives 30 against 30, so the right thumb moves.
            draggingLeft = Math.abs(value - selectedMin) < Math.abs(value - selectedMax);
        }
        if (draggingLeft) {
            // Dragging past the other thumb pins this one to it rather than swapping thumbs.
            selectedMin = Math.min(value, selectedMax);
        } else {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
        notifyListener();
        // Returning true consumes the gesture, so the MOVE and UP events keep arriving here.
        return true;
    }

    private void notifyListener() {
        if (listener != null) {
            // The casts truncate toward zero, so 42.9 is reported as 42.
            listener.valueChanged((long) selectedMin, (long) selectedMax);
        }
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float toX(float value) {
        // Linear map from value to x; an empty or inverted range puts every value at the bar start
        // instead of dividing by zero. With bounds 0..100, barStart 20 and width 200, value 25
        // maps to 20 + 0.25 * 200 = 70.
        return maxValue > minValue ? barStart() + (value - minValue) / (maxValue - minValue) * barWidth() : barStart();
    }

    private float toValue(float x) {
        // Inverse of toX. While the bar has no positive width, every x maps to minValue. With the
        // same numbers, x 70 gives 0 + 50 / 200 * 100 = 25.
        return barWidth() > 0 ? minValue + (x - barStart()) / barWidth() * (maxValue - minValue) : minValue;
    }

    /**
     * The bar runs between the thumbs' centres at either end, a thumb radius in from the padding.
     */
    private float barStart() {
        return getPaddingLeft() + getHeight() / 4f;
    }

    private float barWidth() {
        // Measured from barStart, so a narrow or not-yet-laid-out view gives zero or less, which
        // toValue guards against.
        return getWidth() - getPaddingRight() - getHeight() / 4f - barStart();
    }
}
