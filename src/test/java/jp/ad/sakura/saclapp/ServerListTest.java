/*
 * Checks the server list of the selected zone: its rows, paging on scroll, pull-to-refresh and how
 * a failing request is shown. serverScreen() is shared with ServerPowerTest; it goes from a fresh
 * registration to the server screen through the main screen's navigation menu.
 */
package jp.ad.sakura.saclapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;

import jp.ad.sakura.saclapp.device.AppDriver;
import jp.ad.sakura.saclapp.model.entity.ServerResponse;

public class ServerListTest extends AppTestSupport {
    @Test
    public void listsTheZonesServersPagesOnScrollAndRefreshes() throws Exception {
        AppDriver app = serverScreen("alpha");
        assertEquals("Tokyo 1", ((AppCompatActivity) app.top()).getSupportActionBar().getSubtitle().toString());
        String screen = app.screen();
        // db-01 shows the "No IP address" text in place of an address. The unit labels have no id,
        // so they dump as "-".
        assertTrue(screen, screen.contains("name: web-01\nip_address: 203.0.113.11\nstatus: up\nmemory: 4\n-: GB\ncpu_core: 2\n-: Core\n"
                + "name: db-01\nip_address: No IP address\nstatus: down\nmemory: 16\n-: GB\ncpu_core: 4\n"));
        ListView list = list(app);
        assertEquals("up", list.getChildAt(0).findViewById(R.id.statusImageView).getContentDescription());
        assertEquals("down", list.getChildAt(1).findViewById(R.id.statusImageView).getContentDescription());
        // A page is 10 items: the first load shows 10, and a scroll to the end adds another page.
        assertEquals(10, list.getCount());

        app.scroll("list_view");
        assertEquals(20, list.getCount());
        // Refresh reloads the pages shown so far, and paging goes on after them.
        int requests = api.requests();
        app.pull("server_list_swipe_refresh_layout");
        // Refresh costs exactly one request yet still shows 20 rows, so the 20 loaded rows come
        // back in a single call. Two more scrolls then end at 25, with batch-22 last at position
        // 24.
        assertEquals(requests + 1, api.requests());
        assertEquals(20, list.getCount());
        app.scroll("list_view");
        app.scroll("list_view");
        assertEquals(25, list.getCount());
        assertEquals("batch-22", ((ServerResponse.Server) list.getItemAtPosition(24)).name);
    }

    @Test
    public void failingRequestsShowTheErrorAndStopTheSpinner() throws Exception {
        AppDriver app = serverScreen("alpha");
        // Once tk1a's list request fails, both the refresh and a later scroll show the error
        // toast. The refresh spinner must stop, and the 10 rows already shown stay.
        api.failServerList("tk1a");
        app.pull("server_list_swipe_refresh_layout");
        String error = "toast: 500:Internal Server Error\nThe server list of tk1a could not be read";
        String screen = app.screen();
        assertTrue(screen, screen.contains(error));
        SwipeRefreshLayout layout = app.top().findViewById(R.id.server_list_swipe_refresh_layout);
        assertFalse(layout.isRefreshing());

        app.scroll("list_view");
        screen = app.screen();
        assertTrue(screen, screen.contains(error));
        assertEquals(10, list(app).getCount());
    }

    /** The app with this key registered, on the server screen. */
    static AppDriver serverScreen(String key) throws Exception {
        // back leaves account settings for the main screen, and waitIdle lets it finish loading
        // before the menu is tapped.
        AppDriver app = registeredApp(key);
        app.back();
        app.waitIdle();
        app.menu("navigation_server");
        app.waitIdle();
        return app;
    }

    private static ListView list(AppDriver app) {
        return app.top().findViewById(R.id.list_view);
    }
}
