package com.peace.nhm.welratra;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Path;

import stubs.StubServer;

/**
 * The start command's host part (see README): starts the stand-in server on 127.0.0.1, points the
 * app at it, launches the launcher activity, MainActivity, under Robolectric and prints what its
 * first screen shows. Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws IOException {
        StubServer stub = new StubServer(0, Path.of("stubs/data.json"));
        MainActivity.baseUrl = stub.baseUrl();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Stand-in server at " + stub.baseUrl() + "; MainActivity shows:");
        print(main.getWindow().getDecorView());
        stub.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
