/*
 * Lists string options as toggle buttons. addOptions appends options and reports the inserted
 * range, every row uses the same check-button layout, and binding always starts a row unchecked.
 */
package help.get.gethelp.app.searchflow.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import help.get.gethelp.R

class SimpleOptionsAdapter : RecyclerView.Adapter<SimpleOptionViewHolder>() {

    private val options = arrayListOf<String>()

    fun addOptions(optionsArray: Array<String>) {
        if (optionsArray.isEmpty()) {
            return
        }
        // Read before adding: with 2 options and 3 new ones, positions 2 to 4 are reported.
        val start = options.size
        options.addAll(optionsArray)
        notifyItemRangeInserted(start, optionsArray.size)
    }

    override fun getItemCount() = options.size

    /**
     * The layout id doubles as the view type and is inflated in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = R.layout.view_check_button

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleOptionViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(viewType, parent, false)
        return SimpleOptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleOptionViewHolder, position: Int) { }

    override fun onBindViewHolder(
        holder: SimpleOptionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Always passes false, so a scrolled-back option shows unchecked.
        holder.bindContent(options[position], false)
    }
}
