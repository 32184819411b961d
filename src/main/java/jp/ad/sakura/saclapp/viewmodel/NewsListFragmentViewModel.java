/*
 * Wraps a NewsAdapter for the news list and passes news reads and writes through to it.
 */
package jp.ad.sakura.saclapp.viewmodel;

import androidx.databinding.BaseObservable;

import java.util.List;
import java.util.Objects;

import jp.ad.sakura.saclapp.adapter.NewsAdapter;
import jp.ad.sakura.saclapp.fragment.NewsListFragment;
import jp.ad.sakura.saclapp.model.News;

public class NewsListFragmentViewModel extends BaseObservable {
    private NewsAdapter newsAdapter;

    public NewsListFragmentViewModel(NewsListFragment fragment) {
        // Throws NullPointerException if the fragment has no context yet, so the view model must
        // be built after the fragment is attached.
        newsAdapter = new NewsAdapter(Objects.requireNonNull(fragment.getContext()));
    }

    public NewsAdapter getNewsAdapter() {
        return newsAdapter;
    }

    public List<News> getNewsList() {
        return newsAdapter.getNews();
    }

    public void setNewsList(List<News> newsList) {
        newsAdapter.setNews(newsList);
        // The news list is not a bound property, so this notifies the adapter instead of calling
        // notifyPropertyChanged.
        newsAdapter.notifyDataSetChanged();
    }
}
