/*
 * Backs the paged server list: tapping a row opens that server's screen, pull-to-refresh reloads
 * everything loaded so far, and scrolling near the end fetches the next page of ten. The field
 * from holds the offset of the last requested page, and serverCountTotal holds the total the API
 * last reported. Scroll paging appends results to the adapter's list, while refresh replaces it.
 * Refresh marks the progress indicator silent during its request, and each of its outcomes stops
 * the swipe spinner and clears silent mode.
 */
package jp.ad.sakura.saclapp.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import jp.ad.sakura.saclapp.BR;
import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.activity.ServerActivity;
import jp.ad.sakura.saclapp.adapter.ServerAdapter;
import jp.ad.sakura.saclapp.model.entity.ServerData;
import jp.ad.sakura.saclapp.model.entity.ServerResponse;
import jp.ad.sakura.saclapp.net.ApiServiceFactory;
import jp.ad.sakura.saclapp.net.CommonCallback;
import jp.ad.sakura.saclapp.utils.ProgressDialogIndicator;

import retrofit2.Call;
import retrofit2.Response;

public class ServerFragmentViewModel extends BaseObservable implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    /*
     * Dependencies
     */
    private final Activity activity;

    /*
     * Bindable Members
     */
    private ServerAdapter serverAdapter;
    /**
     * Set to true after a refresh replaces the list, for bound views to read.
     */
    private boolean hasListUpdated = false;

    /**
     * Total server count from the last scroll page response; paging continues while this is at
     * least from.
     */
    private int serverCountTotal = 0;

    /**
     * Guards from and the check-then-increment in onScrollStateChanged.
     */
    private Object lock = new Object();

    /**
     * Offset of the most recently requested page, advanced by 10 for each scroll fetch; refresh
     * reads it to know how many rows to reload.
     */
    int from = 0;

    public ServerFragmentViewModel(Activity activity) {
        this.activity = activity;
        serverAdapter = new ServerAdapter(activity);
    }

    public void addServerList(ArrayList<ServerResponse.Server> servers) {
        // Changes the list returned by the adapter rather than replacing it, keeping earlier pages
        // in place.
        ArrayList<ServerResponse.Server> originList = serverAdapter.getServerList();
        originList.addAll(servers);
        serverAdapter.notifyDataSetChanged();
    }

    public Activity getActivity() {
        if (activity == null) {
            throw new IllegalStateException("No view attached");
        }
        return activity;
    }

    @Bindable
    public boolean getHasListUpdated() {
        return hasListUpdated;
    }

    @Bindable
    public ServerAdapter getServerAdapter() {
        return serverAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Wraps the tapped server in ServerData so it can travel as an intent extra under the key
        // server.
        ServerData serverData = new ServerData();
        serverData.setServer(serverAdapter.getItem(position));
        getActivity().startActivity(new Intent(getActivity(), ServerActivity.class).putExtra("server", serverData));
    }

    @Override
    public void onRefresh() {
        // Looked up from the activity so the callbacks below can stop its spinner.
        SwipeRefreshLayout swipeRefreshLayout = getActivity().findViewById(R.id.server_list_swipe_refresh_layout);

        // Marks the request silent before sending it; every callback below undoes this with
        // setSilent(false) so the counts stay balanced.
        ProgressDialogIndicator.getInstance().setSilent(true);
        // Refresh reloads offset 0 through the last requested page. Scroll paging passes from and 10.
        String queryParam = String.format(getActivity().getString(R.string.server_paging_query_parameter), 0, from + 10);

        // Example: after two scroll fetches from is 20, so refresh asks for offset 0 with 30 rows,
        // covering the pages at offsets 0, 10 and 20.
        ApiServiceFactory.getServerService().getServer(queryParam).enqueue(new CommonCallback<ServerResponse>() {
            @Override
            public boolean onErrorStatus(Response<ServerResponse> response) {
                swipeRefreshLayout.setRefreshing(false);
                ProgressDialogIndicator.getInstance().setSilent(false);
                // Still delegates to the base handler after clearing the spinner and silent mode,
                // and returns its result.
                return super.onErrorStatus(response);
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                ProgressDialogIndicator.getInstance().setSilent(false);
            }

            @Override
            public void onSuccess(ServerResponse response) {
                // Replaces the whole list, whereas scroll paging appends to it.
                setServerList(new ArrayList<>(response.servers));
                swipeRefreshLayout.setRefreshing(false);
                ProgressDialogIndicator.getInstance().setSilent(false);
            }
        });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        synchronized (lock) {
            // Fetches when the last visible row is within the final two and the reported total has
            // not been passed; with a reported total of 25, requests go out at offsets 10, 20 and
            // 30, then the check 25 >= 30 fails.
            if (view.getLastVisiblePosition() >= view.getCount() - 2 &&
                    serverCountTotal >= from) {

                // Advanced inside the lock before the request is sent, so a second scroll event
                // sees the new offset and does not request the same offset again.
                from += 10;
                // load next
                String queryParam = getActivity().getString(R.string.server_paging_query_parameter, from, 10);
                ApiServiceFactory.getServerService().getServer(queryParam).enqueue(new CommonCallback<ServerResponse>() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        // Updates the total that the paging check compares against.
                        setServerCountTotal(response.total);
                        addServerList(new ArrayList<>(response.servers));
                    }
                });

            }
        }
    }

    public void setHasListUpdated(boolean hasListUpdated) {
        this.hasListUpdated = hasListUpdated;
        notifyPropertyChanged(BR.hasListUpdated);
    }

    /**
     * Plain field with nothing bound to it, so no notification is sent.
     */
    public void setServerCountTotal(int serverCountTotal) {
        this.serverCountTotal = serverCountTotal;
    }

    /**
     * Raising hasListUpdated after the adapter swap lets bound views react once the new data is in
     * place.
     */
    public void setServerList(ArrayList<ServerResponse.Server> servers) {
        serverAdapter.setServerList(servers);
        notifyPropertyChanged(BR.serverAdapter);
        setHasListUpdated(true);
    }
}
