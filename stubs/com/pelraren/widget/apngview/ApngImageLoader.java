// Stand-in for apng-view's ApngImageLoader (see ApngDrawable): loads an APNG from "http(s)://" or
// "assets://" off the main thread and shows it in the view as an ApngDrawable; the callback hears
// whether it loaded.
package com.pelraren.widget.apngview;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.github.penfeizhou.animation.loader.ByteBufferLoader;
import com.pelraren.widget.apngview.assist.ApngImageLoaderCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Here one shared single-thread worker reads the whole file into memory with no cache, then posts
 * the drawable and the callback to the main thread; a failed read leaves the view as it was and
 * reports false.
 */
public class ApngImageLoader {
    private static final ApngImageLoader INSTANCE = new ApngImageLoader();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ApngImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayApng(String uri, ImageView imageView, ApngImageLoaderCallback callback) {
        worker.execute(() -> {
            byte[] data = null;
            try (InputStream in = uri.startsWith("assets://")
                    ? imageView.getContext().getAssets().open(uri.substring("assets://".length()))
                    : new URL(uri).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                data = out.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final byte[] bytes = data;
            main.post(() -> {
                if (bytes != null) {
                    imageView.setImageDrawable(new ApngDrawable(new ByteBufferLoader() {
                        @Override
                        public ByteBuffer getByteBuffer() {
                            return ByteBuffer.wrap(bytes);
                        }
                    }));
                }
                if (callback != null) callback.onLoadFinish(bytes != null, uri, imageView);
            });
        });
    }
}
