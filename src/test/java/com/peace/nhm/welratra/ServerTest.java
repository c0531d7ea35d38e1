package com.peace.nhm.welratra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

/**
 * Starts the stand-in server on a free loopback port for each test and points the app at it.
 */
public abstract class ServerTest {
    public StubServer stub;

    @Before
    public void startServer() throws IOException {
        stub = new StubServer(0, Path.of("stubs/data.json"));
        MainActivity.baseUrl = stub.baseUrl();
    }

    /** FileProvider keeps the roots it first met, while each test has its own external storage. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        stub.stop();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity that activity starts. */
    public static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in from the launcher screen with that number and opens the home screen it starts. */
    public static DisplayActivity login(String mobileNumber) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.phoneInput.setText(mobileNumber);
        main.binding.button.performClick();
        DisplayActivity home = open(DisplayActivity.class, nextStarted(main));
        waitUntil(() -> home.binding.categoryRecyclerView.getAdapter() != null);
        return home;
    }

    /** The row view at that position of a list, scrolled to and laid out. */
    public static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the dialog shown last is one whose message starts with that text. */
    public static void waitForDialog(String message) {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView shown = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return shown != null && dialog.isShowing() && shown.getText().toString().startsWith(message);
        });
    }
}
