/*
 * Shows one referral and lets the user cancel or re-open it, or leave for a chosen section of the
 * main screen. Every view is filled from the view model's LiveData. The referral observer fills
 * the client, referrer and date fields, switches between the active and cancelled layouts and
 * stores a last-seen time. The facility, progress and snackbar observers each update their own
 * views. The cancel button reads the current referral and asks for confirmation before calling the
 * view model's cancel or re-open action; any change is expected to come back through the referral
 * observer.
 */
package help.get.gethelp.app.referral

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
import help.get.gethelp.app.home.MainActivity
import help.get.gethelp.databinding.ActivityReferralConfirmationBinding
import help.get.gethelp.utils.TimeUtils
import kotlin.math.max

class ReferralConfirmationActivity : AppCompatActivity() {

    companion object {
        /**
         * Extra key under which getActivityIntent stores the referral.
         */
        const val EXTRA_REFERRAL = "referral"

        /**
         * The Referral is stored as an intent extra, so it must be a type putExtra accepts, such
         * as Parcelable or Serializable.
         */
        fun getActivityIntent(context: Context, referral: Referral): Intent {
            return Intent(context, ReferralConfirmationActivity::class.java).also {
                it.putExtra(EXTRA_REFERRAL, referral)
            }
        }

        /**
         * Only these two statuses count as cancelled; every other status is treated as active for
         * the dialog choice, toolbar title and layout.
         */
        internal fun isReferralCancelled(referral: Referral): Boolean {
            return referral.status == Referral.Status.OPEN_CANCEL
                    || referral.status == Referral.Status.ACCEPTED_CANCEL
        }
    }

    private lateinit var binding: ActivityReferralConfirmationBinding
    private val viewModel: ReferralConfirmationViewModel by viewModels()
    /**
     * Shows date, time and year with an abbreviated month; used for both the created and the
     * cancelled timestamps.
     */
    private val dateFormatMask = DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or
        DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferralConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.returnToSearch.setOnClickListener {
            // The activity is finished before MainActivity starts, so back does not return here;
            // "go_to" carries the menu item id to open.
            finish()
            startActivity(
                MainActivity.getActivityIntent(this@ReferralConfirmationActivity)
                    .putExtra("go_to", R.id.search)
            )
        }

        binding.seeMyReferrals.setOnClickListener {
            finish()
            startActivity(
                MainActivity.getActivityIntent(this@ReferralConfirmationActivity)
                    .putExtra("go_to", R.id.referrals)
            )
        }

        binding.cancelReferral.setOnClickListener {
            // Nothing happens if no referral has been posted yet.
            viewModel.referral.value?.let { referral ->
                if (isReferralCancelled(referral)) {
                    // A cancelled referral gets a re-open confirmation; any other gets a cancel
                    // confirmation. "Go back" only closes the dialog.
                    MaterialAlertDialogBuilder(this@ReferralConfirmationActivity)
                        .setTitle(R.string.re_open_referral_title)
                        .setMessage(R.string.re_open_referral_message)
                        .setPositiveButton(R.string.re_open) { _, _ -> viewModel.reopenReferral() }
                        .setNegativeButton(R.string.go_back) { _, _ -> }
                        .show()
                } else {
                    MaterialAlertDialogBuilder(this@ReferralConfirmationActivity)
                        .setTitle(R.string.cancel_referral_title)
                        .setMessage(R.string.cancel_referral_message)
                        .setPositiveButton(R.string.yes_cancel) { _, _ -> viewModel.cancelReferral() }
                        .setNegativeButton(R.string.go_back) { _, _ -> }
                        .show()
                }
            }
        }

        viewModel.referral.observe(this) {
            binding.clientText.text = "${it.clientFirstName} ${it.clientLastName}"
            binding.dateText.text =
                DateUtils.formatDateTime(this, TimeUtils.parseServerDateTime(it.createdAt).time, dateFormatMask)
            // The referrer is the signed-in user from userStorage, not a field of the referral.
            binding.referrerText.text = "${viewModel.userStorage.firstName} ${viewModel.userStorage.lastName}"
            binding.notesText.text = it.requestNotes

            val isCancelled = isReferralCancelled(it)
            binding.toolbar.title = if (isCancelled) {
                getString(R.string.referral_cancelled)
            } else {
                getString(R.string.referral_created)
            }

            binding.cancelReferral.text = if (isCancelled) {
                getString(R.string.re_open_referral)
            } else {
                getString(R.string.cancel_referral)
            }

            // When cancelled, the notes are hidden and the status rows are shown in their place;
            // otherwise the reverse.
            binding.notesLabel.visibility = if (isCancelled) View.GONE else View.VISIBLE
            binding.notesText.visibility = if (isCancelled) View.GONE else View.VISIBLE
            binding.statusLabel.visibility = if (isCancelled) View.VISIBLE else View.GONE
            binding.statusText.visibility = if (isCancelled) View.VISIBLE else View.GONE
            binding.statusText.text = if (isCancelled) {
                val date = DateUtils.formatDateTime(
                    this,
                    TimeUtils.parseServerDateTime(it.updatedAt).time,
                    dateFormatMask
                )
                // Fall back to the current user when the server gives no processor name
                val user = if (it.processedBy.isNullOrBlank()) {
                    "${viewModel.userStorage.firstName} ${viewModel.userStorage.lastName}"
                } else {
                    // Smart-cast to non-null here because the blank-or-null case was handled
                    // above.
                    it.processedBy
                }
                getString(R.string.cancelled_date_by_name, date, user)
            } else {
                // Null clears the status text for an active referral.
                null
            }

            // The larger of now and updatedAt is stored, so the saved time is never before the
            // server's last change. For example, with now at 1000 and updatedAt at 1500, the value
            // 1500 is saved.
            viewModel.referralStorage.putLastSeenTime(
                it.id,
                max(
                    System.currentTimeMillis(),
                    TimeUtils.parseServerDateTime(it.updatedAt).time
                )
            )
        }

        viewModel.facility.observe(this) {
            binding.facilityText.text = it.name
            // The warning is shown only when the facility does not allow referrals.
            binding.manualTrackWarning.visibility = if (it.referralsAllowed) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        viewModel.progress.observe(this) { progress ->
            binding.progress.visibility = if (progress == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        viewModel.snackbarString.observe(this) { event ->
            event.getUnhandledContent()?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
