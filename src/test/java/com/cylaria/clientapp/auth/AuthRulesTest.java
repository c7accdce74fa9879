/*
 * Exercises PinInputPresenter directly, with recording proxies for its view and listener. It also
 * checks that two dialogs close instead of crashing when their activity is recreated. The proxies
 * write each call into calls, in order, so one assertion checks the whole sequence across several
 * passwordCorrect calls.
 */
package com.cylaria.clientapp.auth;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.PinInputPresenter;
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract;
import com.cylaria.clientapp.presentation.ui.holder.DeleteAttachmentDialogFragment;
import com.cylaria.clientapp.presentation.ui.view.fragment.dialog.BlockScreenEnableDialog;
import com.cylaria.stubs.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The rules the PIN and fingerprint jobs rest on: the PIN pad's branches, and their questions when the phone turns. */
@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest {
    private final List<String> calls = new ArrayList<>();
    private AppSettings settings;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Device.install(app);
        // A fresh AppSettings over the test application. The presenter and the test share it, so
        // settings changed between calls reach the presenter.
        settings = new AppSettings(app);
    }

    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Logs the method name, plus the first argument when it is a String:
            // encryptPin("2580") is logged as "encryptPin 2580".
            calls.add(method.getName() + (args != null && args[0] instanceof String ? " " + args[0] : ""));
            // Boolean methods answer false, and all others return null.
            return method.getReturnType() == boolean.class ? false : null;
        }));
    }

    @Test
    public void aCorrectPinIsEncryptedFirstUnlessStoredOrBiometryOff() {
        // Only the settings are passed to CommonInteractor, and the test runs with its other three
        // arguments null.
        PinInputPresenter presenter = new PinInputPresenter(new CommonInteractor(null, settings, null, null), settings);
        presenter.setView(recorder(PinInputContract.View.class));
        presenter.setPinInputListener(recorder(PinInputContract.PinInputListener.class));
        // With no encrypted PIN stored and biometry on, only encryptPin is logged for this correct
        // PIN.
        presenter.passwordCorrect("2580");
        settings.setEncryptedPin(new byte[]{4, 2});
        // Once an encrypted PIN is stored, the same PIN is confirmed and accepted without
        // encrypting again.
        presenter.passwordCorrect("2580");
        settings.setBiometryEnabled(false);
        settings.setEncryptedPin("");
        // With biometry off, a new PIN is confirmed and accepted with no encryption step.
        presenter.passwordCorrect("1357");
        assertEquals(List.of("encryptPin 2580", "onConfirmPin 2580", "onCorrectPin 2580",
                "onConfirmPin 1357", "onCorrectPin 1357"), calls);
    }

    @Test
    @Config(shadows = Device.Binding.class) // the activity's start binds Firebase's sessions service
    public void questionsAskedWhenThePhoneTurnsCloseInsteadOfCrashing() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new BlockScreenEnableDialog(() -> Unit.INSTANCE, () -> Unit.INSTANCE)
                .show(controller.get().getSupportFragmentManager(), "BlockScreenEnableDialog");
        new DeleteAttachmentDialogFragment(() -> Unit.INSTANCE, () -> Unit.INSTANCE)
                .show(controller.get().getSupportFragmentManager(), DeleteAttachmentDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        // Both dialogs are attached before the recreation.
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().size());

        controller.recreate(); // the system makes each dialog again without its callbacks
        shadowOf(Looper.getMainLooper()).idle();
        // An empty list means each dialog removed itself when it was made again.
        assertEquals(List.of(), controller.get().getSupportFragmentManager().getFragments());
    }
}
