/*
 * Launches the app on a 360 by 640 dp xhdpi screen with native graphics, runs the services the
 * first screen starts, and saves a PNG of that screen under target/screenshots. It runs as a test,
 * or on its own through main.
 */
package tr.com.garnero.tepeguvenlikmobilapp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app under Robolectric as a device would and writes a screenshot of its first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Host.launch();
        Host.runServices();
        System.out.println("Screenshot: " + Host.screenshot(activity, "start"));
    }

    public static void main(String[] args) {
        // An empty ws.url is removed, so it is handled the same as a property that was never set.
        if ("".equals(System.getProperty("ws.url"))) {
            System.clearProperty("ws.url");
        }
        // JUnitCore runs the one test outside a build tool; each failure's trace is printed, and
        // the exit code is 0 on success and 1 otherwise.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
