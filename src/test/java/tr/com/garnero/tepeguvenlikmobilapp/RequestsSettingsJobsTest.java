/*
 * Runs the request and settings screens of MainActivity against the seeded web service, which is
 * started fresh for each test. Each test logs in through Host, reaches a screen by a drawer item,
 * a home-screen tile or the toolbar bell, and fills and taps forms. It then checks the rows,
 * toasts and dialogs that follow. The sent helper counts the service starts a tap queued and then
 * runs them, so the server's answer is on screen before the next assertion. Dates are built with
 * Host.day, so they track the day the tests run.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import tr.com.garnero.tepeguvenlikmobilapp.fragments.AllsignalsnewFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.ChangepasswordformFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.DemandformFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.DemandsFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.NotificationsFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.SettingsFragment;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.AllsignalsnewService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.ChangepasswordformService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.DemandformService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.SettingsnotificationService;

/** Requests and settings jobs: demands, notification settings, password change, alarm reports, notifications. */
@RunWith(RobolectricTestRunner.class)
public class RequestsSettingsJobsTest {

    @Before
    public void setUp() {
        Host.startWebService();
    }

    @After
    public void tearDown() {
        Host.stopWebService();
    }

    @Test
    public void demandsListAndNewDemandIsSentAndListed() throws Exception {
        MainActivity a = main("100234", "Tepe1234");
        Host.drawerItem(a, R.id.nav_requests);
        assertTrue(Host.screen(a) instanceof DemandsFragment);
        RecyclerView rv = Host.list(a, R.id.recyclerviewdemands);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertRow(rv, 0, R.id.demandssubject, "Teknik Servis Talebi");
        assertRow(rv, 0, R.id.demandsmessage, "Mutfaktaki hareket dedektörü ara sıra yanlış alarm veriyor.");
        // A demand row shows its date as dd.MM.yyyy followed by the time.
        assertRow(rv, 0, R.id.demandscreatedDate, Host.day(-12) + " 11:20");

        a.findViewById(R.id.fab).performClick();
        Host.idle(0);
        assertTrue(Host.screen(a) instanceof DemandformFragment);
        ((Spinner) a.findViewById(R.id.demandformmemnuniyetspinner)).setSelection(1);
        ((EditText) a.findViewById(R.id.demandformmessage)).setText("Kapı \"zili\" çalışmıyor.");
        // The form sends only because the message is filled; the same tap with an empty message
        // sends nothing in the next test.
        a.findViewById(R.id.demandformcardview).performClick();
        // sent runs the queued DemandformService after counting it, so the dialog fetched below is
        // the server's answer.
        assertEquals(1, sent(DemandformService.class));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Talebiniz alınmış ve ilgili birime gönderilmiştir.", shadowMessage(dialog));
        // The neutral button closes the dialog and takes the app back to the demands list.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle(0);
        assertTrue(Host.screen(a) instanceof DemandsFragment);

        Host.drawerItem(a, R.id.nav_requests);
        rv = Host.list(a, R.id.recyclerviewdemands);
        // Opening the list again fetches it anew: there are now three rows, with the new demand at
        // position 0, carrying the subject of spinner position 1 and the message with its quotes
        // kept.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertRow(rv, 0, R.id.demandssubject, "Şikayet");
        assertRow(rv, 0, R.id.demandsmessage, "Kapı \"zili\" çalışmıyor.");
    }

    @Test
    public void emptyMessageSendsNothingAndNoDemandsShowsTheErrorRow() throws Exception {
        MainActivity a = main("100645", "Ozturk645");
        Host.drawerItem(a, R.id.nav_requests);
        RecyclerView rv = Host.list(a, R.id.recyclerviewdemands);
        // A customer with no demands gets a single row that carries the service's message, an
        // empty subject and today's date.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertRow(rv, 0, R.id.demandsmessage, "Kayıtlı talebiniz bulunmamaktadır.");
        assertRow(rv, 0, R.id.demandssubject, "");
        assertRow(rv, 0, R.id.demandscreatedDate, Host.day(0));

        a.findViewById(R.id.fab).performClick();
        Host.idle(0);
        a.findViewById(R.id.demandformcardview).performClick();
        // With the message left empty, no DemandformService start is queued and the form stays
        // open.
        assertEquals(0, sent(DemandformService.class));
        assertTrue(Host.screen(a) instanceof DemandformFragment);
    }

    @Test
    public void notificationSettingSwitchIsSavedAndShownAgain() throws Exception {
        MainActivity a = main("100234", "Tepe1234");
        a.findViewById(R.id.linearlayoutAyarlar).performClick();
        Host.runServices();
        assertTrue(Host.screen(a) instanceof SettingsFragment);
        RecyclerView rv = Host.list(a, R.id.recyclerviewsettingsdinamic);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertRow(rv, 2, R.id.textviewsettingsdinamic, "Fatura Bildirimleri");
        // switches gives one digit per row, 1 when checked, so "1101" means only row 2 was off
        // before the tap.
        assertEquals("1101", switches(rv));

        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.switchsettingsdinamic).performClick();
        assertEquals(1, sent(SettingsnotificationService.class));
        // The tap alone sends the setting; no save button is involved.
        assertEquals("Bildirim ayarlarınız güncellenmiştir.", shadowMessage(ShadowAlertDialog.getLatestAlertDialog()));
        // Rebinding the rows (as scrolling does) keeps the tapped state.
        rv.getAdapter().notifyDataSetChanged();
        // notifyDataSetChanged rebinds every row from the adapter's data, so the tapped row must
        // read from that data and not only from the switch view.
        assertEquals("1111", switches(Host.list(a, R.id.recyclerviewsettingsdinamic)));

        a.findViewById(R.id.linearlayoutAyarlar).performClick();
        Host.runServices();
        // Opening settings again loads the state from the server, which shows the change was saved
        // there and not only on screen.
        assertEquals("1111", switches(Host.list(a, R.id.recyclerviewsettingsdinamic)));
    }

    @Test
    public void passwordChangeReturnsToSettingsAndNewPasswordLogsIn() throws Exception {
        MainActivity a = passwordForm();
        // The new password contains a double quote, so the login below passes only if it reached
        // the server intact.
        submitPassword(a, "Tepe1234", "Yeni\"5678", "Yeni\"5678");
        assertEquals(1, sent(ChangepasswordformService.class));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Şifreniz güncellenmiştir.", shadowMessage(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle(0);
        assertTrue(Host.screen(a) instanceof SettingsFragment);

        // The same test logs in with the new password, which proves the server stored it.
        assertTrue(Host.loginAndOpen("100234", "Yeni\"5678") instanceof MainActivity);
    }

    @Test
    public void passwordFormRefusesShortMismatchedAndWrongOldPasswords() throws Exception {
        MainActivity a = passwordForm();
        // Five characters are refused by the form with a toast, and nothing is sent; a mismatched
        // repeat is refused the same way.
        submitPassword(a, "Tepe1234", "abc12", "abc12");
        assertEquals("Şifreniz en az 6 karakter olmalıdır.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent(ChangepasswordformService.class));
        submitPassword(a, "Tepe1234", "Yeni5678", "Yeni5679");
        assertEquals("Girdiğiniz şifreler uyuşmuyor. Şifreleri Tekrar Giriniz.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent(ChangepasswordformService.class));

        submitPassword(a, "yanlis", "Yeni5678", "Yeni5678");
        // A wrong old password passes the form's checks, so it is sent, and the refusal comes back
        // from the server as a dialog.
        assertEquals(1, sent(ChangepasswordformService.class));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Mevcut şifreniz hatalı.", shadowMessage(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle(0);
        // Closing that dialog keeps the form open for another try, unlike the success case, which
        // returns to settings.
        assertTrue(Host.screen(a) instanceof ChangepasswordformFragment);
    }

    @Test
    public void settingsShowNoAnswerWhenTheServerAnswersAnErrorOrNoJson() throws Exception {
        MainActivity a = main("100234", "Tepe1234");
        a.findViewById(R.id.linearlayoutAyarlar).performClick();
        Host.runServices();
        // From here on every request gets a 200 answer with this error object, and later with an
        // HTML page, instead of the seeded data.
        Host.answerEveryRequestWith("{\"error\": \"Müşteri bulunamadı.\"}");
        Host.list(a, R.id.recyclerviewsettingsdinamic).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.switchsettingsdinamic).performClick();
        assertEquals(1, sent(SettingsnotificationService.class));
        a.findViewById(R.id.changepasswordlayout).performClick();
        Host.idle(0);
        Host.answerEveryRequestWith("<html><body>502 Bad Gateway</body></html>");
        submitPassword(a, "Tepe1234", "Yeni5678", "Yeni5678");
        assertEquals(1, sent(ChangepasswordformService.class));
        assertTrue(Host.screen(a) instanceof ChangepasswordformFragment);
        // Robolectric clears the recorded dialogs between tests, so null means neither answer made
        // the app show a dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void alarmReportsListRecentSignalsAndPickedRange() throws Exception {
        MainActivity a = main("100234", "Tepe1234");
        a.findViewById(R.id.linearlayoutAlarm).performClick();
        Host.runServices();
        assertTrue(Host.screen(a) instanceof AllsignalsnewFragment);
        // The home-screen tile and the drawer's reports item each open the same list of six recent
        // signals.
        assertEquals(6, Host.list(a, R.id.recyclerviewallsignalsnew).getAdapter().getItemCount());
        Host.drawerItem(a, R.id.nav_reports);
        // The default range runs from seven days before today to today.
        assertEquals(Host.day(-7), ((Button) a.findViewById(R.id.startDateButton)).getText().toString());
        assertEquals(Host.day(0), ((Button) a.findViewById(R.id.endDateButton)).getText().toString());
        RecyclerView rv = Host.list(a, R.id.recyclerviewallsignalsnew);
        assertEquals(6, rv.getAdapter().getItemCount());
        assertRow(rv, 0, R.id.allsignalsnewsinyalturu, "Açma");
        assertRow(rv, 0, R.id.allsignalsnewsinyaltarihi, Host.day(0) + " 07:45");

        // The range runs from ten days back to four days back; the query returns four rows, from
        // day -5 at position 0 down to day -9 at position 3.
        pick(a, R.id.startDateButton, "TAG_DATETIME_FRAGMENT_START", -10);
        pick(a, R.id.endDateButton, "TAG_DATETIME_FRAGMENT_END", -4);
        assertEquals(Host.day(-10), ((Button) a.findViewById(R.id.startDateButton)).getText().toString());
        a.findViewById(R.id.sorgulacardview).performClick();
        assertEquals(1, sent(AllsignalsnewService.class));
        rv = Host.list(a, R.id.recyclerviewallsignalsnew);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertRow(rv, 0, R.id.allsignalsnewsinyaltarihi, Host.day(-5) + " 02:14");
        assertRow(rv, 3, R.id.allsignalsnewsinyaltarihi, Host.day(-9) + " 15:47");
    }

    @Test
    public void alarmReportRangeOverOneMonthShowsErrorAndSendsNothing() throws Exception {
        MainActivity a = main("100234", "Tepe1234");
        Host.drawerItem(a, R.id.nav_reports);
        // A start forty days back with the end left at today spans more than one month, so the
        // form refuses it with a titled dialog before any service is queued.
        pick(a, R.id.startDateButton, "TAG_DATETIME_FRAGMENT_START", -40);
        a.findViewById(R.id.sorgulacardview).performClick();
        assertEquals(0, sent(AllsignalsnewService.class));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rapor Tarih Aralığı Hatası", shadowOf(dialog).getTitle().toString());
        assertEquals("En fazla 1 aylık rapor aralığı belirleyebilirsiniz.", shadowMessage(dialog));
    }

    @Test
    public void alarmReportRangeAsksForTheCustomerNowLoggedIn() throws Exception {
        // A first login as another customer opens the reports screen; after the second login the
        // query must use customer 100234, which shows as eight rows with this customer's signal at
        // position 1.
        Host.drawerItem(main("100912", "Demir5678"), R.id.nav_reports);
        MainActivity a = main("100234", "Tepe1234");
        Host.drawerItem(a, R.id.nav_reports);
        pick(a, R.id.startDateButton, "TAG_DATETIME_FRAGMENT_START", -10);
        a.findViewById(R.id.sorgulacardview).performClick();
        // Here the queued query is run directly instead of through sent.
        Host.runServices();
        RecyclerView rv = Host.list(a, R.id.recyclerviewallsignalsnew);
        assertEquals(8, rv.getAdapter().getItemCount());
        assertRow(rv, 1, R.id.allsignalsnewsinyalaciklama, "Sistem kuruldu");
        assertRow(rv, 1, R.id.allsignalsnewsinyaltarihi, Host.day(-1) + " 22:10");
    }

    @Test
    public void notificationsListWithIconsFromTheBell() throws Exception {
        MainActivity a = main("100234", "Tepe1234");
        a.findViewById(R.id.toolbar).findViewById(R.id.notificationimage).performClick();
        Host.runServices();
        assertTrue(Host.screen(a) instanceof NotificationsFragment);
        RecyclerView rv = Host.list(a, R.id.recyclerviewnotifications);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertRow(rv, 0, R.id.notificationssubject, "Alarm Sinyali");
        assertRow(rv, 0, R.id.notificationscreatedDate, Host.day(-5) + " 02:16");
        assertRow(rv, 0, R.id.notificationsmessage, "Salon bölgesinden hırsız alarmı alındı, operatörümüz sizi aradı.");
        ImageView icon = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.notificationimage);
        // The icon is loaded by Picasso off the main thread, so each round sleeps 20 ms of real
        // time and advances the main looper by 250 ms, for at most 100 rounds, until the drawable
        // is a bitmap.
        for (int i = 0; i < 100 && !(icon.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            Host.idle(250);
        }
        // The row's icon ends up as a bitmap 64 pixels wide.
        assertEquals(64, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
    }

    // ---- helpers ----

    /** How many of the given service the app started; then runs all (the home screen's status poll starts its own). */
    private static int sent(Class<?> service) throws Exception {
        // getNextStartedService in Host.runServices takes starts off the same record that
        // getAllStartedServices reads, so n counts only starts since the last run; in the alarm
        // test the two earlier loads are already run, and the query counts 1.
        int n = 0;
        for (Intent i : shadowOf(Host.app()).getAllStartedServices())
            if (i.getComponent().getClassName().equals(service.getName())) n++;
        // The run comes after counting, so the counted service's answer, and any other service's,
        // is delivered when sent returns.
        Host.runServices();
        return n;
    }

    private static MainActivity main(String customerNo, String password) throws Exception {
        return (MainActivity) Host.loginAndOpen(customerNo, password);
    }

    private static void assertRow(RecyclerView rv, int row, int id, String expected) {
        // findViewHolderForAdapterPosition finds only bound rows, so callers pass a list they got
        // from Host.list.
        assertEquals(expected, ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString());
    }

    private static String switches(RecyclerView rv) {
        StringBuilder b = new StringBuilder();
        // This reads the switch views themselves, so it shows what a user sees in each row.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            b.append(((SwitchCompat) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.switchsettingsdinamic)).isChecked() ? 1 : 0);
        return b.toString();
    }

    private static String shadowMessage(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /**
     * Settings comes from the drawer, and the password form opens from its layout without a
     * service call, so idling the looper is enough.
     */
    private static MainActivity passwordForm() throws Exception {
        MainActivity a = main("100234", "Tepe1234");
        Host.drawerItem(a, R.id.nav_settings);
        a.findViewById(R.id.changepasswordlayout).performClick();
        Host.idle(0);
        assertTrue(Host.screen(a) instanceof ChangepasswordformFragment);
        return a;
    }

    /**
     * Only fills the three fields and taps; the caller runs any queued service, usually through
     * sent.
     */
    private static void submitPassword(MainActivity a, String old, String password, String repeat) {
        ((EditText) a.findViewById(R.id.oldpassword)).setText(old);
        ((EditText) a.findViewById(R.id.newpassword)).setText(password);
        ((EditText) a.findViewById(R.id.newpasswordtekrar)).setText(repeat);
        a.findViewById(R.id.changepasswordformcardview).performClick();
    }

    /** Taps a date button, sets the picker of the dialog it opens to today plus offset days and presses OK. */
    private static void pick(MainActivity a, int button, String tag, int offset) {
        // The button opens a dialog fragment under the given tag, which is shown once the looper
        // has idled.
        a.findViewById(button).performClick();
        Host.idle(0);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog)
                ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        // The DatePicker sits somewhere inside the dialog's view tree, so it is found by type.
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        Calendar c = Calendar.getInstance();
        // Calendar.add carries into the month and year, so an offset of -10 early in a month lands
        // in the previous month.
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Calendar.MONTH and DatePicker.updateDate both count months from 0, so the month passes
        // through unchanged.
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The positive button writes the picked date to the button text, as the later assertions
        // check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth first and checks the view before its children, so it returns the
        // first match in that order, or null when there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }
}
