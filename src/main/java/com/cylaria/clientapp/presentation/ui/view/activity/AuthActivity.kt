package com.cylaria.clientapp.presentation.ui.view.activity

import android.content.Intent
import android.os.Bundle
import com.cylaria.clientapp.BuildConfig
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.presentation.presenter.AuthPresenter
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.presenter.contract.AuthContract
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract
import com.cylaria.clientapp.presentation.ui.base.BaseMvpActivity
import com.cylaria.clientapp.presentation.ui.view.fragment.AboutFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.LoginFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.PinInputFragment
import com.cylaria.utils.Utils
import javax.inject.Inject

/**
 * Login host. With a stored PIN the user logs in with it; otherwise, or when the user gives the
 * PIN up, by phone number and SMS code (LoginFragment). Success goes back through StartActivity.
 */
class AuthActivity : BaseMvpActivity(), AuthContract.View {

    @Inject
    lateinit var presenter: AuthPresenter

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var utils: Utils

    override fun getPresenter(): MvpPresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CylaRiaApplication.instance.appComponent.inject(this)
        presenter.setView(this)
        setContentView(R.layout.activity_auth)
        // After a recreation the fragment manager restores the screens itself.
        if (savedInstanceState == null) {
            if (appSettings.hasPin) showLoginViaPinView() else showLoginFragment()
        }
    }

    /**
     * The PIN pad is the first screen here, so it is not on the back stack: back leaves the app.
     */
    override fun showLoginViaPinView() {
        val data = PinInputContract.InputData()
        data.state = PinInputContract.PinInputState.INPUT
        data.title = getString(R.string.title_input_pin)
        data.passwordLength = PinInputFragment.PIN_LENGTH
        data.leftButtonVisible = true
        data.leftButtonText = getString(R.string.login_via_sms)
        val fragment = PinInputFragment.newInstance(data)
        fragment.setPinInputListener(
            presenter.getLoginViaPinListener(getString(R.string.vendor_android), BuildConfig.VERSION_NAME)
        )
        addFullScreenFragment(fragment, false)
    }

    override fun showLoginFragment() {
        // A PIN pad left over the content (the PIN login the user gave up) goes first.
        supportFragmentManager.findFragmentById(R.id.full_content)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        replaceFragment(LoginFragment.newInstance(), false)
    }

    /**
     * StartActivity routes on from the stored PIN and session; a pending navigation target rides
     * along so the screen asked for before login opens after it.
     */
    override fun showStartActivity() {
        val intent = Intent(this, StartActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.intent.getStringExtra(StartActivity.INTENT_PARAM_NAVIGATION)?.let {
            intent.putExtra(StartActivity.INTENT_PARAM_NAVIGATION, it)
        }
        startActivity(intent)
        finish()
    }

    fun showAboutFragment() {
        replaceFragment(AboutFragment.newInstance(), true)
    }

    fun showPinInputFragment(inputData: PinInputContract.InputData, listener: PinInputContract.PinInputListener?) {
        val fragment = PinInputFragment.newInstance(inputData)
        fragment.setPinInputListener(listener)
        addFullScreenFragment(fragment, true)
    }
}
