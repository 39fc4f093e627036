/*
 * Fills one row with a time-period set's name and a text listing its periods, one per line. Each
 * period reads as the start hour, then the minutes only when they are not zero, then the
 * lower-cased am/pm marker, and the end follows the same pattern. For example, 9:00 AM to 5:30 PM
 * gives "9 am - 5:30 pm". An empty period list leaves the text empty.
 */
package help.get.gethelp.app.facility.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import help.get.gethelp.api.response.Facility
import help.get.gethelp.databinding.RowHourOperationBinding

import java.util.Locale

class HourViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding = RowHourOperationBinding.bind(view)

    fun bind(timePeriodSet: Facility.TimePeriodSet) = with(viewBinding) {
        hourName.text = timePeriodSet.name
        val timesBuilder = StringBuilder()
        timePeriodSet.timePeriods.forEach { hour ->
            if (timesBuilder.isNotEmpty()) {
                timesBuilder.append('\n')
            }
            timesBuilder.append(hour.hourStart)
            if (hour.minStart != 0) {
                timesBuilder.append(String.format(":%02d", hour.minStart))
            }
            timesBuilder.append(" ")
            timesBuilder.append(hour.amPmStart.toLowerCase(Locale.getDefault()))

            timesBuilder.append(" - ")
            timesBuilder.append(hour.hourEnd)
            if (hour.minEnd != 0) {
                timesBuilder.append(String.format(":%02d", hour.minEnd))
            }
            timesBuilder.append(" ")
            timesBuilder.append(hour.amPmEnd.toLowerCase(Locale.getDefault()))
        }
        hourText.text = timesBuilder
    }
}
