/*
 * Shows one referral loaded by the view model and lets the user change its status. The referral
 * observer fills every text view and stores a last-seen time, which the referral list compares
 * with updatedAt to decide on bold. A tap on the status lists every other status in declaration
 * order, and the chosen status goes to the view model. The progress, close and snackbar streams
 * drive the spinner, the finish and the messages.
 */
package help.get.gethelp.app.referral.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import help.get.gethelp.R
import help.get.gethelp.api.response.Referral
import help.get.gethelp.app.referral.ReferralUtil
import help.get.gethelp.databinding.ActivityViewReferralBinding
import help.get.gethelp.utils.TimeUtils
import kotlin.math.max

/**
 * Shows one referral. Tapping the status offers the other statuses to set.
 */
class ViewReferralActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_REFERRAL_ID = "referral_id"
        private const val EXTRA_REFERRAL = "referral"

        /**
         * The referral, when given, shows at once while the screen loads the current one.
         */
        fun getActivityIntent(context: Context, referralId: Int, referral: Referral?): Intent {
            return Intent(context, ViewReferralActivity::class.java).also {
                it.putExtra(EXTRA_REFERRAL_ID, referralId)
                // No extra when absent: a null one would reach the referral observer.
                referral?.let { r -> it.putExtra(EXTRA_REFERRAL, r) }
            }
        }
    }

    private lateinit var binding: ActivityViewReferralBinding
    private val viewModel: ViewReferralViewModel by viewModels()
    /**
     * Date and time, with the year and a short month name, formatted for the device locale.
     */
    private val dateFormatMask = DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or
        DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.statusText.setOnClickListener {
            // A tap before the referral has arrived does nothing.
            val referral = viewModel.referral.value ?: return@setOnClickListener
            // The current status is left out, so the dialog's index, which, points straight into
            // this filtered list.
            val statuses = Referral.Status.values().filter { it != referral.status }
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.status)
                .setItems(statuses.map { ReferralUtil.getStatusString(resources, it) }.toTypedArray()) { _, which ->
                    viewModel.updateStatus(statuses[which])
                }
                .show()
        }

        // Runs for each referral value, so the seen time is stored again each time one arrives.
        // Example: a device clock of 1000 and updatedAt of 1500 stores 1500, so updatedAt is not
        // later than the seen time and the row shows normal.
        viewModel.referral.observe(this) {
            binding.statusText.text = ReferralUtil.getStatusString(resources, it.status)
            binding.dateText.text =
                DateUtils.formatDateTime(this, TimeUtils.parseServerDateTime(it.createdAt).time, dateFormatMask)
            binding.updatedDateText.text =
                DateUtils.formatDateTime(this, TimeUtils.parseServerDateTime(it.updatedAt).time, dateFormatMask)
            // The referrer shown is the signed-in user from userStorage, not a field of the
            // referral.
            binding.referrerText.text = "${viewModel.userStorage.firstName} ${viewModel.userStorage.lastName}"
            binding.acceptedByText.text = it.processedBy
            binding.notesText.text = it.requestNotes
            binding.responseNotesText.text = it.responseNotes
            binding.toolbar.title = "${it.clientFirstName} ${it.clientLastName}"

            // The later of the device clock and the server's update time, as the confirmation
            // screen stores it, so this update no longer shows as unseen.
            viewModel.referralStorage.putLastSeenTime(
                it.id,
                max(System.currentTimeMillis(), TimeUtils.parseServerDateTime(it.updatedAt).time)
            )
        }

        viewModel.facility.observe(this) {
            binding.facilityText.text = it.name
        }

        viewModel.progress.observe(this) { progress ->
            binding.progress.visibility = if (progress == true) View.VISIBLE else View.GONE
        }

        // Only true finishes; false or null leave the screen open.
        viewModel.close.observe(this) { close ->
            if (close == true) {
                finish()
            }
        }

        viewModel.snackbarString.observe(this) { event ->
            event.getUnhandledContent()?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
