/*
 * Drives the signed-in main screen under Robolectric to check the help pages, the user documents
 * lists, drawer and bottom-bar navigation, and the drawer header's social icons. Every test begins
 * with a login through Host, mostly via main(). setUp and tearDown bracket each test with Host's
 * web service, which supplies the login and all page content. After a click, the tests call
 * Host.runServices() or Host.idle(0) so the work the click queued has finished. They then read the
 * current fragment through Host.screen and the toolbar title through Host.text.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import tr.com.garnero.tepeguvenlikmobilapp.fragments.*;
import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;

@RunWith(RobolectricTestRunner.class)
public class HelpNavigationJobsTest {

    /**
     * Runs before every test, so each test logs in and loads pages against a freshly started web
     * service; tearDown stops it again.
     */
    @Before
    public void setUp() {
        Host.startWebService();
    }

    @After
    public void tearDown() {
        Host.stopWebService();
    }

    @Test
    public void helpPagesShowTheirContentAndTheFaqEveryQuestion() throws Exception {
        MainActivity a = main();
        Host.drawerItem(a, R.id.nav_help);
        assertTrue(Host.screen(a) instanceof HelpFragment);
        assertEquals("880234", Host.text(a, R.id.helpcustomerno));
        // The three arrays are parallel: index i pairs a link on the help screen with the fragment
        // it opens, the toolbar title and a piece of the HTML shown; e.g. i = 1 clicks
        // helpkisiselveriler and expects HelpkisiselverilerFragment.
        int[] links = {R.id.helphakkimizda, R.id.helpkisiselveriler, R.id.helpbilgiguvenligi};
        String[] titles = {"Hakkımızda", "Kişisel Verilerin Korunması", "Bilgi Güvenliği Politikası"};
        String[] html = {"1998'den beri", "6698 sayılı", "gizliliğini, bütünlüğünü"};
        Class<?>[] pages = {HelphakkimizdaFragment.class, HelpkisiselverilerFragment.class, HelpbilgiguvenligiFragment.class};
        for (int i = 0; i < links.length; i++) {
            a.findViewById(links[i]).performClick();
            // Runs the work queued by the click, so the page content has been loaded before the
            // screen and its HTML are checked.
            Host.runServices();
            assertTrue(pages[i].isInstance(Host.screen(a)));
            assertEquals(titles[i], Host.text(a, R.id.toolbar_title));
            assertTrue(pageHtml(a).contains(html[i]));
            // Back must return to HelpFragment with its title restored, because the next iteration
            // looks up its link in the help layout.
            a.onBackPressed();
            Host.idle(0);
            assertTrue(Host.screen(a) instanceof HelpFragment);
            assertEquals("Yardım", Host.text(a, R.id.toolbar_title));
        }
        a.findViewById(R.id.helpsss).performClick();
        Host.runServices();
        assertTrue(Host.screen(a) instanceof HelpsssFragment);
        assertEquals("S.S.S", Host.text(a, R.id.toolbar_title));
        // The FAQ is checked as one HTML string; some expected pieces run past the closing h3 into
        // the start of the answer, so they also check that the answer follows its question
        // directly.
        String faq = pageHtml(a);
        for (String s : new String[]{"<h3>Alarmı uygulamadan nasıl kurarım?</h3>Ana sayfadaki", "<h3>Şifremi unuttum",
                "<h3>Panel kullanıcısı nasıl eklenir?</h3>", "<h3>Faturamı nereden görebilirim?</h3>Alt menüdeki"}) {
            // The piece itself is the failure message, so a failing run names the missing
            // question.
            assertTrue(s, faq.contains(s));
        }
    }

    @Test
    public void helpPagesStayOnHelpWhenTheServerAnswersAnErrorOrNoJson() throws Exception {
        MainActivity a = main();
        Host.drawerItem(a, R.id.nav_help);
        // helpsss appears twice so the FAQ page is tried with both a JSON error object and an
        // empty body, while the about page gets an HTML error page.
        int[] links = {R.id.helphakkimizda, R.id.helpsss, R.id.helpsss};
        String[] replies = {"<html><body>502 Bad Gateway</body></html>", "{\"error\": \"İçerik bulunamadı.\"}", ""};
        for (int i = 0; i < links.length; i++) {
            // From here on every request gets this reply, so the page load the click starts
            // receives it in place of real content.
            Host.answerEveryRequestWith(replies[i]);
            a.findViewById(links[i]).performClick();
            Host.runServices();
            // On each of these replies the app stays on HelpFragment and the loading spinner ends
            // up hidden.
            assertTrue(Host.screen(a) instanceof HelpFragment);
            assertEquals(View.GONE, a.findViewById(R.id.spin_kit).getVisibility());
        }
    }

    @Test
    public void userDocumentsListVideosAndPdfsAndOpenThem() throws Exception {
        MainActivity a = main();
        Host.drawerItem(a, R.id.nav_kullanici_dokumanlari);
        assertTrue(Host.screen(a) instanceof HelpuserdocumentsFragment2);
        assertEquals("Kullanıcı Dokümanları", Host.text(a, R.id.toolbar_title));
        // Spaces are stripped so the check holds whatever spacing the JSON uses; the request body
        // must carry brand 2 and model "12" for this customer.
        String body = HelperFunctions.getUserdocumentsJSONBody().replace(" ", "");
        assertTrue(body, body.contains("\"Brand\":2,\"Model\":\"12\""));

        // The first list holds the videos, two for this customer.
        RecyclerView videos = Host.list(a, R.id.recyclerviewuserdocuments1);
        assertEquals(2, videos.getAdapter().getItemCount());
        View row = videos.getChildAt(0);
        assertEquals("Alarm Nasıl Kurulur?", ((TextView) row.findViewById(R.id.documenttitle)).getText().toString());
        // A row for a full video link shows its thumbnail with the overlay on it;
        // aShortVideoLinkIsListedAndItsPlayButtonOpensNothing checks the case where the thumbnail
        // is hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.youtube_thumbnail).getVisibility());
        assertNotNull(((android.widget.ImageView) row.findViewById(R.id.youtube_thumbnail)).getDrawable());
        assertEquals(View.VISIBLE, row.findViewById(R.id.relativeLayout_over_youtube_thumbnail).getVisibility());
        // Playing the second video starts an activity whose data URI carries the video id in its v
        // query parameter.
        videos.getChildAt(1).findViewById(R.id.btnYoutube_player).performClick();
        Intent play = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals("tg7Sifre002", play.getData().getQueryParameter("v"));

        RecyclerView pdfs = Host.list(a, R.id.recyclerviewuserdocuments2);
        assertEquals(2, pdfs.getAdapter().getItemCount());
        // The second list holds the PDFs; tapping the title in row 1 opens PdfhelpActivity.
        TextView title = pdfs.getChildAt(1).findViewById(R.id.documenttitle2);
        assertEquals("Dedektör Bakım Rehberi", title.getText().toString());
        title.performClick();
        Activity pdf = Host.startNextActivity();
        assertTrue(pdf instanceof PdfhelpActivity);
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(Host.webService.url().replaceFirst("/dosyalar.*", "") + "/docs/2.pdf"),
                shadowOf((WebView) pdf.findViewById(R.id.webviewpdfhelp)).getLastLoadedUrl());
    }

    @Test
    public void aShortVideoLinkIsListedAndItsPlayButtonOpensNothing() throws Exception {
        // This customer's video list has a third entry, whose link is the short form named in the
        // test.
        MainActivity a = (MainActivity) Host.loginAndOpen("100645", "Ozturk645");
        Host.drawerItem(a, R.id.nav_kullanici_dokumanlari);
        RecyclerView videos = Host.list(a, R.id.recyclerviewuserdocuments1);
        assertEquals(3, videos.getAdapter().getItemCount());
        // Row 2 is fetched by adapter position, not by child index.
        View row = videos.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Panel Tanıtımı", ((TextView) row.findViewById(R.id.documenttitle)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.youtube_thumbnail).getVisibility());
        row.findViewById(R.id.btnYoutube_player).performClick();
        // getNextStartedActivity returns null when nothing was started, so the tap must start no
        // activity at all.
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void aReplyArrivingAfterTheScreenWasSavedLeavesItAsItIs() throws Exception {
        MainActivity a = main();
        // The item is selected on the activity directly, not through Host.drawerItem, and its
        // request stays pending until runServices below.
        a.onNavigationItemSelected(((NavigationView) a.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_userlist));
        // The state is saved before the request runs, so its reply arrives after the save; the
        // reply is still processed (one service run), but the screen must stay on HomeFragment.
        new Instrumentation().callActivityOnSaveInstanceState(a, new Bundle());
        assertEquals(1, Host.runServices());
        assertTrue(Host.screen(a) instanceof HomeFragment);
    }

    @Test
    public void everyDrawerItemOpensItsScreenChecksItselfAndSetsTheTitle() throws Exception {
        MainActivity a = main();
        // Each row holds a drawer item id, the fragment class it should open and the toolbar
        // title; nav_home comes last, so the loop ends back on HomeFragment.
        Object[][] items = {
                {R.id.nav_customerinfo, ContractdetailsFragment.class, "Müşteri Bilgilerim"},
                {R.id.nav_subscriptionagreements, SubscriptionagreementsFragment.class, "Sözleşmelerim"},
                {R.id.nav_invoices, InvoicesFragment.class, "Fatura Sorgulama"},
                {R.id.nav_reports, AllsignalsnewFragment.class, "Alarm Raporlarım"},
                {R.id.nav_userlist, UserlistFragment.class, "Kullanıcılarım"},
                {R.id.nav_requests, DemandsFragment.class, "Taleplerim"},
                {R.id.nav_campaigns, CampaignsFragment.class, "Kampanyalar"},
                {R.id.nav_kullanici_dokumanlari, HelpuserdocumentsFragment2.class, "Kullanıcı Dokümanları"},
                {R.id.nav_settings, SettingsFragment.class, "Ayarlar"},
                {R.id.nav_help, HelpFragment.class, "Yardım"},
                {R.id.nav_home, HomeFragment.class, "Örnek Firma"}};
        NavigationView navigation = a.findViewById(R.id.nav_view);
        for (Object[] item : items) {
            Host.drawerItem(a, (Integer) item[0]);
            // The title is the failure message, naming which drawer item opened the wrong screen.
            assertTrue(item[2].toString(), ((Class<?>) item[1]).isInstance(Host.screen(a)));
            // The drawer must also mark the chosen item as checked, not only switch the fragment.
            assertEquals((int) (Integer) item[0], navigation.getCheckedItem().getItemId());
            assertEquals(item[2], Host.text(a, R.id.toolbar_title));
        }
    }

    @Test
    public void bottomBarMarksItsButtonAndBackRestoresThePreviousScreen() throws Exception {
        MainActivity a = main();
        // Parallel arrays pairing each bottom-bar button with the fragment it opens; after the
        // loop, back steps through these screens in reverse order.
        int[] buttons = {R.id.linearlayoutAlarm, R.id.linearlayoutFatura, R.id.linearlayoutAyarlar};
        Class<?>[] screens = {AllsignalsnewFragment.class, InvoicesFragment.class, SettingsFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            Host.runServices();
            assertTrue(screens[i].isInstance(Host.screen(a)));
            assertMarked(a, buttons[i]);
        }
        // Each back press pops one screen and must restore both that screen's title and its
        // bottom-bar mark.
        a.onBackPressed();
        Host.idle(0);
        assertTrue(Host.screen(a) instanceof InvoicesFragment);
        assertEquals("Fatura Sorgulama", Host.text(a, R.id.toolbar_title));
        assertMarked(a, R.id.linearlayoutFatura);
        a.onBackPressed();
        Host.idle(0);
        assertTrue(Host.screen(a) instanceof AllsignalsnewFragment);
        assertEquals("Alarm Raporlarım", Host.text(a, R.id.toolbar_title));
        assertMarked(a, R.id.linearlayoutAlarm);

        // Home is the root: back from it finishes the activity instead of showing an earlier
        // screen.
        a.findViewById(R.id.linearlayoutHome).performClick();
        Host.runServices();
        assertTrue(Host.screen(a) instanceof HomeFragment);
        assertMarked(a, R.id.linearlayoutHome);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void drawerSocialIconsOpenTheBrowser() throws Exception {
        MainActivity a = main();
        // The icons are found in the header by content description, not by id; each must fire a
        // VIEW intent whose URI host is the listed domain.
        View header = ((NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0);
        String[][] icons = {{"Facebook", "www.facebook.com"}, {"Twitter", "twitter.com"}, {"Instagram", "www.instagram.com"},
                {"YouTube", "www.youtube.com"}, {"LinkedIn", "tr.linkedin.com"}};
        for (String[] icon : icons) {
            ArrayList<View> found = new ArrayList<>();
            header.findViewsWithText(found, icon[0], View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            // found.get(0) throws when no view has this description, so a missing icon fails the
            // test.
            found.get(0).performClick();
            Intent browser = shadowOf(Host.app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(icon[1], browser.getData().getHost());
        }
    }

    /**
     * Every test except the short-video one logs in as this customer.
     */
    private static MainActivity main() throws Exception {
        return (MainActivity) Host.loginAndOpen("100234", "Tepe1234");
    }

    /**
     * Reads the HTML that the fragment on screen last passed to loadData on its WebView; the view
     * is looked up within that fragment's own view.
     */
    private static String pageHtml(MainActivity a) {
        return shadowOf((WebView) Host.screen(a).getView().findViewById(R.id.webview)).getLastLoadData().data;
    }

    /**
     * Checks that exactly the given button has the bordoDark background and the other three do
     * not; the ColorDrawable cast throws if a background is not a plain colour.
     */
    private static void assertMarked(Activity a, int button) {
        int dark = ContextCompat.getColor(a, R.color.bordoDark);
        for (int id : new int[]{R.id.linearlayoutHome, R.id.linearlayoutAlarm, R.id.linearlayoutFatura, R.id.linearlayoutAyarlar}) {
            assertEquals(id == button, ((ColorDrawable) a.findViewById(id).getBackground()).getColor() == dark);
        }
    }
}
