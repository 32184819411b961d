/*
 * Checks the server detail screen: its fields, powering a server off and on through a confirmation
 * dialog, how a refused request ends, and a power call answered with no body. A status poller
 * follows each power request, so settleUntil() keeps letting the app run and re-reads the screen
 * until the expected text shows or 20 s pass. serverDetail() is also how ActivityGraphTest reaches
 * a server's detail from the list.
 */
package jp.ad.sakura.saclapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import jp.ad.sakura.saclapp.activity.MainActivity;
import jp.ad.sakura.saclapp.device.AppDriver;
import jp.ad.sakura.saclapp.model.ApiEnvs;
import jp.ad.sakura.saclapp.net.ApiServiceFactory;

public class ServerPowerTest extends AppTestSupport {
    /** The start up to the detail of this tk1a server. */
    static AppDriver serverDetail(String name) throws Exception {
        AppDriver app = ServerListTest.serverScreen("alpha");
        app.tap(name);
        app.waitIdle();
        return app;
    }

    static String text(AppDriver app, int id) {
        return ((TextView) app.top().findViewById(id)).getText().toString();
    }

    /** Lets the status poller (3 s a pass) run until the screen shows this text. */
    private static void settleUntil(AppDriver app, String text) throws Exception {
        // A 20 s wall-clock deadline bounds the wait, about six passes at 3 s each. Once the
        // deadline passes, the assertion fails with the last screen as its message.
        long end = System.currentTimeMillis() + 20_000;
        for (String screen = app.screen(); !screen.contains(text); screen = app.screen()) {
            assertTrue(screen, System.currentTimeMillis() < end);
            // Sleeping 100 ms between settles lets real time pass toward the next poll and toward
            // the deadline.
            Thread.sleep(100);
            app.settle();
        }
    }

    @Test
    public void detailShowsServerAndPowersItOffAndOn() throws Exception {
        AppDriver app = serverDetail("web-01");
        int[] ids = {R.id.server_detail_name, R.id.server_detail_id, R.id.server_detail_description,
                R.id.server_detail_plan_name, R.id.server_detail_nic, R.id.server_detail_ip_address,
                R.id.server_detail_host_name, R.id.server_detail_power};
        StringBuilder fields = new StringBuilder();
        for (int id : ids) {
            fields.append(text(app, id)).append('|');
        }
        // The fields are read in the order of ids and joined with bars, so one comparison covers
        // all eight.
        assertEquals("web-01|113100000001|Front web server|2Core-4GB|virtio|203.0.113.11|sac-tk1a-sv101|up|", fields.toString());
        // An elevation of 4 dp must appear in pixels as 4 times the display density, within 0.01.
        assertEquals(app.top().getResources().getDisplayMetrics().density * 4,
                ((AppCompatActivity) app.top()).getSupportActionBar().getElevation(), 0.01);
        String date = "2024-01-\\d\\d \\d\\d:00:00";
        // The stand-in's 09:00 JST on the device's clock, on 24 hours.
        assertEquals(OffsetDateTime.parse("2024-01-10T09:00:00+09:00").atZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), text(app, R.id.server_detail_created_at));
        assertTrue(text(app, R.id.server_detail_modified_at).matches(date));
        View changedLabel = app.top().findViewById(R.id.label_server_detail_change_state_at);
        ViewGroup column = (ViewGroup) changedLabel.getParent();
        // The change time has no id of its own, so it is found as the view right after its label
        // in the same parent.
        assertTrue(((TextView) column.getChildAt(column.indexOfChild(changedLabel) + 1)).getText().toString().matches(date));

        app.tap("power_toggle");
        String screen = app.screen();
        // The toggle reveals two buttons, and only the one that changes the current state is
        // enabled.
        assertTrue(screen, screen.contains("power_off: [button]\npower_on: [disabled button]"));
        app.tap("power_off");
        assertTrue(app.screen().contains("message: Turn the server off?"));
        app.tap("Yes");
        screen = app.screen();
        assertTrue(screen, screen.contains("snackbar_text: The power request has been sent."));
        settleUntil(app, "snackbar_text: The server is down.");
        assertEquals("down", text(app, R.id.server_detail_power));
        // A server that is down hides its host name.
        assertFalse(app.top().findViewById(R.id.server_detail_host_name).isShown());

        app.tap("power_toggle");
        screen = app.screen();
        assertTrue(screen, screen.contains("power_off: [disabled button]\npower_on: [button]"));
        app.tap("power_on");
        app.tap("Yes");
        settleUntil(app, "snackbar_text: The server is up.");
        assertEquals("up", text(app, R.id.server_detail_power));

        app.tap("Activity");
        app.waitIdle();
        // On the Activity tab the power toggle is hidden.
        assertFalse(app.top().findViewById(R.id.power_toggle).isShown());
    }

    @Test
    public void refusedRequestShowsErrorAndLeavingStopsPolling() throws Exception {
        AppDriver app = serverDetail("app-01");
        app.tap("power_toggle");
        app.tap("power_off");
        app.tap("Yes");
        // app-01's power request is refused. The toggle is enabled again and the shown state stays
        // up.
        settleUntil(app, "snackbar_text: The power request failed.");
        assertTrue(app.top().findViewById(R.id.power_toggle).isEnabled());
        assertEquals("up", text(app, R.id.server_detail_power));

        // The poller would go on for half a minute; leaving the screen ends it.
        app.back();
        long left = System.currentTimeMillis();
        app.waitIdle();
        // Leaving the screen must end the polling: waitIdle returning within 10 s shows that no
        // poller work is left pending.
        assertTrue(System.currentTimeMillis() - left < 10_000);
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void powerRequestAnsweredWithAnEmptyBodySucceeds() throws Exception {
        // A bare server on a free port answers every path with 200 and no body (length -1).
        // Pointing the API origin property at it tests the client's handling of an empty response.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        try {
            System.setProperty(ApiEnvs.API_ORIGIN_PROPERTY, "http://127.0.0.1:" + empty.getAddress().getPort());
            // The call must succeed with a null body instead of failing on the empty response.
            assertNull(ApiServiceFactory.getServerService().powerOn("113100000001").execute().body());
        } finally {
            // Stopping in finally frees the port even when the assertion fails, and stopApi clears
            // the origin property after the test.
            empty.stop(0);
        }
    }
}
