/*
 * Drives the app through Host from a launch to its screens, typing, tapping and waiting with
 * string steps. Each test then checks the resulting activity, visible texts, toasts and dialogs.
 * Fingerprint is the shadow that lets a test see, accept or decline the fingerprint prompt. Each
 * test opens its own Host and closes it at the end. appLeft builds the state of a user who logged
 * in earlier and left the app.
 */
package com.cylaria.clientapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity;
import com.cylaria.clientapp.presentation.ui.view.activity.AuthActivity;
import com.cylaria.clientapp.presentation.ui.view.fragment.AboutFragment;
import com.cylaria.stubs.Fingerprint;
import com.cylaria.stubs.Host;
import com.cylaria.stubs.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, log-in, PIN, fingerprint, About and log-out jobs, each from the launcher against the stand-in servers. */
@RunWith(StandInRunner.class)
@Config(shadows = Fingerprint.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // taps land where the views are laid out
public class AuthJobsTest {
    private static final String PHONE = "79161234567";

    /**
     * The fragment currently in the content container of the host's activity.
     */
    private static Object top(Host host) {
        return ((FragmentActivity) host.activity()).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static Host appLeft(Host host) throws Exception {
        // The PIN here is 2580. Back then closes the app screen, so the next launch starts from a
        // destroyed activity, where the callers expect the PIN or fingerprint prompt.
        host.launch(null).logIn("2580");
        assertTrue(host.activity() instanceof AppActivity);
        host.steps("back");
        assertTrue(host.activity().isDestroyed());
        return host.launch(null);
    }

    @Test
    public void pushTypeOpensItsScreenAfterSmsLoginAndPinConfirmedOnSecondTry() throws Exception {
        try (Host host = Host.device().launch(new Intent().putExtra("type", "quiz"))) {
            assertTrue(host.activity() instanceof AuthActivity);
            assertTrue(host.texts().contains("Получить код"));
            // The typed digits lack the leading 7 that PHONE carries, yet code: finds the SMS code
            // under PHONE, so the server keeps the number in that form. Then 2580 sets the PIN and
            // 2508 fails its confirmation.
            host.steps("type:phone=9161234567", "click:Получить код", "code:" + PHONE,
                    "type:et_set_date=14031985", "click:OK", "keys:2580", "keys:2508");
            assertEquals("ПИН-коды не совпадают", ShadowToast.getTextOfLatestToast());
            assertTrue(host.activity() instanceof AuthActivity);
            // Retyping the first PIN confirms it, and the wait covers the move to the app screen.
            host.steps("keys:2580", "wait:4000");
            assertTrue(host.activity() instanceof AppActivity);
            assertEquals("QuizListFragment", top(host).getClass().getSimpleName());
            host.launch(null);
            assertTrue("a stored PIN and a live session open the app", host.activity() instanceof AppActivity);
        }
    }

    @Test
    public void shortPhoneAndWrongSmsCodeGetTheirMessages() throws Exception {
        try (Host host = Host.device().launch(null)) {
            host.steps("type:phone=91612", "click:Получить код");
            assertTrue(host.texts().contains("Неверный номер телефона"));
            ShadowDialog.getLatestDialog().onBackPressed();
            // Typing appends to the field: 91612 followed by 34567 makes 9161234567, the number
            // the server keeps as PHONE.
            String code = host.steps("type:phone=34567", "click:Получить код").servers.api.smsCode(PHONE);
            // Changes only the first digit, so the code is always wrong: 4821 becomes 1821, and
            // 1821 becomes 2821.
            String wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
            host.steps("keys:" + wrong, "type:et_set_date=14031985", "click:OK");
            assertTrue(host.texts().toString(), host.texts().toString().contains("Неверный или просроченный код из SMS"));
            assertTrue(host.activity() instanceof AuthActivity);
        }
    }

    @Test
    public void storedPinLogsInOnNextLaunchAfterAWrongOne() throws Exception {
        try (Host host = appLeft(Host.device())) {
            assertTrue(host.texts().contains("Введите ПИН-код"));
            // 9999 differs from the stored 2580, so the wrong-PIN dialog shows, and closing it
            // with back lets the right PIN be typed.
            host.steps("keys:9999");
            assertTrue(host.texts().toString().contains("Неверный ПИН-код"));
            ShadowDialog.getLatestDialog().onBackPressed();
            host.steps("keys:2580");
            assertTrue("the fingerprint is offered", Fingerprint.showing());
            Fingerprint.decline();
            host.settle(3000);
            assertTrue(host.activity() instanceof AppActivity);
        }
    }

    @Test
    public void fingerprintEnrolledAtPinLoginUnlocksLaterLaunchesAndOutlastsADeclinedPrompt() throws Exception {
        try (Host host = appLeft(Host.device())) {
            host.steps("keys:2580");
            // Touching the sensor at this first PIN login is what lets the finger unlock later
            // launches.
            Fingerprint.touch();
            host.settle(3000);
            assertTrue(host.activity() instanceof AppActivity);
            host.steps("back");
            host.launch(null);
            assertTrue(host.activity() instanceof AuthActivity);
            assertTrue("the stored PIN is unlocked by the finger", Fingerprint.showing());
            Fingerprint.touch();
            host.settle(3000);
            assertTrue(host.activity() instanceof AppActivity);
            // the finger declined once, the typed PIN opens the app and the finger is offered again next time
            host.steps("back");
            host.launch(null);
            // Declining closes the prompt and leaves the PIN pad for the typed PIN.
            Fingerprint.decline();
            host.steps("keys:2580");
            host.settle(3000);
            assertTrue(host.activity() instanceof AppActivity);
            host.steps("back");
            host.launch(null);
            assertTrue("the finger still unlocks after it was declined once", Fingerprint.showing());
        }
    }

    @Test
    public void aboutFromTheLoginScreen() throws Exception {
        try (Host host = Host.device().launch(null)) {
            host.steps("click:О приложении");
            assertTrue(top(host) instanceof AboutFragment);
            assertTrue(host.texts().get(0).startsWith("Личный кабинет пациента"));
        }
    }

    @Test
    public void logoutFromTheToolbarShowsTheLoginScreenAlsoWithTheChatDown() throws Exception {
        try (Host host = Host.device().launch(null)) {
            host.logIn("2580").steps("wait:3000", "click:iv_toolbar_avatar");
            host.servers.chat.dropConnections(); // the push token can't be cleared before the chat reconnects
            // The short settle lets the app see the dropped connection before the logout tap.
            host.settle(300);
            host.steps("click:Выйти");
            assertTrue(host.activity() instanceof AuthActivity);
            assertTrue(host.texts().contains("Получить код"));
            // Logout also forgets the stored PIN, so the PIN prompt does not come back.
            assertFalse(host.texts().contains("Введите ПИН-код"));
        }
    }
}
