/*
 * Drives the main screen from the login check through patient loading, chat reconnection and
 * account display. A LoadingState records progress, and resume uses it to pick the step to run
 * again. init zips patient loading with a chat reconnect, and on success refreshView runs findAll
 * and then loadSessionInfo, which fills viewData and fetches the details used for initials. Each
 * Rx subscription is kept in its own Disposable field so disposeAll can cancel them on stop, or
 * when resume finds an unfinished INIT.
 */
package com.cylaria.clientapp.presentation.presenter

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.domain.ChatInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.PatientInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.AppContract
import com.cylaria.utils.LogHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AppPresenter(
    commonInteractor: CommonInteractor,
    private val patientInteractor: PatientInteractor,
    private val chatInteractor: ChatInteractor,
    private val appSettings: AppSettings
) : BasePresenter<AppContract.View>(commonInteractor),
    AppContract.Presenter {

    /**
     * Stages in the order the code reaches them: INIT when init starts, LOADED when patients and
     * chat are ready, SESSION_LOADED after findAll, INITIALIZED after session info.
     */
    enum class LoadingState {
        NONE, INIT, LOADED, SESSION_LOADED, INITIALIZED
    }

    /**
     * Set by the component injection in the init block, so it is filled before any lifecycle call
     * reads session.isCleared.
     */
    @Inject
    lateinit var session: Session

    /**
     * One view model reused across calls: loadSessionInfo sets name and avatar, and
     * loadAccountDetailByPatientId adds initials and passes it to the view.
     */
    private val viewData = AppContract.ViewDataPojo()

    /**
     * Each field holds the latest subscription of one step so disposeAll can cancel it.
     */
    private var initDisposable: Disposable? = null
    private var pushDisposable: Disposable? = null
    private var accountDetailDisposable: Disposable? = null
    private var logoutDisposable: Disposable? = null
    private var findAllPatientsDisposable: Disposable? = null
    private var onPatientChangeDisposable: Disposable? = null
    private var chatDisconnectDisposable: Disposable? = null
    private var chatLogoutDisposable: Disposable? = null

    private var initState = LoadingState.NONE

    /**
     * With no view attached the state is only logged. A result that arrives after detach does not
     * advance it, so the next resume repeats that step.
     */
    private fun setInitState(value: LoadingState) {
        LogHelper.dFile(TAG, "$TAG STATE: $value")

        if (view != null) {
            initState = value
        }
    }

    init {
        CylaRiaApplication.instance.appComponent.inject(this)
    }

    /**
     * INIT means an earlier init never finished, so its subscriptions are cancelled before
     * starting again. LOADED and SESSION_LOADED re-run only the steps after them, and INITIALIZED
     * does nothing.
     */
    override fun resume(view: AppContract.View, args: BaseArgument?, state: BaseState?) {
        super.resume(view, args, state)

        // A cleared session goes to login without changing initState.
        if (session.isCleared) {
            this.view?.showLoginView()
            return
        }

        when (initState) {
            LoadingState.NONE -> init()
            LoadingState.INIT -> {
                disposeAll()
                init()
            }
            LoadingState.LOADED -> {
                refreshView()
                this.view?.onPatientsLoaded()
            }
            LoadingState.SESSION_LOADED -> loadSessionInfo()
            LoadingState.INITIALIZED -> {
            }
        }
    }

    override fun logout() {
        logoutDisposable =
            commonInteractor.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { view?.showLoginView() },
                    { processException(it) }
                )
    }

    override fun onAccountLogoClick() {
        view?.showPatientListFragment()
    }

    override fun onLogoutMenuClick() {
        logoutForce()
    }

    override fun init() {
        if (session.isCleared) {
            view?.showLoginView()
            return
        }
        // INIT is recorded before any work starts, so an interrupted run is restarted by the next
        // resume.
        setInitState(LoadingState.INIT)

        // The old listener is dropped first so that repeated init calls do not stack duplicate
        // refreshes.
        onPatientChangeDisposable?.dispose()

        onPatientChangeDisposable = patientInteractor.getChangeActivePatientObserver().subscribe(
            { refreshView() },
            { processException(it) }
        )

        // zip waits for both sources and keeps only the patients, since the chat value is an empty
        // string. If either fails, processException runs and the state stays INIT.
        initDisposable =
            Single.zip(
                patientInteractor.loadPatients(),
                reconnectChatSingle(),
                { patients, _ -> patients }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        setInitState(LoadingState.LOADED)
                        refreshView()
                        view?.onPatientsLoaded()
                        view?.setVisibilityFinanceInfo();
                    },
                    { processException(it) }
                )

        pushDisposable = patientInteractor.unseenPushes
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { view?.newInfoForCounter(it) },
                { processException(it) }
            )

        // Called at once as well as after loading, so the view is set before patients arrive.
        view?.setVisibilityFinanceInfo()
    }

    private fun logoutForce() {
        // authData is read, changed and written back, so the cleared hasPin flag is stored in the
        // settings.
        val authData = appSettings.authData
        authData.hasPin = false
        appSettings.authData = authData

        // logout() runs after the push token is cleared. If clearing fails, e.g. with the chat
        // offline, the error is logged and the user is logged out all the same.
        chatLogoutDisposable = chatInteractor.clearPushToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { logout() },
                { LogHelper.dFile(TAG, it); logout() }
            )
    }

    override fun resetState() {
        setInitState(LoadingState.NONE)
    }

    private fun refreshView() {
        if (session.isCleared) {
            view?.showLoginView()
            return
        }
        // SESSION_LOADED is recorded on the main thread once findAll emits. Session info is then
        // loaded on the main thread.
        findAllPatientsDisposable = patientInteractor.findAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setInitState(LoadingState.SESSION_LOADED); loadSessionInfo() }, { processException(it) })
    }

    /**
     * Unlike the other guards, a cleared session here forces a full logout rather than only
     * showing the login view.
     */
    private fun loadSessionInfo() {
        if (session.isCleared) {
            logoutForce()
            return
        }
        viewData.accountName = session.account.patient.longName
        viewData.avatarUri = session.account.patient.avatarPreviewPath

        loadAccountDetailByPatientId()
        // INITIALIZED is set without waiting for account details. A resume after this point does
        // not fetch the initials again.
        setInitState(LoadingState.INITIALIZED)
        Firebase.crashlytics.setUserId(session.account.patient.id.toString())
    }

    private fun loadAccountDetailByPatientId() {
        val id = session.account.patient.id
        accountDetailDisposable = patientInteractor.getAccountDetailByPatientId(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Initials from the first letters of the names, "X X" when none are known
                val iniStrBuilder = StringBuilder()
                val firstname = it.firstname
                val lastname = it.lastname
                // Example: "Anna" and "Berg" give "A B", only "Berg" gives "B", and only "Anna"
                // gives "A " with a trailing space.
                if (!firstname.isNullOrEmpty()) {
                    iniStrBuilder.append(firstname.get(0).toString())
                    iniStrBuilder.append(" ")
                }
                if (!lastname.isNullOrEmpty()) {
                    iniStrBuilder.append(lastname.get(0).toString())
                }
                if (iniStrBuilder.isEmpty()) {
                    iniStrBuilder.append("X X")
                }
                viewData.accountInitials = iniStrBuilder.toString()
                view?.showViewData(viewData)
            }, { processException(it) })
    }

    private fun disposeAll() {
        initDisposable?.dispose()
        accountDetailDisposable?.dispose()
        chatLogoutDisposable?.dispose()
        pushDisposable?.dispose()
        logoutDisposable?.dispose()
        chatDisconnectDisposable?.dispose()
        findAllPatientsDisposable?.dispose()
        onPatientChangeDisposable?.dispose()
        // The composite from BasePresenter is disposed and then cleared along with the separate
        // fields.
        compositeDisposable?.dispose()
        compositeDisposable?.clear()
    }

    /**
     * Subscriptions are cancelled before the base class stops, so no callback reaches the view
     * afterwards.
     */
    override fun stop() {
        disposeAll()
        super.stop()
    }

    /**
     * Disconnects and then connects again in sequence. The Completable is turned into a Single of
     * "" so it can take part in the zip in init.
     */
    private fun reconnectChatSingle(): Single<String> =
        chatInteractor.disconnect()
            .andThen(chatInteractor.connect())
            .doOnComplete {
                // In ECONOMY mode, undelivered messages are loaded by a separate subscription once
                // connect completes. That subscription is not part of the zip, so init's success
                // does not wait for it.
                if (AppSettings.CHAT_TRAFFIC_MODE == AppSettings.ChatTrafficMode.ECONOMY) {
                    chatDisconnectDisposable = chatInteractor.loadUndeliveredMessages()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                        {},
                        { processException(it) }
                    )
                }
            }.toSingleDefault("")

    companion object {
        const val TAG = "AppPresenter"
    }


}
