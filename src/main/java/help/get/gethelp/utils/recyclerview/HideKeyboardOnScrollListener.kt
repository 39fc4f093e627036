/*
 * Adds up vertical scroll distance during a gesture and calls ViewUtils.hideKeyboard once the
 * running total reaches a threshold taken from a dimension resource, in either direction; the
 * total resets when scrolling goes idle or the keyboard is hidden.
 */
package help.get.gethelp.utils.recyclerview

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import help.get.gethelp.R
import help.get.gethelp.utils.ViewUtils
import kotlin.math.abs

class HideKeyboardOnScrollListener(resources: Resources) : RecyclerView.OnScrollListener() {

    private val threshold = resources.getDimensionPixelOffset(R.dimen.scroll_hide_keyboard_offset)
    private var totalScroll = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
            totalScroll = 0

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Since dy is signed, opposite scrolls cancel: with a threshold of 50, +30 then -30 leaves
        // 0 and triggers nothing.
        totalScroll += dy
        if (abs(totalScroll) >= threshold) {
            ViewUtils.hideKeyboard(recyclerView)
            totalScroll = 0
        }
    }
}
