/*
 * Feeds a list view with news rows and also acts as its click listener. Rows are data-bound
 * layouts whose binding sits in the view tag for reuse, and tapping a row opens that item's link
 * in a Custom Tab. The adapter reads whatever list was last passed to setNews, starting from an
 * empty one.
 */
package jp.ad.sakura.saclapp.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;
import jp.ad.sakura.saclapp.databinding.AdapterNewsBinding;
import jp.ad.sakura.saclapp.model.News;

public class NewsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private List<News> news;
    LayoutInflater layoutInflater;

    public NewsAdapter(Context context) {
        this.layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.news = new ArrayList<>();
    }

    /**
     * Opens the URL in a Custom Tab that shows the page title and uses the app's primary color for
     * its toolbar.
     */
    private static void showExternalWebPage(Context context, String url) {
        // Use a CustomTabsIntent.Builder to configure CustomTabsIntent.
        // Once ready, call CustomTabsIntent.Builder.build() to create a CustomTabsIntent
        // and call CustomTabsIntent.launchUrl() method.
        CustomTabsIntent customTabsIntent =
                new CustomTabsIntent.Builder()
                        .setShowTitle(true)
                        .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .build();
        customTabsIntent.launchUrl(context, Uri.parse(url));
    }

    @Override
    public int getCount() {
        return this.news.size();
    }

    @Override
    public News getItem(int position) {
        return news.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the live list, not a copy, so caller changes show in later rows.
     */
    public List<News> getNews() {
        return this.news;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            AdapterNewsBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_news, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
        }
        // Both fresh and recycled views carry a binding in their tag, so this cast finds one
        // either way.
        AdapterNewsBinding binding  = (AdapterNewsBinding) view.getTag();
        binding.setNews(news.get(position));
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tab is launched from the activity SaclApp reports as current, not from the list
        // view's own context; position indexes the same list getView uses.
        showExternalWebPage(SaclApp.getApplication().getCurrentActivity(), news.get(position).link);
    }

    public void setNews(List<News> news) {
        this.news = news;
    }
}
