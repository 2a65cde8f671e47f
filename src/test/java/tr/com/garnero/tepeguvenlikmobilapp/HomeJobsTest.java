/*
 * Checks the home screen's work under Robolectric: the campaign list and invoice summary, arming
 * and disarming the alarm with a panel code, the lifecycle of the status poll, the GSM module
 * demand form, campaign details with the reference form, and the video player. home() logs in
 * through Host, checks when the status poll was scheduled and cancels its timer. Tests then
 * trigger the poll themselves through poll(). After a tap they call Host.runServices(), often
 * asserting that exactly one service ran, and then read toasts and dialogs from the Robolectric
 * shadows. setUp and tearDown bracket each test with Host's web service, which supplies every
 * reply.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimerTask;

import tr.com.garnero.tepeguvenlikmobilapp.fragments.CampaigndetailsFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.CampaignsFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.DemandformFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.HomeFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.ReferenceFragment;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

/** Home jobs: home screen, alarm arm/disarm, GSM module request, campaigns and references, video. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        Host.startWebService();
    }

    @After
    public void tearDown() {
        Host.stopWebService();
    }

    @Test
    public void homeShowsCampaignsActiveInvoiceAndSendsPushTags() throws Exception {
        MainActivity a = home("100234", "Tepe1234");
        assertTrue(Host.screen(a) instanceof HomeFragment);
        RecyclerView campaigns = Host.list(a, R.id.recyclerviewcampaigns);
        View row = campaigns.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(3, campaigns.getAdapter().getItemCount());
        assertEquals("Arkadaşını Getir, 2 Ay Bizden", text(row, R.id.campaignssubject));
        // A non-null drawable means the row's image arrived within picasso()'s wait.
        assertNotNull(picasso(row.findViewById(R.id.campaignsimage)));
        assertEquals("6 GÜN", Host.text(a, R.id.progresstext));
        // The invoice amount is split over two views, the integer part and the dot with the
        // decimals, so 1234.56 shows as 1234 and .56.
        assertEquals("1234", Host.text(a, R.id.amountTamsayi));
        assertEquals(".56", Host.text(a, R.id.amountnoktaveondalik));
        // The due date is six days ahead, matching the 6 GÜN countdown shown above.
        assertEquals(Host.day(6), Host.text(a, R.id.invoincedate));
        assertEquals(View.VISIBLE, a.findViewById(R.id.remainingDayLayout).getVisibility());
        // Logging in sets a OneSignal tag keyed by the customer number with the value "1".
        assertEquals("1", OneSignal.getTags().optString("100234"));
    }

    @Test
    public void alarmArmsWithPanelCodeAndRefusesWrongCode() throws Exception {
        MainActivity a = home("100234", "Tepe1234");
        // The task is captured once, and every poll() below runs this same status check.
        TimerTask poll = HelperFunctions.timerTaskDeviceStatus;
        // The first poll reports the alarm off, so only the arm button shows.
        poll(poll);
        assertEquals(View.VISIBLE, a.findViewById(R.id.linearlayoutAlarmIsOff).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.textAlarmKurun).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.textAlarmDevreDisiBirakin).getVisibility());

        sendPanelCode(a, R.id.textAlarmKurun, "1234");
        // Right after sending, a toast says the change completes within 15 seconds; the screen
        // only switches to the armed state after the next poll.
        assertEquals("15 sn. içerisinde alarm kurma/kapama işleminiz tamamlanacaktır.", ShadowToast.getTextOfLatestToast());
        poll(poll);
        assertEquals("Alarm Kurma/Kapama Başarılı", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.linearlayoutAlarmIsOn).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.linearlayoutAlarmIsOff).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.textAlarmDevreDisiBirakin).getVisibility());

        sendPanelCode(a, R.id.textAlarmDevreDisiBirakin, "9999");
        // A wrong code is refused at once with an error toast, and the following poll leaves the
        // alarm on with that toast still the latest.
        assertEquals("HATA:Panel şifresi hatalı.", ShadowToast.getTextOfLatestToast());
        poll(poll);
        assertEquals(View.VISIBLE, a.findViewById(R.id.linearlayoutAlarmIsOn).getVisibility());
        assertEquals("HATA:Panel şifresi hatalı.", ShadowToast.getTextOfLatestToast());
        // The refused request is over: the button asks for confirmation again.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        a.findViewById(R.id.textAlarmDevreDisiBirakin).performClick();
        assertNotSame(ask, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void closingTheAppEndsTheHomePollAndTheNextHomeStartsItsOwn() throws Exception {
        MainActivity a = home("100234", "Tepe1234");
        TimerTask poll = HelperFunctions.timerTaskDeviceStatus;
        // Back on the home screen followed by onDestroy stands for closing the app.
        a.onBackPressed();
        new Instrumentation().callActivityOnDestroy(a);
        // A repeating task that is still scheduled answers true to cancel(), so false means the
        // task had already been cancelled when the activity was destroyed.
        assertFalse(poll.cancel());
        home("100234", "Tepe1234");
        // A new login schedules a new task object, so the static field no longer refers to the
        // destroyed screen's task.
        assertNotSame(poll, HelperFunctions.timerTaskDeviceStatus);
    }

    @Test
    public void gsmModuleRequestSendsPresetDemandForm() throws Exception {
        MainActivity a = home("100912", "Demir5678");
        // This customer has no invoice countdown and no arm button; the test uses the module
        // request link instead.
        assertEquals(View.GONE, a.findViewById(R.id.remainingDayLayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.textAlarmKurun).getVisibility());
        a.findViewById(R.id.textModulTalepEdin).performClick();
        Host.idle(0);
        assertTrue(Host.screen(a) instanceof DemandformFragment);
        // The demand form opens with its subject spinner and message already filled in for a GSM
        // module request.
        assertEquals("GSM Modülü Talebi", ((Spinner) a.findViewById(R.id.demandformmemnuniyetspinner)).getSelectedItem());
        assertEquals("Alarm sistemim için GSM modülü istiyorum.", Host.text(a, R.id.demandformmessage));
        a.findViewById(R.id.demandformcardview).performClick();
        // Sending the form runs one service, and its answer appears in a dialog whose neutral
        // button returns to HomeFragment.
        assertEquals(1, Host.runServices());
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Talebiniz alınmış ve ilgili birime gönderilmiştir.", shadowOf(answer).getMessage().toString());
        answer.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Host.idle(0);
        assertTrue(Host.screen(a) instanceof HomeFragment);
        Host.drawerItem(a, R.id.nav_requests); // the stand-in now lists the request first
        View demand = Host.row(a, R.id.recyclerviewdemands, 0);
        assertEquals("GSM Modülü Talebi", text(demand, R.id.demandssubject));
        assertEquals("Alarm sistemim için GSM modülü istiyorum.", text(demand, R.id.demandsmessage));
    }

    @Test
    public void campaignsOpenDetailsAndReferenceFormSends() throws Exception {
        MainActivity a = home("100234", "Tepe1234");
        // From home: a campaign without a form hides the reference card.
        Host.row(a, R.id.recyclerviewcampaigns, 1).performClick();
        // Opening a campaign fetches its details in one service run before CampaigndetailsFragment
        // shows.
        assertEquals(1, Host.runServices());
        assertTrue(Host.screen(a) instanceof CampaigndetailsFragment);
        assertEquals("Kamera Paketinde %20 İndirim", Host.text(a, R.id.subjectdetails));
        assertEquals(View.GONE, a.findViewById(R.id.referencecardview).getVisibility());

        // The drawer's campaign list shows the same three campaigns; the first one has a form, so
        // its details show the reference card tapped below.
        Host.drawerItem(a, R.id.nav_campaigns);
        assertTrue(Host.screen(a) instanceof CampaignsFragment);
        RecyclerView list = Host.list(a, R.id.recyclerviewcampaignsfragment);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Arkadaşını Getir, 2 Ay Bizden", text(first, R.id.campaignssubject));
        first.performClick();
        assertEquals(1, Host.runServices());
        assertEquals("Arkadaşını Getir, 2 Ay Bizden", Host.text(a, R.id.subjectdetails));
        // The details page fills two web views, one with the image markup and one with the
        // campaign text.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webviewcampaigndetails)).getLastLoadData().data.contains("kampanya-referans.png"));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webviewcampaigndetailstext)).getLastLoadData().data.contains("2 aylık hizmet bedeli"));

        a.findViewById(R.id.referencecardview).performClick();
        Host.idle(0);
        assertTrue(Host.screen(a) instanceof ReferenceFragment);
        // On ReferenceFragment, the same id belongs to the send button, so it is looked up again
        // after the screen switch.
        View send = a.findViewById(R.id.referencecardview);
        ((EditText) a.findViewById(R.id.name)).setText("Selin Aydın");
        ((EditText) a.findViewById(R.id.phone)).setText("05551112233");
        send.performClick(); // no consent
        ((CheckBox) a.findViewById(R.id.kisiselcheck)).setChecked(true);
        ((EditText) a.findViewById(R.id.phone)).setText("");
        send.performClick(); // empty phone
        // Neither the tap without consent nor the one with an empty phone starts a request, so
        // runServices reports zero.
        assertEquals(0, Host.runServices());
        ((EditText) a.findViewById(R.id.phone)).setText("05551112233");
        ((Spinner) a.findViewById(R.id.cityspinner)).setSelection(HelperFunctions.cities.indexOf("Bursa"));
        send.performClick();
        assertEquals(1, Host.runServices());
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Referansınız gönderilmiştir. Teşekkür ederiz.", shadowOf(answer).getMessage().toString());
        answer.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Host.idle(0);
        // Closing the thank-you dialog goes back to the campaign details, not to home.
        assertTrue(Host.screen(a) instanceof CampaigndetailsFragment);
    }

    @Test
    public void campaignsStayOnHomeWhenTheServerAnswersAnErrorOrNoJson() throws Exception {
        MainActivity a = home("100234", "Tepe1234");
        View campaign = Host.row(a, R.id.recyclerviewcampaigns, 1);
        // Both a JSON error object and an empty body must leave the app on HomeFragment; the same
        // row view can be tapped twice because the screen never changes.
        for (String reply : new String[]{"{\"error\": \"Kampanya bulunamadı.\"}", ""}) {
            Host.answerEveryRequestWith(reply);
            campaign.performClick();
            assertEquals(1, Host.runServices());
            assertTrue(Host.screen(a) instanceof HomeFragment);
        }
        // An HTML error page in reply to the home button's reload also keeps HomeFragment and
        // hides the loading spinner.
        Host.answerEveryRequestWith("<html><body>502 Bad Gateway</body></html>");
        a.findViewById(R.id.linearlayoutHome).performClick();
        assertEquals(1, Host.runServices());
        assertTrue(Host.screen(a) instanceof HomeFragment);
        assertEquals(View.GONE, a.findViewById(R.id.spin_kit).getVisibility());
    }

    @Test
    public void runYoutubeActivityPlaysTheVideo() throws Exception {
        MainActivity a = home("100234", "Tepe1234");
        // Starts YoutubeActivity, which in turn fires a VIEW intent carrying the video id as its v
        // query parameter.
        a.runYoutubeActivity("tg7Kurulum1");
        Activity player = Host.startNextActivity();
        assertTrue(player instanceof YoutubeActivity);
        Intent video = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("tg7Kurulum1", video.getData().getQueryParameter("v"));
    }

    private static MainActivity home(String customerNo, String password) throws Exception {
        // The time is taken before login so the poll's first run can be bounded from both sides.
        long start = System.currentTimeMillis();
        MainActivity a = (MainActivity) Host.loginAndOpen(customerNo, password);
        Host.idle(0);
        // The home screen's poll: first after 5 s, then every 15 s (fixed delay: the period is kept
        // negated, so scheduledExecutionTime() of a task not yet run is the first run minus 15 s).
        long first = HelperFunctions.timerTaskDeviceStatus.scheduledExecutionTime() + 15000;
        // With a 5 s first delay, the first run must fall between start + 5 s and now + 5 s; e.g.
        // start 1000 and now 1300 allow first from 6000 to 6300.
        assertTrue(first >= start + 5000 && first <= System.currentTimeMillis() + 5000);
        // The tests run the poll themselves (HelperFunctions.timerTaskDeviceStatus.run()), as the timer would.
        HelperFunctions.timerHomeFragment.cancel();
        return a;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picasso fetches on its own threads and delivers on the main looper. */
    private static Object picasso(ImageView image) throws InterruptedException {
        // Tries up to 50 rounds of a 100 ms sleep plus 100 ms of main-looper time and stops once a
        // drawable is set; after that it returns whatever is there, possibly null.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            Thread.sleep(100);
            Host.idle(100);
        }
        return image.getDrawable();
    }

    private static void poll(TimerTask poll) throws ClassNotFoundException {
        // Runs the status check on the test thread, then expects it to have queued exactly one
        // service.
        poll.run();
        assertEquals(1, Host.runServices());
    }

    /** Taps the arm/disarm button, confirms, types the panel code and sends it. */
    private static void sendPanelCode(MainActivity a, int button, String code) throws ClassNotFoundException {
        a.findViewById(button).performClick();
        // The first dialog is a confirmation, and its neutral button leads on to the code prompt.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Host.idle(0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Şifrenizi Giriniz", shadowOf(ask).getMessage().toString());
        ((EditText) shadowOf(ask).getView()).setText(code);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        // Sending the code runs one service; the caller then asserts the toast it produced.
        assertEquals(1, Host.runServices());
    }
}
