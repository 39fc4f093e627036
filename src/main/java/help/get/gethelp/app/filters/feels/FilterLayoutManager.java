/*
 * LinearLayoutManager whose vertical scrolling can be switched off and on at run time. Horizontal
 * scrolling is left as the parent class handles it.
 */
package help.get.gethelp.app.filters.feels;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class FilterLayoutManager extends LinearLayoutManager {

    /**
     * Starts true so the list scrolls normally until disableScroll is called.
     */
    private boolean scrollMode = true;

    FilterLayoutManager(Context context) {
        super(context);
    }

    FilterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    FilterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // RecyclerView asks this each time it handles a vertical scroll, so a change takes effect
        // on the next gesture without any re-layout.
        return scrollMode;
    }

    public void disableScroll() {
        scrollMode = false;
    }

    public void enableScroll() {
        scrollMode = true;
    }
}
