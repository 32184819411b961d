/*
 * Builds one list row per network interface monitoring response, with a spinner that changes how
 * many samples are visible. Each row holds a line chart of send and receive values against sample
 * index, with time labels. getView converts the metrics into entries and stores, at the row's
 * position, a map from x index to sample time in a list shared with that row's axis formatter.
 * Unlike the disk rows, the heading number is the row position itself, so no other list has to
 * line up with the data.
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
import jp.ad.sakura.saclapp.model.entity.InterfaceMonitorResponse;

public class InterfaceActivityGraphAdapter extends ArrayAdapter<InterfaceMonitorResponse> {
    /**
     * Slot i holds row i's x-to-time map; rows not yet built leave null slots.
     */
    private List<HashMap<Float, Date>> interfaceActivityXAxisLabelMapList = new ArrayList<>();

    /**
     * position marks the row a view was built for, letting getView reject recycled views from
     * other rows.
     */
    private static class ViewHolder {
        LineChart chart;
        TextView label;
        TextView index;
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
            convertView = inflater.inflate(R.layout.interface_graph_row, parent, false);
            holder.chart = convertView.findViewById(R.id.activity_chart);
            holder.label = convertView.findViewById(R.id.activity_graph_label);
            holder.index = convertView.findViewById(R.id.activity_graph_index);
            holder.activityGraphDateFrom = convertView.findViewById(R.id.activity_graph_date_from);
            holder.activityGraphSpinner = convertView.findViewById(R.id.activity_graph_spinner);
            holder.position = position;
            convertView.setTag(holder);

            InterfaceMonitorResponse monitor = getItem(position);

            List<Entry> sendEntries = new ArrayList<>();
            List<Entry> receiveEntries = new ArrayList<>();
            HashMap<Float, Date> activityXAxisLabelMap = new HashMap<>();
            // x is a running sample count in the metrics map's iteration order, not a time offset.
            int i = 0;
            for (Map.Entry<Date, InterfaceMonitorResponse.Metrics> metricsEntry : monitor.metrics.entrySet()) {
                // Null, zero or negative readings become 0, so both series have an entry for every
                // x.
                if (metricsEntry.getValue().send != null
                        && 0 < metricsEntry.getValue().send)
                    sendEntries.add(new Entry(i, metricsEntry.getValue().send.floatValue()));
                else
                    sendEntries.add(new Entry(i, 0));
                if (metricsEntry.getValue().receive != null
                        && 0 < metricsEntry.getValue().receive)
                    receiveEntries.add(new Entry(i, metricsEntry.getValue().receive.floatValue()));
                else
                    receiveEntries.add(new Entry(i, 0));
                activityXAxisLabelMap.put((float) i, metricsEntry.getKey());
                i++;
            }
            // Grows the list with nulls up to the position; e.g. size 1 and position 3 adds three
            // nulls before slot 3 is set.
            while (interfaceActivityXAxisLabelMapList.size() <= position)
                interfaceActivityXAxisLabelMapList.add(null);
            interfaceActivityXAxisLabelMapList.set(position, activityXAxisLabelMap);

            // Send is drawn red and receive blue, the same colors the disk rows use for write and
            // read.
            LineDataSet sendDataSet = new LineDataSet(sendEntries, "Send");
            LineDataSet receiveDataSet = new LineDataSet(receiveEntries, "Receive");
            sendDataSet.setColor(Color.RED);
            receiveDataSet.setColor(Color.BLUE);

            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(sendDataSet);
            dataSets.add(receiveDataSet);

            LineData lineData = new LineData(dataSets);
            holder.chart.setData(lineData);
            XAxis xAxis = holder.chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Fractional x ticks, which appear when zoomed in, get empty labels; whole
                    // values are looked up by float key in this row's map.
                    if (value % 1 > 0)
                        return "";
                    else {
                        String dateText = "";
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        // The label map is picked by row position: the list holds each row's
                        // map at its position.
                        if (interfaceActivityXAxisLabelMapList.get(position) != null) {
                            dateText = sdf.format(interfaceActivityXAxisLabelMapList.get(position).get(value));
                        }
                        return dateText;
                    }
                }
            });
            // Only the left axis shows value labels.
            holder.chart.getAxisRight().setDrawLabels(false);
            holder.chart.setDescription(null);
            // The first window matches the 1-hour choice: 12 x values from x 276 to 288.
            holder.chart.setVisibleXRangeMaximum(12);
            holder.chart.moveViewToX(276);
            holder.chart.invalidate();

            holder.label.setText(getContext().getString(R.string.interface_activity_graph_label));
            // The start date shows the full date with seconds, unlike the HH:mm axis labels.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // Key 0 is the first timestamp in iteration order; with no metrics there is none.
            if (!activityXAxisLabelMap.isEmpty())
                holder.activityGraphDateFrom.setText(sdf.format(activityXAxisLabelMap.get((float) 0)));

            ArrayAdapter<CharSequence> spinnerAdapter =
                    ArrayAdapter.createFromResource(getContext(),
                            R.array.activity_graph_display_period_array,
                            android.R.layout.simple_spinner_item);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.activityGraphSpinner.setAdapter(spinnerAdapter);
            // The listener keeps the final holder, so a selection only rescales this row's chart.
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
            // The shown index is the zero-based row position, passed as a string into the format
            // resource.
            holder.index.setText(getContext().getString(R.string.interface_activity_graph_index, String.valueOf(position)));
        }
        return convertView;
    }

    public InterfaceActivityGraphAdapter(
            Context context,
            List<InterfaceMonitorResponse> data) {
        // Resource 0 goes to the superclass because getView inflates interface_graph_row itself.
        super(context, 0, data);
    }

    /**
     * Visible widths are 12, 144 and 288 x values. The first two windows both end at x 288 (276 +
     * 12 and 144 + 144), and the 24-hour window begins at 0. A range text matching none of the
     * three strings changes nothing.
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
            // fitScreen clears zoom so all entries fit on screen.
            chart.fitScreen();
            chart.invalidate();
        }
    }
}
