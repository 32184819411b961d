/*
 * Hosts the main screen: a toolbar with a navigation drawer whose items swap one of three
 * fragments into the content frame or open the settings screen. selectItem is the single path for
 * every selection, whether it comes from the drawer, from a dashboard fragment, from first
 * creation or from restored state, and it records the choice in lastSelectedItemId. That field
 * drives the toolbar elevation, lets selectItem skip replacing a fragment already on display, and
 * is saved across recreation. onResume restarts the activity when the selected account's access
 * token changes.
 */
package jp.ad.sakura.saclapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.navigation.NavigationView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.fragment.DashboardFragment;
import jp.ad.sakura.saclapp.fragment.InformationFragment;
import jp.ad.sakura.saclapp.fragment.ServerFragment;
import jp.ad.sakura.saclapp.fragment.ZoneFilterBottomSheetFragment;
import jp.ad.sakura.saclapp.model.Account;

public class MainActivity extends AppCompatActivity
  implements NavigationView.OnNavigationItemSelectedListener, DashboardFragment.NavigationDrawerSelector {

  private static String KEY_SELECTED_MENU = "SELECTED_MENU";

  private static final int NO_SELECTED = -1;

  private Account selectedAccount;

  /**
   * Created once per activity instance and indexed 0 dashboard, 1 information, 2 server;
   * selectItem reuses these same objects, so a screen chosen twice gets the same fragment
   * instance.
   */
  private Fragment[] screens = {
    DashboardFragment.newInstance(),
    InformationFragment.newInstance(),
    ServerFragment.newInstance()
  };

  /**
   * Holds the drawer menu id of the screen on display, or NO_SELECTED before the first selection;
   * the settings id is never stored here because it opens another activity.
   */
  @IdRes private int lastSelectedItemId = NO_SELECTED;

  /**
   * Defers the change to the next pre-draw pass and reads lastSelectedItemId only then, so when
   * selectItem calls this before updating the field, the new value is in place by the time the
   * listener runs. The listener removes itself, so each call applies once, and returning false
   * cancels that drawing pass so it is redone with the new elevation.
   */
  private void refreshToolbarElevation() {
    View appbarLayout = findViewById(R.id.appBarLayout);
    appbarLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // The information screen gets a flat app bar (0); every other screen uses the
        // app_bar_elevation dimension.
        final float elevation = lastSelectedItemId == R.id.navigation_information ?
          0 : getResources().getDimension(R.dimen.app_bar_elevation);
        ViewCompat.setElevation(appbarLayout, elevation);

        appbarLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
      }
    });
  }

  /**
   * Clears the subtitle, schedules the elevation refresh, maps the menu id to a fragment, sets the
   * activity title from the drawer menu item and replaces the content. The settings id launches
   * SettingsActivity and an unknown id is ignored; both return before the title, fragment or
   * lastSelectedItemId change.
   */
  private void selectItem(@IdRes int itemId) {
    Fragment fragment;

    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setSubtitle(null);
    }
    refreshToolbarElevation();

    if (itemId == R.id.navigation_dashboard) {
      fragment = screens[0];
    } else if (itemId == R.id.navigation_information) {
      fragment = screens[1];
    } else if (itemId == R.id.navigation_server) {
      fragment = screens[2];
    } else if (itemId == R.id.navigation_setting) {
      SettingsActivity.start(MainActivity.this);
      return;
    } else {
      return;
    }


    final NavigationView navigationView = findViewById(R.id.navigation_view);
    final Menu menu = navigationView.getMenu();
    MenuItem menuItem = menu.findItem(itemId);
    setTitle(menuItem.getTitle());

    // Selecting the screen already shown keeps its fragment and only sets the title again. Every
    // screen is added under the same tag.
    if (itemId != lastSelectedItemId) {
      getSupportFragmentManager().beginTransaction().replace(R.id.content_frame_layout, fragment, "server_fragment").commit();
    }

    lastSelectedItemId = itemId;
  }

  /**
   * Fills the first drawer header view with the account's name and member code; the layout must
   * provide a header containing both labels.
   */
  private void setProfileOnDrawer(@NonNull Account account) {
    NavigationView navigationView = findViewById(R.id.navigation_view);
    View headerView = navigationView.getHeaderView(0);
    TextView accountName = headerView.findViewById(R.id.accountNameLabel);
    accountName.setText(account.accountName);
    TextView memberCode = headerView.findViewById(R.id.memberCodeLabel);
    memberCode.setText(account.memberCode);
  }

  /**
   * バックキーでドロワーを閉じる
   */
  @Override
  public void onBackPressed() {
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Activity初回実行
   *
   * @param savedInstanceState Saved Bundle
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
      this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    drawer.addDrawerListener(toggle);
    toggle.syncState();

    NavigationView navigationView = findViewById(R.id.navigation_view);
    navigationView.setNavigationItemSelectedListener(this);

    // On recreation the fragment manager restores the content and onRestoreInstanceState
    // re-selects the saved item, so the dashboard default applies only on a fresh start.
    if (savedInstanceState == null) {
      selectItem(R.id.navigation_dashboard);
    }

    // Captured once, or by the first onResume that finds an account when none is selected yet.
    // onResume compares against it to detect an account switch.
    selectedAccount = Account.getSelectedAccount();

    try {
      // Updates the platform security provider through Google Play services when needed; failures
      // are only logged and the activity continues either way.
      ProviderInstaller.installIfNeeded(this);
    } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
      e.printStackTrace();
    }
  }

  /**
   * ナビゲーションがクリックされたときの処理
   *
   * @param item 選択されたアイテム
   */
  @SuppressWarnings("StatementWithEmptyBody")
  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    @IdRes final int itemId = item.getItemId();
    selectItem(itemId);

    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    drawer.closeDrawer(GravityCompat.START);
    // Returning false for settings leaves the previously checked drawer item highlighted, since
    // that item opens another activity rather than a screen here.
    return itemId != R.id.navigation_setting;
  }

  /**
   * Toolbarのボタンが押されたときの処理
   *
   * @param item 選択されたボタン
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    switch (id) {
      case R.id.action_zone_selector:
        ZoneFilterBottomSheetFragment modalBottomSheet = new ZoneFilterBottomSheetFragment();
        modalBottomSheet.show(getSupportFragmentManager(), modalBottomSheet.getTag());
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onMenuOpened(int featureId, Menu menu) {
    // Returning false suppresses the panel menu from being shown.
    return false;
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // lastSelectedItemId is set before selectItem runs, so the id comparison there matches and the
    // restored fragment is not replaced; only title, subtitle and elevation are reapplied.
    int itemId = savedInstanceState.getInt(KEY_SELECTED_MENU);
    lastSelectedItemId = itemId;
    if (lastSelectedItemId != NO_SELECTED) {
      selectItem(itemId);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    Account currentSelectedAccount = Account.getSelectedAccount();
    // A null baseline adopts the current account, so an account switch is detected only once a
    // baseline exists.
    if (selectedAccount == null) selectedAccount = currentSelectedAccount;
    if (selectedAccount != null && currentSelectedAccount != null &&
      !selectedAccount.getAccessToken().equals(currentSelectedAccount.getAccessToken())) {
      // アカウントの切り替えがあったらMainActivityを再起動
      Intent intent = new Intent(getApplicationContext(), MainActivity.class);
      // CLEAR_TOP finishes this instance and anything above it, so a fresh MainActivity starts
      // with the new account; returning skips the drawer profile update for the outgoing instance.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      return;
    }

    if (currentSelectedAccount != null) {
      setProfileOnDrawer(currentSelectedAccount);
    }

    refreshToolbarElevation();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Nothing is written while no screen has been selected.
    if (lastSelectedItemId != NO_SELECTED) {
      outState.putInt(KEY_SELECTED_MENU, lastSelectedItemId);
    }
  }

  /**
   * DashboardFragmentから呼び出されるメソッド
   *
   * @param itemId 選択したい、メニューアイテムのID
   */
  @Override
  public void selectItemFromOutside(int itemId) {
    // The drawer is checked explicitly because this call does not come through the NavigationView,
    // which would otherwise keep highlighting the old item.
    selectItem(itemId);
    final NavigationView navigationView = findViewById(R.id.navigation_view);
    navigationView.setCheckedItem(itemId);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }

  /**
   * Exposes the drawer menu ids to callers; DrawerItemId marks int values so lint accepts only
   * these four ids, and SOURCE retention keeps the annotation out of the compiled class.
   */
  public static class DrawerItem {
    @IdRes public static final int DASHBOARD = R.id.navigation_dashboard;
    @IdRes public static final int INFORMATION = R.id.navigation_information;
    @IdRes public static final int SERVER = R.id.navigation_server;
    @IdRes public static final int SETTING = R.id.navigation_setting;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
      DASHBOARD,
      INFORMATION,
      SERVER,
      SETTING})
    public @interface DrawerItemId {
    }
  }

}
