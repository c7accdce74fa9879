package com.cylaria.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cylaria.utils.lang.Optional;
import com.cylaria.utils.system.DeviceUtils;
import com.cylaria.utils.system.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import timber.log.Timber;

/**
 * Contains a set of logging tools.
 */
public final class LogHelper {
    /**
     * File-saving variants write here; where the lines land depends on the SLF4J backend's
     * configuration for this logger name.
     */
    private static final Logger fileLog = LoggerFactory.getLogger(LogNames.FILE);

    /**
     * Crashlytics custom key that carries the caller's tag with each recorded error.
     */
    private static final String CRASHLYTICS_KEY_TAG = "EXCEPTION_TAG";

    /**
     * Tag values callers pass as the tag argument.
     */
    public final static String LOG_APP = "APP";
    public final static String LOG_UI = "UI";
    public final static String LOG_NET = "NET";
    public final static String LOG_DATA = "DATA";

    /**
     * Debug log with file save
     * @param tag tag of log messages
     * @param message any log-message
     * @param strings optional parameters
     */
    public static void dFile(@NonNull String tag, @Nullable String message, String... strings) {
        // The logcat line uses Timber's default tag; the given tag appears only in the file line.
        message = getFullMessage(message, strings);
        Timber.d(message);
        fileLog.debug(String.format("%s: %s", tag, message));
    }

    /**
     * Simple debug log
     * @param tag tag of log messages
     * @param message any log-message
     * @param strings optional parameters
     */
    public static void d(@NonNull String tag, @Nullable String message, String... strings) {
        message = getFullMessage(message, strings);
        Timber.d(message);
    }

    /**
     * Verbose log with file save
     * @param tag tag of log messages
     * @param message any log-message
     * @param strings optional parameters
     */
    public static void vFile(@NonNull String tag, @Nullable String message, String... strings) {
        message = getFullMessage(message, strings);
        // Unlike dFile and iFile, both logcat and file lines carry the given tag.
        Timber.tag(tag).v(message);
        fileLog.trace(String.format("%s: %s", tag, message));
    }

    /**
     * Simple verbose log
     * @param tag tag of log messages
     * @param message any log-message
     * @param strings optional parameters
     */
    public static void v(@NonNull String tag, @Nullable String message, String... strings) {
        message = getFullMessage(message, strings);
        Timber.tag(tag).v(message);
    }

    /**
     * Info log with file save
     * @param tag tag of log messages
     * @param message any log-message
     * @param strings optional parameters
     */
    public static void iFile(@NonNull String tag, @Nullable String message, String... strings) {
        message = getFullMessage(message, strings);
        Timber.i(message);
        fileLog.info(String.format("%s: %s", tag, message));
    }

    /**
     * Simple info log
     * @param tag tag of log messages
     * @param message any log-message
     * @param strings optional parameters
     */
    public static void i(@NonNull String tag, @Nullable String message, String... strings) {
        message = getFullMessage(message, strings);
        Timber.i(message);
    }

    /**
     * Warn log with file save
     * @param tag tag of log messages
     * @param message any log-message
     * @param strings optional parameters
     */
    public static void wFile(@NonNull String tag, @Nullable String message, String... strings) {
        message = getFullMessage(message, strings);
        Timber.tag(tag).w(message);
        fileLog.warn(String.format("%s: %s", tag, message));
    }

    /**
     * Simple warn log
     * @param tag tag of log messages
     * @param message any log-message
     * @param strings optional parameters
     */
    public static void w(@NonNull String tag, @Nullable String message, String... strings) {
        message = getFullMessage(message, strings);
        Timber.tag(tag).w(message);
    }

    /**
     * Error log with file save
     * @param tag tag of log messages
     * @param message any log-message
     * @param t throwable
     * @param strings optional parameters
     */
    public static void eFile(@NonNull String tag, @Nullable String message, @Nullable Throwable t, String... strings) {
        message = getFullMessage(message, strings);
        // Only the throwable goes to logcat; the formatted message reaches the file log alone.
        Timber.e(t);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The key must be set before recordException so the report carries this tag; each call
        // overwrites it.
        crashlytics.setCustomKey(CRASHLYTICS_KEY_TAG, tag);
        crashlytics.recordException(t);
        fileLog.error(String.format("%s: %s", tag, message), t);
    }

    /**
     * Error log with file save
     * @param tag tag of log messages
     * @param t throwable
     */
    public static void eFile(@NonNull String tag, @Nullable Throwable t) {
        Timber.e(t);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey(CRASHLYTICS_KEY_TAG, tag);
        crashlytics.recordException(t);
        fileLog.error(String.format("%s: %s", tag, t), t);
    }

    /**
     * Error log with file save
     * @param tag tag of log messages
     * @param message any log-message
     */
    public static void eFile(@NonNull String tag, @Nullable String message) {
        Timber.e(message);
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey(CRASHLYTICS_KEY_TAG, tag);
        // The message is wrapped in a new Throwable so Crashlytics records a non-fatal; its stack
        // trace points here, not at the caller.
        crashlytics.recordException(new Throwable(message));
        fileLog.error(String.format("%s: %s", tag, message));
    }

    /**
     * Debug log with file save
     * @param tag tag of log messages
     * @param t throwable
     */
    public static void dFile(@NonNull String tag, @Nullable Throwable t) {
        Timber.d(t);
        fileLog.debug(String.format("%s: %s", tag, t));
    }

    /**
     * Debug log with file save
     * @param tag tag of log messages
     * @param message any log-message
     */
    public static void dFile(@NonNull String tag, @Nullable String message) {
        Timber.d(message);
        fileLog.debug(String.format("%s: %s", tag, message));
    }

    public static void e(@NonNull String tag, @Nullable String message, @Nullable Throwable t, String... strings) {
        message = getFullMessage(message, strings);
        Timber.e(t, message);
    }

    /**
     * A null message becomes empty. A space always follows the message, then each extra in
     * brackets: ("Saved", "id", "7") gives "Saved [id][7]", and no extras give "Saved " with a
     * trailing space.
     */
    private static String getFullMessage(@Nullable String message, String... strings) {
        message = message == null ? "" : message;
        StringBuilder sb = new StringBuilder(message.length());
        sb.append(message).append(" ");
        for (String s : strings) {
            sb.append(String.format("[%s]", s));
        }
        return sb.toString();
    }

    /**
     * Sends auxiliary text data to your email.
     */
    public static void sendLogs(Context context, String fileProviderAuthority,
                                EmailSettings emailSettings,
                                String appName) {

        // get apk data dir
        String dataDir = null;
        // The data dir is needed for the databases and prefs; if the lookup fails, nothing is
        // sent.
        try {
            dataDir = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // set paths of logs
        List<String> zipTargetList = new ArrayList<>();
        // The logcat dump, app.log and logs.zip all live in the internal files dir.
        String logDir = context.getFilesDir().getAbsolutePath();

        Timber.d(logDir);

        // The logcat path is added only if the logcat process could be started.
        Optional<String> logcatLogFile = getLogcatLogFile(logDir);
        if (logcatLogFile.isPresent()) {
            zipTargetList.add(logcatLogFile.get());
        }

        // add basic app metadata to files logger
        String appMetadata = String.format(Locale.ENGLISH,
                "Session metadata: Device: %1$s, OS: %2$s, App: %3$s, User login: %4$s",
                DeviceUtils.getDeviceName(),
                DeviceUtils.getAndroidVersion(),
                appName,
                emailSettings.userId);
        // Written to the file log and reused below as the email body.
        dFile(LOG_APP, appMetadata);

        File appLog = new File(logDir + "/app.log");
        if (appLog.exists() && appLog.isFile()) {
            zipTargetList.add(appLog.getPath());
        }

        // try to add all databases to logs
        File appDataDir = new File(dataDir);
        // Every file under databases and shared_prefs goes into the archive as is.
        if (appDataDir.exists() && appDataDir.isDirectory()) {
            File appDataDirDbs = new File(dataDir + "/databases");
            if (appDataDirDbs.exists() && appDataDirDbs.isDirectory()) {
                File[] files = appDataDirDbs.listFiles();
                for (File file : files) {
                    zipTargetList.add(file.getPath());
                }
            }

            // try to add all shared preferences to logs
            File appDataDirPrefs = new File(dataDir + "/shared_prefs");
            if (appDataDirPrefs.exists() && appDataDirPrefs.isDirectory()) {
                File[] xmlFiles = appDataDirPrefs.listFiles();

                for (File xmlFile : xmlFiles) {
                    zipTargetList.add(xmlFile.getPath());
                }
            }
        }

        // zipping up all the data
        String logArchivePath = logDir + "/logs.zip";
        try {
            // If zipping fails, no email is sent.
            FileUtils.zip(zipTargetList, logArchivePath);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // generating uri of zip with logs
        File fileRef = new File(logArchivePath);
        // The archive path must be covered by this FileProvider authority, or getUriForFile throws
        // IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(context, fileProviderAuthority, fileRef);
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(fileUri);

        // SEND_MULTIPLE expects EXTRA_STREAM as an ArrayList of Uri, so even one archive goes into
        // a list.
        final Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("vnd.android.cursor.dir/email");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailSettings.emailTo});
        emailIntent.putExtra(Intent.EXTRA_STREAM, uris);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSettings.emailSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, appMetadata);

        // sharing
        context.startActivity(Intent.createChooser(emailIntent, emailSettings.dialogTitle));
    }

    /**
     * Immutable recipient, subject and chooser title for sendLogs; userId is printed in the
     * session metadata.
     */
    public static final class EmailSettings {
        public final String emailTo;
        public final String emailSubject;
        public final String userName;
        public final String dialogTitle;
        public final int userId;

        public EmailSettings(final String emailTo, final String emailSubject,
                             final String userName, final String dialogTitle,
                             final int userId) {
            this.emailTo = emailTo;
            this.emailSubject = emailSubject;
            this.userName = userName;
            this.dialogTitle = dialogTitle;
            this.userId = userId;
        }
    }

    /**
     * Generates and gets logcat file
     */
    private static Optional<String> getLogcatLogFile(final String path) {
        String logcatFile = path + "/logcat.txt";

        // in path we include to log file only messages for last day (24 hours)
        Calendar calendar = Calendar.getInstance();
        // The cutoff is now minus one calendar day, in epoch milliseconds.
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -1);
        long availableTime = calendar.getTimeInMillis();

        String linuxCommand = "logcat -v time -t "
                + String.format(Locale.ENGLISH, "%d.%03d", availableTime / 1000, availableTime % 1000)
                + " -f " + logcatFile;

        Timber.d(linuxCommand);
        try {
            // Optional is empty only when the process cannot be launched or waited for.
            Process process = java.lang.Runtime.getRuntime().exec(linuxCommand);
            try {
                process.waitFor();
            } finally {
                process.destroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return Optional.empty();
        }

        return Optional.of(logcatFile);
    }

    /**
     * Names of the SLF4J loggers; they must match the names configured in the logging backend.
     */
    public static class LogNames {
        // SLF4J Loggers identifiers
        public final static String FILE = "filelog";
        public final static String LOGCAT = "logcat";
    }
}
