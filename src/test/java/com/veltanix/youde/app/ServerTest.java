package com.veltanix.youde.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.frame.library.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltanix.youde.server.ShopServer;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the stand-in shop server once and points the app at it, before the app starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("api.domain", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /**
     * ButterKnife lets one click through until the main looper runs its re-enable; a test that
     * ended right after a click left it shut for every later test, so it is opened first. The
     * FileProvider keeps the folders of the first test that used it; each test has its own.
     */
    @Before
    public void openClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, or null; permission requests go to the system and are skipped. */
    public static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Waits for the activity that the app starts next and brings it up. */
    public static <T extends Activity> T next(Class<T> type) {
        return nextController(type).get();
    }

    /** As next, but hands back the controller, for tests that drive the activity's lifecycle. */
    public static <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = started()) != null);
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().visible();
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Asks the server directly: the query after "method=". */
    public static JsonObject ask(String query) throws Exception {
        URL url = new URL(System.getProperty("api.domain") + "api.php?app_key=YOUR_APP_KEY&method=" + query);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** The query part that names the signed-in user, as the app sends it. */
    public static String me() {
        return "&user_id=" + SPUtils.get(RuntimeEnvironment.getApplication(), "user_id", "") + "&token=" + SPUtils.get(RuntimeEnvironment.getApplication(), "token", "");
    }

    /** Signs in as the demo user. */
    public static void signIn() throws Exception {
        signIn("demo", "123456");
    }

    /** Signs in the way the app keeps it: the prefs user_id and token from the server's login answer. */
    public static void signIn(String name, String pwd) throws Exception {
        JsonObject user = ask("dsc.user.login.get&user_name=" + name + "&user_pwd=" + pwd).getAsJsonObject("data");
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", user.get("user_id").getAsString());
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", user.get("token").getAsString());
    }
}
