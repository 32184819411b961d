/*
 * Shows the settings screen through data binding to a SettingsActivityViewModel and leads on to
 * account settings, the open-source licence list, and provider web pages opened in a Custom Tab.
 * The click methods take a View so a layout can bind them as handlers, and showExternalWebPage is
 * annotated so lint accepts only the URL constants in SakuraWebPageUrl.
 */
package jp.ad.sakura.saclapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.StringDef;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.databinding.ActivitySettingsBinding;
import jp.ad.sakura.saclapp.viewmodel.SettingsActivityViewModel;

public class SettingsActivity extends AppCompatActivity {

  private SettingsActivityViewModel viewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final ActivitySettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
    // The view model receives this activity and is kept in the field as well as set on the
    // binding.
    binding.setViewModel(viewModel = new SettingsActivityViewModel(this));

    setupActionBar();
  }

  private void setupActionBar() {
    setTitle(R.string.navigation_settings);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Launcher used by MainActivity; starts this screen from any Context without extras.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, SettingsActivity.class);
    context.startActivity(intent);
  }

  public void onClickAccountButton(View view) {
    AccountsSettingsActivity.start(this);
  }

  public void onClickAboutOssButton(View view) {
    startActivity(new Intent(this, OssLicensesMenuActivity.class));
  }

  /**
   * Opens the page in a Custom Tab with the page title shown and the toolbar tinted in the app's
   * primary colour.
   */
  public void showExternalWebPage(@SakuraWebPageUrl.WebPageUrl String url) {
    final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
      .setShowTitle(true)
      .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
      .build();
    customTabsIntent.launchUrl(this, Uri.parse(url));
  }

  public static class SakuraWebPageUrl {
    public static final String URL_SAKURA_AGREEMENT = "https://www.provider.example/agreement/";
    public static final String URL_SAKURA_PRIVACY_POLICY = "https://www.provider.example/privacy/";
    public static final String URL_SAKURA_SACLAPP_MANUAL = "https://manual.provider.example/cloud/mobileapp/index.html";
    public static final String URL_SAKURA_SACLAPP_USERVOICE = "https://provider.uservoice.com/forums/551668-cloud";

    /**
     * SOURCE retention: the annotation exists only for lint, which flags any string passed as a
     * WebPageUrl other than these four constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
      URL_SAKURA_AGREEMENT,
      URL_SAKURA_PRIVACY_POLICY,
      URL_SAKURA_SACLAPP_MANUAL,
      URL_SAKURA_SACLAPP_USERVOICE})
    @interface WebPageUrl {
    }
  }


}
