/*
 * Checks the zone sheet that the server list's action_zone_selector item opens. The sheet lists
 * the account's zones with a mark on the selected one. Picking a zone stores its id on the
 * selected account and shows its name as the action bar subtitle. The list then holds only that
 * zone's servers, or the empty-zone message. Account beta is offered fewer zones than alpha.
 */
package jp.ad.sakura.saclapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import jp.ad.sakura.saclapp.device.AppDriver;
import jp.ad.sakura.saclapp.model.Account;

public class ZoneFilterTest extends AppTestSupport {
    @Test
    public void pickedZoneIsSavedMarkedAndListed() throws Exception {
        AppDriver app = ServerListTest.serverScreen("alpha");
        app.menu("action_zone_selector");
        // A starred name is the marked row, so Tokyo 1 is selected before any pick.
        assertEquals("Tokyo 1* Ishikari 1 Ishikari 2 ", zones());
        app.tap("Ishikari 2");
        // waitIdle lets the list reload finish its background and network work before the screen
        // is read.
        app.waitIdle();
        assertEquals("is1b", Account.getSelectedAccount().selectedZoneId);
        assertEquals("Ishikari 2", ((AppCompatActivity) app.top()).getSupportActionBar().getSubtitle().toString());
        String screen = app.screen();
        // screen() writes each visible text as id: text on its own line, so this also fixes the
        // order of the row's fields.
        assertTrue(screen, screen.contains("name: is1b-web\n") && screen.contains("name: is1b-backup\nip_address: 198.51.100.22\nstatus: down\nmemory: 48\n"));

        app.menu("action_zone_selector");
        assertEquals("Tokyo 1 Ishikari 1 Ishikari 2* ", zones());
        app.tap("Ishikari 1");
        app.waitIdle();
        screen = app.screen();
        assertTrue(screen, screen.contains("textView: There is no server in this zone.\nappendMsgTextView: Pull down to reload the list."));
    }

    @Test
    public void accountWithoutIs1aIsNotOfferedIt() throws Exception {
        AppDriver app = ServerListTest.serverScreen("beta");
        app.menu("action_zone_selector");
        assertEquals("Tokyo 1* Ishikari 2 ", zones());
    }

    /** The sheet's zones in order, the marked one with a star. */
    private static String zones() {
        // The sheet is the latest dialog shown; only rows the ListView has laid out as children
        // are read.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.zone_list_view);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.append(((TextView) row.findViewById(R.id.zone_name)).getText())
                    .append(row.findViewById(R.id.imageView).getVisibility() == View.VISIBLE ? "* " : " ");
        }
        return out.toString();
    }
}
