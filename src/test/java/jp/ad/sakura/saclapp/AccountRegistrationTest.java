/*
 * Checks registering API keys by scanning QR images and inspects the screen text, the local API
 * server's request count and the stored Account rows. scan() points the camera property at a PNG
 * and taps the floating button. The tests cover a registration that selects the new key, the
 * rejection paths that end in toasts, and the camera permission check before the scanner runs.
 */
package jp.ad.sakura.saclapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import jp.ad.sakura.saclapp.activity.AccountsSettingsActivity;
import jp.ad.sakura.saclapp.activity.BarcodeCaptureActivity;
import jp.ad.sakura.saclapp.device.AppDriver;
import jp.ad.sakura.saclapp.model.Account;

public class AccountRegistrationTest extends AppTestSupport {
    /**
     * The whole screen dump is the failure message, so a failed contains check shows what was
     * rendered.
     */
    private static void assertShows(AppDriver app, String text) {
        String screen = app.screen();
        assertTrue(screen, screen.contains(text));
    }

    @Test
    public void scannedKeysAreRegisteredSelectedAndListed() throws Exception {
        AppDriver app = agreedApp();
        app.tap("accounts_how_to_register");
        // The help link is not followed; the driver records each opened intent as its action plus
        // its URI, and the first recorded one is compared.
        assertEquals("android.intent.action.VIEW https://manual.provider.example/cloud/api/apikey.html", app.opened().get(0));

        scan(app, "alpha");
        assertShows(app, "accounts_account_name: Alpha Trading\naccounts_member_code: abc12345\n");
        assertShows(app, "snackbar_text: The account has been registered.");
        Account alpha = Account.getSelectedAccount();
        // The stored token differs from the scanned one, while the decrypted value equals it, so
        // the key is kept in encrypted form and read back through getDecryptedAccessToken.
        assertNotEquals("2f5e5c4a-1b2c-4d3e-8f90-a1b2c3d4e5f6", alpha.getAccessToken());
        assertEquals("2f5e5c4a-1b2c-4d3e-8f90-a1b2c3d4e5f6", alpha.getDecryptedAccessToken());

        scan(app, "beta");
        assertShows(app, "accounts_account_name: Alpha Trading\naccounts_member_code: abc12345\n"
                + "accounts_account_name: Beta Labs\naccounts_member_code: xyz67890\n");
        // A second scan adds a row below the first and moves the selection to the newest key.
        assertEquals("Beta Labs", Account.getSelectedAccount().accountName);
    }

    @Test
    public void invalidDuplicateAndRefusedKeysShowToasts() throws Exception {
        AppDriver app = agreedApp();
        // Payloads that are not a valid key fail in the app with one message, while keys the
        // server answers with a refusal get another.
        for (String qr : new String[]{"not-json", "missing-field"}) {
            scan(app, qr);
            assertShows(app, "toast: This QR code is not an API key.");
        }
        for (String qr : new String[]{"unknown", "forbidden"}) {
            scan(app, qr);
            assertShows(app, "toast: The API key was refused by the server.");
        }
        scan(app, "alpha");
        // Saving the request count before the repeated scan lets the equality below prove that the
        // duplicate is caught without any call to the server.
        int requests = api.requests();
        scan(app, "alpha");
        assertShows(app, "toast: This API key has already been registered.");
        assertEquals(requests, api.requests());
        assertEquals(1, Account.getAll().size());
    }

    @Test
    public void scannerRunsOnlyWithCameraPermission() throws Exception {
        AppDriver app = agreedApp();
        System.setProperty("saclapp.camera", new File("stubs/apistub/qr-alpha.png").getAbsolutePath());
        // With the camera denied, the capture activity stays on top showing an explanation, and OK
        // returns to settings with nothing stored.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        app.tap("fab");
        app.waitIdle();
        assertTrue(app.top() instanceof BarcodeCaptureActivity);
        assertShows(app, "message: This app cannot scan without the camera permission.");
        app.tap("OK");
        assertTrue(app.top() instanceof AccountsSettingsActivity);
        assertEquals(0, Account.getAll().size());

        // Once the permission is granted, the same scan stores exactly one account.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan(app, "alpha");
        assertEquals(1, Account.getAll().size());
    }
}
