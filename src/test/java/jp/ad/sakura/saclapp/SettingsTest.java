/*
 * Checks the settings screen, reached through the drawer or menu item navigation_setting. It shows
 * the version name, and its four link rows give VIEW intents for outside pages. The driver records
 * these in opened() rather than starting them. The Accounts and Open source licenses rows open
 * their own activities, and the toolbar's home button returns to MainActivity.
 */
package jp.ad.sakura.saclapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import jp.ad.sakura.saclapp.activity.AccountsSettingsActivity;
import jp.ad.sakura.saclapp.activity.MainActivity;
import jp.ad.sakura.saclapp.device.AppDriver;

/** Drawn natively as the device start draws, so that the rows below the fold are on screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends AppTestSupport {
    @Test
    public void settingsShowVersionAndOpenAccountsPagesAndLicences() throws Exception {
        AppDriver app = registeredApp("alpha");
        app.back();
        app.menu("navigation_setting");
        String screen = app.screen();
        assertTrue(screen, screen.contains("app_version_name: 0.1.2-fa77507"));

        // Each tap settles the driver, so the intents are recorded in tap order.
        for (String row : new String[] {"Manual", "Feedback", "Terms of service", "Privacy policy"}) {
            app.tap(row);
        }
        assertEquals(Arrays.asList(
                "android.intent.action.VIEW https://manual.provider.example/cloud/mobileapp/index.html",
                "android.intent.action.VIEW https://provider.uservoice.com/forums/551668-cloud",
                "android.intent.action.VIEW https://www.provider.example/agreement/",
                "android.intent.action.VIEW https://www.provider.example/privacy/"), app.opened());

        // A row for an activity of this app pushes it onto the driver's stack, so top() is the new
        // screen until back pops it.
        app.tap("Accounts");
        assertTrue(app.top() instanceof AccountsSettingsActivity);
        app.back();
        app.tap("Open source licenses");
        assertTrue(app.top() instanceof OssLicensesMenuActivity);
        app.back();
        app.menu("home");
        assertTrue(app.top() instanceof MainActivity);
    }
}
