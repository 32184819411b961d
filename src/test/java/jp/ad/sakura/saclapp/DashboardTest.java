package jp.ad.sakura.saclapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import jp.ad.sakura.saclapp.activity.SettingsActivity;
import jp.ad.sakura.saclapp.device.AppDriver;
import jp.ad.sakura.saclapp.model.Account;

/** Drawn natively as the device start draws, so that the rows below the fold are on screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest extends AppTestSupport {
    @Test
    public void dashboardShowsSelectedAccountAndFeeAndNavigates() throws Exception {
        AppDriver app = registeredApp("beta", "alpha");
        app.back();
        app.waitIdle();
        assertShows(app, "Alpha Trading", "abc12345", "¥12,345");

        app.tap("Ishikari 2");
        assertEquals("Server", app.top().getTitle());
        assertEquals("is1b", Account.getSelectedAccount().selectedZoneId);
        app.menu("navigation_information");
        assertEquals("Information", app.top().getTitle());
        app.menu("navigation_setting");
        assertTrue(app.top() instanceof SettingsActivity);

        // Selecting Beta (no bills) in account settings rebuilds the main screen for it.
        app.tap("settings_account_show");
        app.tap("Beta Labs");
        app.tap("account_detail_select_button");
        app.back();
        app.back();
        app.waitIdle();
        assertEquals("Dashboard", app.top().getTitle());
        assertShows(app, "Beta Labs", "xyz67890", "¥0");
    }

    @Test
    public void failedBillRequestToastsAndBillWithoutAmountLeavesFeeZero() throws Exception {
        AppDriver app = registeredApp("delta", "gamma");
        app.back();
        app.waitIdle();
        assertTrue(app.screen().contains("toast: Could not get the billing information."));
        assertShows(app, "Gamma Works", "gmm24680", "¥0");

        // Delta, whose only bill has no Amount, is selected as account settings would do it.
        Account.getAll().get(0).select();
        app.menu("navigation_setting");
        app.back();
        app.waitIdle();
        assertFalse(app.screen().contains("toast:"));
        assertShows(app, "Delta Studio", "dlt13579", "¥0");
    }

    /** The dashboard and the drawer's header show this account, the dashboard this fee. */
    private static void assertShows(AppDriver app, String name, String memberCode, String fee) throws Exception {
        String screen = app.screen();
        assertTrue(screen, screen.contains("dashboard_account_name: " + name + "\ndashboard_member_code: " + memberCode));
        assertTrue(screen, screen.contains("dashboard_usage_fee: " + fee + "\n"));
        assertFalse(screen, screen.contains("accountNameLabel"));
        // The toolbar's button opens the drawer, back closes it.
        app.menu("home");
        screen = app.screen();
        assertTrue(screen, screen.contains("accountNameLabel: " + name + "\nmemberCodeLabel: " + memberCode + "\n"));
        app.back();
        screen = app.screen();
        assertTrue(screen, screen.contains("dashboard_account_name: ") && !screen.contains("accountNameLabel"));
    }
}
