/*
 * Checks the Activity tab of the server detail screen, which holds three ListViews of line charts
 * for CPU, per-disk and per-interface monitor data. rows() turns each list into one text line per
 * row: its labels, then the label and entry count of every chart data set. A whole list can then
 * be compared in one assertion. The tests cover the normal graphs with the range spinner, a
 * failing disk request, and the adapters' getView called directly with a reused view and an empty
 * monitor.
 */
package jp.ad.sakura.saclapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;

import jp.ad.sakura.saclapp.adapter.DiskActivityGraphAdapter;
import jp.ad.sakura.saclapp.adapter.InterfaceActivityGraphAdapter;
import jp.ad.sakura.saclapp.adapter.ServerActivityGraphAdapter;
import jp.ad.sakura.saclapp.device.AppDriver;
import jp.ad.sakura.saclapp.model.entity.DiskMonitorResponse;
import jp.ad.sakura.saclapp.model.entity.InterfaceMonitorResponse;
import jp.ad.sakura.saclapp.model.entity.ServerData;
import jp.ad.sakura.saclapp.model.entity.ServerMonitorResponse;

public class ActivityGraphTest extends AppTestSupport {
    /** Each row of the list as "label|index|disk name|data set labels/points". */
    private static String rows(AppDriver app, int listId) {
        // Only the rows the ListView has laid out as children are read, so the result reflects
        // what is on screen, not the adapter's full count.
        ListView list = app.top().findViewById(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.append(text(row, R.id.activity_graph_label)).append('|').append(text(row, R.id.activity_graph_index))
                    .append('|').append(text(row, R.id.activity_graph_disk_name)).append('|');
            LineChart chart = row.findViewById(R.id.activity_chart);
            for (int set = 0; set < chart.getData().getDataSetCount(); set++) {
                out.append(chart.getData().getDataSetByIndex(set).getLabel()).append('/')
                        .append(chart.getData().getDataSetByIndex(set).getEntryCount()).append(' ');
            }
            out.append('\n');
            // Every row's start time must be in year/month/day form with a 24-hour time, and this
            // is checked while the string is built.
            assertTrue(text(row, R.id.activity_graph_date_from).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
        return out.toString();
    }

    private static String text(View row, int id) {
        android.widget.TextView view = row.findViewById(id);
        // A row layout that lacks the view gives an empty string, the same as an empty label.
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void activityTabShowsGraphsAndSpinnerSetsRange() throws Exception {
        AppDriver app = ServerPowerTest.serverDetail("web-01");
        app.tap("Activity");
        app.waitIdle();
        // Each data set has 288 points. Since the 1 hour range below shows 12 of them, that is 24
        // hours at one point per 5 minutes.
        assertEquals("CPU time|||CPU TIME/288 \n", rows(app, R.id.server_activity_graphs_list_view));
        // Disk rows are numbered from 1 and carry the disk name. Interface rows are numbered from
        // 0 and leave the name empty.
        assertEquals("Disk read / write|Disk 1|web-01-disk|Write/288 Read/288 \n"
                + "Disk read / write|Disk 2|web-01-data|Write/288 Read/288 \n", rows(app, R.id.disk_activity_graphs_list_view));
        assertEquals("Interface send / receive|Interface 0||Send/288 Receive/288 \n"
                + "Interface send / receive|Interface 1||Send/288 Receive/288 \n", rows(app, R.id.interface_activity_graphs_list_view));
        // The stand-in's series start together: each graph shows that time as the CPU graph does, on 24 hours.
        String from = text(((ListView) app.top().findViewById(R.id.server_activity_graphs_list_view)).getChildAt(0), R.id.activity_graph_date_from);
        for (int listId : new int[]{R.id.disk_activity_graphs_list_view, R.id.interface_activity_graphs_list_view}) {
            assertEquals(from, text(((ListView) app.top().findViewById(listId)).getChildAt(0), R.id.activity_graph_date_from));
        }

        // Each kind of row: 1 hour at first, then 12 and 24 hours, then 1 hour again.
        for (int listId : new int[]{R.id.server_activity_graphs_list_view, R.id.disk_activity_graphs_list_view, R.id.interface_activity_graphs_list_view}) {
            // Only the first row of each list is driven. performClick opens the spinner's popup,
            // settle lets it appear, and tapping the entry's text selects it.
            View row = ((ListView) app.top().findViewById(listId)).getChildAt(0);
            LineChart chart = row.findViewById(R.id.activity_chart);
            Spinner spinner = row.findViewById(R.id.activity_graph_spinner);
            StringBuilder ranges = new StringBuilder();
            for (String choice : new String[]{"1 hour", "12 hours", "24 hours", "1 hour"}) {
                spinner.performClick();
                app.settle();
                app.tap(choice);
                ranges.append(spinner.getSelectedItem()).append(' ').append(chart.getVisibleXRangeMaximum())
                        .append(' ').append(chart.getLowestVisibleX()).append('-').append(chart.getHighestVisibleX()).append(", ");
            }
            // The visible window always ends at the last index, 287, and spans the chosen number
            // of points: 12 for 1 hour gives 275 to 287, 144 for 12 hours gives 143 to 287, and
            // 288 for 24 hours gives 0 to 287. Choosing 1 hour again restores the narrow window
            // instead of keeping the wider zoom.
            assertEquals("1 hour 12.0 275.0-287.0, 12 hours 144.0 143.0-287.0, 24 hours 288.0 0.0-287.0, 1 hour 12.0 275.0-287.0, ", ranges.toString());
        }
    }

    @Test
    public void failedDiskRequestShowsNoDiskGraphButTheOthers() throws Exception {
        AppDriver app = ServerPowerTest.serverDetail("db-01");
        // db-01 has only a private interface: the IP address placeholder shows.
        assertEquals("No IP address", ServerPowerTest.text(app, R.id.server_detail_ip_address));
        app.tap("Activity");
        app.waitIdle();
        String screen = app.screen();
        // db-01's disk monitor request answers with status 500. The toast carries that status line
        // and an id, the disk list stays empty, and the CPU and interface lists still fill.
        assertTrue(screen, screen.contains("toast: 500:Internal Server Error\nMonitoring data of 113200000003 could not be read"));
        assertEquals("", rows(app, R.id.disk_activity_graphs_list_view));
        assertEquals("CPU time|||CPU TIME/288 \n", rows(app, R.id.server_activity_graphs_list_view));
        assertEquals("Interface send / receive|Interface 0||Send/288 Receive/288 \n", rows(app, R.id.interface_activity_graphs_list_view));
    }

    /**
     * Each kind of graph with a monitor of no data at position 0 and the shown one at 1: row 1 is
     * built first, and its view is then handed back for row 0.
     */
    @Test
    public void rowsShowTheirOwnPositionWhateverTheBuildOrderAndEmptyMonitorsShowNoStart() throws Exception {
        AppDriver app = ServerPowerTest.serverDetail("web-01");
        app.tap("Activity");
        app.waitIdle();
        ServerMonitorResponse server = new ServerMonitorResponse();
        server.metrics = new HashMap<>();
        DiskMonitorResponse disk = new DiskMonitorResponse();
        disk.metrics = new HashMap<>();
        InterfaceMonitorResponse nic = new InterfaceMonitorResponse();
        nic.metrics = new HashMap<>();
        ListView[] lists = {app.top().findViewById(R.id.server_activity_graphs_list_view),
                app.top().findViewById(R.id.disk_activity_graphs_list_view),
                app.top().findViewById(R.id.interface_activity_graphs_list_view)};
        // Each adapter gets a two-item list: an empty monitor (a metrics map with no entries) at
        // position 0, and an item taken from the screen's list at position 1. Because row 0 still
        // shows Disk 1 with web-01-disk, the index and disk name follow the position and the
        // server's disks, not the item.
        ArrayAdapter<?>[] adapters = {
                new ServerActivityGraphAdapter(app.top(), Arrays.asList(server, (ServerMonitorResponse) lists[0].getItemAtPosition(0))),
                new DiskActivityGraphAdapter(app.top(), Arrays.asList(disk, (DiskMonitorResponse) lists[1].getItemAtPosition(1)),
                        ((ServerData) app.top().getIntent().getParcelableExtra("server")).getServer()),
                new InterfaceActivityGraphAdapter(app.top(), Arrays.asList(nic, (InterfaceMonitorResponse) lists[2].getItemAtPosition(1)))};
        String[] rows = {"||", "Disk 1|web-01-disk|", "Interface 0||"};
        for (int kind = 0; kind < 3; kind++) {
            // Row 1 is built with no view to reuse, and its view is then passed as convertView for
            // row 0, which must show position 0's labels and no start time.
            View second = adapters[kind].getView(1, null, lists[kind]);
            View first = adapters[kind].getView(0, second, lists[kind]);
            // The empty monitor leaves the start-time field empty, so each expected string ends
            // with a bar and nothing after it.
            assertEquals(rows[kind], text(first, R.id.activity_graph_index) + "|" + text(first, R.id.activity_graph_disk_name) + "|"
                    + text(first, R.id.activity_graph_date_from));
            LineChart chart = second.findViewById(R.id.activity_chart);
            // Characters 11 to 15 of a yyyy/MM/dd HH:mm:ss start time are its HH:mm part. The
            // x-axis label at x 0 in the row 1 view's chart must equal it.
            assertEquals(text(second, R.id.activity_graph_date_from).substring(11, 16),
                    chart.getXAxis().getValueFormatter().getFormattedValue(0, chart.getXAxis()));
        }
    }
}
