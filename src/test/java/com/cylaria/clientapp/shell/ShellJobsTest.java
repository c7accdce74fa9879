/*
 * Drives the main AppActivity through a Host after a log-in. It covers the drawer, its counters
 * and the launcher badge, the overview cards, push and notification intents, the patient list, and
 * the profile's e-mail, PIN, password and phone changes. Each step follows one pattern: act
 * through the Host, let the clock settle, then read the shown fragment, the texts, the drawer
 * counters, the toasts or the stored settings. loggedIn registers a home activity for the badge
 * action before launch, so badge updates are sent as broadcasts that lastBadge can read.
 */
package com.cylaria.clientapp.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cylaria.chat.data.broadcast.NotifyBroadcastReceiver;
import com.cylaria.clientapp.R;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.context.shareds.NotifySettings;
import com.cylaria.clientapp.data.model.NotifyInfo;
import com.cylaria.clientapp.presentation.ui.view.activity.AppActivity;
import com.cylaria.stubs.Host;
import com.cylaria.stubs.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** The main shell's jobs after a new user's log-in, each as a person does it, against the stand-in servers. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the log-in's taps were tried in this mode
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, so the profile's rows are on it
public class ShellJobsTest {

    /** A device with a home screen that shows launcher badges (ShortcutBadger's default broadcast). */
    private static Host loggedIn() throws Exception {
        Host host = Host.device();
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "org.example.launcher";
        home.activityInfo.name = "org.example.launcher.Home";
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        // The same home activity resolves both the home intent and the badge-count action on this
        // device.
        shadowOf(pm).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), home);
        // Launch and log-in happen only after the package manager is prepared.
        return host.launch(null).logIn("2580");
    }

    private static AppActivity app(Host host) {
        // Valid only while the Host shows an AppActivity; otherwise the cast throws.
        return (AppActivity) host.activity();
    }

    private static Fragment shown(Host host) {
        // The fragment currently in the R.id.content container, or null if there is none.
        return app(host).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * A drawer item's counter is the text of its action view, and an empty string means no counter
     * is shown.
     */
    private static String counter(Host host, int item) {
        TextView view = (TextView) ((com.google.android.material.navigation.NavigationView) host.find("nav_view"))
                .getMenu().findItem(item).getActionView();
        return view.getText().toString();
    }

    /** Opens the drawer and taps the item with this title. */
    private static void drawer(Host host, String title) throws Exception {
        ((DrawerLayout) host.find("full_content")).openDrawer(GravityCompat.START, false);
        // Lets the opened drawer lay out before its items are searched.
        host.settle(500);
        // The item is matched by its exact trimmed text inside the navigation view.
        View item = findText(host.find("nav_view"), title);
        assertNotNull("drawer item " + title, item);
        host.tap(item);
        DrawerLayout layout = (DrawerLayout) host.find("full_content");
        host.settle(1000); // the drawer slides shut
        // After the slide the drawer must be shut, and the failure message names the title.
        assertFalse(title, layout.isDrawerOpen(GravityCompat.START));
        // Extra time for the chosen screen to load.
        host.settle(2500);
    }

    /** Waits, as a person does, until the screen shows this text. */
    private static void waitFor(Host host, String text) throws Exception {
        // Polls at most 40 times, 250 ms each, about 10 s in all, and stops as soon as the text
        // shows.
        for (int i = 0; i < 40 && !host.texts().contains(text); i++) host.settle(250);
        // Checked again so that a timeout fails with every shown text in the message.
        assertTrue(host.texts().toString(), host.texts().contains(text));
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose trimmed text equals
     * text, or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int lastBadge() {
        int badge = -1;
        // Scans every broadcast sent so far and keeps the count of the last badge update; the
        // result is -1 if there was none or it carried no count.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) badge = sent.getIntExtra("badge_count", -1);
        }
        return badge;
    }

    @Test
    public void shellShowsTheAccountAndItsCountersAndOpensEachScreen() throws Exception {
        try (Host host = loggedIn()) {
            host.settle(2000);
            assertEquals("Волкова Ирина Сергеевна", ((TextView) host.find("accountName")).getText().toString());
            // GET unseen counts the new items of all the account's patients; the badge shows the sum
            NotifyInfo unseen = new NotifySettings(RuntimeEnvironment.getApplication()).getNotifyData();
            assertEquals("3", counter(host, R.id.navigation_closest_appointment));
            assertEquals(String.valueOf(unseen.getLabsCount()), counter(host, R.id.navigation_surveys));
            assertEquals("", counter(host, R.id.navigation_chat)); // the chat has no messages yet
            assertEquals(unseen.getCountSum(), lastBadge());

            // Pairs of drawer title and the fragment class it must show; the title is also the
            // assertion message.
            String[][] screens = {{"Ближайший приём", "AppointmentListFragment"}, {"Исследования", "SurveyListFragment"},
                    {"Мои опросы", "QuizListFragment"}, {"Диета", "DietListFragment"}, {"Мои финансы", "FinanceTabFragment"},
                    {"Аккаунты", "PatientListFragment"}, {"Информация об оплате", "PaymentInfoFragment"},
                    {"О приложении", "AboutAppFragment"}, {"Клиники на карте", "MapFragment"}, {"Обзор", "OverviewFragment"}};
            for (String[] screen : screens) {
                drawer(host, screen[0]);
                assertEquals(screen[0], screen[1], shown(host).getClass().getSimpleName());
                if (screen[1].equals("MapFragment")) assertTrue(host.texts().contains("ТестМедик")); // the clinic's marker
            }

            host.steps("click:iv_toolbar_avatar");
            // The toolbar avatar opens the patient list as well.
            assertEquals("PatientListFragment", shown(host).getClass().getSimpleName());

            // About app: "send feedback" offers the zipped logs and app data through the FileProvider
            drawer(host, "О приложении");
            host.tap(host.find("feedback"));
            // feedback starts a chooser that wraps a send intent.
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            ArrayList<android.net.Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            // The first stream is logs.zip under the provider's files path, and the same file in
            // filesDir is not empty.
            assertEquals("content://com.cylaria.clientapp.fileprovider/files/logs.zip", files.get(0).toString());
            assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "logs.zip").length() > 0);
        }
    }

    @Test
    public void overviewCardsOpenTheirListsAndTheAppointmentsAreMarkedSeen() throws Exception {
        try (Host host = loggedIn()) {
            host.settle(2000);
            // Right after log-in, the overview is the screen shown.
            assertEquals("OverviewFragment", shown(host).getClass().getSimpleName());
            // Waits until the overview's content has loaded.
            waitFor(host, "Петров Алексей Игоревич");
            // A quiz card opens the quiz list.
            host.steps("click:Анкета самочувствия");
            assertEquals("QuizListFragment", shown(host).getClass().getSimpleName());
            drawer(host, "Обзор");
            waitFor(host, "Новые исследования");
            // The new-surveys card opens the survey list.
            host.steps("click:Новые исследования");
            assertEquals("SurveyListFragment", shown(host).getClass().getSimpleName());
            drawer(host, "Обзор");
            // the nearest appointment's card opens the list, which marks them seen and resets the counter
            host.steps("click:Терапевт", "wait:1500");
            assertEquals("AppointmentListFragment", shown(host).getClass().getSimpleName());
            assertTrue(host.texts().contains("Смирнова Анна Викторовна"));
            // The stored appointment count has been set to zero.
            assertEquals(0, new NotifySettings(RuntimeEnvironment.getApplication()).getNotifyData().getAppoinmentsCount());
            assertEquals("", counter(host, R.id.navigation_closest_appointment));

            // Push counters: new counts stored by a push, then its broadcast, refresh the drawer and the badge
            NotifyInfo pushed = new NotifyInfo(0, 1, 3, 0, 0, 4, 0, "appointments");
            new NotifySettings(RuntimeEnvironment.getApplication()).setNotifyData(pushed);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(NotifyBroadcastReceiver.NOTIFY_ACTION));
            // The refresh is checked on the drawer counters and on the last badge broadcast.
            host.settle(500);
            assertEquals("3", counter(host, R.id.navigation_closest_appointment));
            assertEquals("4", counter(host, R.id.navigation_chat));
            assertEquals(8, lastBadge());
            // a tapped notification brings its counts and opens its screen
            Intent tapped = new Intent(RuntimeEnvironment.getApplication(), AppActivity.class)
                    .putExtra(NotifySettings.EXTRA_UNSEEN_INFO, "{\"labsCount\":2,\"messagesCount\":1}")
                    .putExtra(NotifySettings.EXTRA_MESSAGE_TYPE, "quiz");
            // onNewIntent is protected on Activity, so it is called through reflection to hand the
            // tapped intent to the running activity.
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(app(host), "onNewIntent",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, tapped));
            host.settle(1500);
            // The message type "quiz" opens the quiz list.
            assertEquals("QuizListFragment", shown(host).getClass().getSimpleName());
            // The surveys counter now shows labsCount from the intent's counts.
            assertEquals("2", counter(host, R.id.navigation_surveys));

            // a change of connectivity reaches the chat, which listens for it
            AtomicInteger heard = new AtomicInteger();
            // A local receiver counts the EVENT_CHANGE_NETWORK_STATE events.
            LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new android.content.BroadcastReceiver() {
                @Override
                public void onReceive(android.content.Context context, Intent intent) {
                    heard.incrementAndGet();
                }
            }, new android.content.IntentFilter("EVENT_CHANGE_NETWORK_STATE"));
            // One system connectivity broadcast, with connectivity present, must produce exactly
            // one local event.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
            host.settle(300);
            assertEquals(1, heard.get());
        }
    }

    /** The patient row (view_patient_item) that shows this text. */
    private static View row(Host host, String text) {
        // Climbs from the matched text up to its patient_item row; if the text is not in the list,
        // findText returns null and getId throws.
        View view = findText(host.find("list_patient"), text);
        while (view.getId() != R.id.patient_item) view = (View) view.getParent();
        return view;
    }

    @Test
    public void patientsSwitchAndTheProfileChangesEmailAndPin() throws Exception {
        try (Host host = loggedIn()) {
            host.settle(2000);
            host.steps("click:iv_toolbar_avatar");
            // her own profile: a mistyped e-mail is refused, then a good one is saved
            host.tap(row(host, "Ирина Сергеевна"));
            host.settle(1500);
            assertEquals("PatientEditFragment", shown(host).getClass().getSimpleName());
            TextView email = (TextView) host.find("email");
            email.setText("");
            host.type(email, "irina.volkova");
            // The field is cleared and typed as on a keyboard, then focus leaves it; this is how
            // the test submits the value.
            email.clearFocus();
            host.settle(1000);
            // The malformed address is refused with a toast.
            assertEquals("Неверный адрес электронной почты", ShadowToast.getTextOfLatestToast());
            email.setText("");
            host.type(email, "irina.v@mail.example");
            email.clearFocus();
            host.settle(1500);
            // The saved e-mail is read back through the patient interactor for patient 101.
            assertEquals("irina.v@mail.example", app(host).patientInteractor.find(101).blockingGet().getEmail());
            // PIN off, then on again with a new PIN, its confirmation mistyped once and then retyped
            AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
            // One tap on the switch turns the PIN off.
            host.steps("click:pinCodeActive");
            assertFalse(settings.hasPin());
            // Turning it on asks for a new PIN and then its confirmation; keys enters the digits,
            // and this confirmation differs.
            host.steps("click:pinCodeActive", "keys:1357", "keys:1375");
            assertEquals("ПИН-коды не совпадают", ShadowToast.getTextOfLatestToast());
            host.steps("keys:1357", "wait:1500");
            // Retyped correctly, the PIN is stored.
            assertTrue(settings.hasPin());
            assertEquals("PatientEditFragment", shown(host).getClass().getSimpleName());
            assertNull("no PIN screen is left over the profile",
                    app(host).getSupportFragmentManager().findFragmentByTag("PinInputFragment"));

            // back to the list, Artyom becomes the active patient and the header follows
            host.steps("back");
            // The isActive control inside the row is tapped, not the row itself, to switch the
            // active patient.
            host.tap(row(host, "Артём Дмитриевич").findViewById(R.id.isActive));
            host.settle(2000);
            // The session's patient id becomes 102, and the header shows that patient's name.
            assertEquals(102, (int) app(host).session.getAccount().getPatient().getId());
            assertEquals("Волков Артём Дмитриевич", ((TextView) host.find("accountName")).getText().toString());
        }
    }

    @Test
    public void passwordAndPhoneChangeFromTheProfile() throws Exception {
        try (Host host = loggedIn()) {
            host.settle(2000);
            host.steps("click:iv_toolbar_avatar");
            host.tap(row(host, "Ирина Сергеевна"));
            host.settle(1500);
            host.steps("click:changePassword", "type:newPassword=vesna1", "type:confirmPassword=vesna1", "click:save");
            // A simple password is refused with a toast.
            assertEquals("Пароль слишком простой", ShadowToast.getTextOfLatestToast());
            ((TextView) host.find("newPassword")).setText("");
            ((TextView) host.find("confirmPassword")).setText("");
            // The fields were cleared first so the new text does not add to the refused one; the
            // stronger password saves and the profile stays shown.
            host.steps("type:newPassword=Vesna2027", "type:confirmPassword=Vesna2027", "click:save", "wait:1000");
            assertEquals("PatientEditFragment", shown(host).getClass().getSimpleName());

            host.steps("click:changePhone", "click:get_code");
            // Asking for a code with no number entered gives a toast.
            assertEquals("Введите номер телефона", ShadowToast.getTextOfLatestToast());
            // With a number, the code is requested, entered, and the profile comes back.
            host.steps("type:newPhoneNumber=9035550199", "click:get_code", "code:79035550199", "wait:1500");
            assertEquals("PatientEditFragment", shown(host).getClass().getSimpleName());
            String phone = new AppSettings(RuntimeEnvironment.getApplication()).getAuthData().getPhone();
            // Only the digits of the stored phone are compared, so formatting is ignored; it
            // starts with 7 although only ten digits were typed.
            assertEquals("79035550199", phone.replaceAll("\\D", ""));
        }
    }
}
