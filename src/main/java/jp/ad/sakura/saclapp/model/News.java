/*
 * Stores one news feed entry per row, tagged with one of three category strings, and turns a
 * parsed RSS item into such a row. Static helpers read rows back through NewsDao over the app
 * database, and the label methods format the category and date for display.
 */
package jp.ad.sakura.saclapp.model;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.Table;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;
import jp.ad.sakura.saclapp.model.dao.NewsDao;
import jp.ad.sakura.saclapp.model.entity.feed.Item;

@Table
public class News implements Serializable {

    public static final String CLOUD_NEWS = "cloud_news";
    public static final String CLOUD_INFO = "cloud_info";
    public static final String CLOUD_MAINTENANCE_AND_FAULT = "cloud_maintenance_and_fault";
    private static final String DISPLAY_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * The RSS date pattern uses English day and month names, so parsing must use an English locale
     * whatever the device locale is.
     */
    private static final String RSS_DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss Z";
    private static final Locale RSS_DATE_LOCALE = Locale.ENGLISH;
    @Column
    public String title;
    @Column
    public String link;
    @Column
    public String description;
    /**
     * Null when the feed date could not be parsed; getDateLabel then returns null.
     */
    @Nullable
    @Column(indexed = true)
    public Date pubDate;
    @Column(indexed = true)
    public String category;

    public News() {

    }

    /**
     * Each helper builds a new NewsDao on SaclApp.getDb(); the three category helpers differ only
     * in the constant they pass.
     */
    public static List<News> getAll() {
        return new NewsDao(SaclApp.getDb()).getAll();
    }

    public static List<News> getCloudNews() {
        return new NewsDao(SaclApp.getDb()).getNewsList(CLOUD_NEWS);
    }

    public static List<News> getCloudInfo() {
        return new NewsDao(SaclApp.getDb()).getNewsList(CLOUD_INFO);
    }

    public static List<News> getCloudMaintenanceAndFault() {
        return new NewsDao(SaclApp.getDb()).getNewsList(CLOUD_MAINTENANCE_AND_FAULT);
    }

    /**
     * category must be non-null, because a switch on a null String throws NullPointerException;
     * any value other than the three constants yields null.
     */
    public String getCategoryLabel() {
        Application app = SaclApp.getApplication();
        switch (this.category) {
            case CLOUD_NEWS:
                return app.getString(R.string.news_cat_cloud_news);
            case CLOUD_INFO:
                return app.getString(R.string.news_cat_cloud_info);
            case CLOUD_MAINTENANCE_AND_FAULT:
                return app.getString(R.string.news_cat_cloud_maintenance_and_fault);
            default:
                return null;
        }
    }

    /**
     * A new formatter is made per call because SimpleDateFormat is not thread-safe. Without a
     * pubDate (an unparsable feed date) there is no label.
     */
    public String getDateLabel() {
        if (pubDate == null) return null;
        SimpleDateFormat formatter = new SimpleDateFormat(DISPLAY_DATE_FORMAT, RSS_DATE_LOCALE);
        return formatter.format(pubDate);
    }

    /**
     * Copies title, link and description directly, and leaves category unset for the caller to
     * fill in. If the date does not match RSS_DATE_FORMAT, the exception is printed and pubDate
     * stays null.
     */
    public News(Item item) {
        title = item.getTitle();
        link = item.getLink();
        description = item.getDescription();
        // Set date
        SimpleDateFormat formatter = new SimpleDateFormat(RSS_DATE_FORMAT, RSS_DATE_LOCALE);
        try {
            pubDate = formatter.parse(item.getPubDate());
        } catch (ParseException e) {
            // Parse failed
            e.printStackTrace();
        }

    }

    /**
     * With source retention this annotation is only read by lint checks, which flag values other
     * than the three constants; it is not kept at run time.
     */
    @StringDef(value = {CLOUD_NEWS, CLOUD_INFO, CLOUD_MAINTENANCE_AND_FAULT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Category {
    }
}
