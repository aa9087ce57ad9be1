/*
 * Drives the app under Robolectric with native graphics, so drawn pixels are real. It starts from
 * the launcher entry, lets the splash screen run and hand over, then builds MainActivity from the
 * intent the splash started. It grants the audio permissions and cycles that activity through
 * pause and resume. show and print report each screen: its title, the framework fragment in
 * fragment_content if there is one, the visible text and knob values, and a PNG of the window.
 */
package com.taldalio.soundbooster;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldalio.soundbooster.helpers.Croller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of starting the app (mvn test -Dtest=Launch): launches SplashActivity, follows
 * it into MainActivity, grants the audio permissions as the system does once a user allows them,
 * and prints and saves (target/*.png) what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // Resolved from the manifest's launcher entry, so the test starts whichever activity the
        // launcher would, with the same intent.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.taldalio.soundbooster");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Half a second of clock lets the splash's timed work begin before the snapshot; the two
        // further seconds let its delayed hand-over run, which getNextStartedActivity below relies
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        show("splash", splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        String[] audio = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};
        // Granted in the shadow first so that permission checks agree with the result passed next,
        // where each 0 is PERMISSION_GRANTED for request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(audio);
        main.get().onRequestPermissionsResult(1, audio, new int[]{0, 0});
        // Pausing and resuming reruns resume-time work now that the permissions are held.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        show("main", main.get());
    }

    private static void show(String name, Activity activity) throws Exception {
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName() + " \""
                + activity.getTitle() + "\"");
        Object fragment = activity.getFragmentManager().findFragmentById(R.id.fragment_content);
        if (fragment != null) {
            System.out.println("  fragment " + fragment.getClass().getSimpleName());
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // createBitmap rejects a zero width or height, so this needs the decor view laid out,
        // which setup() does.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, as Maven's build leaves it.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks visible views depth first: a knob prints its id name and progress, a text view with
     * text prints that text, and other groups recurse, so any other view prints nothing. A knob
     * needs an id from resources, because getResourceEntryName throws for one without.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof Croller) {
            System.out.println("  knob " + view.getResources().getResourceEntryName(view.getId())
                    + " at " + ((Croller) view).getProgress());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
