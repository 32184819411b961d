package jp.ad.sakura.saclapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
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

/**
 * Terms screen. Agreeing stores the version number that SaclApp.isAgreed compares with
 * TERMS_VERSION.
 */
public class UsageAttentionActivity extends AppCompatActivity {
    public static final String KEY_PREF_AGREED_TERMS_VERSION = "agreed_terms_version";
    public static final String KEY_PREF_DB_NAME = "sakura_cloud_app_configuration";
    /**
     * The agree handler stores the literal 1, which equals this value.
     */
    public static final int TERMS_VERSION = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UsageAttentionActivity.class));
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_usage_attention);
        setupActionBar();
        // Keeps a touch outside the window from finishing the screen before the user agrees.
        setFinishOnTouchOutside(false);
        findViewById(R.id.agree_button).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Context applicationContext = SaclApp.getApplication().getApplicationContext();
                // Mode 0 is MODE_PRIVATE. The file name and key are the same ones SaclApp.isAgreed
                // reads.
                SharedPreferences.Editor edit = applicationContext.getSharedPreferences(UsageAttentionActivity.KEY_PREF_DB_NAME, 0).edit();
                edit.putInt(UsageAttentionActivity.KEY_PREF_AGREED_TERMS_VERSION, 1);
                // apply writes to disk asynchronously but updates the in-memory value at once, so
                // the isAgreed check on the next resume already sees it.
                edit.apply();
                UsageAttentionActivity.this.finish();
            }
        });
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onResume() {
        super.onResume();
        setupClauses();
    }

    private void setupActionBar() {
        setTitle(R.string.usage_attention_title);
    }

    private void setupClauses() {
        String string = getString(R.string.prefix_bullet_point, getString(R.string.usage_attention_about_requiring_of_account));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(getString(R.string.usage_attention_about_terms_link_core_text), getString(R.string.usage_attention_about_terms_link_core_url));
        hashMap.put(getString(R.string.usage_attention_about_terms_link_cloud_text), getString(R.string.usage_attention_about_terms_link_cloud_url));
        SpannableString createClauseLink = createClauseLink(this, getString(R.string.prefix_bullet_point, getString(R.string.usage_attention_about_terms)), hashMap);
        HashMap<String, String> hashMap2 = new HashMap<>();
        hashMap2.put(getString(R.string.usage_attention_about_privacy_link_text), getString(R.string.usage_attention_about_privacy_link_url));
        SpannableString createClauseLink2 = createClauseLink(this, getString(R.string.prefix_bullet_point, getString(R.string.usage_attention_about_privacy)), hashMap2);
        String string2 = getString(R.string.prefix_bullet_point, getString(R.string.usage_attention_about_communication_cost));
        ((TextView) findViewById(R.id.attention1TextView)).setText(string);
        TextView textView = (TextView) findViewById(R.id.attention2TextView);
        textView.setText(createClauseLink);
        // Without LinkMovementMethod, taps on the ClickableSpans are not delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView textView2 = (TextView) findViewById(R.id.attention3TextView);
        textView2.setText(createClauseLink2);
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.attention4TextView)).setText(string2);
    }

    /**
     * Makes the first match of each map key in str clickable, opening that key's URL. Keys are
     * compiled as regular expressions, so metacharacters in a link text change what matches. When
     * a key has no match, start and end stay 0 and the span is empty.
     */
    private static SpannableString createClauseLink(final Context context, String str, Map<String, String> map) {
        SpannableString spannableString = new SpannableString(str);
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            Matcher matcher = Pattern.compile(entry.getKey()).matcher(str);
            int start = 0;
            int end = 0;
            if (matcher.find()) {
                start = matcher.start();
                end = matcher.end();
            }
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
            spannableString.setSpan(new ClickableSpan() {
                @Override // android.text.style.ClickableSpan
                public void onClick(View view) {
                    UsageAttentionActivity.showExternalWebPage(context, entry.getValue());
                }
            }, start, end, 18);
        }
        return spannableString;
    }

    private static void showExternalWebPage(Context context, String str) {
        // Opens the URL in a Custom Tab that shows the page title and uses colorPrimary for the
        // toolbar.
        new CustomTabsIntent.Builder().setShowTitle(true).setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary)).build().launchUrl(context, Uri.parse(str));
    }
}
