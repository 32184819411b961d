/*
 * Checks the gate that sends the user to account settings when no usable account exists. One test
 * starts with no key registered; the other registers one and then clears its selected flag in the
 * database. Both read the screen dump for the toast and dialog text and check the top activity.
 */
package jp.ad.sakura.saclapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import jp.ad.sakura.saclapp.activity.AccountsSettingsActivity;
import jp.ad.sakura.saclapp.device.AppDriver;
import jp.ad.sakura.saclapp.model.Account;

public class AccountGateTest extends AppTestSupport {
    @Test
    public void noAccountOpensSettingsAndLeavingAsksThenMovesToBack() throws Exception {
        AppDriver app = agreedApp();
        String screen = app.screen();
        assertTrue(screen, screen.contains("toast: No account is registered. Register an API key first."));
        assertTrue(app.top() instanceof AccountsSettingsActivity);

        // Pressing back on the forced settings screen raises a confirmation dialog instead of
        // leaving. Answering No moves the whole task to the background, which Robolectric's shadow
        // of the top activity reports.
        app.back();
        screen = app.screen();
        assertTrue(screen, screen.contains("== dialog ==\nmessage: No account is registered."));
        app.tap(app.top().getString(android.R.string.no));
        assertTrue(shadowOf(app.top()).isTaskMovedToBack());
    }

    @Test
    public void accountsWithoutSelectionShowTheOtherMessage() throws Exception {
        AppDriver app = registeredApp("alpha");
        app.back();
        app.waitIdle();
        // Clears the selected flag directly in the database, so an account exists but none is
        // selected. Opening settings from the menu then runs the check again and gives the second
        // message.
        SaclApp.getDb().relationOfAccount().updater().isSelected(false).execute();
        app.menu("navigation_setting");
        String screen = app.screen();
        assertTrue(screen, screen.contains("toast: No account is selected. Select an account first."));
        assertTrue(app.top() instanceof AccountsSettingsActivity);
        app.back();
        screen = app.screen();
        assertTrue(screen, screen.contains("message: No account is selected. Select an account first."));
    }
}
