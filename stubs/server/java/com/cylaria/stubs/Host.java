// The host's part of a run of the app on this machine, with Robolectric as the device (inside a test run by
// StandInRunner): installs the device stand-in, starts the stand-in servers (StandIns), builds the manifest's
// launcher activity, follows each activity it starts, runs the services it starts, runs the main looper,
// tells the texts the current screen shows and writes a PNG of the window when asked. The device clock runs with the
// time that passes, as a phone's does. Steps (what a person would do):
// type:<view id>=<text> | click:<view id, shown text or content description> | code:<phone> (presses the keys of the SMS code
// the stand-in sent to that phone, as read from the SMS) | keys:<digits> (presses each key shown) |
// wait:<ms> | back (closes the shown dialog first) | launch (opens the launcher activity again) |
// finger:touch | finger:cancel (the fingerprint prompt, with Fingerprint installed) | png:<file>.
// Only the host's part is here: the app's own classes do the rest.
package com.cylaria.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.mqtt.android.service.MqttAndroidClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Host implements AutoCloseable {
    private final Deque<Activity> activities = new ArrayDeque<>();
    private final IdentityHashMap<Activity, ActivityController<? extends Activity>> controllers = new IdentityHashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    /** The intents the app started that no activity of its own takes (choosers, viewers), oldest first. */
    public final List<Intent> outside = new ArrayList<>();
    public final StandIns servers;

    private Host(StandIns servers) {
        this.servers = servers;
    }

    /** A device with the stand-in servers; launch() starts the app on it. */
    public static Host device() throws Exception {
        Device.install(RuntimeEnvironment.getApplication());
        // A new process: FileProvider's static cache would keep the paths of an earlier run in this sandbox.
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        return new Host(StandIns.start(0, 0, 0));
    }

    /** Starts the launcher activity as the home screen would, with these extras, and runs it for a while. */
    public Host launch(Intent extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        if (extras != null) launch.putExtras(extras);
        start(launch.setClassName(app, launcher.activityInfo.name));
        settle(3000);
        return this;
    }

    /** Runs each step, then the main looper for a while, as a person waits for the screen. */
    public Host steps(String... steps) throws Exception {
        for (String step : steps) {
            step(step);
            settle(1500);
        }
        return this;
    }

    /** A new user's first log-in with the seeded account (data.json): phone, SMS code, birth date, new PIN. */
    public Host logIn(String pin) throws Exception {
        steps("type:phone=9161234567", "click:Получить код", "code:79161234567",
                "type:et_set_date=14031985", "click:OK", "keys:" + pin);
        Activity pinPad = activity();
        step("keys:" + pin);
        for (int i = 0; i < 120 && activity() == pinPad; i++) settle(250); // the account loads before the app opens
        settle(1500);
        return this;
    }

    /** The person leaves the app (the home key) and comes back to it: the shown activity stops, then starts again. */
    public Host leaveAndReturn() throws Exception {
        ActivityController<? extends Activity> controller = controllers.get(activity());
        controller.pause().stop();
        settle(1000);
        controller.restart().resume();
        settle(3000);
        return this;
    }

    public Activity activity() {
        return activities.peek();
    }

    /** The run ends as the app's process does: its screens and services end first, then its connections, then the servers stop. */
    @Override
    public void close() {
        try {
            for (Activity activity : activities) destroy(activity);
            services.values().forEach(ServiceController::destroy);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            MqttAndroidClient.closeAll(); // the process that held the chat's connections ends
            servers.close();
        }
    }

    /** Runs one step of the person's, as described at the top. */
    public void step(String step) throws Exception {
        System.out.println("> " + step);
        String verb = step.substring(0, step.indexOf(':') < 0 ? step.length() : step.indexOf(':'));
        String arg = step.substring(Math.min(step.length(), verb.length() + 1));
        String[] pair = arg.split("=", 2);
        switch (verb) {
            case "type": type((TextView) await(pair[0]), pair[1]); break;
            case "code":
                for (int i = 0; i < 40 && servers.api.smsCode(arg) == null; i++) settle(250); // the SMS may be slow to come
                step("keys:" + servers.api.smsCode(arg));
                break;
            case "keys": for (char key : arg.toCharArray()) tap(await(String.valueOf(key))); break;
            case "click": tap(await(arg)); break;
            case "wait": settle(Long.parseLong(arg)); break;
            case "back":
                if (dialog() != null) dialog().onBackPressed();
                else activities.peek().onBackPressed();
                break;
            case "launch": launch(null); break;
            case "finger":
                for (int i = 0; i < 40 && !Fingerprint.showing(); i++) settle(250); // the prompt may be slow to show
                if (arg.equals("touch")) Fingerprint.touch();
                else if (arg.equals("cancel")) Fingerprint.decline();
                else throw new IllegalArgumentException("unknown step " + step);
                break;
            case "png": png(arg); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        activities.push(controller.get());
    }

    /** Runs the main looper for a while, starting each activity the app starts and ending (destroying) finished ones. */
    public void settle(long millis) throws Exception {
        long last = System.currentTimeMillis();
        long end = last + millis;
        while (System.currentTimeMillis() < end) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last)); // the device clock runs as time passes
            last = now;
            if (!activities.isEmpty()) frame(root());
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) start(next);
                else {
                    System.out.println("started outside the app: " + next);
                    outside.add(next);
                }
            }
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                startService(next);
            }
            for (Iterator<ServiceController<? extends Service>> it = services.values().iterator(); it.hasNext(); ) {
                ServiceController<? extends Service> service = it.next();
                if (shadowOf(service.get()).isStoppedBySelf()) {
                    service.destroy();
                    it.remove();
                }
            }
            for (Activity finished : activities) {
                if (finished.isFinishing()) destroy(finished);
            }
            while (activities.size() > 1 && activities.peek().isFinishing()) {
                activities.pop();
            }
            Thread.sleep(25);
        }
    }

    /** What a drawn frame does for views that scroll (a drawer sliding, a list flung): Robolectric draws none. */
    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) frame(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Ends the activity (pause, stop, destroy) unless it has ended already. */
    private void destroy(Activity activity) {
        ActivityController<? extends Activity> controller = controllers.remove(activity);
        if (controller != null && !activity.isDestroyed()) controller.pause().stop().destroy();
    }

    /** The system's part of startService: creates the service once and hands it each start. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            Class<?> type = RuntimeEnvironment.getApplication().getClassLoader().loadClass(name);
            service = Robolectric.buildService((Class<? extends Service>) type, intent).create();
            services.put(name, service);
        }
        service.withIntent(intent).startCommand(0, ++startId);
    }

    /** Types the text into the field key by key, as a keyboard inserts it at the cursor. */
    public void type(TextView field, String text) {
        field.requestFocus();
        for (char c : text.toCharArray()) {
            android.text.Editable editable = field.getEditableText();
            int at = Math.max(0, field.getSelectionEnd());
            editable.insert(Math.min(at, editable.length()), String.valueOf(c));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the view's centre (on the nearest view that takes clicks or touches). */
    public void tap(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable()) target = view;
        View spot = view.getWidth() > 0 && view.getHeight() > 0 ? view : target; // the finger lands on what it sees
        int[] at = new int[2];
        spot.getLocationInWindow(at);
        float x = at[0] + spot.getWidth() / 2f;
        float y = at[1] + spot.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = target.getRootView();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog (or sheet) that shows over the screen, if one does. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View root() {
        return dialog() != null ? dialog().getWindow().getDecorView() : activities.peek().getWindow().getDecorView();
    }

    /** The view, once the screen shows it: a person waits for a slow screen before acting on it. */
    private View await(String key) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return find(key);
            } catch (IllegalStateException notYet) {
                if (i >= 40) throw notYet;
                settle(250);
            }
        }
    }

    /** A view of the current screen by its id name, else by the text it shows or its content description. */
    public View find(String key) {
        View root = root();
        int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null) {
            view = findText(root, key);
        }
        if (view == null) {
            throw new IllegalStateException("no view '" + key + "' on the screen");
        }
        return view;
    }

    private View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (TextUtils.equals(text, view.getContentDescription())) return view; // what a screen reader says
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Prints the texts that the current screen shows. */
    public void print() {
        System.out.println("== " + activities.peek().getClass().getSimpleName());
        for (String text : texts()) System.out.println("  " + text);
    }

    /** The texts that the current screen (its top dialog, if one shows) shows, top to bottom. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collectTexts(root(), texts);
        return texts;
    }

    private void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void png(String file) throws Exception {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
