/*
 * Checks the information screen's three tabs of feed items, which are fetched from the local API
 * server and stored as News rows. ROW is the text the screen dump gives for one item, filled with
 * category, date and title. One test walks the tabs, opens an item and reads each tab's indicator
 * colour by drawing the tab strip to a bitmap. The other makes all feeds fail and checks that a
 * fresh launch still shows the stored items.
 */
package jp.ad.sakura.saclapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import jp.ad.sakura.saclapp.device.AppDriver;
import jp.ad.sakura.saclapp.model.News;

/**
 * Native graphics make the tab strip really draw, which the pixel reading in indicator() depends
 * on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTest extends AppTestSupport {
    private static final String ROW = "dashboard_informations_item_category: %s\n"
            + "dashboard_informations_item_date: %s\ndashboard_informations_item_title: %s\n";

    private static AppDriver informationScreen(AppDriver app) throws Exception {
        app.menu("navigation_information");
        app.waitIdle();
        return app;
    }

    /** The indicator's colour under the selected tab of three, at the strip's bottom edge. */
    private static int indicator(AppDriver app, int tab) {
        View tabs = app.top().findViewById(R.id.tabLayout);
        Bitmap bitmap = Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888);
        tabs.draw(new Canvas(bitmap));
        // With three equal tabs, width × (2·tab+1)/6 is the middle of a tab: 1/6, 1/2 and 5/6 of
        // the width for tabs 0 to 2. The last pixel row is where the indicator line is drawn.
        return bitmap.getPixel(tabs.getWidth() * (2 * tab + 1) / 6, tabs.getHeight() - 1);
    }

    @Test
    public void eachTabListsItsFeedAndOpensAnItem() throws Exception {
        AppDriver app = registeredApp("alpha");
        app.back();
        String screen = informationScreen(app).screen();
        assertTrue(screen, screen.contains(String.format(ROW, "Cloud news", "2024-05-01", "New server plans with more memory")));

        app.tap("Information");
        screen = app.screen();
        assertTrue(screen, screen.contains(String.format(ROW, "Cloud information", "2024-04-25", "Golden Week support hours")));
        // The item whose date does not parse is kept, without a date.
        assertTrue(screen, screen.contains("Cloud information\ndashboard_informations_item_title: Terms of service update\n"));
        // The colour is read from drawn pixels, so this checks what is painted, and each tab has
        // its own holo colour.
        assertEquals(app.top().getColor(android.R.color.holo_orange_light), indicator(app, 1));
        app.tap("Terms of service update");
        assertTrue(screen = app.screen(), screen.contains("opened: android.intent.action.VIEW https://www.provider.example/information/announcements/2024/04/01/terms/"));

        app.tap("Maintenance");
        screen = app.screen();
        assertTrue(screen, screen.contains(String.format(ROW, "Maintenance and fault", "2024-05-09", "[Maintenance] Tokyo zone 1 storage maintenance")));
        assertEquals(app.top().getColor(android.R.color.holo_red_light), indicator(app, 2));
        app.tap("News");
        assertEquals(app.top().getColor(android.R.color.holo_blue_light), indicator(app, 0));
    }

    @Test
    public void storedItemsShowAtNextStartAndStayWhenFeedsFail() throws Exception {
        AppDriver app = registeredApp("alpha");
        app.back();
        informationScreen(app);
        // The first visit stored ten items across the three feeds; then each feed path is made to
        // fail.
        assertEquals(10, News.getAll().size());
        for (String path : new String[]{"/feed", "/information/feed/", "/maint/api/v1/feeds/compat/"}) {
            api.failFeed(path);
        }

        app.top().finish();
        // finish() plus a new launch starts the app over. The same first item and the unchanged
        // count show that the screen used the stored rows and the failed fetches removed none.
        String screen = informationScreen(AppDriver.launch()).screen();
        assertTrue(screen, screen.contains(String.format(ROW, "Cloud news", "2024-05-01", "New server plans with more memory")));
        assertEquals(10, News.getAll().size());
    }
}
