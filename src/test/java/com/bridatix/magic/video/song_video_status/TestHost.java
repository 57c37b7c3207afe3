package com.bridatix.magic.video.song_video_status;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.startup.InitializationProvider;

import app.remoteconfig.RemoteConfig;

import com.liulishuo.okdownload.OkDownloadProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import videoapi.VideoApiServer;

/**
 * The host's part, as Android and the outside world do it: the stand-in API server on 127.0.0.1 with
 * the app pointed at it, the shipped remote config, and the manifest's content providers started
 * before the first activity.
 */
public final class TestHost {
    public static final String PACKAGE = "com.bridatix.magic.video.song_video_status";
    public static final String CONFIG = "stubs/data/remote_config.properties";
    private static VideoApiServer server;

    public static synchronized void start() throws Exception {
        if (server == null) {
            server = new VideoApiServer(VideoApiServer.CATALOG);
            server.start();
            System.setProperty("api.base.url", server.baseUrl());
        }
        System.setProperty(RemoteConfig.FILE_PROPERTY, CONFIG);
        // The device's VM: Retrofit delivers its callbacks on the main thread only on Dalvik
        System.setProperty("java.vm.name", "Dalvik");
        // One external storage, as on a device: the public Downloads folder lies inside it
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // A new process holds no FileProvider roots of an earlier test's storage
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Robolectric.buildContentProvider(InitializationProvider.class).create(PACKAGE + ".androidx-startup");
        Robolectric.buildContentProvider(OkDownloadProvider.class).create(PACKAGE + ".com.liulishuo.okdownload");
    }

    /** Runs the main looper, delayed tasks included, and waits for the network threads between runs. */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Settles until the activity has started another one, and returns its class name, or null. */
    public static String started(Activity activity, long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            android.content.Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
            settle(100);
        }
        return null;
    }
}
