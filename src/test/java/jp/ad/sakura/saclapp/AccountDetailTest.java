/*
 * Drives the app through the account detail screen from start to finish with an AppDriver. The
 * tests check the text dump from screen(), the toasts, the navigation header and the account
 * stored as selected. permissionDialog opens an account's detail, asks for its permission dialog,
 * captures the screen text, then dismisses the dialog and goes back, so the next call can tap
 * another account. Accounts come from registeredApp, and permission failures are set up through
 * the api field, both taken from AppTestSupport.
 */
package jp.ad.sakura.saclapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import jp.ad.sakura.saclapp.activity.AccountDetailActivity;
import jp.ad.sakura.saclapp.activity.AccountsSettingsActivity;
import jp.ad.sakura.saclapp.device.AppDriver;
import jp.ad.sakura.saclapp.model.Account;

/** Natively drawn, as the device start draws, so that texts take their real size. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountDetailTest extends AppTestSupport {
    /** Opens the account's detail, shows its permission, and returns the screen before closing both. */
    private static String permissionDialog(AppDriver app, String accountName) throws Exception {
        app.tap(accountName);
        app.tap("account_detail_show_permission_button");
        app.waitIdle();
        String screen = app.screen();
        // The screen is read before this tap, because dismissing the dialog removes its title and
        // message from the dump.
        app.tap("button1");
        app.back();
        return screen;
    }

    private static void assertContains(String screen, String text) {
        assertTrue(screen, screen.contains(text));
    }

    @Test
    public void detailSelectsShowsPermissionAndDeletes() throws Exception {
        // Two accounts are registered, so that deleting the first still leaves one to become the
        // selected account, which the final assertion checks.
        AppDriver app = registeredApp("alpha", "beta");
        String screen = permissionDialog(app, "Alpha Trading");
        assertContains(screen, "== AccountDetailActivity: abc12345:Alpha Trading ==\n-: Account name\naccount_detail_account_name: Alpha Trading\n");
        assertContains(screen, "alertTitle: Permission\nmessage: Permission :  Create External permission :  Bill, CDN\n");

        // Selecting the account returns to the accounts list with a toast. Going back from there
        // exposes the navigation header, which should now show the selected account's name and
        // member code.
        app.tap("Alpha Trading");
        app.tap("account_detail_select_button");
        assertContains(app.screen(), "toast: The account has been selected.");
        assertTrue(app.top() instanceof AccountsSettingsActivity);
        app.back();
        View header = ((NavigationView) app.top().findViewById(R.id.navigation_view)).getHeaderView(0);
        assertEquals("Alpha Trading", ((TextView) header.findViewById(R.id.accountNameLabel)).getText().toString());
        assertEquals("abc12345", ((TextView) header.findViewById(R.id.memberCodeLabel)).getText().toString());

        app.menu("navigation_setting");
        app.tap("settings_account_show");
        app.tap("Alpha Trading");
        app.tap("account_detail_delete_button");
        assertContains(app.screen(), "message: Delete this account?");
        app.tap("Delete");
        screen = app.screen();
        assertContains(screen, "toast: The account has been deleted.");
        assertFalse(screen, screen.contains("Alpha Trading"));
        assertEquals("Beta Labs", Account.getSelectedAccount().accountName);
    }

    @Test
    public void permissionDialogShowsOneOrNoExternalPermissionAndRefusals() throws Exception {
        AppDriver app = registeredApp("beta", "gamma");
        assertContains(permissionDialog(app, "Beta Labs"), "message: Permission :  Power External permission :  Bill\n");
        assertContains(permissionDialog(app, "Gamma Works"), "message: Permission :  View External permission :  None\n");
        // Each refusal changes what the next permission request for that account returns, so the
        // dialog shows an error message in place of the permission lines.
        api.refuse("113000000002", false);
        assertContains(permissionDialog(app, "Beta Labs"), "message: The API key is invalid.\n");
        api.refuse("113000000004", true);
        assertContains(permissionDialog(app, "Gamma Works"), "message: The API key does not have permission to access.\n");
    }

    @Test
    public void detailOfADeletedAccountShowsNotFoundAndCloses() throws Exception {
        AppDriver app = registeredApp("gamma");
        Account gamma = Account.getSelectedAccount();
        // Deleting the stored account before starting its detail screen by id makes that screen
        // look up an id that no longer exists.
        gamma.delete();
        AccountDetailActivity.start(app.top(), gamma.id);
        // settle gives the detail activity time to start, show its toast and close before the
        // screen is read and the top activity is checked.
        app.settle();
        assertContains(app.screen(), "toast: The account was not found.");
        assertTrue(app.top() instanceof AccountsSettingsActivity);
    }
}
