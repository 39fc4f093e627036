package help.get.gethelp.app.referral

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import help.get.gethelp.api.response.Referral
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.databinding.ViewReferralBinding
import help.get.gethelp.utils.ReferralStorage
import help.get.gethelp.utils.TimeUtils
import javax.inject.Inject

/**
 * A referral row: the client's name and the status. A referral updated since the user last saw it
 * is shown in bold.
 */
class ReferralViewHolder(view: View, private val listener: ReferralClickListener) : RecyclerView.ViewHolder(view) {

    @Inject
    lateinit var referralStorage: ReferralStorage

    private val binding = ViewReferralBinding.bind(view)
    private var referral: Referral? = null

    init {
        binding.root.setOnClickListener {
            referral?.let {
                // Opened now, so no longer unseen; the list is not bound again on return.
                binding.referralName.setTypeface(null, Typeface.NORMAL)
                listener.onReferralClicked(it)
            }
        }
    }

    fun bind(referral: Referral) {
        this.referral = referral
        // A ReferralStorage reads the stored times when made, so a fresh one is injected on each
        // bind to see the times the referral screens stored since.
        GetHelpApp.getComponent().inject(this)
        val status = ReferralUtil.getStatusString(itemView.resources, referral.status)
        binding.referralName.text = "${referral.clientFirstName} ${referral.clientLastName} · $status"
        val lastSeenTime = referralStorage.getLastSeenTime(referral.id)
        val isUnseen = lastSeenTime == null || TimeUtils.parseServerDateTime(referral.updatedAt).time > lastSeenTime
        binding.referralName.setTypeface(null, if (isUnseen) Typeface.BOLD else Typeface.NORMAL)
    }

    interface ReferralClickListener {
        fun onReferralClicked(referral: Referral)
    }
}
