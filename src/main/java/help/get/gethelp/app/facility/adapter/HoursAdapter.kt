/*
 * Holds a growing list of time-period sets for a RecyclerView and shows each one through an
 * HourViewHolder. Callers append with addHours and empty the list with clear. Both change the
 * backing list first and then send the matching range notification, so the RecyclerView's view of
 * the data stays in step with getItemCount.
 */
package help.get.gethelp.app.facility.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import help.get.gethelp.R
import help.get.gethelp.api.response.Facility
import help.get.gethelp.app.facility.viewholder.HourViewHolder

class HoursAdapter : RecyclerView.Adapter<HourViewHolder>() {

    private val hours = ArrayList<Facility.TimePeriodSet>()

    fun addHours(newHours: List<Facility.TimePeriodSet>) {
        if (newHours.isEmpty()) {
            return
        }
        val oldSize = hours.size
        hours.addAll(newHours)
        notifyItemRangeInserted(oldSize, newHours.size)
    }

    fun clear() {
        val dataSize = hours.size
        if (dataSize > 0) {
            hours.clear()
            notifyItemRangeRemoved(0, dataSize)
        }
    }

    override fun getItemCount(): Int = hours.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourViewHolder =
        HourViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: HourViewHolder, position: Int) {
        holder.bind(hours[position])
    }

    /**
     * The layout resource id doubles as the view type, and onCreateViewHolder inflates that id
     * directly.
     */
    override fun getItemViewType(position: Int): Int = R.layout.row_hour_operation

}
