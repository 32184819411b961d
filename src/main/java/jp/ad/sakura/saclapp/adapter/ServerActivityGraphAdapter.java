/*
 * Builds one list row per ServerMonitorResponse, each showing a line chart of CPU time per metric
 * entry, a label, the first entry's time and a spinner that changes the visible range. getView
 * turns the item's metrics map into chart entries indexed 0, 1, 2 and so on, and records each
 * index's Date in a per-position map in serverActivityXAxisLabelMapList. The x-axis formatter
 * reads that map later to print HH:mm labels. Selecting a spinner item passes the row's chart to
 * changeActivityGraphDisplayRange, which sets the visible width and scroll position. A row is
 * built once per position, and a recycled view from a different position is discarded and rebuilt.
 */
package jp.ad.sakura.saclapp.adapter;

import android.content.Context;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.model.entity.ServerMonitorResponse;

/**
 *
 * Adapter of server detail activity graph
 *
 */

public class ServerActivityGraphAdapter extends ArrayAdapter<ServerMonitorResponse> {
    /**
     * Holds one x-index-to-time map per inflated row, at the row's position, where the axis
     * formatter looks it up.
     */
    private List<HashMap<Float,Date>> serverActivityXAxisLabelMapList = new ArrayList<>();

    public ServerActivityGraphAdapter (Context context, List<ServerMonitorResponse> items){
        super(context, 0, items);
    }

    /**
     * Matches the selected text against the three range strings from resources, and any other text
     * leaves the chart unchanged. Each branch sets the widest visible x-span, scrolls to a start x
     * and redraws.
     */
    private void changeActivityGraphDisplayRange(LineChart activityGraph, String selectedItem) {
        if(selectedItem.equals(getContext().getString(R.string.activity_graph_range_in_1_hours))){
            activityGraph.setVisibleXRangeMaximum(12f);
            activityGraph.moveViewToX(276f);
            activityGraph.invalidate();
        } else if(selectedItem.equals(getContext().getString(R.string.activity_graph_range_in_12_hours))){
            activityGraph.setVisibleXRangeMaximum(144f);
            activityGraph.moveViewToX(144f);
            activityGraph.invalidate();
        } else if(selectedItem.equals(getContext().getString(R.string.activity_graph_range_in_24_hours))){
            activityGraph.setVisibleXRangeMaximum(288f);
            activityGraph.moveViewToX(0f);
            // The widest choice also resets any zoom so the whole data set fits on screen.
            activityGraph.fitScreen();
            activityGraph.invalidate();
        }
    }

    /**
     * Data, formatter and listeners are all set up only in the inflate branch, so a chart's state
     * for a position lasts as long as its view is reused for that same position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Check if an existing view built for this position is being reused, otherwise inflate the
        // view
        if (convertView == null || ((ViewHolder) convertView.getTag()).position != position) {
            final ViewHolder holder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.graph_row, parent, false);

            holder.chart = convertView.findViewById(R.id.activity_chart);
            holder.label = convertView.findViewById(R.id.activity_graph_label);
            holder.activityGraphDateFrom = convertView.findViewById(R.id.activity_graph_date_from);
            holder.activityGraphSpinner = convertView.findViewById(R.id.activity_graph_spinner);
            holder.position = position;
            convertView.setTag(holder);

            // Get the data item for this position
            ServerMonitorResponse monitor = getItem(position);

            // Entries and the label map share the running index i, so the chart point at x = 2 and
            // the label map key 2f both refer to the third metric in the map's iteration order.
            List<Entry> entries = new ArrayList<>();
            HashMap<Float,Date> activityXAxisLabelMap = new HashMap<>();

            int i = 0;
            for (Map.Entry<Date, ServerMonitorResponse.Metrics> metricsEntry : monitor.metrics.entrySet()) {
                // A missing or non-positive cpuTime is plotted as 0 rather than skipped, which
                // keeps the indices continuous with the label map.
                if(metricsEntry.getValue().cpuTime != null && 0 < metricsEntry.getValue().cpuTime) {
                    entries.add(new Entry(i, metricsEntry.getValue().cpuTime.floatValue()));
                }else{
                    entries.add(new Entry(i, 0.0f));
                }
                activityXAxisLabelMap.put((float) i++, metricsEntry.getKey());
            }
            // Pads with nulls so that set(position) is in range even when rows are built out of
            // order; for example, building position 2 first on an empty list adds three nulls and
            // then fills index 2.
            while (serverActivityXAxisLabelMapList.size() <= position) {
                serverActivityXAxisLabelMapList.add(null);
            }
            serverActivityXAxisLabelMapList.set(position, activityXAxisLabelMap);

            LineDataSet lineDataSet = new LineDataSet(entries, "CPU TIME");
            LineData lineData = new LineData(lineDataSet);
            holder.chart.setData(lineData);
            XAxis xAxis = holder.chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // The formatter keeps the row's position and looks up the map at draw time, so a later
            // rebuild of this position is picked up; axis values with a fractional part have no
            // metric and get an empty label.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {//value is index number!

                    //Get single value from X axis
                    if(value % 1 > 0){
                        return "";
                    }

                    //Format to specific pattern
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    //Get positional data of X axis
                    if(serverActivityXAxisLabelMapList.get(position) != null){
                        // The float axis value is boxed to a Float key, the same type as the keys
                        // stored in the loop above.
                        return format.format(serverActivityXAxisLabelMapList.get(position).get(value));
                    }
                    return "";
                }
            });
            holder.chart.getAxisRight().setDrawLabels(false);
            holder.chart.setDescription(null);
            // Starts with the same span and scroll position as the first branch of
            // changeActivityGraphDisplayRange.
            holder.chart.setVisibleXRangeMaximum(12f);//Show 1 Hours from the last Index(response.size())
            holder.chart.moveViewToX(276f);//Last index - response.size
            holder.chart.invalidate();

            //Display the label
            holder.label.setText(getContext().getString(R.string.server_activity_graph_label));
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // Shows the time at index 0, the first metric. With no metrics there is none.
            if (!activityXAxisLabelMap.isEmpty()) {
                holder.activityGraphDateFrom.setText(format.format(activityXAxisLabelMap.get(0f)));
            }

            //Get spinner string from string resource file
            final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.activity_graph_display_period_array, android.R.layout.simple_spinner_item);
            //Set up adapter to spinner
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.activityGraphSpinner.setAdapter(adapter);
            // The listener captures the holder, so it acts on this row's chart; its own position
            // parameter is the spinner index and is not used.
            holder.activityGraphSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String selectedItem = (String) parent.getSelectedItem();
                    if(null != holder.chart) {
                        changeActivityGraphDisplayRange(holder.chart, selectedItem);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
             });
        }
        // A reused view of the same position is returned as is, keeping its chart and spinner.
        return convertView;
    }

    // View lookup cache
    private static class ViewHolder {
        LineChart chart;
        TextView label;
        TextView activityGraphDateFrom;
        Spinner activityGraphSpinner;
        int position;
    }
}
