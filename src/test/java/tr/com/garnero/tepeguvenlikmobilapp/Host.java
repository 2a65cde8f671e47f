package tr.com.garnero.tepeguvenlikmobilapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import tr.com.garnero.tepeguvenlikmobilapp.utilities.HelperFunctions;
import webservice.WebServiceStandIn;

/** The host's part under Robolectric: what a device does around the app, and no more. */
public final class Host {
    private Host() {
    }

    public static WebServiceStandIn webService;
    private static HttpServer fixedReply;

    /** Starts a fresh web service stand-in from its seed on a free port and points the app at it. */
    public static WebServiceStandIn startWebService() {
        // A fresh app process starts without the receivers that earlier tests' activities registered.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        webService = WebServiceStandIn.start(0, Paths.get("stubs/webservice/seed.json"));
        System.setProperty("ws.url", webService.url());
        return webService;
    }

    /** Stops the stand-in and the home screen's poll, which outlive a test as statics. */
    public static void stopWebService() {
        if (HelperFunctions.timerHomeFragment != null) {
            HelperFunctions.timerHomeFragment.cancel();
        }
        // The poll may sit on an earlier Timer than the last one the home screen made.
        if (HelperFunctions.timerTaskDeviceStatus != null) {
            HelperFunctions.timerTaskDeviceStatus.cancel();
        }
        HelperFunctions.timerTaskDeviceStatus = null;
        System.clearProperty("ws.url");
        webService.stop();
        if (fixedReply != null) {
            fixedReply.stop(0);
            fixedReply = null;
        }
    }

    /** Points the app at a server that answers every request with this body (200), as a failing server might. */
    public static void answerEveryRequestWith(String body) throws IOException {
        if (fixedReply != null) {
            fixedReply.stop(0);
        }
        fixedReply = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixedReply.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        fixedReply.start();
        System.setProperty("ws.url", "http://127.0.0.1:" + fixedReply.getAddress().getPort() + "/");
    }

    /** Types the customer number and password into the launcher's login form and taps the card. */
    public static Activity login(String customerNo, String password) throws ClassNotFoundException {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.loginusername)).setText(customerNo);
        ((EditText) login.findViewById(R.id.loginpassword)).setText(password);
        login.findViewById(R.id.logincardview).performClick();
        runServices();
        return login;
    }

    /** Logs in and starts the screen the app opens after it, with the services that screen starts. */
    public static Activity loginAndOpen(String customerNo, String password) throws ClassNotFoundException {
        login(customerNo, password);
        Activity next = startNextActivity();
        runServices();
        return next;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest's launcher entry names, as a device's launcher does. */
    public static Activity launch() throws ClassNotFoundException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Activity activity = controller.setup().get();
        idle(0);
        return activity;
    }

    /** Starts the activity the app asked for last, as the system would. */
    public static Activity startNextActivity() throws ClassNotFoundException {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Runs each service the app started (Robolectric only records them) and delivers its answer. */
    @SuppressWarnings("unchecked")
    public static int runServices() throws ClassNotFoundException {
        int count = 0;
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Class<? extends IntentService> type = (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildIntentService(type, intent).create().handleIntent();
            count++;
        }
        idle(0);
        return count;
    }

    /** Taps a drawer item as the NavigationView does, and runs the services it starts. */
    public static void drawerItem(MainActivity main, int item) throws ClassNotFoundException {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        runServices();
    }

    /** The screen (fragment) that MainActivity shows. */
    public static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** A list laid out on a large screen, so that all its rows are bound. */
    public static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        idle(0);
        return list;
    }

    /** A row of such a list. */
    public static View row(Activity activity, int list, int position) {
        return list(activity, list).findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** dd.MM.yyyy of today plus the given days, as the app shows dates. */
    public static String day(int offset) {
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
