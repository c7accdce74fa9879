/*
 * Shows a numeric lock screen over a blurred background. It is configured from the InputData in
 * its arguments and passes keypad events to an injected presenter. Next to the typed PIN it offers
 * biometric unlock. When the view is created, or when the presenter asks, a stored encrypted PIN
 * is decrypted through BiometricPrompt. When the presenter calls encryptPin, the typed PIN is
 * encrypted and the ciphertext and IV are saved into AppSettings. The readyToEncrypt flag must be
 * set before each authenticate call, because it decides which way the single success callback uses
 * the cipher. An SMS Retriever receiver is registered from onResume to onPause, so a received code
 * is submitted as if it were typed.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.databinding.FragmentPinInputBinding
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract
import com.cylaria.clientapp.presentation.receivers.SMSReceiver
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.dialog.BlockScreenEnableDialog
import com.cylaria.clientapp.presentation.ui.view.fragment.dialog.EnableFingerprintWarningDialog
import com.cylaria.clientapp.util.extensions.toastLong
import com.cylaria.utils.CryptographyManager
import com.cylaria.utils.LogHelper
import com.cylaria.utils.system.DeviceUtils
import com.nightonke.blurlockview.Password
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView

/**
 * Presenter-facing view. The presenter drives it through close, show, encryptPin,
 * tryAuthenticateByBiometry, showEnableFingerprintWarning and getAndResetBiometricAuthentication.
 */
class PinInputFragment : BaseMvpFragment(), PinInputContract.View {

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var presenter: PinInputContract.Presenter

    @Inject
    lateinit var cryptographyManager: CryptographyManager

    /**
     * Binds to the layout inflated in onCreateView, so it is only usable while the view exists.
     */
    private val binding by viewBinding(FragmentPinInputBinding::bind)

    /**
     * Created in onCreate; onResume registers the receiver only when this filter is non-null.
     */
    private var intentFilter: IntentFilter? = null

    private var smsReceiver: SMSReceiver? = null

    /**
     * Passed to the presenter in onViewCreated, so setPinInputListener must be called before the
     * view is created for it to reach the presenter.
     */
    private var listener: PinInputContract.PinInputListener? = null

    /**
     * Set after a successful biometric result and cleared by getAndResetBiometricAuthentication.
     */
    private var isBiometricAuthentication = false

    override fun getPresenter(): MvpPresenter<*> = presenter

    override fun getFragmentTag(): String = TAG

    /**
     * Throws if the arguments or the ARG_INPUT entry are missing, so instances must come from
     * newInstance.
     */
    private val inputData by lazy {
        requireArguments().getSerializable(ARG_INPUT)!! as PinInputContract.InputData
    }

    /**
     * Despite its name, this one prompt serves both the encrypt and the decrypt flow; it is
     * created on the first authenticate call.
     */
    private val encryptBiometricPrompt: BiometricPrompt by lazy {
        createEncryptBiometricPrompt()
    }

    private val encryptPromptInfo: BiometricPrompt.PromptInfo by lazy {
        createEncryptPromptInfo()
    }


    private val decryptPromptInfo: BiometricPrompt.PromptInfo by lazy {
        createDecryptPromptInfo()
    }

    // true when the next biometric result encrypts the PIN, false when it decrypts the stored one
    private var readyToEncrypt = true

    /**
     * Holds the typed PIN on the encrypt path, or the decrypted PIN after a biometric decrypt;
     * while it is blank, nothing is reported to the presenter.
     */
    private var correctPassword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retriever is started and the receiver built here, and the receiver is registered
        // later in onResume; the receiver's callback reads the presenter only when a code actually
        // arrives.
        initSmsRetriever()
        initSmsReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_pin_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, after onCreate, so injected fields must not be touched earlier.
        // If the presenter is not a BasePresenter, the unchecked cast yields null and setView is
        // skipped.
        CylaRiaApplication.instance.appComponent.inject(this)
        (presenter as? BasePresenter<MvpView>)?.setView(this)

        listener?.let {
            presenter.setPinInputListener(it)
        }

        initBlurLockView()
        // Runs after the lock view is configured, so a biometric prompt appears on top of a ready
        // PIN screen.
        tryAuthenticateByBiometry()
    }

    private fun initBlurLockView() {
        binding.blurLockView.apply {
            setBlurredView(binding.backgroundView)
            setTitle(inputData.title)
            inputData.titleIcon?.let { setTitleIcon(it) }
            // The lock view compares input against this expected password itself, and the
            // presenter receives its events as the listener set below.
            setCorrectPassword(inputData.correctPassword)
            setPasswordLength(inputData.passwordLength)
            setType(Password.NUMBER, false)
            setDownSampleFactor(1)
            setBlurLockViewListener(presenter)

            with(rightButton) {
                text = inputData.rightButtonText
                isVisible = inputData.rightButtonVisible
            }

            with(leftButton) {
                text = inputData.leftButtonText
                isVisible = inputData.leftButtonVisible
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With SEND_PERMISSION, only senders holding that permission can deliver the broadcast; it
        // is exported so Play services, a separate app, can reach it.
        intentFilter?.also {
            ContextCompat.registerReceiver(
                requireContext(),
                smsReceiver,
                it,
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
        // Re-checks biometry on each resume, for example after the user returns from enrolling a
        // fingerprint.
        checkBiometryOnResume()
    }

    /**
     * All four conditions must hold: biometry enabled, a non-blank encrypted PIN, a non-empty IV,
     * and Android 6 or later.
     */
    private fun biometricAuthenticationAvailable(appSettings: AppSettings) =
        appSettings.biometryEnabled
            && appSettings.encryptedPin.isNotBlank()
            && appSettings.iv.isNotEmpty()
            && DeviceUtils.versionFromAndroid6Marshmallow()

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume.
        requireActivity().unregisterReceiver(smsReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        smsReceiver = null
    }

    fun setPinInputListener(listener: PinInputContract.PinInputListener?) {
        this.listener = listener
    }

    override fun close() {
        // Closing is delegated to the activity's back-press handling.
        requireActivity().onBackPressed()
    }

    override fun showEnableFingerprintWarning() {
        // Passing true lets checkCanAuthenticate show the enroll dialog instead when no biometrics
        // are enrolled; the warning appears only when authentication is possible.
        if (checkCanAuthenticate(true)) {
            EnableFingerprintWarningDialog().show(
                childFragmentManager,
                "EnableFingerprintWarningDialog"
            )
        }
    }

    override fun encryptPin(password: String) {
        // Stored first, because passwordCorrect and processCryptoData both read it. Without usable
        // biometrics or below Android 6, passwordCorrect(false) turns biometry off and reports the
        // PIN directly.
        correctPassword = password

        if (checkCanAuthenticate(false) && DeviceUtils.versionFromAndroid6Marshmallow()) {
            authenticateToEncrypt()
        } else {
            passwordCorrect(false)
        }
    }

    override fun tryAuthenticateByBiometry() {
        if (biometricAuthenticationAvailable(appSettings)) {
            if (checkCanAuthenticate(true)) {
                try {
                    // Any exception thrown while initialising the cipher or starting the prompt
                    // clears the stored IV and encrypted PIN, so biometricAuthenticationAvailable
                    // returns false afterwards and the user falls back to the PIN.
                    authenticateToDecrypt()
                } catch (e: Exception) {
                    appSettings.iv = byteArrayOf()
                    appSettings.encryptedPin = ""
                    LogHelper.eFile("PinInputFragment", e)
                }
            }
        }
    }

    override fun show() {
        view?.isVisible = true
        hideProgress()
    }

    private fun initSmsReceiver() {
        // Matches the broadcast that Play services sends once a message is retrieved.
        intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        smsReceiver = SMSReceiver().also {
            it.setAuthCodeListener(object : SMSReceiver.AuthCodeReceiveListener {
                override fun onAuthCodeReceived(authCode: String) {
                    // The received code goes through the same presenter path as pressing OK.
                    presenter.onOkClick(authCode)
                    toastLong(R.string.sms_autocomplete)
                }
            })
        }
    }

    private fun initSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        // Starts listening for a message; the result arrives as the broadcast matched by the
        // filter above.
        client.startSmsRetriever()
    }

    private fun checkBiometryOnResume() {
        // Applies only to PIN-length input: passwordLength 4 qualifies, while a 6-digit SMS code
        // screen is skipped. With no PIN typed yet it only checks availability, which may show the
        // enroll dialog; otherwise it retries encryptPin with the kept PIN.
        if (appSettings.biometryEnabled && inputData.passwordLength == PIN_LENGTH) {
            if (correctPassword.isBlank()) {
                checkCanAuthenticate(true)
            } else {
                encryptPin(correctPassword)
            }
        }
    }

    private fun createEncryptBiometricPrompt(): BiometricPrompt {
        // Callbacks are delivered on the main thread, so they can touch fragment state and the UI
        // directly.
        val executor = ContextCompat.getMainExecutor(requireContext())
        val callback: BiometricPrompt.AuthenticationCallback =
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)

                    // When encrypting, cancel and the negative button turn biometry off and go on
                    // with the typed PIN; any other error is only logged and the flow stops here.
                    when (errorCode) {
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> if (readyToEncrypt) passwordCorrect(false)
                        else -> LogHelper.eFile("PinInputFragment", Throwable("$errorCode :: $errString"))
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    LogHelper.dFile("PinInputFragment", "Biometric authentication was successful")


                    if (DeviceUtils.versionFromAndroid6Marshmallow()) {
                        // Must run before passwordCorrect, because on the decrypt path it fills
                        // correctPassword with the decrypted PIN that passwordCorrect reports.
                        processCryptoData(result.cryptoObject)
                        isBiometricAuthentication = true
                        passwordCorrect(true)
                    }
                }

                // Called for a non-matching attempt while the prompt stays open; it is only
                // logged.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    LogHelper.eFile(
                        "PinInputFragment",
                        Throwable("Authentication failed for an unknown reason")
                    )
                }
            }

        return BiometricPrompt(this, executor, callback)
    }

    /**
     * Always writes the biometry flag, but reports to the presenter only when a PIN is present.
     */
    private fun passwordCorrect(biometricEnabled: Boolean) {
        appSettings.biometryEnabled = biometricEnabled
        if (correctPassword.isNotBlank()) {
            presenter.passwordCorrect(correctPassword)
        }
    }

    private fun createEncryptPromptInfo(): BiometricPrompt.PromptInfo {
        // A negative button is set because the prompt allows only biometrics, with no
        // device-credential fallback.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.prompt_encrypt_title))
            .setDescription(getString(R.string.prompt_encrypt_description))
            .setConfirmationRequired(false)
            .setNegativeButtonText(getString(R.string.prompt_cancel))
            .build()
    }

    private fun createDecryptPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.prompt_decrypt_title))
            .setConfirmationRequired(false)
            .setNegativeButtonText(getString(R.string.prompt_cancel))
            .build()
    }

    private fun authenticateToEncrypt() {
        // Set before authenticate so the success callback takes the encrypt branch;
        // authenticateToDecrypt sets it to false for the same reason.
        readyToEncrypt = true
        val cipher = cryptographyManager.getInitializedCipherForEncryption(SECRET_KEY_NAME)
        encryptBiometricPrompt.authenticate(encryptPromptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    private fun authenticateToDecrypt() {
        readyToEncrypt = false
        // Decryption needs the IV saved when the PIN was encrypted.
        val cipher =
            cryptographyManager.getInitializedCipherForDecryption(
                SECRET_KEY_NAME,
                appSettings.iv
            )
        encryptBiometricPrompt.authenticate(decryptPromptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    /**
     * Both dialog callbacks turn biometry off. Lazy creation keeps a single instance, so the
     * isAdded check below can stop it being shown twice.
     */
    private val blockScreenEnableDialog by lazy {
        val callback = { appSettings.biometryEnabled = false }

        BlockScreenEnableDialog(callback, callback)
    }

    private fun checkCanAuthenticate(showEnrollDialog: Boolean): Boolean {
        // BIOMETRIC_STRONG is checked because the prompt is used with a CryptoObject. Only
        // BIOMETRIC_SUCCESS returns true; every other status logs or shows the dialog and returns
        // false.
        val canAuthenticate =
            BiometricManager.from(requireContext())
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        when (canAuthenticate) {
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> LogHelper.eFile(
                "PinInputFragment",
                Throwable("No biometric features available on this device.")
            )
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                if (showEnrollDialog) {
                    // Prevents a second show while the dialog is already attached, since this runs
                    // on every resume.
                    if (!blockScreenEnableDialog.isAdded && !blockScreenEnableDialog.isVisible) {
                        blockScreenEnableDialog.show(
                            childFragmentManager,
                            "BlockScreenEnableDialog"
                        )
                    }
                }
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                LogHelper.eFile("PinInputFragment", Throwable("Biometric features are currently unavailable."))
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED ->
                LogHelper.eFile("PinInputFragment", Throwable("No biometric support on this device."))
            BiometricManager.BIOMETRIC_SUCCESS -> {
                LogHelper.dFile("PinInputFragment", Throwable("App can authenticate using biometrics."))
                return true
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED ->
                LogHelper.eFile(
                    "PinInputFragment",
                    Throwable("BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED")
                )
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN ->
                LogHelper.eFile("PinInputFragment", Throwable("BIOMETRIC_STATUS_UNKNOWN"))
        }
        return false
    }

    private fun processCryptoData(it: BiometricPrompt.CryptoObject?) {
        // Without a crypto object or cipher, nothing is stored or decrypted. On decrypt, the !!
        // throws if authData holds no encrypted PIN bytes.
        it?.cipher?.also {
            if (readyToEncrypt) {
                val ciphertextWrapper = cryptographyManager.encryptData(correctPassword, it)
                // The IV and ciphertext are saved together; both are needed later by
                // authenticateToDecrypt and biometricAuthenticationAvailable.
                appSettings.iv = ciphertextWrapper.initializationVector
                appSettings.setEncryptedPin(ciphertextWrapper.ciphertext)
            } else {
                correctPassword =
                    cryptographyManager.decryptData(appSettings.authData.encryptedPinByteArray!!, it)
            }
        }
    }

    /**
     * A read clears the flag, so a second call returns false until another biometric success.
     */
    override fun getAndResetBiometricAuthentication(): Boolean {
        val state = isBiometricAuthentication
        isBiometricAuthentication = false
        return state
    }

    companion object {
        const val TAG = "PinInputFragment"

        /**
         * Keystore alias passed to the cryptography manager; the encrypt and decrypt paths must
         * use the same alias.
         */
        private const val SECRET_KEY_NAME = "dYkomwcimdZGiC5owB2b"
        private const val ARG_INPUT = "ARG_INPUT"
        const val PIN_LENGTH = 4
        const val SMS_CODE_LENGTH = 6

        @JvmStatic
        fun newInstance(args: PinInputContract.InputData) =
            PinInputFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_INPUT, args)
                }
            }
    }
}
