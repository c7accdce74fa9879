/*
 * Drives the quiz screens from log-in through a Host, tapping, typing and reading the shown texts.
 * Each test starts from quizList, which logs in and opens the quiz list from the drawer. The tests
 * cover the list and its drawer counter, the indicators a quiz shows and its attached file, every
 * question kind with its visibility and file rules, attaching from the gallery and the camera, and
 * ending or cancelling a quiz. Media and pick work as a pair: pick answers the picker or camera
 * intent the app starts, and for the camera it writes the photo bytes into the file Media maps the
 * output uri to.
 */
package com.cylaria.clientapp.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylaria.clientapp.R;
import com.cylaria.stubs.Host;
import com.cylaria.stubs.StandInRunner;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The quiz jobs from the start (log-in) against the stand-in servers, as a person does them. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // taps land by position, so views need their real sizes
public class QuizJobsTest {

    /** Logs in and opens "Мои опросы" from the drawer. */
    private static Host quizList() throws Exception {
        // Launches from nothing and logs in, so each test starts from the same signed-in state.
        Host host = Host.device().launch(null).logIn("1234");
        DrawerLayout drawer = host.activity().findViewById(R.id.full_content);
        // The drawer is opened without animation (false), so its items are laid out and tappable
        // at once.
        drawer.openDrawer(GravityCompat.START, false);
        host.steps("click:Мои опросы");
        drawer.closeDrawer(GravityCompat.START, false); // the drawer's slide does not run on this clock
        // Gives the list time to load before callers read its texts.
        host.settle(500);
        return host;
    }

    /**
     * True only for VISIBLE; both INVISIBLE and GONE count as hidden.
     */
    private static boolean shown(Host host, String id) {
        return host.find(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void browseQuizzesResetsTheCounter() throws Exception {
        try (Host host = quizList()) {
            List<String> texts = host.texts();
            // The count line and both quizzes with their statuses must all be shown; on failure
            // the message lists every shown text.
            assertTrue(texts.toString(), texts.containsAll(List.of("2 опроса", "Анкета самочувствия", "Назначен", "Контроль веса", "Заполнен")));
            NavigationView nav = host.activity().findViewById(R.id.nav_view);
            // An empty action-view text means the quiz counter was reset once the list was opened.
            assertEquals("", ((TextView) nav.getMenu().findItem(R.id.navigation_quiz).getActionView()).getText().toString());
        }
    }

    @Test
    public void openQuizShowsVisibleIndicatorsAndItsFiles() throws Exception {
        try (Host host = quizList()) {
            host.steps("click:Анкета самочувствия");
            List<String> texts = host.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("Общее самочувствие", "Опишите ваше самочувствие",
                    "Температура тела, °C", "Как часто болит голова?", "Какие симптомы вас беспокоят?")));
            assertFalse(texts.contains("Опишите головную боль")); // shown only once headaches are "Часто"
            host.steps("click:Какие симптомы вас беспокоят?"); // "Слабость" is chosen: files are asked for
            // Opens the files of the indicator that asks for them, where the stored file is listed
            // by its name.
            host.steps("click:attach_file");
            assertTrue(host.texts().contains("analiz.txt"));
            // The file was also saved to the app's external Downloads folder, and its exact
            // content is checked there.
            File downloads = host.activity().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
            assertEquals("Анализ крови: без отклонений.\n", Files.readString(new File(downloads, "analiz.txt").toPath()));
        }
    }

    @Test
    public void answerEachKindOfQuestion() throws Exception {
        try (Host host = quizList()) {
            // Answers the free-text question first, then quiz_next moves on to the number
            // question.
            host.steps("click:Анкета самочувствия", "click:Опишите ваше самочувствие", "type:value=Голова болит по утрам", "click:quiz_next");
            ((TextView) host.find("value")).setText(""); // the default 36.6 is cleared first
            // Enters a temperature, then picks "Часто" on the headache question, which makes the
            // dependent text question appear.
            host.steps("type:value=37.2", "click:quiz_next", "click:Часто", "click:quiz_next");
            assertTrue(host.texts().containsAll(List.of("Опишите головную боль", "4/5"))); // the visibility rule now holds
            host.steps("type:value=Ноющая, в висках", "click:quiz_next", "click:Кашель");
            // "Слабость" is still chosen from the loaded answer, so the file button shows.
            assertTrue(shown(host, "attach_file"));
            host.steps("click:Слабость"); // unchecked: the file rule no longer asks for files
            assertFalse(shown(host, "attach_file"));
            host.steps("click:quiz_next", "click:quiz_next");
            // Two more quiz_next taps lead to the counter "2/5", and the typed 37.2 is still
            // there, so answers survive moving between questions.
            assertTrue(host.texts().containsAll(List.of("2/5", "37.2")));
            host.steps("click:quiz_previous");
            // quiz_previous steps back one question, and the first free-text answer is kept.
            assertTrue(host.texts().containsAll(List.of("1/5", "Голова болит по утрам")));
            host.steps("back");
            // Back from the questions returns to the quiz page, where the dependent question is
            // still listed because its rule still holds.
            assertTrue(host.texts().contains("Опишите головную боль"));
        }
    }

    /** The device's media store as the gallery and the camera use it: one file per row, named by the row. */
    public static class Media extends ContentProvider {
        /**
         * Names in insert order; a uri's id is its 1-based place in this list. The list is static,
         * so a test clears it before it inserts rows.
         */
        static final List<String> names = new ArrayList<>();

        static File file(Uri uri) {
            // The id appended to the uri picks the name: id 1 reads index 0, "IMG_1.jpg". An id of
            // 0, or one past the list, throws IndexOutOfBoundsException.
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), names.get((int) ContentUris.parseId(uri) - 1));
        }

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // Each insert appends the next name and returns its position as the id, so the second
            // insert gives id 2 and "IMG_2.jpg".
            names.add("IMG_" + (names.size() + 1) + ".jpg");
            return ContentUris.withAppendedId(uri, names.size());
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only DISPLAY_NAME is offered, whatever projection is asked for, with one row for the
            // uri.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DISPLAY_NAME});
            cursor.addRow(new Object[]{file(uri).getName()});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the real cache file in the caller's mode, so the bytes the test writes are the
            // ones the app reads.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * Every row reports the JPEG type.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Delete and update change nothing and report zero rows.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Taps the shown text and answers the picker or camera the app then starts. */
    private static void pick(Host host, String choice, Intent data, byte[] photo) throws Exception {
        // Opens the choice of attachment source, then taps the option with this text.
        host.steps("click:add_attachment");
        host.tap(host.find(choice));
        ShadowActivity activity = shadowOf(host.activity());
        // The picker or camera intent that the app started for a result.
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // taken here, not by the host
        // For the camera, the app passes a Media uri in EXTRA_OUTPUT; the photo bytes are written
        // to that file before the result arrives.
        if (photo != null) Files.write(Media.file(started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).toPath(), photo);
        // Delivers RESULT_OK with the given data: the picked uri for the gallery, null for the
        // camera.
        activity.receiveResult(started.intent, Activity.RESULT_OK, data);
        host.settle(1500);
    }

    @Test
    public void attachFromGalleryAndCameraViewAndDelete() throws Exception {
        try (Host host = quizList()) {
            // Names are static, so rows inserted by an earlier test would shift the ids.
            Media.names.clear();
            // Registers Media under the "media" authority that MediaStore uris use.
            Robolectric.setupContentProvider(Media.class, "media");
            // Granting the camera permission first keeps the photo step from stopping at a
            // permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            // The gallery image is inserted first, so it becomes IMG_1.jpg with three bytes; the
            // camera's insert later becomes IMG_2.jpg.
            Uri picked = new Media().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
            Files.write(Media.file(picked).toPath(), new byte[]{1, 2, 3});
            host.steps("click:Анкета самочувствия", "click:Какие симптомы вас беспокоят?", "click:attach_file");
            pick(host, "Выбрать из галереи", new Intent().setData(picked), null);
            pick(host, "Сделать снимок", null, new byte[]{4, 5, 6, 7});
            // Both new files are listed next to the file that was already attached.
            assertTrue(host.texts().toString(), host.texts().containsAll(List.of("analiz.txt", "IMG_1.jpg", "IMG_2.jpg")));

            // Tapping the thumbnail in IMG_1.jpg's row makes the app start a chooser that wraps an
            // ACTION_VIEW intent.
            host.tap(((View) host.find("IMG_1.jpg").getParent()).findViewById(R.id.thumbnails));
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The file is shared through the app's FileProvider authority, not through the Media
            // uri it was picked from.
            assertEquals("com.cylaria.clientapp.fileprovider", view.getData().getAuthority());

            host.tap(host.find("delete")); // the first file, analiz.txt
            // Deleting asks for confirmation, and "Удалить" confirms it.
            host.steps("click:Удалить");
            // Saves, then reopens the files to check that the removal was kept.
            host.steps("click:save", "click:attach_file");
            // Presence flags in the order analiz.txt, IMG_1.jpg, IMG_2.jpg.
            assertEquals(List.of(false, true, true), List.of(host.texts().contains("analiz.txt"), host.texts().contains("IMG_1.jpg"), host.texts().contains("IMG_2.jpg")));

            // Ends the quiz, waits for it to be sent, and reopens it to check the files it now
            // has.
            host.steps("back", "click:Завершить опрос", "wait:2000", "click:Анкета самочувствия", "click:Какие симптомы вас беспокоят?", "click:attach_file");
            List<String> texts = host.texts();
            assertTrue(texts.toString(), texts.containsAll(List.of("IMG_1.jpg", "IMG_2.jpg")) && !texts.contains("analiz.txt"));
        }
    }

    @Test
    public void submitAfterCancellingAnEndByBack() throws Exception {
        try (Host host = quizList()) {
            // Types an answer, then leaves the question with back rather than quiz_next.
            host.steps("click:Анкета самочувствия", "click:Опишите ваше самочувствие", "type:value=Голова болит по утрам", "back");
            host.steps("back");
            assertTrue(host.texts().contains("Завершить опрос?")); // back on an open quiz asks first
            // "Отмена" leaves the quiz without ending it.
            host.steps("click:Отмена");
            assertTrue(host.texts().contains("Назначен")); // nothing was sent

            host.steps("click:Анкета самочувствия", "click:Опишите ваше самочувствие");
            // The unsent answer is gone after the quiz is reopened, so cancelling also dropped it.
            assertEquals("", ((TextView) host.find("value")).getText().toString());
            host.steps("type:value=Голова болит по утрам", "click:Завершить опрос", "wait:2000");
            assertTrue(host.texts().contains("Заполнен"));

            host.steps("click:Анкета самочувствия", "click:Опишите ваше самочувствие");
            assertTrue(host.texts().contains("Голова болит по утрам"));
            // A filled quiz shows its sent answer, and its end button is disabled, so it cannot be
            // ended twice.
            assertFalse(host.find("end_quiz_btn").isEnabled());
        }
    }
}
