/*
 * Builds one list row per disk monitoring response, with a spinner that widens or narrows the
 * visible window. Each row holds a line chart that plots write and read values against sample
 * index, with time labels on the x axis. getView turns the response's metrics into chart entries
 * and records, at the row's position, a map from x index to sample time. That row's axis formatter
 * later reads this shared list to label ticks. The row's heading text comes from the server's disk
 * at the same position, so the response list and server.disks must line up by index.
 */
package jp.ad.sakura.saclapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.model.entity.DiskMonitorResponse;
import jp.ad.sakura.saclapp.model.entity.ServerResponse;

public class DiskActivityGraphAdapter extends ArrayAdapter<DiskMonitorResponse> {
    /**
     * Index i holds the x-to-time map for row i; slots for rows not built yet are null.
     */
    private List<HashMap<Float, Date>> diskActivityXAxisLabelMapList = new ArrayList<>();

    private ServerResponse.Server server;

    /**
     * Caches a row's views; position records which row the view was built for, so getView can tell
     * a matching recycled view from one that must be rebuilt.
     */
    private static class ViewHolder {
        LineChart chart;
        TextView label;
        TextView index;
        TextView diskName;
        TextView activityGraphDateFrom;
        Spinner activityGraphSpinner;
        int position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Chart, labels and spinner are only built when a row is first inflated; a recycled view
        // is returned unchanged only for the position it was built for.
        if (convertView == null || ((ViewHolder) convertView.getTag()).position != position) {
            final ViewHolder holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.disk_graph_row, parent, false);
            holder.chart = convertView.findViewById(R.id.activity_chart);
            holder.label = convertView.findViewById(R.id.activity_graph_label);
            holder.index =  convertView.findViewById(R.id.activity_graph_index);
            holder.diskName = convertView.findViewById(R.id.activity_graph_disk_name);
            holder.activityGraphDateFrom = convertView.findViewById(R.id.activity_graph_date_from);
            holder.activityGraphSpinner = convertView.findViewById(R.id.activity_graph_spinner);
            holder.position = position;
            convertView.setTag(holder);

            DiskMonitorResponse monitor = getItem(position);

            List<Entry> writeEntries = new ArrayList<>();
            List<Entry> readEntries = new ArrayList<>();
            HashMap<Float, Date> diskActivityXAxisLabelMap = new HashMap<>();
            // Each sample gets the next integer x value in the metrics map's iteration order, so x
            // counts samples, not elapsed time.
            int i = 0;
            for (Map.Entry<Date, DiskMonitorResponse.Metrics> metricsEntry : monitor.metrics.entrySet()) {
                // A missing, zero or negative value is plotted as 0, so both series keep one entry
                // per x value.
                if (metricsEntry.getValue().write != null
                        && 0 < metricsEntry.getValue().write)
                    writeEntries.add(new Entry(i, metricsEntry.getValue().write.floatValue()));
                else
                    writeEntries.add(new Entry(i, 0));
                if (metricsEntry.getValue().read != null
                        && 0 < metricsEntry.getValue().read)
                    readEntries.add(new Entry(i, metricsEntry.getValue().read.floatValue()));
                else
                    readEntries.add(new Entry(i, 0));
                diskActivityXAxisLabelMap.put((float)i, metricsEntry.getKey());
                i++;
            }
            // Pads with nulls so set works even when rows are built out of order; e.g. an empty
            // list and position 2 gets three nulls, then slot 2 is replaced.
            while (diskActivityXAxisLabelMapList.size() <= position)
                diskActivityXAxisLabelMapList.add(null);
            diskActivityXAxisLabelMapList.set(position, diskActivityXAxisLabelMap);

            // Write is drawn red and read blue; both sets go into the chart's single LineData.
            LineDataSet writeDataSet = new LineDataSet(writeEntries, "Write");
            LineDataSet readDataSet = new LineDataSet(readEntries,"Read");
            writeDataSet.setColor(Color.RED);
            readDataSet.setColor(Color.BLUE);

            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(writeDataSet);
            dataSets.add(readDataSet);

            LineData lineData = new LineData(dataSets);
            holder.chart.setData(lineData);
            XAxis xAxis = holder.chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Only whole-number x values get a time label; fractional ticks that appear
                    // when zoomed in are left blank.
                    if (value % 1 > 0)
                        return "";
                    else {
                        String dateText = "";
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        // The label map is picked by row position: the list holds each row's
                        // map at its position.
                        if (diskActivityXAxisLabelMapList.get(position) != null) {
                            dateText = sdf.format(diskActivityXAxisLabelMapList.get(position).get(value));
                        }
                        return dateText;
                    }
                }
            });
            // Only the left axis shows value labels.
            holder.chart.getAxisRight().setDrawLabels(false);
            holder.chart.setDescription(null);
            // Starts at the same window as the 1-hour spinner choice: 12 x values beginning at x
            // 276, so x 276 to 288.
            holder.chart.setVisibleXRangeMaximum(12);
            holder.chart.moveViewToX(276);
            holder.chart.invalidate();

            holder.label.setText(getContext().getString(R.string.disk_activity_graph_label));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // Key 0 is the first timestamp in iteration order; with no metrics there is none.
            if (!diskActivityXAxisLabelMap.isEmpty())
                holder.activityGraphDateFrom.setText(sdf.format(diskActivityXAxisLabelMap.get((float)0)));

            ArrayAdapter<CharSequence> spinnerAdapter =
                    ArrayAdapter.createFromResource(getContext(),
                            R.array.activity_graph_display_period_array,
                            android.R.layout.simple_spinner_item);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.activityGraphSpinner.setAdapter(spinnerAdapter);
            // The selected text is matched against the range strings in
            // changeActivityGraphDisplayRange; the final holder ties the listener to this row's
            // chart.
            holder.activityGraphSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String item = (String) adapterView.getSelectedItem();
                    LineChart chart = holder.chart;
                    if (chart != null)
                        changeActivityGraphDisplayRange(chart, item);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // unused
                }
            });
            // Needs server.disks to have an entry at this position, or get throws
            // IndexOutOfBoundsException.
            String connectionOrder = String.valueOf(server.disks.get(position).connectionOrder);
            holder.index.setText(getContext().getString(R.string.disk_activity_graph_index, connectionOrder));
            holder.diskName.setText(server.disks.get(position).name);
        }
        return convertView;
    }

    /**
     * The layout resource passed to the superclass is 0 because getView inflates disk_graph_row
     * itself.
     */
    public DiskActivityGraphAdapter(
            Context context,
            List<DiskMonitorResponse> data,
            ServerResponse.Server server) {
        super(context, 0, data);
        this.server = server;
    }

    /**
     * Sets how many x values are visible and where the window starts; text matching none of the
     * three range strings leaves the chart as it is. The widths are 12, 144 and 288 x values. The
     * 1-hour and 12-hour windows both end at x 288 (276 + 12 and 144 + 144), while the 24-hour
     * window starts at 0.
     */
    private void changeActivityGraphDisplayRange(LineChart chart, String range) {
        if (range.equals(getContext().getString(R.string.activity_graph_range_in_1_hours))) {
            chart.setVisibleXRangeMaximum(12);
            chart.moveViewToX(276);
            chart.invalidate();
        } else if (range.equals(getContext().getString(R.string.activity_graph_range_in_12_hours))) {
            chart.setVisibleXRangeMaximum(12 * 12);
            chart.moveViewToX(12 * 12);
            chart.invalidate();
        } else if (range.equals(getContext().getString(R.string.activity_graph_range_in_24_hours))) {
            chart.setVisibleXRangeMaximum(12 * 24);
            chart.moveViewToX(0);
            // fitScreen resets any zoom so the whole data range is shown.
            chart.fitScreen();
            chart.invalidate();
        }
    }
}
