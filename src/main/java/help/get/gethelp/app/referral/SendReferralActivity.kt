/*
 * Collects a client's first and last name, birth date, gender and notes for the facility named in
 * the launching Intent, then sends them to SendReferralViewModel as a CreateReferralRequest. The
 * shared calendar holds the birth date: both typed text and the date picker write to it, and the
 * send click reads it back in server format. Every input listener calls updateSendState, which
 * enables the send button only when all required fields are valid. View-model LiveData drives the
 * progress indicator and snackbars, and a referral result moves to the confirmation screen. The
 * chosen gender is saved in the instance-state Bundle and restored on recreation.
 */
package help.get.gethelp.app.referral

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import help.get.gethelp.R
import help.get.gethelp.api.request.CreateReferralRequest
import help.get.gethelp.api.response.Gender
import help.get.gethelp.databinding.ActivitySendReferralBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class SendReferralActivity : AppCompatActivity() {

	lateinit private var binding: ActivitySendReferralBinding

	private val viewModel: SendReferralViewModel by viewModels()

	/**
	 * Set only by the birth-date watcher. It starts false, so send stays disabled until a date
	 * parses.
	 */
	private var isDobValid = false
	private var selectedGender: Gender? = null

	/**
	 * Months and days need no leading zero. Strict, so an out-of-range month or day is refused
	 * instead of rolled into another date.
	 */
	val dateFormat = SimpleDateFormat("M/d/yyyy", Locale.ROOT).apply { isLenient = false }
	/**
	 * For example, a typed "3/7/1990" is sent as "1990-03-07".
	 */
	private val serverDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
	/**
	 * Starts at the current time. A failed parse leaves it at the last valid date, but isDobValid
	 * then keeps send disabled.
	 */
	val calendar = Calendar.getInstance()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivitySendReferralBinding.inflate(layoutInflater)
		setContentView(binding.root)

		savedInstanceState?.run {
			getString(BUNDLE_GENDER)?.let {
				// The string was written from Gender.name in onSaveInstanceState, so valueOf reads
				// it back as the same constant.
				selectedGender = Gender.valueOf(it)
			}
		}

		binding.toolbar.setNavigationOnClickListener {
			onBackPressed()
		}

		// Gaining focus clears the error while the user edits. Losing focus re-runs validation, so
		// an unparseable date is flagged only after the user leaves the field.
		binding.birthDateEditText.setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) {
				binding.birthDateInput.error = null
			} else {
				updateSendState()
			}
		}

		binding.birthDateEditText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(editable: Editable?) {
				// A parse failure does not touch calendar and only marks the date invalid.
				isDobValid = try {
					calendar.timeInMillis = dateFormat.parse(editable.toString())!!.time
					true
				} catch (e: ParseException) {
					Timber.e("Error parsing date: %s", editable.toString())
					false
				}

				updateSendState()
			}

			override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

			override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
		})


		binding.birthDateInput.setEndIconOnClickListener {
			// The picker opens at calendar's date, which is today until a date is parsed or
			// picked.
			DatePickerDialog(
				this,
				DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
					calendar[year, month] = dayOfMonth
					// The picker's month is zero-based like Calendar's. Writing the formatted text
					// fires the watcher, which parses it again and sets isDobValid. The equality
					// check skips setText when the text already matches.
					val date = dateFormat.format(calendar.timeInMillis)
					if (date != binding.birthDateEditText.text.toString()) {
						binding.birthDateEditText.setText(date)
					}
				},
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)
			).show()
		}

		binding.firstNameEditText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(editable: Editable?) {
				updateSendState()
			}

			override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

			override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
		})

		binding.lastNameEditText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(editable: Editable?) {
				updateSendState()
			}

			override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

			override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
		})

		binding.facilityName.text = intent.getStringExtra(EXTRA_FACILITY_NAME)
		val referralsAllowed = intent.getBooleanExtra(EXTRA_REFERRALS_ALLOWED, false)
		// Without referral permission, the button reads as tracking and the manual-tracking
		// warning is shown.
		binding.sendButton.setText(if (referralsAllowed) R.string.send_referral else R.string.track_referral)
		binding.manualTrackWarning.visibility = if (referralsAllowed) View.GONE else View.VISIBLE

		val genderOptions = resources.getStringArray(R.array.gender_options)
		val genderAdapter = ArrayAdapter(this, R.layout.dropdown_list_item, genderOptions)
		binding.genderEditText.setAdapter(genderAdapter)
		// The mapping follows the order of the gender_options array. Any position outside 0..5
		// gives null, which keeps send disabled.
		binding.genderEditText.setOnItemClickListener { _, _, position: Int, _ ->
			selectedGender = when (position) {
				0 -> Gender.MALE
				1 -> Gender.FEMALE
				2 -> Gender.TRANSGENDER_M_TO_F
				3 -> Gender.TRANSGENDER_F_TO_M
				4 -> Gender.OTHER
				5 -> Gender.DECLINED
				else -> null
			}

			updateSendState()
		}

		binding.sendButton.setOnClickListener {
			// Send is enabled only when selectedGender is non-null, so the !! holds when clicked.
			// The facility id falls back to 0 if the extra is missing.
			viewModel.sendReferral(
				CreateReferralRequest(
					facilityId = intent.getIntExtra(EXTRA_FACILITY_ID, 0),
					clientFirstName = binding.firstNameEditText.text.toString().trim(),
					clientLastName = binding.lastNameEditText.text.toString().trim(),
					clientDob = serverDateFormat.format(calendar.timeInMillis),
					clientGender = selectedGender!!,
					requestNotes = binding.notesEditText.text.toString().trim()
				)
			)
		}


		setupViewModel()
		// Passing false sets the initial button state without flagging any field on first display.
		updateSendState(false)
	}

	private fun setupViewModel() {
		viewModel.progressLiveData.observe(this) {
			binding.progress.visibility = if (it == true) View.VISIBLE else View.GONE
		}

		// A snackbar is shown only when getUnhandledContent returns non-null.
		viewModel.snackBarLiveData.observe(this) {
			it?.getUnhandledContent()?.let {
				Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
			}
		}

		viewModel.referralLiveData.observe(this) {
			// The form is finished, so going back from the confirmation screen does not reopen it.
			startActivity(ReferralConfirmationActivity.getActivityIntent(this, it))
			finish()
		}

	}

	private fun updateSendState(showErrors: Boolean = true) {
		// A name counts as valid when it is non-blank. Surrounding whitespace is trimmed only when
		// the request is built.
		val isFirstNameValid = binding.firstNameEditText.text?.isNotBlank() ?: false
		val isLastNameValid = binding.lastNameEditText.text?.isNotBlank() ?: false
		val isGenderValid = selectedGender != null

		binding.sendButton.isEnabled =
			isFirstNameValid && isLastNameValid && isDobValid && isGenderValid

		if (!showErrors) {
			return
		}

		// An empty or focused field is not flagged, so the error only shows for finished,
		// unparseable input. A valid date clears it.
		if (!isDobValid && !binding.birthDateEditText.isFocused && binding.birthDateEditText.text?.isNotBlank() == true) {
			binding.birthDateInput.error = getString(R.string.invalid_date)
		} else if (isDobValid) {
			binding.birthDateInput.error = null
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Only gender is saved. When no gender is chosen the key is left out, and onCreate then
		// leaves selectedGender null.
		selectedGender?.also {
			outState.putString(BUNDLE_GENDER, it.name)
		}
	}

	companion object {
		private const val EXTRA_FACILITY_ID = "facility_id"
		private const val EXTRA_FACILITY_NAME = "facility_name"
		private const val EXTRA_REFERRALS_ALLOWED = "referrals_allowed"
		private const val BUNDLE_GENDER = "gender"

		/**
		 * Builds the Intent with the three extras that onCreate and the send click read.
		 */
		fun getActivityIntent(
			context: Context,
			facilityId: Int,
			facilityName: String,
			referralsAllowed: Boolean
		): Intent {
			val intent = Intent(context, SendReferralActivity::class.java)
			intent.putExtra(EXTRA_FACILITY_ID, facilityId)
			intent.putExtra(EXTRA_FACILITY_NAME, facilityName)
			intent.putExtra(EXTRA_REFERRALS_ALLOWED, referralsAllowed)
			return intent
		}
	}
}
