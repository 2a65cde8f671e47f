/*
 * Checks, with no web service started, that the launcher entry opens LoginActivity with both
 * fields visible, and that a tap with only the customer number filled queues no service.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void launcherShowsLoginFormAndEmptyFieldSendsNothing() throws Exception {
        Activity activity = Host.launch();
        assertTrue(activity instanceof LoginActivity);
        EditText username = activity.findViewById(R.id.loginusername);
        EditText password = activity.findViewById(R.id.loginpassword);
        assertEquals(View.VISIBLE, username.getVisibility());
        assertEquals(View.VISIBLE, password.getVisibility());

        username.setText("1001");
        activity.findViewById(R.id.logincardview).performClick();
        // The test never calls Host.runServices, so any service the tap had started would still be
        // waiting in Robolectric's record; null shows the empty password stopped the form before
        // anything was sent.
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }
}
