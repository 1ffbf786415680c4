/*
 * Gives the other tests their starting point. start() reads the launcher activity from the
 * packaged manifest and runs it, then lets one second of main-looper time pass so the splash can
 * hand over. It then builds ActivityMain from the intent the splash started. The test here checks
 * the home tab, the launch counter and a switch to the history tab, and it draws the window to a
 * PNG. Native graphics mode makes that drawing produce real pixels, and the qualifiers fix the
 * screen at 360 by 640 dp, xhdpi.
 */
package com.MelnoNex.MyVoiceRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.MelnoNex.MyVoiceRecorder.activity.ActivityMain;
import com.MelnoNex.MyVoiceRecorder.data.ThisApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its launcher does and, as the README's start command, saves a picture of the
 * main screen to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    /** Starts the launcher activity of the manifest and returns the screen its splash hands over to. */
    public static ActivityMain start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the MAIN/LAUNCHER activity in the manifest, so the test
        // follows whichever class the manifest names.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Any delay the splash posts before handing over must fit in this one second of looper
        // time. Otherwise the splash is not yet finishing and the assert fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric only records the started intent and does not open the activity. So
        // ActivityMain is built here from that intent, which keeps any extras the splash put in
        // it.
        return Robolectric.buildActivity(ActivityMain.class, next).setup().get();
    }

    @Test
    public void launcherLeadsToMainScreenAndTabsSwitch() throws Exception {
        ActivityMain main = start();
        TextView title = main.findViewById(R.id.title);
        assertEquals(main.getString(R.string.app_name), title.getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.menu_home)).isVisible());
        // Robolectric gives each test fresh app data, so this launch is the first and the counter
        // is 1.
        assertEquals(1, ThisApp.pref().getAppLaunchCounter());
        savePicture(main);

        main.findViewById(R.id.nav_history).performClick();
        // The tab switch's fragment transaction is committed asynchronously, so the looper must be
        // drained before the fragments are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.menu_history), title.getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.menu_history)).isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.menu_home)).isHidden());
    }

    static void savePicture(Activity activity) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path is resolved against the working directory. The directory target must
        // already exist there, or FileOutputStream throws FileNotFoundException.
        File file = new File("target/main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen picture: " + file);
    }
}
