/*
 * Starts the app under Robolectric from the launcher activity its manifest resolves, with the
 * ShopServer from ServerTest already running at the api.domain address. Once the launcher hands
 * over to MainActivity, each of the five pager tabs is selected in turn. For each tab the main
 * looper runs for 1.5 s, the tab fragment's visible text is printed, and the whole window is drawn
 * to target/screens/<tab>.png. The names in tabs only label the output, so their order must match
 * the pager's items.
 */
package com.veltanix.youde.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here: the stand-in server on a free loopback port,
 * the launcher activity from the manifest, then each tab of the main screen, its text printed and
 * drawn to target/screens/TAB.png. Run with: mvn -q test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ServerTest {
    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws if the package declares no launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        System.out.println("server: " + System.getProperty("api.domain") + "  launcher: " + launcher.activityInfo.name);
        Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class)).setup().visible();
        // next waits up to 10 s for the launcher to start an activity, and fails if that activity
        // is not MainActivity.
        Activity activity = next(Class.forName("com.veltanix.youde.app.mvp.main.ui.activity.MainActivity").asSubclass(Activity.class));
        ViewPager pager = activity.findViewById(R.id.activity_main_vp);
        String[] tabs = {"home", "category", "activity", "cart", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            pager.setCurrentItem(i, false);
            long end = System.currentTimeMillis() + 1500;
            // The end time is fixed before the wait, so waitFor idles the looper every 20 ms for
            // the full 1.5 s, well under its own 10 s limit.
            waitFor(() -> System.currentTimeMillis() > end);
            View root = activity.getWindow().getDecorView();
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            System.out.println("== " + tabs[i] + (activity.isFinishing() ? " (main screen closed)" : "") + "\n" + text(page));
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File("target/screens").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screens/" + tabs[i] + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("then started: " + (next == null ? "nothing" : next.getComponent().getClassName()));
    }
}
