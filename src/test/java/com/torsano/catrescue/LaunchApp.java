/*
 * Follows the app's start chain under Robolectric. It builds the launcher activity from the
 * package's launch intent and lets the main looper run. It then builds whatever activity that one
 * started, and repeats until an activity starts nothing. The last activity's decor view is drawn
 * into a bitmap at the configured 360 by 640 dp xhdpi size and written as a PNG named after the
 * class.
 */
package com.torsano.catrescue;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a device does (mvn -B test -Dtest=LaunchApp): the host's part only. Prints each
 * activity the app starts and saves the last screen under target/screens/. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // A device creates this provider at process start.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.torsano.catrescue.lifecycle-process");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // The intent's component names the class to load by name, and the intent is passed
            // along so its extras reach the new activity.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("STARTED " + activity.getClass().getName());
            // Three simulated seconds for delayed posts, then fifty short real sleeps with idles,
            // for work that other threads post back to the main thread.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idle();
            }
            // Null when nothing was started, which ends the loop; activity then holds the last
            // screen.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("SCREEN " + out);
    }
}
