package help.get.gethelp.app.referral

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import help.get.gethelp.R
import help.get.gethelp.api.response.Referral
import help.get.gethelp.utils.TimeUtils
import help.get.gethelp.utils.recyclerview.BindListener
import java.util.Calendar

/**
 * Referrals in the order given (newest first), each day's rows under a date header.
 * bindListener is told the position of every referral row bound, so the caller can page.
 */
class ReferralsAdapter(
    private val bindListener: BindListener,
    private val clickListener: ReferralViewHolder.ReferralClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A header is an ISO date string that starts a new day; a row is a referral.
     */
    private val items = ArrayList<Any>()

    fun addReferrals(newReferrals: List<Referral>) {
        if (newReferrals.isEmpty()) {
            return
        }
        val oldSize = items.size
        newReferrals.forEach { referral ->
            if ((items.lastOrNull() as? Referral)?.let { isSameDay(it.createdAt, referral.createdAt) } != true) {
                items.add(referral.createdAt)
            }
            items.add(referral)
        }
        notifyItemRangeInserted(oldSize, items.size - oldSize)
    }

    fun clear() {
        val dataSize = items.size
        items.clear()
        notifyItemRangeRemoved(0, dataSize)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is Referral) R.layout.view_referral else R.layout.view_referral_header

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.view_referral) {
            ReferralViewHolder(view, clickListener)
        } else {
            ReferralHeaderViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is ReferralViewHolder && item is Referral) {
            holder.bind(item)
            bindListener.onBind(position)
        } else if (holder is ReferralHeaderViewHolder && item is String) {
            holder.bind(item)
        }
    }

    /**
     * Compares calendar days in the device's time zone, as the header shows them.
     */
    private fun isSameDay(first: String, second: String): Boolean {
        val firstDay = Calendar.getInstance().apply { time = TimeUtils.parseServerDateTime(first) }
        val secondDay = Calendar.getInstance().apply { time = TimeUtils.parseServerDateTime(second) }
        return firstDay.get(Calendar.YEAR) == secondDay.get(Calendar.YEAR)
                && firstDay.get(Calendar.DAY_OF_YEAR) == secondDay.get(Calendar.DAY_OF_YEAR)
    }
}
