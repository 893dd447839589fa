package com.alrirel.microschoolteacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import qualeriscloud.CloudServer;
import schoolserver.SchoolServer;

/**
 * The start: Robolectric hosts the app as Android does. {@code mvn -B test -Dtest=AppStart} starts the
 * stand-in servers on loopback (unless {@code school.server} / {@code qualerix.cloud} already name them),
 * lets Robolectric create UsiApplication, stores the token given as {@code start.token} (if any) as a
 * log-in does, launches the launcher activity, grants the splash's permissions, follows it to
 * MainActivity, then prints what is on the screen and saves its picture to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /** Runs before Robolectric creates UsiApplication, whose onCreate inits the SDK. */
    @BeforeClass
    public static void standIns() throws java.io.IOException {
        if (System.getProperty("school.server") == null) {
            System.setProperty("school.server", SchoolServer.start(0).url());
        }
        if (System.getProperty("qualerix.cloud") == null) {
            System.setProperty("qualerix.cloud", CloudServer.start(0).url());
        }
    }

    @Test
    public void start() throws Exception {
        String token = System.getProperty("start.token", "");
        if (!token.isEmpty()) {
            UsiApplication.getUisapplication().setToken(token);
        }
        Activity main = launch(new ArrayList<>());
        idle(3000);
        View screen = main.getWindow().getDecorView();
        print(screen, "");
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        screen.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog:");
                View window = dialog.getWindow().getDecorView();
                print(window, "  ");
                canvas.drawColor(0x99000000);
                canvas.save();
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen picture: " + file.getAbsolutePath());
    }

    /**
     * Launches the manifest's launcher activity, grants what it asks and returns the screen it opens;
     * the controllers of both go into opened.
     */
    public static Activity launch(List<ActivityController<?>> opened) throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(launcher, opened);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        idle(3000);
        return open(shadowOf(splash).getNextStartedActivity(), opened);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent, List<ActivityController<?>> opened) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Runs the main looper for about the given time, letting the app's requests come back. */
    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() > 0xffffff ? v.getResources().getResourceEntryName(v.getId()) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        boolean shown = id != null || !text.isEmpty();
        if (shown) {
            System.out.println(indent + (id == null ? "" : "#" + id + " ") + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }
}
