/*
 * Maps each referral status to its display label, read from resources so it follows the device
 * locale. The when has no else branch, so adding a constant to Referral.Status stops this from
 * compiling until it gets a label. The cancelled, expired and other outcomes use separate strings
 * depending on whether the referral had been accepted.
 */
package help.get.gethelp.app.referral

import android.content.res.Resources

import help.get.gethelp.R
import help.get.gethelp.api.response.Referral

object ReferralUtil {
    fun getStatusString(resources: Resources, status: Referral.Status): String = when (status) {
        Referral.Status.OPEN -> resources.getString(R.string.open)
        Referral.Status.OPEN_CANCEL -> resources.getString(R.string.cancelled)
        Referral.Status.ACCEPTED -> resources.getString(R.string.accepted)
        Referral.Status.ACCEPTED_PENDING -> resources.getString(R.string.accepted_pending_arrival)
        Referral.Status.DECLINED -> resources.getString(R.string.declined)
        Referral.Status.EXPIRED -> resources.getString(R.string.expired)
        Referral.Status.ACCEPTED_CANCEL -> resources.getString(R.string.accepted_cancelled)
        Referral.Status.ACCEPTED_EXPIRED -> resources.getString(R.string.accepted_expired)
        Referral.Status.ACCEPTED_OTHER -> resources.getString(R.string.accepted_other)
        Referral.Status.OTHER -> resources.getString(R.string.other)
    }
}
