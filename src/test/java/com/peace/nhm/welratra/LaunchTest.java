/*
 * Checks, without the stub server, that the launcher shows the login form with its labels and that
 * every public field of ChecklistBinding is filled after inflating its layout.
 */
package com.peace.nhm.welratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import app.layout.binding.ChecklistBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsTheLoginForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.binding.phoneInput.getVisibility());
        assertEquals("Mobile Number", main.binding.phoneNumberLayout.getHint().toString());
        assertEquals("Login", main.binding.button.getText().toString());
        assertEquals("Register", main.binding.actionButton.getText().toString());
    }

    @Test
    public void checklistBindingFindsEveryView() throws IllegalAccessException {
        ChecklistBinding binding = ChecklistBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        // getFields returns only public fields. A view missing from the layout leaves its field
        // null, and the field's name becomes the failure message.
        for (Field field : ChecklistBinding.class.getFields()) {
            assertNotNull(field.getName(), field.get(binding));
        }
    }
}
