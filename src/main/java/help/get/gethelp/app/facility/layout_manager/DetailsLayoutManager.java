/*
 * A LinearLayoutManager that refuses vertical scrolling, so the list lays out its rows without
 * scrolling them itself. Its constructors only pass their arguments to the parent.
 */
package help.get.gethelp.app.facility.layout_manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class DetailsLayoutManager extends LinearLayoutManager {

    public DetailsLayoutManager(Context context) {
        super(context);
    }

    public DetailsLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public DetailsLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
