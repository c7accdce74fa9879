/*
 * Drives the survey screens through Host as a person would. Each test logs in with a PIN and opens
 * the surveys section from the drawer. It then taps rows, types, picks files and presses save, and
 * asserts on the texts shown top to bottom, the HTML last loaded into a WebView, toasts and the
 * stored notification counter. File picking is simulated by answering the app's ACTION_GET_CONTENT
 * intent with content URIs from the app's own FileProvider.
 */
package com.cylaria.clientapp.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.data.context.shareds.NotifySettings;
import com.cylaria.stubs.Host;
import com.cylaria.stubs.StandInRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** The survey jobs from the start against the stand-ins: a tall screen so that every row of the list is laid out. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class SurveyJobsTest {

    /** FileProvider keeps each authority's roots in a static map, which outlives the data directory of a previous test. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // The private static field is read by its name through reflection; emptying it makes the
        // next getUriForFile read the provider's paths again for this test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Logs in and opens "Исследования" from the drawer (closed again without its animation). */
    private static Host surveys() throws Exception {
        // logIn goes through phone, SMS code, birth date and the PIN "1234" twice, then waits
        // until the PIN screen is gone.
        Host host = Host.device().launch(null).logIn("1234");
        host.settle(2000);
        DrawerLayout drawer = host.activity().findViewById(R.id.full_content);
        // Passing false opens and closes the drawer without animation, so no frames are needed for
        // it to finish sliding.
        drawer.openDrawer(GravityCompat.START, false);
        host.settle(300);
        host.steps("click:Исследования");
        // The drawer is closed again so that it does not cover the survey list that tapRow
        // searches.
        drawer.closeDrawer(GravityCompat.START, false);
        host.settle(300);
        return host;
    }

    /** Taps the row of the survey list that shows this text. */
    private static void tapRow(Host host, String text) throws Exception {
        // Searching only the list's subtree means the same text elsewhere on screen is never
        // tapped; if no row shows it, inside returns null and tap fails.
        host.tap(inside(host.activity().findViewById(R.id.list_survey), text));
        host.settle(1500);
    }

    /**
     * A depth-first search in child order that returns the first TextView whose text equals the
     * given one, or null; unlike Host.find, it does not skip hidden views.
     */
    private static View inside(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = inside(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String html(Host host, int webViewId) {
        WebView web = host.activity().findViewById(webViewId);
        // Reads, through Robolectric's shadow, the data of the most recent loadDataWithBaseURL
        // call on that WebView.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** The gallery picker answers with these files, shared by the app's own FileProvider. */
    private static void pickFiles(Host host, String... names) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        host.steps("click:add_attachment");
        // tap only idles the looper, whereas steps would settle, and Host.settle takes every
        // started activity off the queue, leaving none for getNextStartedActivity below.
        host.tap(host.find("gallery_item"));
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        ClipData clip = null;
        for (String name : names) {
            File file = new File(app.getCacheDir(), name);
            // Each file gets a small text body in the cache directory; getUriForFile throws
            // IllegalArgumentException unless the provider's paths cover that directory.
            Files.writeString(file.toPath(), "Скан: " + name);
            ClipData.Item item = new ClipData.Item(FileProvider.getUriForFile(app, "com.cylaria.clientapp.fileprovider", file));
            // The first name creates the ClipData and later names are added to it, so two names
            // give two items.
            if (clip == null) clip = new ClipData("files", new String[]{"text/plain"}, item);
            else clip.addItem(item);
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivers RESULT_OK with the clip to the activity as the picker's answer to that exact
        // intent.
        shadowOf(host.activity()).receiveResult(picker, Activity.RESULT_OK, result);
        host.settle(1500);
    }

    @Test
    public void browseLabAndUndistributedSurveysResetsTheCounter() throws Exception {
        try (Host host = surveys()) {
            List<String> texts = host.texts();
            for (String s : new String[]{"Общий анализ крови", "Биохимия крови", "Заключение МРТ", "Выписка из стационара"})
                assertTrue(s, texts.contains(s));
            // The counter is read back from the stored settings after the surveys are shown, and
            // must be 0.
            assertEquals(0, new NotifySettings(host.activity()).getNotifyData().getLabsCount());
        }
    }

    @Test
    public void expandASurveyAndOpenOneBlanksReport() throws Exception {
        try (Host host = surveys()) {
            tapRow(host, "Общий анализ крови");
            List<String> texts = host.texts();
            int head = texts.indexOf("Показать бланки");
            // texts() lists top to bottom, so larger indices mean lower on screen: both blanks
            // come below the expanded header and above the next survey.
            assertTrue(texts.indexOf("Лейкоцитарная формула") > head);
            assertTrue(texts.indexOf("Гемоглобин и эритроциты") > head);
            assertTrue(texts.indexOf("Гемоглобин и эритроциты") < texts.indexOf("Заключение МРТ"));
            tapRow(host, "Гемоглобин и эритроциты");
            // The report is checked in the HTML loaded into html_report, while the comment text is
            // checked among the shown TextViews.
            assertTrue(html(host, R.id.html_report).contains("128 г/л"));
            assertTrue(host.texts().contains("Без отклонений"));
        }
    }

    @Test
    public void showAllBlanksOfASurvey() throws Exception {
        try (Host host = surveys()) {
            tapRow(host, "Показать бланки");
            String html = html(host, R.id.web_view);
            // "Показать бланки" loads one page into web_view that holds every blank's name.
            assertTrue(html.contains("Гемоглобин и эритроциты") && html.contains("Лейкоцитарная формула"));
        }
    }

    @Test
    public void uploadANewSurveyWithTwoFiles() throws Exception {
        try (Host host = surveys()) {
            host.steps("click:Добавить исследование", "type:survey_name=Анализ мочи", "click:survey_date");
            LocalDate day = LocalDate.now().minusDays(14);
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            host.steps("click:OK");
            pickFiles(host, "analiz-mochi.jpg", "analiz-mochi-2.jpg");
            assertTrue(host.texts().contains("analiz-mochi-2.jpg"));
            host.steps("click:save", "wait:1500");
            List<String> texts = host.texts();
            assertTrue(texts.contains("Анализ мочи"));
            // The row's date is expected two texts after its name, as dd.MM.yyyy followed by "
            // г.".
            assertEquals(day.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " г.", texts.get(texts.indexOf("Анализ мочи") + 2));
        }
    }

    @Test
    public void savingANewSurveyWithoutANameAsksForIt() throws Exception {
        try (Host host = surveys()) {
            host.steps("click:Добавить исследование");
            pickFiles(host, "snimok.jpg");
            host.steps("click:save");
            // Without a name, save only shows a toast, and the form keeps the picked file.
            assertEquals("Укажите название исследования", ShadowToast.getTextOfLatestToast());
            assertTrue(host.texts().contains("snimok.jpg"));
        }
    }

    @Test
    public void openTheClinicsSurveyThenEditOwn() throws Exception {
        try (Host host = surveys()) {
            tapRow(host, "Выписка из стационара");
            assertTrue(host.texts().contains("vypiska.txt"));
            // A survey from the clinic opens read-only, with its name field disabled and the save
            // button not visible.
            assertFalse(host.activity().findViewById(R.id.survey_name).isEnabled());
            assertTrue(host.activity().findViewById(R.id.save).getVisibility() != View.VISIBLE);
            host.steps("back");
            tapRow(host, "Заключение МРТ");
            assertTrue(host.texts().contains("mrt.txt"));
            ((TextView) host.find("survey_name")).setText("");
            host.steps("type:survey_name=МРТ шейного отдела", "click:save", "wait:1500");
            assertTrue(host.texts().contains("МРТ шейного отдела"));
        }
    }
}
