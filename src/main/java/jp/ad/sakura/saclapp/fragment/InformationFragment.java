/*
 * Shows three news lists, one per category, in a tabbed pager. onViewCreated builds one
 * NewsListFragment for each category and hands them to a FragmentPagerAdapter on the child
 * fragment manager, and the TabLayout takes its tabs and titles from that pager. The adapter pairs
 * pages with title strings by index, so the category order in onViewCreated must match the title
 * order. Selecting a tab recolors the indicator by its position, and onCreateView binds a view
 * model built with this fragment to the layout.
 */
package jp.ad.sakura.saclapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;
import jp.ad.sakura.saclapp.databinding.FragmentInformationBinding;
import jp.ad.sakura.saclapp.model.News;
import jp.ad.sakura.saclapp.viewmodel.InformationFragmentViewModel;

/**
 * インフォメーション用fragment
 */
public class InformationFragment extends Fragment {

    /** view binding */
    private FragmentInformationBinding binding;

    /** viewModel */
    private InformationFragmentViewModel viewModel;

    /**
     * newInstance adds no arguments, so it gives the same fragment as this constructor.
     */
    public InformationFragment() {
        // Required empty public constructor
    }

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_information, container, false);
        viewModel = new InformationFragmentViewModel(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        // Array order sets page order: index 0 is news, 1 is info, and 2 is maintenance and fault.
        // This lines up with tabTitles in the adapter and with the indicator colors in
        // onTabSelected.
        final NewsListFragment[] newsListFragments = {
                NewsListFragment.newInstance(News.CLOUD_NEWS),
                NewsListFragment.newInstance(News.CLOUD_INFO),
                NewsListFragment.newInstance(News.CLOUD_MAINTENANCE_AND_FAULT)
        };

        final InformationFragmentPagerAdapter informationFragmentPagerAdapter = new InformationFragmentPagerAdapter(getChildFragmentManager(), newsListFragments);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // FragmentはTAB数保つ
        viewPager.setOffscreenPageLimit(newsListFragments.length);
        // The adapter returns these exact instances, so each page keeps its own category argument.
        viewPager.setAdapter(informationFragmentPagerAdapter);
        final TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        // Tabs are created from the adapter's getCount and getPageTitle, which gives three tabs
        // labelled from tabTitles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // タブごとにインジケータの色を変える
                switch (tab.getPosition()) {
                    case 0:
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(android.R.color.holo_blue_light));
                        break;
                    case 1:
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(android.R.color.holo_orange_light));
                        break;
                    case 2:
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(android.R.color.holo_red_light));
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                /** 未使用 **/
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                /** 未使用 **/
            }
        });
    }

    /**
     * Pages and titles are paired by index. getCount follows tabTitles, so fragments must hold at
     * least three pages.
     */
    public static class InformationFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Held as passed. getItem hands back these instances instead of creating new fragments.
         */
        private final Fragment[] fragments;
        /**
         * The titles are resolved once from the application context, when the adapter is
         * constructed.
         */
        private final CharSequence[] tabTitles = {
                SaclApp.getApplication().getString(R.string.news_cat_cloud_news_short),
                SaclApp.getApplication().getString(R.string.news_cat_cloud_info_short),
                SaclApp.getApplication().getString(R.string.news_cat_cloud_maintenance_and_fault_short)
        };

        /**
         * ViewPagerAdapterのコンストラクタ
         *
         * @param fm
         * @param fragments
         */
        InformationFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        /**
         * タブの数
         *
         * @return int
         */
        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 all return fragments[position], and any other position returns
            // null. getCount reports 3, so the pager only asks for 0 to 2.
            switch (position) {
                case 0:
                    return fragments[position];
                case 1:
                    return fragments[position];
                case 2:
                    return fragments[position];
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid indexes are 0 to 2, the same range getCount reports.
            return tabTitles[position];
        }
    }
}
