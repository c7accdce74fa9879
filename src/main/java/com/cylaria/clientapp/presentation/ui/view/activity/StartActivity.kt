/*
 * Launch screen that saves the messaging push token in the background, injects its dependencies,
 * moves settings to encrypted preferences, then reads a navigation target from the starting
 * intent. It opens either the app screen or the auth screen with that target and closes itself.
 */
package com.cylaria.clientapp.presentation.ui.view.activity

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessaging
import com.cylaria.chat.Settings
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.presentation.navigation.AppActivityRouter
import com.cylaria.clientapp.presentation.ui.base.BaseActivity
import com.cylaria.utils.LogHelper
import javax.inject.Inject

class StartActivity : BaseActivity() {

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var session: Session

    companion object {
        const val INTENT_PARAM_NAVIGATION = "INTENT_PARAM_NAVIGATION"
        const val INTENT_PARAM_NAVIGATION_API = "type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseMessaging.getInstance().token.addOnSuccessListener(this) { s ->
            val settings = Settings(applicationContext)
            LogHelper.d("BaseActivity", s)
            settings.pushToken = s
        }

        // Must run before the appSettings and session calls below, because both are lateinit and
        // throw if read before injection.
        CylaRiaApplication.instance.appComponent.inject(this)

        try {
            // If migration fails, the encrypted preferences are cleared and migration runs once
            // more; a second failure is not caught and escapes onCreate.
            appSettings.migrateToEncryptedPrefs()
        } catch (e: Throwable) {
            // Reset the encrypted preferences and retry the migration
            appSettings.clearEncryptedSharedPreferences(applicationContext)
            appSettings.migrateToEncryptedPrefs()
        }

        // An enum name in INTENT_PARAM_NAVIGATION takes priority over the "type" extra; valueOf
        // throws IllegalArgumentException for a name that is not a ViewType.
        val navigationParam = if (intent.getStringExtra(INTENT_PARAM_NAVIGATION) != null) {
            val intentNavParam = intent.getStringExtra(INTENT_PARAM_NAVIGATION)!!
            AppActivityRouter.ViewType.valueOf(intentNavParam)
        } else {
            getIntentNavigationParam(intent.getStringExtra(INTENT_PARAM_NAVIGATION_API))
        }

        // The app screen opens only when a PIN exists and the session is not cleared; any other
        // case goes to auth.
        if (appSettings.hasPin && !session.isCleared()) {
            showActivity(AppActivity::class.java, navigationParam)
        } else {
            showActivity(AuthActivity::class.java, navigationParam)
        }


    }

    private fun showActivity(
        activityClass: Class<*>,
        navigationParam: AppActivityRouter.ViewType
    ) {
        val intent = Intent()
        intent.setClass(this, activityClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // With NEW_TASK, CLEAR_TASK replaces the whole task, so pressing back cannot return to
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(INTENT_PARAM_NAVIGATION, navigationParam.name)
        startActivity(intent)
        finish()
    }

    /**
     * Maps "type" values to screens; for example "diet" gives DIET, while null, "medicationCourse"
     * and unknown values give MAIN_WINDOW.
     */
    private fun getIntentNavigationParam(navigationParam: String?): AppActivityRouter.ViewType =
        when (navigationParam) {
            null -> AppActivityRouter.ViewType.MAIN_WINDOW
            "medicationCourse" -> AppActivityRouter.ViewType.MAIN_WINDOW
            "labSurveys" -> AppActivityRouter.ViewType.LAB_SURVEYS
            "chat" -> AppActivityRouter.ViewType.CHAT
            "diet" -> AppActivityRouter.ViewType.DIET
            "quiz" -> AppActivityRouter.ViewType.QUIZ
            "goods" -> AppActivityRouter.ViewType.GOODS
            "appointments" -> AppActivityRouter.ViewType.APPOINTMENTS
            else -> AppActivityRouter.ViewType.MAIN_WINDOW
        }

}
