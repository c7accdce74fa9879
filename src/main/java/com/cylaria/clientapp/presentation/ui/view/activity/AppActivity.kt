/*
 * Runs the signed-in part of the app: a navigation drawer whose items swap the main fragment, a
 * toolbar avatar and logout item, and unread counters on drawer entries. The injected presenter is
 * attached as view in onCreate and onStart and detached in onStop. While attached it calls back
 * through the AppContract.View methods with account data, counter info and navigation requests.
 * Counters are read from NotifySettings storage, which is written by notification intents, by the
 * presenter and, through the broadcast receiver registered in bindView, redrawn into each menu
 * item's action view and the launcher badge. Navigation strings from intent extras are mapped to
 * router view types and handed to AppActivityRouter. bindView must run before anything that
 * touches binding, navBinding or avatarBinding.
 */
package com.cylaria.clientapp.presentation.ui.view.activity

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.navigation.NavigationView
import com.google.common.base.Strings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.cylaria.chat.data.broadcast.NotifyBroadcastReceiver
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.context.shareds.NotifySettings
import com.cylaria.clientapp.data.model.Account
import com.cylaria.clientapp.data.model.NotifyInfo
import com.cylaria.clientapp.data.model.Survey
import com.cylaria.clientapp.databinding.ActivityAppBinding
import com.cylaria.clientapp.databinding.NavHeaderMainBinding
import com.cylaria.clientapp.databinding.PatientAvatarBinding
import com.cylaria.clientapp.domain.ChatInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.PatientInteractor
import com.cylaria.clientapp.presentation.dietlist.DietListFragment
import com.cylaria.clientapp.presentation.navigation.AppActivityRouter
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.AppContract
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract
import com.cylaria.clientapp.presentation.presenter.contract.SurveyViewListContract
import com.cylaria.clientapp.presentation.presenter.contract.UndistributedSurveyEditContract
import com.cylaria.clientapp.presentation.ui.base.BaseMvpActivity
import com.cylaria.clientapp.presentation.ui.view.fragment.AboutAppFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.AppointmentListFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.ChangePasswordFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.ChangePhoneNumberFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.ChatAlbumFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.ChatFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.FinanceFilterFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.FinanceTabFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.GoodPaymentListFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.MapFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.OverviewFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.PatientEditFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.PatientListFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.PaymentInfoFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.PinInputFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.QuizFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.QuizListFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.QuizQuestionListFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.SurveyFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.SurveyListFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.SurveyViewFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.UndistributedSurveyEditFragment
import com.cylaria.clientapp.util.extensions.isFalse
import com.cylaria.clientapp.util.extensions.isTrue
import com.cylaria.utils.BadgeCounterHelper
import com.cylaria.utils.LogHelper

import javax.inject.Inject

import timber.log.Timber

/**
 * Serves both as the presenter's view and as the drawer's item listener, so menu taps and
 * presenter callbacks end in the same show methods.
 */
class AppActivity : BaseMvpActivity(), AppContract.View, NavigationView.OnNavigationItemSelectedListener {

    @Inject
    lateinit var presenter: AppContract.Presenter

    @Inject
    lateinit var patientInteractor: PatientInteractor

    @Inject
    lateinit var commonInteractor: CommonInteractor

    @Inject
    lateinit var chatInteractor: ChatInteractor

    @Inject
    lateinit var session: Session

    /**
     * Registered in bindView with a callback that redraws the counters, and unregistered in
     * onDestroy.
     */
    private var receiver = NotifyBroadcastReceiver()

    /**
     * Hands the injected presenter to BaseMvpActivity; it is only initialized after inject runs in
     * onCreate.
     */
    override fun getPresenter(): MvpPresenter<*> = presenter

    private lateinit var binding: ActivityAppBinding
    private lateinit var navBinding: NavHeaderMainBinding
    private lateinit var avatarBinding: PatientAvatarBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * One router per activity, fed enum names by checkIntent and showViewData.
     */
    private val router: AppActivityRouter = AppActivityRouter()

    /**
     * Set from outside this class; onBackPressed swallows exactly one back press while it is true
     * and then resets it to false.
     */
    var shouldFreezeFragmentBackstack: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        // Fills every @Inject field; reading presenter, session or an interactor before this line
        // throws UninitializedPropertyAccessException.
        CylaRiaApplication.instance.appComponent.inject(this)
        (presenter as BasePresenter<MvpView>).setView(this)
        showProgress()
        bindView()
        // Must follow bindView because it reads binding.navView.
        setVisibilityFinanceMenuItem()
    }

    /**
     * Shows the finance drawer entry for three cases: a DOC account always, a main patient when
     * the account has finance access, and a non-main patient when that patient has finance access.
     * Example: a non-main patient on an account with financesAccessGranted true but
     * patient.financesAccessGranted false gets false, since only the patient flag is checked for
     * that branch.
     */
    fun setVisibilityFinanceMenuItem() {
        val isVisible: Boolean = when{
            session.account.state == Account.AccountState.DOC -> true
            session.account.patient.isMain.isTrue() && session.account.financesAccessGranted.isTrue() -> true
            session.account.patient.isMain.isFalse() && session.account.patient.financesAccessGranted.isTrue() -> true
            else -> false
        }
        binding.navView.menu.findItem(R.id.navigation_finance).isVisible = isVisible
    }

    /**
     * Re-attaches the view on every start because onStop detaches it, so presenter callbacks
     * arriving after a stop and restart still reach this activity.
     */
    override fun onStart() {
        (presenter as BasePresenter<MvpView>).setView(this)
        super.onStart()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so checkIntent, showViewData and showLoginView read the new
        // extras instead of those of the launch intent.
        setIntent(intent)
        checkIntent()
    }

    /**
     * Redraws six drawer counters from the stored NotifyInfo each call, so callers must save new
     * data to NotifySettings before calling it.
     */
    fun updateCountsForDrawer() {
        val notifyInfo = NotifySettings(this).notifyData
        setMenuItemCount(R.id.navigation_closest_appointment, notifyInfo.appoinmentsCount)
        setMenuItemCount(R.id.navigation_surveys, notifyInfo.labsCount)
        setMenuItemCount(R.id.navigation_diet, notifyInfo.dietCount)
        setMenuItemCount(R.id.navigation_chat, notifyInfo.messagesCount)
        setMenuItemCount(R.id.navigation_finance, notifyInfo.financialOperationCount)
        setMenuItemCount(R.id.navigation_quiz, notifyInfo.quizCount)
        // The launcher badge shows the summed count rather than any single counter.
        BadgeCounterHelper.setBadge(applicationContext, notifyInfo.countSum)
    }

    private fun setMenuItemCount(itemId: Int, counts: Int) {
        // If the id is absent from the menu, findItem yields null and the non-null declared type
        // makes this throw; the cast below likewise requires a TextView action view.
        val menuItem: MenuItem = binding.navView.menu.findItem(itemId)
        val tv: TextView = menuItem.actionView as TextView
        setParametersForCounter(tv, counts)
    }

    /**
     * Styling is reapplied on every update. Positive counts show as digits and zero or negative
     * counts clear the text: 3 shows "3", 0 shows nothing.
     */
    private fun setParametersForCounter(tv: TextView, counts: Int) {
        tv.gravity = Gravity.CENTER_VERTICAL
        tv.setTypeface(null, Typeface.BOLD)
        tv.setTextColor(ContextCompat.getColor(this, R.color.red))
        if (counts > 0) {
            tv.text = counts.toString()
        } else {
            tv.text = ""
        }
    }


    /**
     * Acts only when the unseen-info extra is present: its JSON is parsed by Gson into NotifyInfo,
     * stored, and drawn into the drawer, and then an optional message type picks a screen.
     * Malformed JSON makes Gson throw here.
     */
    private fun checkIntent() {
        val notifyInfo = intent.getStringExtra(NotifySettings.EXTRA_UNSEEN_INFO)
        if (notifyInfo != null) {
            val notifyData =
                Gson().fromJson(notifyInfo, NotifyInfo::class.java)
            NotifySettings(applicationContext).setNotifyData(notifyData)
            updateCountsForDrawer()
            val messageType = intent.getStringExtra(NotifySettings.EXTRA_MESSAGE_TYPE)
            if(messageType != null){
                // The router receives the enum's name string, e.g. "chat" maps to CHAT and the
                // router gets "CHAT".
                val viewType = getViewTypeForRouter(messageType).name
                router.show(this, viewType)
            }
        }
    }

    /**
     * "medicationCourse" and any unknown or unlisted type both fall back to MAIN_WINDOW, so new
     * message types open the main window rather than failing.
     */
    private fun getViewTypeForRouter(type: String):AppActivityRouter.ViewType {
        return when(type) {
            "labSurveys" -> AppActivityRouter.ViewType.LAB_SURVEYS
            "chat" -> AppActivityRouter.ViewType.CHAT
            "diet" -> AppActivityRouter.ViewType.DIET
            "medicationCourse" -> AppActivityRouter.ViewType.MAIN_WINDOW
            "quiz" -> AppActivityRouter.ViewType.QUIZ
            "goods" -> AppActivityRouter.ViewType.GOODS
            "appointments" -> AppActivityRouter.ViewType.APPOINTMENTS
            else -> {
                AppActivityRouter.ViewType.MAIN_WINDOW
            }
        }
    }

    override fun newInfoForCounter(info: NotifyInfo) {
        // Stored before redrawing because updateCountsForDrawer reads from NotifySettings, not
        // from the argument.
        NotifySettings(applicationContext).notifyData = info
        updateCountsForDrawer()
    }

    override fun setVisibilityFinanceInfo() {
        setVisibilityFinanceMenuItem()
    }

    /**
     * Adds only a debug log around the default behaviour.
     */
    override fun onNavigateUp(): Boolean {
        Timber.d("onNavigateUp")
        return super.onNavigateUp()
    }

    /**
     * Unknown ids return false and leave the drawer open; known ids return true, which lets the
     * NavigationView show the item as selected, and then the drawer closes.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_diet -> showDietListFragment()
            R.id.navigation_report -> showOverviewFragment()
            R.id.navigation_closest_appointment -> showAppointmentListFragment()
            R.id.navigation_surveys -> showSurveyListFragment()
            R.id.navigation_chat -> showChatFragment()
            R.id.navigation_profile -> showPatientListFragment()
            R.id.nav_about_app -> showAboutAppFragment()
            R.id.navigation_map -> showMapFragment()
            R.id.navigation_finance -> showFinanceFragment()
            R.id.navigation_quiz -> showQuizListFragment()
            R.id.nav_payment_info -> showPaymentInfoFragment()
            else -> return false
        }
        binding.fullContent.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Has no same-screen guard, so picking it again always rebuilds the screen with an empty back
     * stack.
     */
    private fun showPaymentInfoFragment() {
        clearBackStack()
        selectMenuItem(R.id.nav_payment_info)
        replaceFragment(PaymentInfoFragment())
    }

    /**
     * Skips the rebuild when this screen is already on top; otherwise it empties the back stack so
     * the section becomes the root.
     */
    fun showDietListFragment() {
        if(topFragmentTag == "DietListFragment") {
            return
        }

        clearBackStack()
        replaceFragment(DietListFragment.newInstance())
        selectMenuItem(R.id.navigation_diet)
    }

    /**
     * With a non-blank avatar URI the image goes to both the drawer logo and the toolbar avatar
     * and the initials text is cleared so it does not overlay the picture; otherwise a logo and a
     * plain green fill with initials are used.
     */
    override fun showViewData(viewData: AppContract.ViewDataPojo) {
        navBinding.accountName.text = viewData.accountName
        val accountLogo = navBinding.accountLogo
        if (!viewData.avatarUri.isNullOrBlank()) {
            Glide.with(accountLogo.context).load(viewData.avatarUri).fitCenter().into(accountLogo)
            Glide.with(accountLogo.context).load(viewData.avatarUri).fitCenter().into(avatarBinding.ivToolbarAvatar)

            avatarBinding.tvToolbarNameTxt.text = ""
        } else {
            Glide.with(accountLogo.context).load(R.drawable.logo_tree).fitCenter().into(accountLogo)
            avatarBinding.ivToolbarAvatar.setImageDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.primary_green)))
            avatarBinding.tvToolbarNameTxt.text = viewData.accountInitials
        }
        // The navigation extra is not removed from the intent, so every call of this method routes
        // to it again.
        val navigationParam = intent.getStringExtra("INTENT_PARAM_NAVIGATION")
        if(navigationParam != null){
            router.show(this, navigationParam)
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK starts the login screen in a fresh task without this one. The
     * navigation target carries over: an existing INTENT_PARAM_NAVIGATION wins, otherwise a "type"
     * extra is mapped, e.g. "diet" becomes "DIET". The new intent also replaces this activity's
     * own before finish.
     */
    override fun showLoginView() {
        val intent = Intent()
        intent.setClass(this, AuthActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var navigationParam = this.intent.getStringExtra("INTENT_PARAM_NAVIGATION")
        if (navigationParam == null) {
            val messageType = this.intent.getStringExtra("type")
            if (messageType != null) {
                navigationParam = getViewTypeForRouter(messageType).name
                intent.putExtra("INTENT_PARAM_NAVIGATION", navigationParam)
            }
        }
        if(navigationParam != null){
            intent.putExtra("INTENT_PARAM_NAVIGATION", navigationParam)
        }
        setIntent(intent)
        startActivity(intent)
        finish()
    }

    /**
     * Resets presenter state and detaches the view after the stop, pairing with the setView call
     * in onStart.
     */
    override fun onStop() {
        super.onStop()
        presenter.resetState()
        (presenter as BasePresenter<MvpView>).setView(null)
    }

    override fun onDestroy() {
        // Starts logout on every destroy and ignores its result; the receiver is unregistered
        // before super.onDestroy.
        commonInteractor.logout().subscribe()
        receiver.unregister(this)
        super.onDestroy()
    }

    /**
     * Returns early when topFragmentTag equals "EventListFragment"; onBackPressed treats that same
     * tag as the root screen and finishes the activity.
     */
    override fun showOverviewFragment() {
        LogHelper.i(TAG, "showOverviewFragment")

        if(topFragmentTag == "EventListFragment") {
            return
        }

        clearBackStack()
        replaceFragment(OverviewFragment.newInstance())
        selectMenuItem(R.id.navigation_report)
    }

    fun showAppointmentListFragment() {
        if(topFragmentTag == "AppointmentListFragment") {
            return
        }

        clearBackStack()
        replaceFragment(AppointmentListFragment())
        selectMenuItem(R.id.navigation_closest_appointment)
    }

    fun showSurveyListFragment() {
        if(topFragmentTag == "SurveyListFragment") {
            return
        }

        clearBackStack()
        replaceFragment(SurveyListFragment())
        selectMenuItem(R.id.navigation_surveys)
    }

    override fun showChatFragment() {
        if(topFragmentTag == "ChatFragment") {
            return
        }

        // Only the chat screen shows the progress indicator before switching.
        showProgress()
        clearBackStack()
        replaceFragment(ChatFragment.getInstance())
        selectMenuItem(R.id.navigation_chat)
    }

    /**
     * Does not clear the back stack, unlike the drawer sections, so the album sits above the
     * current screen.
     */
    override fun showChatAlbumFragment(messageId: String) {
        replaceFragment(ChatAlbumFragment.newInstance(messageId))
    }

    /**
     * Has no same-screen guard and is also the toolbar avatar's click handler, so each tap
     * rebuilds the list.
     */
    override fun showPatientListFragment() {
        clearBackStack()
        replaceFragment(PatientListFragment.newInstance())
        selectMenuItem(R.id.navigation_profile)
    }

    override fun showPatientEditFragment(patientId: Int) {
        replaceFragment(PatientEditFragment.newInstance(patientId))
    }

    /**
     * Opens the overview only when no fragment is tagged on top, so a later patient reload leaves
     * the current screen in place.
     */
    override fun onPatientsLoaded() {
        if (Strings.isNullOrEmpty(topFragmentTag)) {
            showOverviewFragment()
        }
    }

    fun showChangePasswordFragment() {
        replaceFragment(ChangePasswordFragment.newInstance())
    }
    fun showChangePhoneFragment() {
        replaceFragment(ChangePhoneNumberFragment.newInstance())
    }

    /**
     * The listener may be null and is set before the fragment is added, so it is in place for the
     * fragment's first callbacks.
     */
    fun showPinInputFragment(inputData: PinInputContract.InputData, listener: PinInputContract.PinInputListener?) {
        val fragment = PinInputFragment.newInstance(inputData)
        fragment.setPinInputListener(listener)

        addFullScreenFragment(fragment, true)

    }

    private fun showAboutAppFragment() {
        clearBackStack()
        replaceFragment(AboutAppFragment.newInstance())
        selectMenuItem(R.id.nav_about_app)
    }

    /**
     * setCheckedItem only highlights the entry; it does not call onNavigationItemSelected, so no
     * navigation loops back here.
     */
    private fun selectMenuItem(navId: Int) {
        binding.navView.setCheckedItem(navId)
    }

    private fun showMapFragment() {
        if(topFragmentTag == "MapFragment") {
            return
        }

        clearBackStack()
        replaceFragment(MapFragment.newInstance())
        selectMenuItem(R.id.navigation_map)
    }

    /**
     * Unlike other sections it keeps the back stack, so the finance tab sits above the previous
     * screen; onBackPressed pops it directly.
     */
    fun showFinanceFragment() {
        if(topFragmentTag == "FinanceTabFragment"){
            return
        }

        replaceFragment(FinanceTabFragment())
        selectMenuItem(R.id.navigation_finance)
    }

    fun showQuizListFragment() {
        if(topFragmentTag == "QuizListFragment"){
            return
        }

        clearBackStack()
        replaceFragment(QuizListFragment())
        selectMenuItem(R.id.navigation_quiz)
    }

    private fun clearBackStack(){
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the pop is queued, so the
        // replace that callers run next is applied after it.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun sendEmail() {
        // Sends logs through the app's file provider, with the active patient's long name and id
        // in the email settings.
        LogHelper.sendLogs(
            this,
            "com.cylaria.clientapp.fileprovider",
            LogHelper.EmailSettings(
                getString(R.string.feedback_email),
                getString(R.string.support_email_subject),
                patientInteractor.findActive().longName,
                getString(R.string.title_send_mail),
                patientInteractor.findActive().id
            ),
            "1.12.4 (79)"
        )
    }

    fun showQuizFragment(fragment: QuizFragment) {
        replaceFragment(fragment)
    }

    fun showQuestionFragment(fragment: QuizQuestionListFragment) {
        replaceFragment(fragment, true)
    }

    fun showSurveyView(surveyId: Int?) {
        // Callers must pass a non-null id; null throws NullPointerException despite the nullable
        // parameter.
        replaceFragment(SurveyFragment.newInstance(surveyId!!))
    }

    fun showUndistributedSurveyFragment() {
        replaceFragment(UndistributedSurveyEditFragment.newInstance())
    }

    fun showUndistributedSurveyView(undistributedLabsSurveyId: Int) {
        val editFragment = UndistributedSurveyEditFragment.newInstance()
        // The survey id is passed as the fragment's own ArgsPojo before the fragment is shown.
        editFragment.setArguments(
            UndistributedSurveyEditContract.ArgsPojo(undistributedLabsSurveyId)
        )
        replaceFragment(editFragment)
    }

    fun showSurveyViewFragment(undistributedLabSurveyId: Int, survey: Survey) {
        val editFragment = SurveyViewFragment.newInstance()
        editFragment.setArguments(
            SurveyViewListContract.ArgsPojo(undistributedLabSurveyId, survey)
        )
        replaceFragment(editFragment)
    }

    fun showFinanceFilterFragment() {
        val dialog = FinanceFilterFragment.newInstance()
        // Shown as a dialog under its tag instead of through replaceFragment.
        dialog.show(supportFragmentManager, "FinanceFilterFragment")
    }

    /**
     * An open drawer only closes. Otherwise chat and the finance tab pop at once and mark
     * parentFragmentInBackstack so the final pop is skipped; the overview root finishes the
     * activity; the freeze flag swallows one press; and a stack of one entry or fewer shows the
     * overview instead of popping to an empty container.
     */
    override fun onBackPressed() {

        if (binding.fullContent.isDrawerOpen(GravityCompat.START)) {
            binding.fullContent.closeDrawer(GravityCompat.START)
        } else {
            var parentFragmentInBackstack = false

            if(topFragmentTag == "ChatFragment") {
                parentFragmentInBackstack = true
                super.onBackPressed()
            }
            // Re-reads topFragmentTag after the chat pop above, so each check sees the state after
            // earlier pops.
            if(topFragmentTag == "FinanceTabFragment"){
                parentFragmentInBackstack = true
                super.onBackPressed()
            }
            if(topFragmentTag == "EventListFragment") {
                finish()
                return
            }

            if(shouldFreezeFragmentBackstack){
                shouldFreezeFragmentBackstack = false
                return
            }

            // Example: with one entry left, back shows the overview; with two, the code reaches
            // the final pop.
            if (supportFragmentManager.backStackEntryCount <= 1) {
                showOverviewFragment()
                return
            }

            // Restores a content area that another screen hid before it leaves.
            if(binding.baseContent.visibility == View.GONE){
                binding.baseContent.visibility = View.VISIBLE
            }


            if(!parentFragmentInBackstack){
                super.onBackPressed()
            }
        }
    }

    /**
     * Only this request code is handled here. RESULT_OK parses PaymentData and passes it to the
     * payment list fragment; a cancel does nothing; an error passes the Status message on; any
     * other result code throws IllegalStateException. A null data on success throws at the
     * non-null assertion.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Google Pay load payment data request
        if(requestCode == 2345) {
            val fragment: GoodPaymentListFragment? = getFragment()
            when (resultCode) {
                RESULT_OK -> {
                    val paymentData = PaymentData.getFromIntent(data!!)
                    fragment?.handlePaymentSuccess(paymentData!!)
                }
                RESULT_CANCELED -> {
                    // Nothing to do here normally - the user simply cancelled without selecting a
                    // payment method.
                }
                AutoResolveHelper.RESULT_ERROR -> {
                    val status = AutoResolveHelper.getStatusFromIntent(data)
                    if (fragment != null) {
                        fragment.errorGooglePayPayment(status!!.statusMessage!!)
                    }
                }
                else -> throw IllegalStateException("Unexpected value: $resultCode")
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Finds the finance tab by tag and scans its child fragments; the last GoodPaymentListFragment
     * found wins, and null comes back when the tab or such a child is absent.
     */
    private fun getFragment() : GoodPaymentListFragment? {
        val financeTabFragment =
            supportFragmentManager.findFragmentByTag("FinanceTabFragment") as FinanceTabFragment?
        var fragment: GoodPaymentListFragment? = null
        if (financeTabFragment != null) {
            val fragmentList = financeTabFragment.childFragmentManager.fragments
            for (item in fragmentList) {
                if(item is GoodPaymentListFragment) {
                    fragment = item
                }
            }
        }
        return fragment
    }

    /**
     * Sets up the views in order: the content view, the drawer header binding, the toolbar avatar,
     * the logout item, the drawer toggle, then a first counter draw before the receiver starts
     * redrawing on broadcasts.
     */
    private fun bindView() {
        binding = ActivityAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navBinding = NavHeaderMainBinding.bind(binding.navView.getHeaderView(0))
        navBinding.accountLogo.setOnClickListener {
            presenter.onAccountLogoClick()
            binding.fullContent.closeDrawer(GravityCompat.START)
        }

        val menuItem = binding.toolbar.menu.findItem(R.id.item_avatar)
        // The toolbar menu must contain item_avatar with an action view; otherwise the non-null
        // assertion throws during onCreate.
        avatarBinding = PatientAvatarBinding.bind(menuItem?.actionView!!)
        avatarBinding.ivToolbarAvatar.setOnClickListener { showPatientListFragment() }

        binding.toolbar.menu.findItem(R.id.item_logout)?.setOnMenuItemClickListener {
            presenter.onLogoutMenuClick()
            true
        }

        // Subclassed so the keyboard hides as soon as the drawer opens, before the default open
        // handling.
        val toggle = object : ActionBarDrawerToggle(
            this, binding.fullContent, binding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                hideKeyboard(drawerView)
                super.onDrawerOpened(drawerView)
            }
        }
        binding.fullContent.addDrawerListener(toggle)
        // Syncs the toggle icon with the drawer's current open state after the listener is
        // attached.
        toggle.syncState()
        binding.navView.setNavigationItemSelectedListener(this)
        updateCountsForDrawer()

        receiver.registerItself(this) { updateCountsForDrawer() }
    }

    companion object {
        /**
         * Log tag passed to LogHelper by showOverviewFragment.
         */
        const val TAG = "AppActivity"
    }
}
