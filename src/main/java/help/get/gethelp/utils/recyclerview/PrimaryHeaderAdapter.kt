/*
 * Provides at most one header row, shown only while the title is non-null and non-empty, so it
 * yields zero or one item. Assigning title tells RecyclerView whether row 0 was inserted, changed
 * or removed, which keeps the reported item count consistent with the notifications.
 */
package help.get.gethelp.utils.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import help.get.gethelp.R
import help.get.gethelp.databinding.ViewHeaderPrimaryBinding

class PrimaryHeaderAdapter(title: String) :
    RecyclerView.Adapter<PrimaryHeaderAdapter.PrimaryHeaderViewHolder>() {

    var title: String? = null
        set(value) {
            // Compares whether a row was shown before and after; null to empty notifies nothing,
            // while "A" to "" removes item 0.
            if (value != field) {
                val hadTitle = !field.isNullOrEmpty()
                field = value
                val hasTitle = !value.isNullOrEmpty()

                when {
                    hadTitle && hasTitle -> notifyItemChanged(0)
                    hadTitle && !hasTitle -> notifyItemRemoved(0)
                    !hadTitle && hasTitle -> notifyItemInserted(0)
                }
            }
        }

    init {
        // Sends the constructor argument through the setter so the same notification rules apply.
        this.title = title
    }

    override fun getItemCount(): Int = if (!title.isNullOrEmpty()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimaryHeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        return PrimaryHeaderViewHolder(view)
    }

    override fun onBindViewHolder(holder: PrimaryHeaderViewHolder, position: Int) {
        // The assertion holds because a row is bound only while getItemCount returns 1, meaning
        // the title is non-empty.
        holder.bind(title!!)
    }

    /**
     * The layout resource ID doubles as the view type, and onCreateViewHolder inflates it
     * directly.
     */
    override fun getItemViewType(position: Int): Int = R.layout.view_header_primary

    class PrimaryHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = ViewHeaderPrimaryBinding.bind(itemView)

        fun bind(string: String) {
            with(binding) {
                header.text = string
            }
        }
    }
}
