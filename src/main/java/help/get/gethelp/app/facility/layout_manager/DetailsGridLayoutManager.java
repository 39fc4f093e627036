/*
 * A GridLayoutManager that refuses vertical scrolling, so the list lays out its rows without
 * scrolling them itself. Its constructors only pass their arguments to the parent.
 */
package help.get.gethelp.app.facility.layout_manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class DetailsGridLayoutManager extends GridLayoutManager {

    public DetailsGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public DetailsGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DetailsGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
