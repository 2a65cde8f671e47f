/*
 * Drives login against the seeded web service that setUp starts and tearDown stops for each test.
 * A seeded customer reaches MainActivity's home screen with its campaigns. A wrong password leaves
 * LoginActivity open with the service's error as a toast. No network, or a stopped service, shows
 * an error instead of opening the next screen. Host.login runs the queued services at once, so
 * each assertion after it already sees the service's answer.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import tr.com.garnero.tepeguvenlikmobilapp.fragments.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() {
        Host.startWebService();
    }

    @After
    public void tearDown() {
        Host.stopWebService();
    }

    @Test
    public void seededCustomerReachesHomeWithCampaigns() throws Exception {
        Activity main = Host.loginAndOpen("100234", "Tepe1234");
        assertTrue(main instanceof MainActivity);
        MainActivity activity = (MainActivity) main;
        assertTrue(Host.screen(activity) instanceof HomeFragment);
        // Host.list lays the list out 8000 pixels tall, so all three campaign rows are bound and
        // counted.
        assertEquals(3, Host.list(activity, R.id.recyclerviewcampaigns).getAdapter().getItemCount());
    }

    @Test
    public void wrongPasswordShowsTheServiceErrorAndStays() throws Exception {
        Activity login = Host.login("100234", "yanlis");
        // No started activity means the failed answer never asked for MainActivity, and the login
        // screen is not finishing either.
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("Müşteri numarası veya şifre hatalı.", ShadowToast.getTextOfLatestToast());
        assertTrue(login instanceof LoginActivity);
    }

    @Test
    public void withoutNetworkNothingIsSentAndAnUnreachableServiceShowsAnError() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app shows its no-internet toast, and Host.login finds no
        // service to run.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity login = Host.login("100234", "Tepe1234");
        assertEquals("Cihazınızın İnternet Erişiminiz Kapalı", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The same form takes the next tap once the network is back.
        login.findViewById(R.id.logincardview).performClick();
        // The second tap on the same form queues exactly one service, the login call; running it
        // delivers the success that asks for MainActivity.
        assertEquals(1, Host.runServices());
        assertEquals(MainActivity.class.getName(), shadowOf(login.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Stopping the server while ws.url still points at it makes the next login fail to
        // connect, so the app shows its generic error toast and opens nothing.
        Host.webService.stop();
        login = Host.login("100234", "Tepe1234");
        assertEquals("Hata Oluştu", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());
    }
}
