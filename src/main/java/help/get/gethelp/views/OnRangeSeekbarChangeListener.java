/*
 * Callback for a range seek bar that reports both ends as Number, so integer and decimal ranges
 * can share one listener.
 */
package help.get.gethelp.views;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
