/*
 * Walks the app's activity chain as it starts. Each step builds the activity named by the previous
 * step's started intent, waits through TestHost, records the activity's simple name, prints its
 * visible texts and writes a PNG of its window, then takes the next activity it started. The walk
 * ends when nothing more is started or after ten screens. The test passes if HomeActivity appears
 * anywhere in that list.
 */
package com.bridatix.magic.video.song_video_status;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches the manifest's launcher activity as Android would, follows the
 * activities the app starts until it settles, prints each screen and saves it as
 * target/screens/NN-Activity.png. It fails unless the app reaches HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void startReachesHome() throws Exception {
        TestHost.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(TestHost.PACKAGE);
        // get(0) throws if no launcher activity resolves; if several do, the first one returned is
        // used.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(TestHost.PACKAGE, launcher.activityInfo.name);
        List<String> screens = new ArrayList<>();
        Intent next = launch;
        // The cap of ten ends the walk if activities keep starting each other.
        while (next != null && screens.size() < 10) {
            // Each started intent must name a component; its class is loaded by name, and
            // asSubclass throws unless it extends Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            TestHost.settle(1500);
            screens.add(type.getSimpleName());
            show(activity, screens.size());
            TestHost.started(activity, 3000);
            // Takes the oldest intent this activity started; null ends the walk.
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertTrue("screens reached: " + screens, screens.contains("HomeActivity"));
    }

    private static void show(Activity activity, int number) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + number + ": " + activity.getClass().getSimpleName() + " " + texts);
        // createBitmap rejects a zero width or height, so the decor view must already be laid out
        // here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Example: screen 3 of HomeActivity is saved as 03-HomeActivity.png.
        File file = new File("target/screens", String.format("%02d-%s.png", number, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree adds
        // nothing.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; texts are gathered depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
