/*
 * Shows the news for the single category passed in its arguments. onCreate reads the category, and
 * onCreateView binds a new view model. Each onResume first shows whatever News already holds for
 * that category, then starts a NewsFetchTask for it. When the task reports success the list is
 * read again from News, so the held list appears at once and the refreshed one replaces it. A
 * failed fetch leaves the current list on screen.
 */
package jp.ad.sakura.saclapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.databinding.FragmentNewsListBinding;
import jp.ad.sakura.saclapp.model.News;
import jp.ad.sakura.saclapp.model.NewsFetchTask;
import jp.ad.sakura.saclapp.viewmodel.NewsListFragmentViewModel;

public class NewsListFragment extends Fragment {

    /**
     * newInstance stores the category under this key, and onCreate reads it back from the same
     * key.
     */
    private static String KEY_ARG_NEWS_CATEGORY = "category";
    private FragmentNewsListBinding binding;
    private String category;
    private NewsListFragmentViewModel viewModel;

    /**
     * Picks the News getter that matches the category. An unknown category, or a call made before
     * the view model exists, leaves the view unchanged.
     */
    private void displayNews() {
        if (this.viewModel != null && this.category != null) {
            switch (this.category) {
                case News.CLOUD_NEWS:
                    this.viewModel.setNewsList(News.getCloudNews());
                    break;
                case News.CLOUD_INFO:
                    this.viewModel.setNewsList(News.getCloudInfo());
                    break;
                case News.CLOUD_MAINTENANCE_AND_FAULT:
                    this.viewModel.setNewsList(News.getCloudMaintenanceAndFault());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The task gets a one-element array holding only this fragment's category. Its success
     * callback calls displayNews, which reads the refreshed data from News rather than from the
     * task.
     */
    private void fetchNews() {
        String[] newsCategories = {category};
        NewsFetchTask task = new NewsFetchTask(getActivity());
        task.setCallBack(new NewsFetchTask.CallBack() {
            @Override
            public void onSuccess() {
                displayNews();
            }

            @Override
            public void onFailure() {

            }
        });
        task.execute(newsCategories);
    }

    public static NewsListFragment newInstance(String category) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ARG_NEWS_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment has no arguments, but newInstance always supplies them. A missing
        // key gives a null category, and displayNews then does nothing.
        this.category = Objects.requireNonNull(getArguments()).getString(KEY_ARG_NEWS_CATEGORY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_list, container, false);
        viewModel = new NewsListFragmentViewModel(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The held list is shown first, and the fetch that follows refreshes it.
        displayNews();
        fetchNews();
    }
}
