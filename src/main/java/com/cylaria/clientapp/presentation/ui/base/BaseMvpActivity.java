/*
 * Base activity for MVP screens that turns MvpView calls into toasts, dialogs, pickers and a
 * full-screen loading spinner. The presenter from getPresenter is resumed in every onResume and
 * stopped in every onStop. onCreate restores baseState and inflates the spinner layout that
 * showSpinner and hideSpinner reuse. Fragment helpers add or replace BaseFragments in the content
 * or full_content containers. Back presses pass through registered interceptors before default
 * handling. The error and progress dialogs are kept in fields so repeated calls reuse one window,
 * and onDestroy dismisses them along with the spinner.
 */
package com.cylaria.clientapp.presentation.ui.base;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument;
import com.cylaria.clientapp.presentation.presenter.base.BaseState;
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter;
import com.cylaria.clientapp.presentation.ui.dialog.ConfirmDialogViewData;
import com.cylaria.clientapp.presentation.ui.dialog.DatePickerDialog;
import com.cylaria.clientapp.presentation.ui.dialog.DatePickerViewData;
import com.cylaria.clientapp.presentation.ui.dialog.TimePickerViewData;
import com.cylaria.clientapp.presentation.ui.view.activity.StartActivity;
import com.cylaria.utils.LogHelper;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseMvpActivity extends BaseActivity implements MvpView {

    private BaseArgument arg;
    /**
     * Restored from the ARG_STATE key in onCreate when a saved bundle exists; otherwise it is null
     * here. getState returns it as is.
     */
    protected BaseState baseState;
    /**
     * onBackPressed queries these in insertion order. The concurrent queue lets listeners be added
     * or removed while it is being iterated.
     */
    private ConcurrentLinkedQueue<OnBackInterceptListener> onBackInterceptors = new ConcurrentLinkedQueue<>();

    /**
     * Set through BaseMvpActivity_MembersInjector. logout dereferences it, so injection must
     * happen before logout is called.
     */
    @Inject
    Session session;

    /**
     * Created in onCreate and iterated by onBackStackChanged, which notifies listeners in
     * insertion order.
     */
    private ConcurrentLinkedQueue<OnBackStackChangedListener> onBackFragmentListeners;
    /**
     * Built lazily by showProgressDialog and reused until onDestroy dismisses it.
     */
    private ProgressDialog pbDialog;
    /**
     * A single error dialog shared by both showError overloads. BaseMvpFragment reads this
     * package-private field to cancel the dialog when its fragments pause, stop or are destroyed.
     */
    AlertDialog dialog;
    /**
     * Pending work that shows the spinner popup; each showSpinner replaces it and hideSpinner
     * disposes it.
     */
    private Disposable spinnerDisposable;
    /**
     * Non-null only between creating a spinner and hiding it; hideSpinner resets it to null, so
     * the next show builds a new popup.
     */
    private PopupWindow spinnerPopup;

    /**
     * Inflated once in onCreate without a parent and reused as the content of every spinner popup.
     */
    private View spinnerLayout;
    /**
     * Looked up from spinnerLayout only when the hint delay expires, so it stays null until the
     * hint has been shown once.
     */
    private TextView loadingHint;
    /**
     * Delayed task that reveals the loading hint; disposing it before the delay ends keeps the
     * hint hidden.
     */
    private Disposable hintDisposable;
    /**
     * Milliseconds the spinner must stay up before the hint appears.
     */
    private static final Integer HINT_DELAY_MILISECONDS = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onBackFragmentListeners = new ConcurrentLinkedQueue<>();

        if (savedInstanceState != null) {
            baseState = (BaseState) savedInstanceState.getSerializable("ARG_STATE");
        }

        spinnerLayout = LayoutInflater.from(this).inflate(R.layout.popup_fullscreen_spinner, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes null for both the argument and the state.
        getPresenter().resume(this, null, null);
    }

    /**
     * Must return a non-null presenter, because onResume and onStop call it without a check.
     */
    public abstract MvpPresenter getPresenter();


    @Override
    public void showToastMessage(Integer message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        // Routed to the main thread so callers on any thread are handled; on the main thread
        // runOnUiThread runs the action immediately.
        runOnUiThread(this::showSpinner);
    }

    private void showSpinner() {
        // Hides any hint left from an earlier show, so the hint waits the full delay again.
        if (loadingHint != null) {
            loadingHint.setVisibility(View.GONE);
        }

        // Cancels an earlier show still waiting for layout, so only the latest request creates the
        // popup.
        if (spinnerDisposable != null) {
            spinnerDisposable.dispose();
        }

        // wait until the content view is laid out before showing the popup
        spinnerDisposable = Completable.create(emitter -> {
            View parent = findViewById(R.id.content);
            if (parent != null) {
                parent.post(() -> {
                    emitter.onComplete();
                });
            } else {
                emitter.onComplete();
            }
        }).andThen((CompletableSource) completableObserver -> {
            createSpinner();
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {

                }, e -> {
                    // Errors are logged to file and not rethrown.
                    LogHelper.eFile("BaseActivity", e);
                });

        // Cancels the previous hint timer. For a show at t=0 followed by another at t=2 s, the
        // hint appears at about t=5 s rather than t=3 s.
        if (hintDisposable != null) {
            hintDisposable.dispose();
        }

        if (spinnerLayout != null) {
            // show the loading hint only if the spinner stays up long enough
            hintDisposable = Completable.create(emitter -> {
                Timber.d("SHOWHINT start");
                spinnerLayout.findViewById(R.id.loading_hint)
                    .post(() -> {
                    if (loadingHint != null) {
                        loadingHint.setVisibility(View.GONE);
                    }

                    emitter.onComplete();
                });
            }).delay(HINT_DELAY_MILISECONDS, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                            // Stored in loadingHint so that later shows and hideSpinner can hide
                            // it again.
                            loadingHint = spinnerLayout.findViewById(R.id.loading_hint);
                            if (loadingHint != null) {
                                loadingHint.setVisibility(View.VISIBLE);
                            }

                    }, e -> {
                        LogHelper.eFile("BaseActivity", e);
                    });
        }
    }

    /**
     * Does nothing when R.id.content is not found, so activities without that container never show
     * a spinner.
     */
    private void createSpinner() {
        View parent = findViewById(R.id.content);
        if (parent != null) {
            if (spinnerPopup == null) {
                // The full-window size and focusable true make the popup receive touch and key
                // input instead of the activity beneath it.
                spinnerPopup = new PopupWindow(spinnerLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, true);
                spinnerPopup.setOutsideTouchable(false);
            }

            // Anchored to the decor root view, so the popup is centered over the whole window
            // rather than just the content area.
            View root = getWindow().getDecorView().getRootView();
            spinnerPopup.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void hideProgress() {
        runOnUiThread(this::hideSpinner);
    }

    private void hideSpinner() {
        // Disposing here keeps a show that is still waiting for layout from creating the popup
        // after the hide.
        if (spinnerDisposable != null) {
            spinnerDisposable.dispose();
        }

        if (spinnerPopup != null) {
            spinnerPopup.dismiss();
            // Cleared so the next showSpinner builds a new popup around the same spinnerLayout.
            spinnerPopup = null;
        }

        if (hintDisposable != null) {
            hintDisposable.dispose();
            hintDisposable = null;
        }

        if (loadingHint != null) {
            loadingHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Integer message) {
        // One dialog is reused. The first call builds it and later calls only change the message,
        // so a second error replaces the text of a dialog already on screen.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this)
                    .setMessage(message)
                    .create();
        } else {
            dialog.setMessage(getString(message));
        }

        if (!dialog.isShowing()) {
            // Skips showing while the activity is finishing, so the dialog is not attached to a
            // window that is going away.
            if (!isFinishing()) {
                dialog.show();
            }
        }

    }

    @Override
    public void showError(String message) {
        // Same reuse rule as the Integer overload, applied to a plain string message.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this)
                    .setMessage(message)
                    .create();
        } else {
            dialog.setMessage(message);
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void showConfirmDialog(ConfirmDialogViewData viewData) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_style);
        // A question mark is appended to the title resource, so a title of Delete item becomes
        // Delete item?. Each button passes the clicked dialog to the listener when one is set.
        builder.setTitle(getResources().getString(viewData.title) + "?").setPositiveButton(viewData.positiveBtnTitle, (dialog, which) -> {
            if (viewData.listener != null) {
                viewData.listener.onConfirm(dialog);
            }
        });
        builder.setNegativeButton(viewData.negativeBtnTitle, (dialog, which) -> {
            if (viewData.listener != null) {
                viewData.listener.onCancel(dialog);
            }
        });

        // A new dialog is built on each call and not kept in a field, so onDestroy does not
        // dismiss it.
        builder.create().show();
    }

    public void showDatePicker(DatePickerViewData viewData) {
        // viewData.date must be non-null; its year, month and day set the picker's initial date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, month, dayOfMonth) -> {
                    if (viewData.listener == null) {
                        return;
                    }

                    // Starts from the current time, so the Calendar passed on carries the picked
                    // date with the current time of day. The month is zero-based as Calendar.MONTH
                    // expects, for example 0 for January.
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.YEAR, year);
                    c.set(Calendar.MONTH, month);
                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    viewData.listener.onDatePick(c);
                }, viewData.title, viewData.date.get(Calendar.YEAR),
                viewData.date.get(Calendar.MONTH), viewData.date.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    public void showTimePicker(TimePickerViewData viewData) {

        // Built at 00:00 in 24-hour mode, then moved to the requested hour and minutes by
        // updateTime.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
            (timePicker, hours, minutes) -> {
            if (viewData.listener == null) {
                return;
            }
                viewData.listener.onTimePick(hours, minutes);
        }, 0, 0, true);

        timePickerDialog.updateTime(viewData.hour, viewData.minutes);

        // Without a title, the dialog keeps its default header.
        if (viewData.title != null) {
            timePickerDialog.setTitle(viewData.title);
        }

        timePickerDialog.show();
    }

    public void addOnBackInterceptor(OnBackInterceptListener onBackInterceptor) {
        // An interceptor already in the queue is not added again, so each one is asked at most
        // once per back press.
        if (!onBackInterceptors.contains(onBackInterceptor)) {
            onBackInterceptors.add(onBackInterceptor);
        }
    }

    public void removeOnBackInterceptor(OnBackInterceptListener onBackInterceptor) {
        onBackInterceptors.remove(onBackInterceptor);
    }

    @Override
    public void logout() {
        session.setCleared(true);
        // Saved before StartActivity is launched.
        session.save();

        Intent i = new Intent();
        i.setClass(this, StartActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Any navigation extra on this activity's intent is passed to StartActivity unchanged.
        String intentData = getIntent().getStringExtra("INTENT_PARAM_NAVIGATION");
        if (intentData != null) {
            i.putExtra("INTENT_PARAM_NAVIGATION", intentData);
        }

        startActivity(i);
    }

    @Override
    public BaseState getState() {
        return baseState;
    }

    @Override
    protected void replaceFragment(BaseFragment baseFragment) {
        replaceFragment(baseFragment, true);
    }

    @Override
    protected void replaceFragment(BaseFragment baseFragment, boolean addToBackStack) {
        // Unlike BaseActivity's version, this allows reordering, so the framework may optimize
        // this replace together with other pending operations.
        FragmentTransaction fT = getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.content, baseFragment, baseFragment.getFragmentTag())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        if (addToBackStack) {
            fT.addToBackStack(baseFragment.getFragmentTag());
        }

        fT.commit();
    }

    protected void addFragment(BaseFragment baseFragment) {
        // Delegates to replaceFragment, so the current content fragment is replaced and a back
        // stack entry is added.
        replaceFragment(baseFragment, true);
    }

    /**
     * Adds on top of the fragments already in R.id.content instead of removing them, so several
     * can sit in the container at once.
     */
    public void addFragment(BaseFragment baseFragment, boolean addToBackStack) {
        FragmentTransaction fT = getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.content, baseFragment, baseFragment.getFragmentTag())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        if (addToBackStack) {
            fT.addToBackStack(baseFragment.getFragmentTag());
        }

        fT.commit();
    }


    /**
     * Targets R.id.full_content, so the activity layout must contain that container.
     */
    protected void addFullScreenFragment(BaseFragment baseFragment, boolean addToBackStack) {

        FragmentTransaction fT = getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.full_content, baseFragment, baseFragment.getFragmentTag())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        if (addToBackStack) {
            fT.addToBackStack(baseFragment.getFragmentTag());
        }

        fT.commit();
    }

    /**
     * Replaces whatever is in R.id.full_content; this variant does not enable reordering.
     */
    protected void replaceFullScreenFragment(BaseFragment baseFragment, boolean addToBackStack) {

        FragmentTransaction fT = getSupportFragmentManager().beginTransaction()
                .replace(R.id.full_content, baseFragment, baseFragment.getFragmentTag())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        if (addToBackStack) {
            fT.addToBackStack(baseFragment.getFragmentTag());
        }

        fT.commit();
    }

    @Override
    public void onBackStackChanged() {
        // Calls the empty base hook, then notifies each registered listener in insertion order.
        super.onBackStackChanged();

        for (OnBackStackChangedListener listener : onBackFragmentListeners) {
            listener.onBackStackChanged();
        }
    }

    @Override
    public void onBackPressed() {

        // The first interceptor that returns true consumes the press and later ones are not asked.
        // If none does, default Back handling runs, which pops the back stack or finishes the
        // activity.
        for (OnBackInterceptListener listener : onBackInterceptors) {
            if (listener.onBackIntercepted()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void setTitle(int resId) {
        // Sets only the action bar title; without an action bar the call does nothing, since the
        // framework setTitle is not called.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(resId);
        }
    }

    @Override
    protected void onStop() {
        // The presenter is stopped before the activity's own stop processing.
        getPresenter().stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialogs and the spinner here keeps their windows from outliving the
        // activity.
        super.onDestroy();

        if (dialog != null) {
            dialog.dismiss();
        }

        if (pbDialog != null) {
            pbDialog.dismiss();
        }

        hideProgress();
    }

    public void showProgressDialog() {
        // Uses the please_wait string resource as the message.
        showProgressDialog(getString(R.string.please_wait));
    }

    public void showProgressDialog(final String message) {
        runOnUiThread(() -> {

            // The message is set only when the dialog is first built, so later calls with a
            // different message still show the first one.
            if (pbDialog == null) {
                pbDialog = new ProgressDialog(BaseMvpActivity.this);
                pbDialog.setMessage(message);
                // Not cancelable, so Back does not close it; hideProgressDialog must be called
                // instead.
                pbDialog.setCancelable(false);
            }

            if (!pbDialog.isShowing()) {
                pbDialog.show();
            }
        });
    }

    public void hideProgressDialog() {
        runOnUiThread(() -> {
            if (pbDialog == null) {
                return;
            }

            if (pbDialog.isShowing()) {
                // Uses cancel, which also fires any cancel listener before dismissing; the
                // instance is kept for reuse.
                pbDialog.cancel();
            }
        });
    }
}
