/*
 * Robolectric tests for login and registration against the stub server. Login must pass the user's
 * name, role, block and an issued token on to the home screen, and must reject unknown numbers.
 * Registration covers a citizen switching district, a number that is already registered, a worker
 * number checked against the server list, and a stopped server.
 */
package com.peace.nhm.welratra;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest extends ServerTest {

    @Test
    public void registeredNumberOpensHomeWithTheUser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.phoneInput.setText("9000000002");
        main.binding.button.performClick();
        // nextStarted gives the intent the activity started, which here must name the home screen.
        Intent home = nextStarted(main);
        assertEquals(DisplayActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Asha Devi", home.getStringExtra("name"));
        assertEquals("ASHA", home.getStringExtra("role"));
        assertEquals("1011", home.getStringExtra("blockcode"));
        // The stub maps each issued token to its number, so this proves the token was issued for
        // this login.
        assertEquals("9000000002", stub.tokens.get(home.getStringExtra("authToken")));
    }

    @Test
    public void unknownNumberIsNotRegistered() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.phoneInput.setText("9000000099");
        main.binding.button.performClick();
        // The error is set once the server has replied, so the test waits for it.
        waitUntil(() -> main.binding.phoneNumberLayout.getError() != null);
        assertEquals("Phone number not Registered", main.binding.phoneNumberLayout.getError().toString());
    }

    /** The register screen opened from the launcher, once its roles are in and a first block picked. */
    private RegisterActivity openRegister() {
        // The register screen is ready once its three role buttons exist and the first block,
        // "1011", has been picked without any tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.actionButton.performClick();
        RegisterActivity register = open(RegisterActivity.class, nextStarted(main));
        waitUntil(() -> register.binding.roleGroup.getChildCount() == 3 && "1011".equals(register.blockCode));
        return register;
    }

    @Test
    public void citizenRegistersInThePickedBlockAndLogsIn() {
        RegisterActivity register = openRegister();
        // The first role button registers as CITIZEN and shows the register button at once.
        register.binding.roleGroup.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, register.binding.registerButton.getVisibility());
        register.binding.mobileNumberInput.setText("9000000077");
        register.binding.nameInput.setText("Meena");
        register.binding.locationInput.setText("Hill Road");
        register.binding.pincodeInput.setText("560009");
        // the host's setSelection(int) also tells the listener at once, before the layout tells it
        // again; with animate given, the layout alone tells it, as on a device
        register.binding.districtSpinner.setSelection(1, false);
        // Picking the second district moves the chosen block to that district's first block,
        // "1021".
        waitUntil(() -> "1021".equals(register.blockCode));
        // only the blocks of the second district are left
        assertEquals(List.of("Hillview Central"), register.blockNames);
        assertEquals(1, ((ArrayAdapter<?>) register.binding.blockSpinner.getAdapter()).getCount());
        register.binding.registerButton.performClick();

        // A successful registration returns to login with the new number filled in, and that
        // number can then log in.
        MainActivity main = open(MainActivity.class, nextStarted(register));
        assertEquals("9000000077", main.binding.phoneInput.getText().toString());
        assertEquals("1021", stub.users.get("9000000077").get("blockcode"));
        assertEquals("CITIZEN", stub.users.get("9000000077").get("role"));
        main.binding.button.performClick();
        assertEquals("Meena", nextStarted(main).getStringExtra("name"));
    }

    @Test
    public void registeredNumberIsSentBackToLogin() {
        RegisterActivity register = openRegister();
        // Registering a number that already exists returns to login with that number and keeps its
        // stored role, ASHA, rather than changing it to CITIZEN.
        register.binding.roleGroup.getChildAt(0).performClick();
        register.binding.mobileNumberInput.setText("9000000002");
        register.binding.registerButton.performClick();
        Intent back = nextStarted(register);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("9000000002", back.getStringExtra("mobileNumber"));
        assertEquals("ASHA", stub.users.get("9000000002").get("role"));
    }

    @Test
    public void workerNumberIsValidatedAgainstTheList() {
        RegisterActivity register = openRegister();
        assertEquals(View.VISIBLE, register.binding.validateButton.getVisibility());
        register.binding.mobileNumberInput.setText("9000000099");
        register.binding.validateButton.performClick();
        // 9000000099 is not on the worker list, so a dialog is shown and the details stay hidden.
        waitForDialog("Health Worker Mobile Number Not Registered");
        assertEquals(View.GONE, register.binding.detailsLayout.getVisibility());

        register.binding.mobileNumberInput.setText("9000000003");
        register.binding.validateButton.performClick();
        // 9000000003 is on the list, so validation shows the details and the register button and
        // hides the role choice.
        waitUntil(() -> register.binding.detailsLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, register.binding.registerButton.getVisibility());
        assertEquals(View.GONE, register.binding.roleGroup.getVisibility());
        // registered under the role shown checked
        register.binding.nameInput.setText("Kavya");
        register.binding.registerButton.performClick();
        nextStarted(register);
        // The stored role comes from the validated worker, MO, rather than from any role button.
        assertEquals("MO", stub.users.get("9000000003").get("role"));
    }

    @Test
    public void lostServerIsToldOnValidateAndRegister() {
        RegisterActivity register = openRegister();
        stub.stop();
        // The toast count is taken first, so each failed request must add exactly one toast.
        int shown = ShadowToast.shownToastCount();
        register.binding.mobileNumberInput.setText("9000000003");
        register.binding.validateButton.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == shown + 1);
        assertEquals("Unable to connect to server", ShadowToast.getTextOfLatestToast());
        // Registering with the server stopped must add a second, identical toast.
        register.binding.roleGroup.getChildAt(0).performClick();
        register.binding.registerButton.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == shown + 2);
        assertEquals("Unable to connect to server", ShadowToast.getTextOfLatestToast());
    }
}
