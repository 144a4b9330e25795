package com.stark.downloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the maker's downloader library: downloads a url on a background thread into
 * public storage (MediaStore on API 29+, the public Pictures folder before) or the app's files
 * dir, and reports to the callback on the main thread.
 */
public class Downloader {

    public interface ICallback {
        void onStart(int dataLen);

        void onProgress(long curLen, long totalLen, int progress);

        void onFail(FailCause cause);

        void onComplete(@NonNull Uri uri);
    }

    public static Task newTask(Context context) {
        return new Task(context.getApplicationContext());
    }

    public static class Task {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String url;
        private boolean toPublic;
        private String fileName;

        Task(Context context) {
            this.context = context;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task saveToPublic(boolean toPublic) {
            this.toPublic = toPublic;
            return this;
        }

        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public void start(ICallback callback) {
            new Thread(() -> {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + conn.getResponseCode());
                    }
                    long total = conn.getContentLengthLong();
                    main.post(() -> callback.onStart((int) total));
                    Uri uri;
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues values = null;
                    OutputStream out;
                    if (toPublic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                        uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        out = resolver.openOutputStream(uri);
                    } else {
                        File dir = toPublic
                                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                : context.getFilesDir();
                        dir.mkdirs();
                        File file = new File(dir, fileName);
                        uri = Uri.fromFile(file);
                        out = new FileOutputStream(file);
                    }
                    try (InputStream in = conn.getInputStream(); OutputStream o = out) {
                        byte[] buf = new byte[8192];
                        long cur = 0;
                        for (int n; (n = in.read(buf)) > 0; ) {
                            o.write(buf, 0, n);
                            cur += n;
                            long done = cur;
                            main.post(() -> callback.onProgress(done, total,
                                    total > 0 ? (int) (done * 100 / total) : 0));
                        }
                    }
                    if (values != null) {
                        values.clear();
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                        resolver.update(uri, values, null, null);
                    }
                    main.post(() -> callback.onComplete(uri));
                } catch (Exception e) {
                    main.post(() -> callback.onFail(new FailCause(e)));
                }
            }).start();
        }
    }
}
