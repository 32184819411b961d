/*
 * Checks the terms screen that a first launch shows: its four attention lines each start with a
 * bullet, and its two link spans give outside pages in tap order. A back press without agreeing
 * leaves the terms on top. Agree stores TERMS_VERSION in the app's preferences and opens the
 * accounts settings.
 */
package jp.ad.sakura.saclapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jp.ad.sakura.saclapp.activity.AccountsSettingsActivity;
import jp.ad.sakura.saclapp.device.AppDriver;

public class TermsGateTest extends AppTestSupport {
    @Test
    public void freshStartShowsTermsWithLinksUntilAgreed() throws Exception {
        AppDriver app = AppDriver.launch();
        assertTrue(app.top() instanceof UsageAttentionActivity);
        String screen = app.screen();
        for (int i = 1; i <= 4; i++) {
            assertTrue(screen, screen.contains("attention" + i + "TextView: • "));
        }

        // These are link texts inside a TextView; tap finds the view whose text holds them and
        // fires the ClickableSpan whose text equals the target.
        app.tap("Cloud Terms of Service");
        app.tap("Privacy Policy");
        assertEquals("android.intent.action.VIEW https://cloud.provider.example/agreement/", app.opened().get(0));
        assertEquals("android.intent.action.VIEW https://www.provider.example/privacy/", app.opened().get(1));

        // Leaving without agreeing brings the terms back over the main screen.
        app.back();
        assertTrue(app.top() instanceof UsageAttentionActivity);

        app.tap("Agree");
        // The -1 default comes back only when nothing was stored, so the check fails if Agree
        // wrote no value.
        assertEquals(UsageAttentionActivity.TERMS_VERSION, RuntimeEnvironment.getApplication()
                .getSharedPreferences(UsageAttentionActivity.KEY_PREF_DB_NAME, Context.MODE_PRIVATE)
                .getInt(UsageAttentionActivity.KEY_PREF_AGREED_TERMS_VERSION, -1));
        assertTrue(app.top() instanceof AccountsSettingsActivity);
    }
}
