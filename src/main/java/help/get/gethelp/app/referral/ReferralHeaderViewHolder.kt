/*
 * Shows a date header in the referral list as "today", "yesterday" or a formatted date. bind
 * parses the server timestamp, then compares its day-of-year and year with now and with one day
 * earlier, using the device's default time zone and locale. Each holder keeps one Calendar and one
 * formatter and reuses them on every bind.
 */
package help.get.gethelp.app.referral

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import help.get.gethelp.R
import help.get.gethelp.databinding.ViewReferralHeaderBinding
import help.get.gethelp.utils.TimeUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * View holder for a referral date header item.
 */
class ReferralHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ViewReferralHeaderBinding.bind(view)
    /**
     * Abbreviated weekday and month, unpadded day, four-digit year, with names in the default
     * locale.
     */
    private val printFormat = SimpleDateFormat("EEE MMM d, yyyy", Locale.getDefault())
    /**
     * Reused across the steps of bind, and each step resets its time before reading it.
     */
    private val calendar: Calendar = Calendar.getInstance()

    fun bind(dateIso8601: String) {
        val date = TimeUtils.parseServerDateTime(dateIso8601)

        // Format the date
        calendar.time = date
        val day = calendar.get(Calendar.DAY_OF_YEAR)
        val year = calendar.get(Calendar.YEAR)
        calendar.timeInMillis = System.currentTimeMillis()
        val dayToday = calendar.get(Calendar.DAY_OF_YEAR)
        val yearToday = calendar.get(Calendar.YEAR)
        // The year is compared as well, since the same day-of-year comes up in every year.
        if (day == dayToday && year == yearToday) {
            // Today
            binding.headerText.setText(R.string.today)
        } else {
            // Calendar rolls the year over, so on January 1 this yields day 365 or 366 of the
            // previous year, which is why yearYesterday is read again.
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            val dayYesterday = calendar.get(Calendar.DAY_OF_YEAR)
            val yearYesterday = calendar.get(Calendar.YEAR)
            if (day == dayYesterday && year == yearYesterday) {
                // Yesterday
                binding.headerText.setText(R.string.yesterday)
            } else {
                // Other day
                binding.headerText.text = printFormat.format(date)
            }
        }
    }
}
