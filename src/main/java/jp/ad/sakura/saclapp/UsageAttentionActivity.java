/*
 * Shows the usage attention screen that SaclApp opens until the user agrees to the terms. Each
 * time the screen resumes, four bulleted clauses are written into text views. Two of them carry
 * clickable spans built by createClauseLink, which open their URLs in a Custom Tab tinted with the
 * app's primary colour. The agree button stores TERMS_VERSION under the key SaclApp.isAgreed
 * compares against, then closes the screen.
 */
package jp.ad.sakura.saclapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UsageAttentionActivity extends AppCompatActivity {
    /**
     * The preferences file name, the key and the version value are all shared with
     * SaclApp.isAgreed; changing any one of them changes who counts as having agreed.
     */
    public static final String KEY_PREF_AGREED_TERMS_VERSION = "agreed_terms_version";
    public static final String KEY_PREF_DB_NAME = "sakura_cloud_app_configuration";
    public static final int TERMS_VERSION = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UsageAttentionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage_attention);
        setupActionBar();
        // Touching outside the window does not finish the activity, so agreement comes only
        // through the button.
        setFinishOnTouchOutside(false);
        findViewById(R.id.agree_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file name and key are the same ones SaclApp.isAgreed reads.
                SharedPreferences.Editor edit = SaclApp.getApplication().getApplicationContext().getSharedPreferences(UsageAttentionActivity.KEY_PREF_DB_NAME, Context.MODE_PRIVATE).edit();
                edit.putInt(UsageAttentionActivity.KEY_PREF_AGREED_TERMS_VERSION, UsageAttentionActivity.TERMS_VERSION);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the isAgreed check on the next resume already sees the new value.
                edit.apply();
                UsageAttentionActivity.this.finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The clauses are rebuilt on every resume. setText replaces the whole text each time, so
        // spans do not pile up.
        setupClauses();
    }

    private void setupActionBar() {
        setTitle(R.string.usage_attention_title);
    }

    private void setupClauses() {
        // prefix_bullet_point is a format string that takes the clause text as its single
        // argument.
        String accountClause = getString(R.string.prefix_bullet_point, getString(R.string.usage_attention_about_requiring_of_account));
        HashMap<String, String> termsLinks = new HashMap<>();
        // Each key is link text expected to appear inside the clause string, and its value is the
        // URL opened on tap.
        termsLinks.put(getString(R.string.usage_attention_about_terms_link_core_text), getString(R.string.usage_attention_about_terms_link_core_url));
        termsLinks.put(getString(R.string.usage_attention_about_terms_link_cloud_text), getString(R.string.usage_attention_about_terms_link_cloud_url));
        SpannableString termsClause = createClauseLink(this, getString(R.string.prefix_bullet_point, getString(R.string.usage_attention_about_terms)), termsLinks);
        HashMap<String, String> privacyLinks = new HashMap<>();
        privacyLinks.put(getString(R.string.usage_attention_about_privacy_link_text), getString(R.string.usage_attention_about_privacy_link_url));
        SpannableString privacyClause = createClauseLink(this, getString(R.string.prefix_bullet_point, getString(R.string.usage_attention_about_privacy)), privacyLinks);
        String communicationCostClause = getString(R.string.prefix_bullet_point, getString(R.string.usage_attention_about_communication_cost));
        ((TextView) findViewById(R.id.attention1TextView)).setText(accountClause);
        TextView termsTextView = findViewById(R.id.attention2TextView);
        termsTextView.setText(termsClause);
        // LinkMovementMethod lets taps on a ClickableSpan reach its onClick. The two plain-text
        // clauses are set without it.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView privacyTextView = findViewById(R.id.attention3TextView);
        privacyTextView.setText(privacyClause);
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.attention4TextView)).setText(communicationCostClause);
    }

    /**
     * Makes the first match of each map key in text clickable, opening that key's URL. Keys are
     * compiled as regular expressions, so metacharacters in a link text change what matches. When
     * a key has no match, start and end stay 0 and the span is empty.
     */
    private static SpannableString createClauseLink(final Context context, String text, Map<String, String> links) {
        SpannableString spannableString = new SpannableString(text);
        for (final Map.Entry<String, String> entry : links.entrySet()) {
            Matcher matcher = Pattern.compile(entry.getKey()).matcher(text);
            int start = 0;
            int end = 0;
            if (matcher.find()) {
                start = matcher.start();
                end = matcher.end();
            }
            // The INCLUSIVE_INCLUSIVE flag only affects text inserted later at the span's edges,
            // and this string is not edited afterwards.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Each loop pass has its own final entry, so each span opens its own URL
                    // rather than the last one's.
                    UsageAttentionActivity.showExternalWebPage(context, entry.getValue());
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    private static void showExternalWebPage(Context context, String url) {
        // The page title shows in a toolbar tinted colorPrimary, and the URL string is parsed into
        // a Uri for launchUrl.
        new CustomTabsIntent.Builder().setShowTitle(true).setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary)).build().launchUrl(context, Uri.parse(url));
    }
}
