/*
 * Robolectric tests of the screens a logged-in customer reaches from MainActivity's drawer and
 * bottom bar. Each test logs in through Host.loginAndOpen, opens one screen and reads the bound
 * rows of its RecyclerView with rows(). rows() turns the list into one bracketed string that is
 * compared whole, so the row order is checked too. Forms are filled by form() and sent by clicking
 * their card. answer() then runs the services and checks and closes the reply dialog.
 * Host.answerEveryRequestWith swaps in fixed replies to test empty, error and blank answers.
 * started() drains the started-service queue to tell whether a request was sent.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;

import tr.com.garnero.tepeguvenlikmobilapp.fragments.AdduserformFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.AllsignalsnewFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.HomeFragment;
import tr.com.garnero.tepeguvenlikmobilapp.fragments.UserlistFragment;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.NewuserService;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.services.UserupdateService;

/** Panel users, customer info, contracts and invoices, each through the drawer as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDataJobsTest {

    @Before
    public void setUp() {
        Host.startWebService();
    }

    @After
    public void tearDown() {
        Host.stopWebService();
    }

    @Test
    public void panelUsersAreListedAddedEditedAndDeleted() throws Exception {
        MainActivity main = (MainActivity) Host.loginAndOpen("100234", "Tepe1234");
        Host.drawerItem(main, R.id.nav_userlist);
        // Each row is number|name|phone|code, in server order.
        assertEquals("[1|Ahmet Yılmaz|05321234567|4321, 2|Elif Yılmaz|05337654321|5678, 3|Can Yılmaz|05449876543|2468]",
                rows(main, R.id.recyclerviewuserlist, R.id.userlistitem_no, R.id.userlistitem_name, R.id.userlistitem_phone1, R.id.userlistitem_parola));

        main.findViewById(R.id.addusercardview).performClick();
        Host.idle(0);
        // The name holds double quotes, which must reach the server and come back unchanged.
        form(main, R.id.textname, "Selin \"Sel\" Yılmaz", R.id.phone, "05551112233", R.id.parola, "9753");
        main.findViewById(R.id.adduserformcardview).performClick();
        // On success the dialog closes and the app returns to the user list.
        answer("Kullanıcı eklenmiştir.");
        assertTrue(Host.screen(main) instanceof UserlistFragment);

        Host.drawerItem(main, R.id.nav_userlist);
        // The new user is appended with number 4 and the quotes intact.
        assertTrue(rows(main, R.id.recyclerviewuserlist, R.id.userlistitem_no, R.id.userlistitem_name, R.id.userlistitem_phone1, R.id.userlistitem_parola)
                .endsWith(", 4|Selin \"Sel\" Yılmaz|05551112233|9753]"));

        // Row index 1 opens the update form prefilled with that user's values.
        Host.row(main, R.id.recyclerviewuserlist, 1).performClick();
        Host.idle(0);
        assertEquals("Elif Yılmaz|05337654321|5678", Host.text(main, R.id.updatetextname) + "|" + Host.text(main, R.id.updatephone) + "|" + Host.text(main, R.id.updateparola));
        form(main, R.id.updatetextname, "Elif Kaya", R.id.updatephone, "05330000000", R.id.updateparola, "8642");
        main.findViewById(R.id.updateusercardview).performClick();
        answer("Kullanıcı güncellenmiştir.");
        assertTrue(Host.screen(main) instanceof UserlistFragment);

        Host.drawerItem(main, R.id.nav_userlist);
        Host.row(main, R.id.recyclerviewuserlist, 0).performClick();
        Host.idle(0);
        main.findViewById(R.id.deleteusertext).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Kullanıcı Silinsin mi?", shadowOf(confirm).getTitle().toString());
        // The neutral button confirms the delete; the deletion is only sent after this.
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle(0);
        answer("Kullanıcı silinmiştir.");
        assertTrue(Host.screen(main) instanceof UserlistFragment);

        Host.drawerItem(main, R.id.nav_userlist);
        // User 1 is gone, user 2 shows its edits, and the new user keeps number 4, so numbers are
        // not reused.
        assertEquals("[2|Elif Kaya|05330000000|8642, 3|Can Yılmaz|05449876543|2468, 4|Selin \"Sel\" Yılmaz|05551112233|9753]",
                rows(main, R.id.recyclerviewuserlist, R.id.userlistitem_no, R.id.userlistitem_name, R.id.userlistitem_phone1, R.id.userlistitem_parola));
    }

    @Test
    public void anEmptyUserListOrSignalReportShowsNoRows() throws Exception {
        MainActivity main = (MainActivity) Host.loginAndOpen("100234", "Tepe1234");
        // Every request now gets an empty result array.
        Host.answerEveryRequestWith("{\"wsValueResponse\": []}");
        Host.drawerItem(main, R.id.nav_userlist);
        assertTrue(Host.screen(main) instanceof UserlistFragment);
        // The screen still opens, but no adapter is set, rather than an empty one.
        assertNull(((RecyclerView) main.findViewById(R.id.recyclerviewuserlist)).getAdapter());
        Host.drawerItem(main, R.id.nav_reports);
        assertTrue(Host.screen(main) instanceof AllsignalsnewFragment);
        assertNull(((RecyclerView) main.findViewById(R.id.recyclerviewallsignalsnew)).getAdapter());
    }

    @Test
    public void userFormsSendNothingWithAnEmptyFieldAndStayOnARefusal() throws Exception {
        MainActivity main = (MainActivity) Host.loginAndOpen("100234", "Tepe1234");
        Host.drawerItem(main, R.id.nav_userlist);
        main.findViewById(R.id.addusercardview).performClick();
        Host.idle(0);
        // With the phone empty, the add form starts no NewuserService.
        form(main, R.id.textname, "Selin Yılmaz", R.id.phone, "", R.id.parola, "9753");
        main.findViewById(R.id.adduserformcardview).performClick();
        assertFalse(started(NewuserService.class));

        // a code another user holds: the answer is shown and the form stays
        form(main, R.id.textname, "Selin Yılmaz", R.id.phone, "05551112233", R.id.parola, "5678");
        main.findViewById(R.id.adduserformcardview).performClick();
        answer("Bu parola başka bir kullanıcıya aittir.");
        assertTrue(Host.screen(main) instanceof AdduserformFragment);

        Host.drawerItem(main, R.id.nav_userlist);
        Host.row(main, R.id.recyclerviewuserlist, 2).performClick();
        Host.idle(0);
        ((EditText) main.findViewById(R.id.updateparola)).setText("");
        main.findViewById(R.id.updateusercardview).performClick();
        assertFalse(started(UserupdateService.class));
    }

    @Test
    public void customerInfoShowsTheLoggedInCustomer() throws Exception {
        MainActivity main = (MainActivity) Host.loginAndOpen("100234", "Tepe1234");
        Host.drawerItem(main, R.id.nav_customerinfo);
        // The fields are joined with '|' so one comparison checks all five, in order.
        assertEquals("Ahmet Yılmaz|500234|880234|Ankara|Kızılay Mah. Atatürk Bulvarı No:112 D:7 Çankaya",
                Host.text(main, R.id.contractname) + "|" + Host.text(main, R.id.contractsubscriptionnumber) + "|" + Host.text(main, R.id.contractcustomernumber)
                        + "|" + Host.text(main, R.id.contractcity) + "|" + Host.text(main, R.id.contractaddress));
        assertEquals("Müşteri Bilgilerim", Host.text(main, R.id.toolbar_title));
    }

    @Test
    public void contractsAreListedAndTheTappedOneOpensAsPdf() throws Exception {
        MainActivity main = (MainActivity) Host.loginAndOpen("100234", "Tepe1234");
        Host.drawerItem(main, R.id.nav_subscriptionagreements);
        // Each row is description|subscription number|customer code.
        assertEquals("[Sözleşme - 1|500234|880234, Sözleşme - 2|500234|880234]",
                rows(main, R.id.recyclerviewsubscriptionagreements, R.id.description, R.id.subscriptionumber, R.id.customercode));

        // The view button inside the second row, not the row itself, opens the contract.
        Host.row(main, R.id.recyclerviewsubscriptionagreements, 1).findViewById(R.id.viewcontractview).performClick();
        Host.runServices();
        Activity pdf = Host.startNextActivity();
        assertTrue(pdf instanceof SubscriptionagreementsActivity);
        assertEquals("Sözleşmelerim", Host.text(pdf, R.id.toolbar_title));
        // ISO-8859-1 maps each byte to one char, so the PDF header and text markers can be
        // searched in the raw bytes.
        String shown = new String(((PDFView) pdf.findViewById(R.id.pdfView)).getBytes(), StandardCharsets.ISO_8859_1);
        // The check needs one phrase present and another absent, so the wrong document would fail.
        assertTrue(shown.startsWith("%PDF") && shown.contains("Kanun kapsam") && !shown.contains("7/24"));
    }

    @Test
    public void contractsStayClosedWhenTheServerAnswersAnErrorOrNothing() throws Exception {
        MainActivity main = (MainActivity) Host.loginAndOpen("100234", "Tepe1234");
        // An error field and an empty body both leave the home screen showing instead of opening
        // the contract list.
        for (String reply : new String[]{"{\"error\": \"Müşteri bulunamadı.\"}", ""}) {
            Host.answerEveryRequestWith(reply);
            Host.drawerItem(main, R.id.nav_subscriptionagreements);
            assertTrue(Host.screen(main) instanceof HomeFragment);
        }
    }

    @Test
    public void invoicesShowOpenAndPaidOnesNewestFirstAndThePayCardLeavesTheApp() throws Exception {
        MainActivity main = (MainActivity) Host.loginAndOpen("100234", "Tepe1234");
        Host.drawerItem(main, R.id.nav_invoices);
        // The no-open-invoice text is hidden because this customer has open invoices.
        assertEquals(View.GONE, main.findViewById(R.id.odenmemisyoktextlayout).getVisibility());
        // Host.day turns a day offset into the shown date text. Open rows show invoice date and
        // last payment date, and closed rows show only the invoice date. Both lists run newest
        // first, e.g. -24 before -54.
        assertEquals("[FT-000255|" + Host.day(-24) + "|" + Host.day(-14) + "|349.90 ₺, FT-000198|" + Host.day(-54) + "|" + Host.day(-44) + "|120.00 ₺]",
                rows(main, R.id.recyclerviewopeninvoicelist, R.id.invoiceitem_no, R.id.invoiceitem_invoicedate, R.id.invoiceitem_lastpaymentdate, R.id.invoiceitem_amount));
        assertEquals("[FT-000141|" + Host.day(-84) + "|349.90 ₺, FT-000087|" + Host.day(-114) + "|329.90 ₺, FT-000031|" + Host.day(-144) + "|329.90 ₺]",
                rows(main, R.id.recyclerviewclosedinvoicelist, R.id.invoiceitem_no, R.id.invoiceitem_invoicedate, R.id.invoiceitem_amount));

        // The pay card opens an outside payment page with an ACTION_VIEW intent rather than a
        // screen of the app.
        main.findViewById(R.id.hemenodeview).performClick();
        Intent pay = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("https://payments.example", pay.getDataString());
    }

    @Test
    public void bottomBarInvoicesShowTheNoOpenInvoiceText() throws Exception {
        // This customer has no open invoices, so the text is visible and the open list's layout is
        // gone.
        MainActivity main = (MainActivity) Host.loginAndOpen("100912", "Demir5678");
        // The bottom bar's invoice item reaches the same screen as the drawer.
        main.findViewById(R.id.linearlayoutFatura).performClick();
        Host.idle(0);
        assertEquals("Fatura Sorgulama", Host.text(main, R.id.toolbar_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.odenmemisyoktextlayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.odenmemislayout).getVisibility());
        assertEquals("[FT-000201|" + Host.day(-50) + "|399.00 ₺]",
                rows(main, R.id.recyclerviewclosedinvoicelist, R.id.invoiceitem_no, R.id.invoiceitem_invoicedate, R.id.invoiceitem_amount));
    }

    /** Whether the app started that service since the last look (the home screen's poll runs beside it). */
    private static boolean started(Class<?> service) {
        boolean found = false;
        // The loop empties the queue, so a later call sees only services started after this one.
        // |= keeps draining after a match rather than stopping there.
        for (Intent i; (i = shadowOf(Host.app()).getNextStartedService()) != null; ) {
            found |= i.getComponent().getClassName().equals(service.getName());
        }
        return found;
    }

    /** The latest dialog shows the answer; TAMAM closes it. */
    private static void answer(String message) throws ClassNotFoundException {
        // Runs the services first, so the request's reply has produced the dialog being checked.
        Host.runServices();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle(0);
        // After the neutral button the dialog must be dismissed, not left open.
        assertFalse(dialog.isShowing());
    }

    private static void form(Activity a, int id1, String v1, int id2, String v2, int id3, String v3) {
        ((EditText) a.findViewById(id1)).setText(v1);
        ((EditText) a.findViewById(id2)).setText(v2);
        ((EditText) a.findViewById(id3)).setText(v3);
    }

    /** The bound rows of a list, each as its fields' texts joined by "|". */
    private static String rows(Activity a, int id, int... fields) {
        // findViewHolderForAdapterPosition gives null for a position with no bound view, so every
        // row must be laid out for this to read it.
        RecyclerView rv = Host.list(a, id);
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            b.append(i == 0 ? "" : ", ");
            for (int f = 0; f < fields.length; f++) {
                // Two rows with two fields each give "[a1|b1, a2|b2]".
                b.append(f == 0 ? "" : "|").append(((TextView) row.findViewById(fields[f])).getText());
            }
        }
        return b.append("]").toString();
    }

}
