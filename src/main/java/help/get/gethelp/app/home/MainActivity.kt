/*
 * Hosts the home screen: a toolbar, a bottom navigation bar that puts one tab fragment at a time
 * into a single container, a one-time showcase overlay and a feedback dialog. onCreate injects the
 * storages, shows any feedback carried by the launching intent, then builds the toolbar menu, the
 * tabs and the institution theming in that order. onNewIntent stores a requested tab in the view
 * model and recreates the activity; the recreated activity's onResume selects that tab and clears
 * the request. A local broadcast receiver, registered only between onResume and onPause, restarts
 * this activity with a feedback title and body.
 */
package help.get.gethelp.app.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.api.ZopimChatApi
import com.zopim.android.sdk.model.VisitorInfo
import com.zopim.android.sdk.prechat.ZopimChatActivity
import help.get.gethelp.R
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.app.auth.login.SignInActivity
import help.get.gethelp.app.feedback.UserFeedbackDialog
import help.get.gethelp.app.home.favorites.FavoriteFragment
import help.get.gethelp.app.home.search.SearchFragment
import help.get.gethelp.app.profile.ViewProfileFragment
import help.get.gethelp.app.referral.MyReferralsFragment
import help.get.gethelp.app.searchflow.WorkFlowActivity
import help.get.gethelp.aws.AWSRegistrationIntentService
import help.get.gethelp.databinding.ActivityMainBinding
import help.get.gethelp.fcm.MyFirebaseMessagingService
import help.get.gethelp.utils.InstitutionConfigStorage
import help.get.gethelp.utils.IntentUtils
import help.get.gethelp.utils.ThemeUtils
import help.get.gethelp.utils.TokenStorage
import help.get.gethelp.utils.UserStorage
import javax.inject.Inject

class MainActivity : AppCompatActivity() {
    /**
     * Set in onCreate, and every view access goes through it, so no method that touches views may
     * run before the inflate there.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Filled by the inject call in onCreate; setupBottomBar and applyInstitutionSettings read the
     * token state from it, so both must run after injection.
     */
    @Inject
    protected lateinit var tokenStorage: TokenStorage

    @Inject
    protected lateinit var userStorage: UserStorage

    /**
     * Supplies the institution config whose logo, colors and feature flags
     * applyInstitutionSettings applies.
     */
    @Inject
    protected lateinit var institutionConfigStorage: InstitutionConfigStorage

    /**
     * The view model outlives recreate(), so a tab request stored in onNewIntent is still there
     * when the recreated activity reaches onResume.
     */
    private val viewModel: MainViewModel by viewModels()

    // A push message that arrives while this screen shows comes back through onNewIntent, which
    // opens the feedback dialog.
    private val feedbackReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the title and body extras are copied into the new intent; anything else in the
            // broadcast is dropped.
            startActivity(getActivityIntentForFeedback(context, intent))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        GetHelpApp.getComponent().inject(this)

        // Feedback is detected by the title extra alone; a missing body is passed on to the dialog
        // as null.
        if (intent != null && intent.hasExtra("title")) {
            val dialog = UserFeedbackDialog()
            val bundle = Bundle()
            bundle.putString("title", intent.getStringExtra("title"))
            bundle.putString("body", intent.getStringExtra("body"))
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, UserFeedbackDialog.TAG)
            // Shown once: a screen recreated with this intent gets the dialog back from its saved
            // state.
            intent.removeExtra("title")
        }
        // Order matters: setSearchToolbar clears the menu, so it must come before
        // createOptionsMenu inflates it, and the theming needs the inflated items to tint.
        setSearchToolbar()
        createOptionsMenu()
        setupBottomBar(savedInstanceState)
        applyInstitutionSettings()

        AWSRegistrationIntentService.start(this)
    }


    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(feedbackReceiver, IntentFilter(MyFirebaseMessagingService.ACTION_USER_FEEDBACK))

        // With no pending tab request, return here so nothing is selected or cleared.
        val goToValue = viewModel.goToLiveData.value ?: return
        // Assigning selectedItemId runs the selection listener as a tap would, so the fragment is
        // swapped too; for example, a request of EXTRA_GO_TO_REFERRALS selects R.id.referrals.
        binding.bottomNav.selectedItemId = goToValue

        // Consume the value
        viewModel.goToLiveData.value = null
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(feedbackReceiver)
    }

    private fun createOptionsMenu() {

        binding.toolbar.toolbar.inflateMenu(R.menu.menu_home)
        // The toolbar is used on its own, not as the action bar, so its item clicks are routed
        // into onOptionsItemSelected here.
        binding.toolbar.toolbar.setOnMenuItemClickListener { item -> onOptionsItemSelected(item) }
        // The share item starts hidden; showShareIcon and hideShareIcon toggle it later.
        binding.toolbar.toolbar.menu.findItem(R.id.mn_share_search_list).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btn_flow -> startActivity(Intent(this, WorkFlowActivity::class.java))
            R.id.btn_support -> openSupportActivity()
            R.id.mn_share_search_list -> {
                // The lookup gives null when another tab has replaced the search fragment, and
                // then the click does nothing.
                val searchFragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_SEARCH) as SearchFragment?
                searchFragment?.showShareDialog()
            }
        }
        // Every item, including unknown ids, is reported as handled.
        return true
    }


    private fun setSearchToolbar(){
        binding.toolbar.toolbar.elevation = 0f
        binding.toolbar.toolbar.menu.clear()
        binding.toolbar.appLogo.visibility = View.VISIBLE
        binding.toolbar.toolbar.navigationIcon = null
    }

    private fun setupBottomBar(savedInstanceState: Bundle?) {
        // Ignore reselection of the current tab.
        binding.bottomNav.setOnNavigationItemReselectedListener { }
        binding.bottomNav.setOnNavigationItemSelectedListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.search -> {
                    // Reuses a fragment with this tag if the manager still holds one, otherwise
                    // builds a new one.
                    var fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_SEARCH)
                    if (fragment == null) {
                        fragment = SearchFragment()
                    }
                    setFragment(fragment, TAG_FRAGMENT_SEARCH)
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.favorites -> {
                    var fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_SAVED)
                    if (fragment == null) {
                        fragment = FavoriteFragment()
                    }
                    setFragment(fragment, TAG_FRAGMENT_SAVED)
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.profile -> {
                    var fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_ACCOUNT)
                    if (fragment == null) {
                        fragment = ViewProfileFragment()
                    }
                    setFragment(fragment, TAG_FRAGMENT_ACCOUNT)
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.referrals -> {
                    var fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_REFERRALS)
                    if (fragment == null) {
                        fragment = MyReferralsFragment()
                    }
                    setFragment(fragment, TAG_FRAGMENT_REFERRALS)
                    return@setOnNavigationItemSelectedListener true
                }

                // Returning false keeps the previous tab highlighted, since sign-in opens a
                // separate activity.
                R.id.login -> {
                    startActivity(SignInActivity.getActivityIntent(this@MainActivity))
                    return@setOnNavigationItemSelectedListener false
                }
            }
            // Ids not matched above are not selected.
            false
        }

        // Set default selection
        if (savedInstanceState == null) {
            setFragment(SearchFragment(), TAG_FRAGMENT_SEARCH)
        }
        val tokenExist = tokenStorage.isTokenExist
        // Exactly one of the two tabs is visible: signed in shows profile and hides login, signed
        // out the reverse.
        binding.bottomNav.menu.findItem(R.id.profile).isVisible = tokenExist
        binding.bottomNav.menu.findItem(R.id.login).isVisible = !tokenExist
    }

    private fun setFragment(fragment: Fragment, tag: String) {
        // replace removes whatever fragment the container held and no back stack entry is added,
        // so the back key is handled only by onBackPressed.
        supportFragmentManager
                .beginTransaction()
                .replace(binding.containerFragment.id, fragment, tag)
                .setReorderingAllowed(true)
                .commit()
    }

    private fun applyInstitutionSettings() {
        val institutionConfig = institutionConfigStorage.getDefault()
        if (institutionConfig != null) {
            // With an empty or missing logo the toolbar keeps the image from the layout.
            if (!TextUtils.isEmpty(institutionConfig.logo)) {
                Glide.with(this).load(institutionConfig.logo).into(binding.toolbar.appLogo)
            }
            ThemeUtils.setStatusBarColors(this, institutionConfig)
            ThemeUtils.setHeaderColors(binding.toolbar.toolbar, institutionConfig)
            ThemeUtils.setBottomNavColors(binding.bottomNav, institutionConfig)
        }
        val tokenExist = tokenStorage.isTokenExist
        // Without a config, favorites follow the token alone and referrals stay off.
        var isMyFavoriteEnabled = tokenExist
        var isReferralEnabled = false
        if (institutionConfig != null) {
            // Tint the toolbar menu items with the header foreground color.
            val menu = binding.toolbar.toolbar.menu
            ThemeUtils.setMenuItemColors(menu, institutionConfig, ContextCompat.getColor(this, R.color.header_foreground))

            // A feature missing from the config counts as disabled. Example: signed in, FAVORITE
            // enabled, no REFERRAL entry gives favorites enabled and referrals disabled.
            isMyFavoriteEnabled = institutionConfig.getFeatureByName("FAVORITE")?.enabled == true
            isReferralEnabled = institutionConfig.getFeatureByName("REFERRAL")?.enabled == true
        }
        // Both tabs also need a token, so a signed-out user gets neither, whatever the config
        // says.
        binding.bottomNav.menu.findItem(R.id.favorites).isEnabled = tokenExist && isMyFavoriteEnabled
        binding.bottomNav.menu.findItem(R.id.referrals).isEnabled = tokenExist && isReferralEnabled
    }

    private fun openSupportActivity() {
        ZopimChat.init(ZENDESK_ACCOUNT_KEY)
        val config = ZopimChatApi.SessionConfig().build(this)
        // endChat is called on the built session config before the visitor info is set and the
        // chat screen opens.
        config.endChat()
        val name = userStorage.userName
        val email = userStorage.email
        // Visitor name and email come from the stored user; either may be whatever userStorage
        // holds, including nothing.
        ZopimChat.setVisitorInfo(VisitorInfo.Builder().name(name).email(email).build())
        startActivity(Intent(this, ZopimChatActivity::class.java))
    }

    override fun onBackPressed() {
        // Back is consumed in order: first by an open share dialog, then by returning to the
        // search tab, and only then by leaving.
        val fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_SEARCH) as SearchFragment?
        if (fragment != null && fragment.isShareDialog) {
            // hide share dialog
            fragment.hideShareDialog()
            return
        }
        // Go back to the search tab before leaving the activity
        if (binding.bottomNav.selectedItemId != R.id.search) {
            binding.bottomNav.selectedItemId = R.id.search
            return
        }
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes this the intent that the recreated activity reads in onCreate, so a
        // title extra here shows the feedback dialog.
        setIntent(intent)

        // Remember which tab to show by default
        if (intent.hasExtra(EXTRA_GO_TO)) {
            // hasExtra is checked first, so the 0 default only applies when the extra is present
            // but not an int.
            viewModel.goToLiveData.value = intent.getIntExtra(EXTRA_GO_TO, 0)
        }

        // The recreate is posted to this thread's queue so it runs after onNewIntent has returned.
        Handler().post {
            // Do not recreate if activity is finishing.
            if (!isFinishing) {
                recreate()
            }
        }
    }

    /**
     * On Phone Share Icon clicked function, shares the url through an SMS intent
     *
     * @param url Url to share
     */
    fun onPhoneShare(url: String?) {
        // The url, possibly null, is passed through unchanged.
        IntentUtils.launchSmsShareActivity(this, url)
    }

    /**
     * On Hide Share Icon form Action bar in Search List Fragment
     */
    fun hideShareIcon() {
        binding.toolbar.toolbar.menu.findItem(R.id.mn_share_search_list).isVisible = false
    }

    /**
     * On Show Share Icon to Action bar in search List Fragment
     */
    fun showShareIcon() {
        binding.toolbar.toolbar.menu.findItem(R.id.mn_share_search_list).isVisible = true
    }

    fun setShowcaseConstraints(location: View, search: View){
        // First run is decided by whether the key exists, not by its stored value.
        if(isNotFirstRun()) return
        // The flag is written before the overlay shows, so skipping or leaving still counts, and
        // the showcase appears at most once while these preferences last.
        getSharedPreferences(FIRST_RUN_PREF, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(IS_FIRST_RUN, false)
                .apply()

        val screenPosition = IntArray(2)
        location.getLocationOnScreen(screenPosition)

        // Example: anchor top at screen y 400 and height 80 gives a center of 440; an icon 60 high
        // gives a half of 30; the margin is 440 - 30 - 100 = 310.
        val anchorCenterY = screenPosition[1] + location.height/2
        val iconHalf = binding.locationShowcase.ivLocShowCaseIcon.height / 2

        // The status bar offset is the fixed 100 px constant, not a measured height.
        val newTopMargin = anchorCenterY - iconHalf - STATUS_BAR_HEIGHT_IN_PIXEL

        // The cast requires the container's parent to be a ConstraintLayout.
        val layoutParams = binding.locationShowcase.locShowCaseContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = newTopMargin
        binding.locationShowcase.locShowCaseContainer.layoutParams = layoutParams
        binding.locationShowcase.root.visibility = View.VISIBLE
        binding.locationShowcase.tvSkip.setOnClickListener{
            binding.locationShowcase.root.visibility = View.GONE
        }

        // Tapping anywhere on the first overlay moves on to the search showcase; only the skip
        // text ends the tour early.
        binding.locationShowcase.root.setOnClickListener{
            showNextShowcase(search)
        }

    }

    private fun isNotFirstRun(): Boolean{
        val prefs = getSharedPreferences(FIRST_RUN_PREF, Context.MODE_PRIVATE)
        return prefs.contains(IS_FIRST_RUN)
    }

    private fun showNextShowcase(anchor: View){
        // Hides the location overlay, then places the search overlay with the same center
        // arithmetic as setShowcaseConstraints.
        binding.locationShowcase.root.visibility = View.GONE
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        val anchorCenterY = location[1] + anchor.height/2
        val iconHalf = binding.searchShowcase.ivSearchShowCaseIcon.height / 2
        val newTopMargin = anchorCenterY - iconHalf - STATUS_BAR_HEIGHT_IN_PIXEL

        val layoutParams = binding.searchShowcase.searchShowCaseContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = newTopMargin
        binding.searchShowcase.searchShowCaseContainer.layoutParams = layoutParams
        binding.searchShowcase.root.visibility = View.VISIBLE

        // A tap anywhere on the second overlay ends the showcase.
        binding.searchShowcase.root.setOnClickListener {
            binding.searchShowcase.root.visibility = View.GONE
        }

    }

    companion object {
        private const val ZENDESK_ACCOUNT_KEY = "YOUR_ZENDESK_ACCOUNT_KEY"
        private const val TAG_FRAGMENT_SEARCH = "frag_search"
        private const val TAG_FRAGMENT_SAVED = "frag_saved"
        /**
         * Tags only need to be distinct from each other; they are the keys for reusing tab
         * fragments.
         */
        private const val TAG_FRAGMENT_ACCOUNT = "search_account"
        private const val TAG_FRAGMENT_REFERRALS = "frag_referrals"
        /**
         * Int extra holding a bottom navigation menu id, read in onNewIntent.
         */
        const val EXTRA_GO_TO = "go_to"
        /**
         * These values are the menu ids themselves, so they can be put straight into EXTRA_GO_TO.
         */
        const val EXTRA_GO_TO_REFERRALS = R.id.referrals
        const val EXTRA_GO_TO_SEARCH = R.id.search
        const val FIRST_RUN_PREF = "FirstRun"
        const val IS_FIRST_RUN = "isFirstRun"
        private const val STATUS_BAR_HEIGHT_IN_PIXEL = 100

        @JvmStatic
        fun getActivityIntent(context: Context?): Intent {
            return Intent(context, MainActivity::class.java)
        }

        @JvmStatic
        fun getActivityIntentForFeedback(context: Context?, incomingIntent: Intent): Intent {
            // Builds a plain MainActivity intent and copies only the title and body extras into
            // it; absent extras are stored as null under the same keys.
            val outGoingIntent = getActivityIntent(context)
            val title = incomingIntent.getStringExtra("title")
            val bodyMessage = incomingIntent.getStringExtra("body")
            outGoingIntent.putExtra("title", title)
            outGoingIntent.putExtra("body", bodyMessage)
            return outGoingIntent
        }
    }
}
