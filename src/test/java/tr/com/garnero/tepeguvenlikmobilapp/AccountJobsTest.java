/*
 * Robolectric tests that drive the account screens the way a user does. They set view fields,
 * click cards or links, and then call Host.runServices so the queued service work and its replies
 * are processed. Each test then checks the next started activity intent, the latest toast or the
 * latest dialog. A web service is started through Host before each test and stopped after it. The
 * private helpers share the app's started-activity queue through next(), which removes one intent
 * per call. Activities are destroyed before a relaunch, so each new login screen reads what was
 * saved rather than reusing a live form.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import webservice.WebServiceStandIn;

/** Account jobs: remember me, register, SMS activation, forgot password, contract, log out and switch account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        Host.startWebService();
    }

    @After
    public void tearDown() {
        Host.stopWebService();
    }

    @Test
    public void rememberMeRefillsNumberAndPasswordOnlyWhenOn() throws Exception {
        // Log in with remember on, then destroy the login screen so the relaunch builds a new form
        // from the saved values.
        destroy(login("100234", "Tepe1234", true));
        // A successful login starts MainActivity; reading it here also takes it off the queue.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        Activity again = Host.launch();
        // With remember on, the number, the password and the switch state all come back.
        assertForm(again, "100234", "Tepe1234", true);
        ((SwitchCompat) again.findViewById(R.id.switchRemember)).setChecked(false);
        // Logging in again with the switch off must change what is saved for the next launch.
        again.findViewById(R.id.logincardview).performClick();
        Host.runServices();
        destroy(again);
        // After a login with remember off, only the number is refilled; the password is empty and
        // the switch is off.
        assertForm(Host.launch(), "100234", "", false);
    }

    @Test
    public void aFirstLoginWithRememberOffKeepsNoPassword() throws Exception {
        login("100912", "Demir5678", false);
        MainActivity main = openMain();
        // The drawer's new-user row leads back to the login screen, so a second account can be
        // added while the first stays listed.
        main.findViewById(R.id.submenuNewuser).performClick();
        Activity login = Host.start(next());
        type(login, "100234", "Tepe1234", true);
        main = openMain();
        // 100912 has no password stored: tapping it goes to the login screen.
        assertEquals("100912", tapFirstOtherAccount(main));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void registerChecksPasswordsAndOpensSmsScreenOrShowsTheError() throws Exception {
        // The link is found by its visible text on a freshly launched login screen.
        Activity register = openFromLogin("Hesap Oluştur");
        assertTrue(register instanceof RegisterActivity);
        // With the two passwords different, the error toast is shown.
        fill(register, "101150", "45678901238", "Yeni1234", "Baska1234");
        assertEquals("Girdiğiniz şifreler uyuşmuyor. Şifreleri Tekrar Giriniz.", ShadowToast.getTextOfLatestToast());
        // Expecting zero from runServices shows the mismatch is caught before any request is
        // started.
        assertEquals(0, Host.runServices());

        // Matching passwords with a citizen id that matches no customer: one request, an error
        // dialog and no new screen.
        fill(register, "101150", "11111111111", "Yeni1234", "Yeni1234");
        assertEquals(1, Host.runServices());
        assertDialog("Hesap Oluştur", "Girdiğiniz bilgiler ile eşleşen bir müşteri kaydı bulunamadı.");
        assertNull(next());

        // With valid data, the SMS screen opens and the web service has recorded a code to send.
        fill(register, "101150", "45678901238", "Yeni1234", "Yeni1234");
        assertEquals(1, Host.runServices());
        assertTrue(Host.startNextActivity() instanceof SmsactivationActivity);
        assertNotNull(Host.webService.lastSmsCode());
    }

    @Test
    public void smsCodeCompletesRegistrationAndTheNewPasswordLogsIn() throws Exception {
        Activity register = openFromLogin("Hesap Oluştur");
        fill(register, "101150", "45678901238", "Yeni1234", "Yeni1234");
        Host.runServices();
        Activity sms = Host.startNextActivity();
        // With the code field empty, confirming starts no request.
        tap(sms, "ONAYLA");
        assertEquals(0, Host.runServices());

        ((TextView) sms.findViewById(R.id.smsActivationCode)).setText("12345");
        tap(sms, "ONAYLA");
        Host.runServices();
        assertDialog("SMS Aktivasyon", "Aktivasyon kodu hatalı.");

        ((TextView) sms.findViewById(R.id.smsActivationCode)).setText(Host.webService.lastSmsCode());
        tap(sms, "ONAYLA");
        Host.runServices();
        assertDialog("Üyelik", "Üyeliğiniz Tamamlanmıştır");
        ok();
        Activity login = Host.startNextActivity();
        assertTrue(login instanceof LoginActivity);
        // The new password logs in with remember off.
        type(login, "101150", "Yeni1234", false);
        // 101150's contract is still to accept, so a successful login opens the contract first.
        assertEquals(PdfActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordShowsTheAnswerAndReturnsToLoginWhenSent() throws Exception {
        Activity forgot = openFromLogin("Şifremi Unuttum");
        ((TextView) forgot.findViewById(R.id.forgotpasswordcustomerno)).setText("100234");
        ((TextView) forgot.findViewById(R.id.forgotpasswordcitizenid)).setText("99999999999");
        // A customer number whose citizen id does not match gives an answer dialog; after OK no
        // screen is started.
        forgot.findViewById(R.id.forgotpasswordcardview).performClick();
        assertEquals(1, Host.runServices());
        assertDialog("Şifre Durumu", "Müşteri numarası ile T.C. kimlik numarası eşleşmedi.");
        ok();
        assertNull(next());

        ((TextView) forgot.findViewById(R.id.forgotpasswordcitizenid)).setText("12345678950");
        forgot.findViewById(R.id.forgotpasswordcardview).performClick();
        assertEquals(1, Host.runServices());
        assertDialog("Şifre Durumu", "Şifreniz kayıtlı cep telefonunuza SMS olarak gönderilmiştir.");
        ok();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordOfflineOrRefusedTellsTheUserAndTheFormStaysUsable() throws Exception {
        Activity forgot = openFromLogin("Şifremi Unuttum");
        ((TextView) forgot.findViewById(R.id.forgotpasswordcustomerno)).setText("100234");
        ((TextView) forgot.findViewById(R.id.forgotpasswordcitizenid)).setText("12345678950");
        ConnectivityManager connectivity = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored for the second half of the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the app shows the offline toast instead of sending anything.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        forgot.findViewById(R.id.forgotpasswordcardview).performClick();
        assertEquals("Cihazınızın İnternet Erişiminiz Kapalı", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Each pair is a raw reply body and the toast expected for it. A JSON error field is shown
        // as it is, while a body that is not JSON gives the generic message.
        String[][] replies = {{"{\"error\": \"Geçersiz istek.\"}", "Geçersiz istek."},
                {"<html><body>502 Bad Gateway</body></html>", "Hata Oluştu"}};
        for (String[] reply : replies) {
            Host.answerEveryRequestWith(reply[0]);
            forgot.findViewById(R.id.forgotpasswordcardview).performClick();
            assertEquals(1, Host.runServices());
            assertEquals(reply[1], ShadowToast.getTextOfLatestToast());
            // No dialog and no new screen, so the user stays on the form and can try again.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertNull(next());
        }
    }

    @Test
    public void contractIsShownAndAcceptedOnlyWithBothBoxes() throws Exception {
        Activity login = Host.login("100587", "Kaya2024");
        Activity pdf = Host.startNextActivity();
        assertTrue(pdf instanceof PdfActivity);
        // The expected PDF address is the web service's base URL with its endpoint path replaced
        // by this customer's document path. It is then URI-encoded into the viewer URL that the
        // WebView must have loaded.
        String url = Host.webService.url().replace(WebServiceStandIn.ENDPOINT, "/docs/S-100587.pdf");
        assertEquals("http://docs.google.com/gview?embedded=true&url=" + Uri.encode(url),
                shadowOf((WebView) pdf.findViewById(R.id.webviewpdf)).getLastLoadedUrl());

        ((CheckBox) pdf.findViewById(R.id.mesafelicheck)).setChecked(true);
        // Only one of the two boxes is checked, so the accept card sends nothing.
        pdf.findViewById(R.id.pdfcardview).performClick();
        assertEquals(0, Host.runServices());
        ((CheckBox) pdf.findViewById(R.id.bilgilendirmecheck)).setChecked(true);
        pdf.findViewById(R.id.pdfcardview).performClick();
        // With both boxes checked, one request is sent and MainActivity opens.
        assertEquals(1, Host.runServices());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        // Once the contract is accepted, the next login skips the PDF screen and goes straight to
        // MainActivity.
        destroy(login, pdf);
        Host.login("100587", "Kaya2024");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void logoutAndDrawerSwitchBetweenSavedAccounts() throws Exception {
        // Only one account: exit clears its password and returns to login with the number filled in.
        Activity login = login("100912", "Demir5678", true);
        MainActivity main = openMain();
        // Exit must both finish MainActivity and start the login screen carrying the exit flag.
        Intent exit = exit(main);
        assertTrue(main.isFinishing());
        destroy(login, main);
        login = Host.start(exit);
        assertForm(login, "100912", "", false);

        // Log in again, then add 100234 through the drawer's new-user row.
        type(login, "100912", "Demir5678", true);
        main = openMain();
        main.findViewById(R.id.submenuNewuser).performClick();
        Intent toLogin = next();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        destroy(login, main);
        login = Host.start(toLogin);
        type(login, "100234", "Tepe1234", true);
        main = openMain();
        assertEquals("100234", header(main));

        // The arrow lists the other saved number; tapping it logs in with its stored password.
        assertEquals("100912", tapFirstOtherAccount(main));
        assertEquals("100912", header(main));

        // Exit clears 100912's password and logs in as the other remembered account.
        assertNull(exit(main));
        // The header now shows the remaining remembered account after exit logged in as it.
        assertEquals("100234", header(main));
        // 100912 has no password stored any more: tapping it goes to the login screen.
        assertEquals("100912", tapFirstOtherAccount(main));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    private static Activity login(String no, String password, boolean remember) throws Exception {
        // A fresh login screen for each call, so the form starts from whatever was last saved.
        Activity login = Host.launch();
        type(login, no, password, remember);
        return login;
    }

    private static void type(Activity login, String no, String password, boolean remember) throws Exception {
        ((TextView) login.findViewById(R.id.loginusername)).setText(no);
        ((TextView) login.findViewById(R.id.loginpassword)).setText(password);
        ((SwitchCompat) login.findViewById(R.id.switchRemember)).setChecked(remember);
        login.findViewById(R.id.logincardview).performClick();
        // Runs the login request so its result, a navigation or an error, has happened before the
        // caller checks anything.
        Host.runServices();
    }

    private static void assertForm(Activity login, String no, String password, boolean remember) {
        assertEquals(no, ((TextView) login.findViewById(R.id.loginusername)).getText().toString());
        assertEquals(password, ((TextView) login.findViewById(R.id.loginpassword)).getText().toString());
        assertEquals(remember, ((SwitchCompat) login.findViewById(R.id.switchRemember)).isChecked());
    }

    private static MainActivity openMain() throws Exception {
        // Takes the queued intent, which must be for MainActivity, and runs any services the new
        // screen started.
        MainActivity main = (MainActivity) Host.startNextActivity();
        Host.runServices();
        return main;
    }

    /** Settings' exit card; returns the activity the app asked for, if any. */
    private static Intent exit(MainActivity main) throws Exception {
        // Settings is opened by calling its click handler directly with a null view rather than by
        // a tap.
        main.linearlayoutAyarlarClick(null);
        Host.runServices();
        main.findViewById(R.id.exitcardview).performClick();
        Host.runServices();
        Intent intent = next();
        // A started intent must carry myexit=true. Null means no screen was started, as when exit
        // logs in as another saved account instead.
        if (intent != null) {
            assertTrue(intent.getBooleanExtra("myexit", false));
        }
        return intent;
    }

    private static String header(MainActivity main) {
        // The drawer header's first item shows the current account number.
        return ((TextView) main.findViewById(R.id.firstitem_text)).getText().toString();
    }

    /** Opens the header's account list, taps its first row and runs the login it starts. */
    private static String tapFirstOtherAccount(MainActivity main) throws Exception {
        // Tapping the header item opens the list of the other saved accounts.
        main.findViewById(R.id.submenufirstitem).performClick();
        RecyclerView rv = Host.list(main, R.id.recyclerviewsubmenu);
        // Each caller has exactly two saved accounts, so the list holds just the one that is not
        // current.
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        String no = ((TextView) row.findViewById(R.id.Submenulistitem)).getText().toString();
        row.performClick();
        // Runs the login the row started, so a stored password has switched the account or a
        // missing one has queued the login screen.
        Host.runServices();
        return no;
    }

    private static Activity openFromLogin(String linkText) throws Exception {
        tap(Host.launch(), linkText);
        return Host.startNextActivity();
    }

    /**
     * Email, phone and the agreement box are fixed, so only the number, citizen id and the two
     * passwords vary between calls.
     */
    private static void fill(Activity register, String no, String citizenId, String password, String password2) {
        ((TextView) register.findViewById(R.id.customerNo)).setText(no);
        ((TextView) register.findViewById(R.id.citizenID)).setText(citizenId);
        ((TextView) register.findViewById(R.id.email)).setText("ayse@example.com");
        ((TextView) register.findViewById(R.id.phone)).setText("5321234567");
        ((TextView) register.findViewById(R.id.password)).setText(password);
        ((TextView) register.findViewById(R.id.passwor2)).setText(password2);
        ((CheckBox) register.findViewById(R.id.agreecheck)).setChecked(true);
        register.findViewById(R.id.registercardview).performClick();
    }

    /** Taps the clickable view that holds the given text. */
    private static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case;
        // the first match is used.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // The text usually sits in a TextView inside a clickable card, so the walk climbs parents
        // until one takes clicks.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static void assertDialog(String title, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog must still be showing, not just have been created earlier.
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
    }

    private static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // idle(0) lets work posted by the button's click run before the test goes on.
        Host.idle(0);
    }

    private static Intent next() {
        // Each call removes the intent it returns, so two calls see two different starts; null
        // when nothing was started.
        return shadowOf(Host.app()).getNextStartedActivity();
    }

    /** Ends activities as the system does once they finish or their task is cleared. */
    private static void destroy(Activity... activities) {
        for (Activity activity : activities) {
            // Calls onDestroy through Instrumentation, as finishing or clearing the task would.
            new Instrumentation().callActivityOnDestroy(activity);
        }
    }
}
