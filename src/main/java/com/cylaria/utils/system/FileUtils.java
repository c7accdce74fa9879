package com.cylaria.utils.system;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers: MIME types, sizes, copying and zipping.
 */
public final class FileUtils {

    private static final int BUFFER_SIZE = 8192;

    private FileUtils() {
    }

    /**
     * MIME type from the file name's extension; null when the extension is missing or unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return null;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static Uri getUri(File file) {
        return Uri.fromFile(file);
    }

    /**
     * The file a file:// uri points to.
     */
    public static File getFile(Context context, Uri uri) throws IOException {
        if (!ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getPath() == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return new File(uri.getPath());
    }

    /**
     * Size in bytes as text with a binary unit: 512 gives "512 B", 1536 gives "1.5 KB".
     */
    public static String getReadableFileSize(int size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.1f %s", value, units[unit]);
    }

    /**
     * Writes the stream to path, replacing the file, and closes the stream. False on any I/O
     * error.
     */
    public static boolean writeToDisk(String path, InputStream inputStream) {
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
                pipe(in, out);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the stream into the file, replacing it, and closes the stream.
     */
    public static void copy(InputStream inputStream, File outputStream) throws IOException {
        if (inputStream == null) {
            throw new FileNotFoundException(outputStream.getPath());
        }
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(outputStream)) {
            pipe(in, out);
        }
    }

    /**
     * Packs the listed files, each under its folder and file name, into one zip archive at zipPath.
     */
    public static void zip(List<String> files, String zipPath) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (String path : files) {
                File file = new File(path);
                // The parent folder keeps same-named files from databases and shared_prefs apart.
                File parent = file.getParentFile();
                String entry = parent == null ? file.getName() : parent.getName() + "/" + file.getName();
                out.putNextEntry(new ZipEntry(entry));
                try (InputStream in = new FileInputStream(file)) {
                    pipe(in, out);
                }
                out.closeEntry();
            }
        }
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }
}
