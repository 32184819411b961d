/*
 * Shows one server's details as two swipeable tabs, information and activity, under a title taken
 * from the server's name. The launching intent must carry a ServerData parcelable under the
 * "server" key; onCreate reads it once and hands it to both fragments through one shared arguments
 * Bundle. A page-change listener ties the floating power buttons to the first tab, hiding them and
 * collapsing any open power choices on the other tab.
 */
package jp.ad.sakura.saclapp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;
import jp.ad.sakura.saclapp.fragment.ServerActivityFragment;
import jp.ad.sakura.saclapp.fragment.ServerInformationFragment;
import jp.ad.sakura.saclapp.model.entity.ServerData;
import jp.ad.sakura.saclapp.model.entity.ServerResponse;

public class ServerActivity extends AppCompatActivity {

  private FloatingActionButton powerToggle;
  private FloatingActionButton powerOn;
  private FloatingActionButton powerOff;

  /**
   * Assigned from the intent's ServerData in onCreate; setupActionBar reads its name, so it must
   * be set before that call.
   */
  private ServerResponse.Server server;

  private void setupActionBar() {
    setTitle(server.name);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setElevation(getResources().getDimension(R.dimen.app_bar_elevation));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow simply finishes, returning to whichever screen launched this one.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_server);

    ServerData serverData = getIntent().getParcelableExtra("server");
    server = serverData.getServer();

    setupActionBar();

    final Bundle bundle = new Bundle();
    bundle.putParcelable("server", serverData);

    powerToggle = findViewById(R.id.power_toggle);
    powerOn = findViewById(R.id.power_on);
    powerOff = findViewById(R.id.power_off);

    final ServerInformationFragment informationFragment = new ServerInformationFragment();
    informationFragment.setArguments(bundle);
    final ServerActivityFragment activityFragment = new ServerActivityFragment();
    activityFragment.setArguments(bundle);

    final Fragment[] fragments = {informationFragment, activityFragment};
    final FragmentPagerAdapter pagerAdapter = new ServerDetailFragmentPagerAdapter(getSupportFragmentManager(), fragments);

    ViewPager viewPager = findViewById(R.id.viewPager);
    // A limit of 3 exceeds the two pages, so both fragments stay created while the user swipes
    // between them.
    viewPager.setOffscreenPageLimit(3);
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Page 0 is the information tab, the only one where the power toggle is offered; hiding it
        // also disables clicks so it takes no input while hidden.
        if (position == 0) {
          powerToggle.show();
          powerToggle.setClickable(true);
        } else {
          powerToggle.hide();
          powerToggle.setClickable(false);
          // 表示されていれば同時に閉じる
          if (powerOn.getVisibility() == View.VISIBLE) {
            powerOn.hide();
            powerOff.hide();
            powerToggle.clearAnimation();
            powerToggle.setImageResource(R.drawable.ic_power_settings);
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });

    TabLayout tabLayout = findViewById(R.id.tabLayout);
    tabLayout.setupWithViewPager(viewPager);
  }

  /**
   * The page count comes from tabTitles, so fragments needs at least two entries, in the same
   * order as the titles.
   */
  public static class ServerDetailFragmentPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;
    /**
     * Resolved through the application context when the adapter is built; the two titles give
     * getCount a value of 2.
     */
    private final CharSequence[] tabTitles = {
      SaclApp.getApplication().getString(R.string.server_information),
      SaclApp.getApplication().getString(R.string.server_activity)
    };

    ServerDetailFragmentPagerAdapter(FragmentManager fragmentManager, Fragment[] fragments) {
      super(fragmentManager);
      this.fragments = fragments;
    }

    @Override
    public int getCount() {
      return tabTitles.length;
    }

    @Override
    public Fragment getItem(int index) {
      // Any index other than 0 or 1 yields null; the pager only requests indices below getCount,
      // so with two titles that branch is not reached.
      Fragment fragment = null;
      switch (index) {
        case 0:
          fragment = fragments[0];
          break;
        case 1:
          fragment = fragments[1];
          break;
      }

      return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }
  }
}
