/*
 * Shows activity graphs for one server, which arrives as a parcelable argument. On resume, server,
 * disk and interface monitor data are requested and shown in three nested list views. Each disk
 * and each interface is requested on its own, and the responses go into a list shared by that
 * section's callbacks. An adapter is built only when the response count equals the number of disks
 * or interfaces. After each adapter is set, changeListViewHeight stretches the list to the summed
 * height of its rows. The server field, read in onCreateView, decides which sections are drawn.
 */
package jp.ad.sakura.saclapp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.adapter.DiskActivityGraphAdapter;
import jp.ad.sakura.saclapp.adapter.InterfaceActivityGraphAdapter;
import jp.ad.sakura.saclapp.adapter.ServerActivityGraphAdapter;
import jp.ad.sakura.saclapp.databinding.FragmentServerActivityBinding;
import jp.ad.sakura.saclapp.model.entity.DiskMonitorResponse;
import jp.ad.sakura.saclapp.model.entity.InterfaceMonitorResponse;
import jp.ad.sakura.saclapp.model.entity.ServerData;
import jp.ad.sakura.saclapp.model.entity.ServerMonitorResponse;
import jp.ad.sakura.saclapp.model.entity.ServerResponse;
import jp.ad.sakura.saclapp.net.ApiServiceFactory;
import jp.ad.sakura.saclapp.net.CommonCallback;

import retrofit2.Call;

/**
 * ServerActivityFragment用クラス
 */
public class ServerActivityFragment extends Fragment {

    private FragmentServerActivityBinding binding;

    private ServerResponse.Server server;

    /**
     * These views are taken from the binding in onResume and used later inside the network
     * callbacks.
     */
    private ListView serverActivityGraphListView;
    private ListView diskActivityGraphListView;
    private ListView interfaceActivityGraphListView;

    private ServerActivityGraphAdapter serverActivityGraphAdapter;
    private DiskActivityGraphAdapter diskActivityGraphAdapter;
    private InterfaceActivityGraphAdapter interfaceActivityGraphAdapter;

    /**
     * ネストしたListView内アイテムのみスクロールを有効化するためにListViewの高さを広げる
     *
     * @param listView view
     */
    public void changeListViewHeight(ListView listView) {
        // Each row the adapter produces is measured at no more than the list's current width with
        // unbounded height. The heights are summed, and one divider is added between each pair of
        // rows. For example, three rows of 100 px with 2 px dividers give 300 + 2 × 2 = 304. The
        // list must already have an adapter.
        ListAdapter listAdapter = listView.getAdapter();
        int listHeight = 0;
        // If the list has not been laid out yet, its width is 0, and rows are measured against
        // that.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);

        for (int i = 0; i < listAdapter.getCount(); i++) {
            View item = listAdapter.getView(i, null, listView);
            item.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED);
            listHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = listHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * ディスクアクティビティグラフを描画するかどうか判定する。
     *
     * @return boolean
     */
    public boolean isDrawingDiskActivityGraph() {
        // Draws only when there is at least one disk. The disks list must be non-null whenever
        // server is set.
        return server != null && server.disks.size() > 0;
    }

    /**
     * インターフェースグラフを描画するかどうか判定する。
     *
     * @return boolean
     */
    public boolean isDrawingInterfaceActivityGraph() {
        // Same rule as for disks, applied to the interfaces list.
        return server != null && server.interfaces.size() > 0;
    }

    /**
     * サーバアクティビティグラフを描画するかどうか判定する。
     *
     * @return boolean
     */
    public boolean isDrawingServerActivityGraph() {
        return server != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Expects a ServerData parcelable under the key "server". This line fails when there are
        // no arguments or that entry is missing.
        final ServerData data = getArguments().getParcelable("server");
        server = data.getServer();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_server_activity, container, false);
        binding.setServer(server);

        return binding.getRoot();
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onResume() {
        super.onResume();

        // Every resume sends fresh requests, and completed responses replace the previous
        // adapters.
        if (binding != null && server != null) {
            if (isDrawingServerActivityGraph()) {
                // サーバアクティビティグラフをセットする。
                serverActivityGraphListView = binding.serverActivityGraphsListView;
                // The list is created fresh on each resume, so it holds only the single server
                // monitor response.
                final List<ServerMonitorResponse> serverMonitorResponses = new ArrayList<>();
                ApiServiceFactory.getServerService().getServerMonitor(server.id, null)
                        .enqueue(new CommonCallback<ServerMonitorResponse>() {
                            @Override
                            public void onSuccess(ServerMonitorResponse response) {
                                // A response that arrives after the fragment has lost its context
                                // is dropped, because the adapter needs a context.
                                if (getContext() == null) {
                                    return;
                                }

                                serverMonitorResponses.add(response);
                                serverActivityGraphAdapter = new ServerActivityGraphAdapter(getContext(), serverMonitorResponses);
                                serverActivityGraphListView.setAdapter(serverActivityGraphAdapter);
                                changeListViewHeight(serverActivityGraphListView);
                            }
                        });
            }

            // ディスク転送量の非同期処理が終わるまで待つ。
            if (isDrawingDiskActivityGraph()) {
                diskActivityGraphListView = binding.diskActivityGraphsListView;
                // All disk callbacks from this resume share this list. Responses are added in the
                // order they arrive, not in disk order.
                final List<DiskMonitorResponse> diskMonitorResponses = new ArrayList<>();

                for (ServerResponse.Server.Disk disk : server.disks) {
                    Call<DiskMonitorResponse> call = ApiServiceFactory.getDiskService().getDiskMonitor(disk.id, null);

                    call.enqueue(new CommonCallback<DiskMonitorResponse>() {
                        @Override
                        public void onSuccess(DiskMonitorResponse response) {
                            diskMonitorResponses.add(response);
                            // Completion is judged by count: with 2 disks, the adapter is built on
                            // the second success. A request that never reaches onSuccess leaves
                            // the count short, and no disk graphs are shown.
                            if (diskMonitorResponses.size() == server.disks.size()) {
                                // ディスクアクティビティグラフをネストしたリストビューに表示する。
                                if (getContext() == null) {
                                    return;
                                }

                                diskActivityGraphAdapter = new DiskActivityGraphAdapter(getContext(), diskMonitorResponses, server);
                                diskActivityGraphListView.setAdapter(diskActivityGraphAdapter);
                                changeListViewHeight(diskActivityGraphListView);
                            }
                        }
                    });
                }
            }

            // データ転送量の非同期処理が終わるまで待つ。
            if (isDrawingInterfaceActivityGraph()) {
                interfaceActivityGraphListView = binding.interfaceActivityGraphsListView;
                final List<InterfaceMonitorResponse> interfaceMonitorResponses = new ArrayList<>();

                for (ServerResponse.Server.Interface serverInterface : server.interfaces) {
                    Call<InterfaceMonitorResponse> call = ApiServiceFactory.getInterfaceService().getInterfaceMonitor(serverInterface.id, null);

                    call.enqueue(new CommonCallback<InterfaceMonitorResponse>() {
                        @Override
                        public void onSuccess(InterfaceMonitorResponse response) {
                            interfaceMonitorResponses.add(response);
                            // Uses the same count-based completion as the disk section, measured
                            // against the number of interfaces.
                            if (interfaceMonitorResponses.size() == server.interfaces.size()) {
                                // データ転送量グラフをネストしたリストビューで表示する。
                                if (getContext() == null) {
                                    return;
                                }
                                interfaceActivityGraphAdapter = new InterfaceActivityGraphAdapter(getContext(), interfaceMonitorResponses);
                                interfaceActivityGraphListView.setAdapter(interfaceActivityGraphAdapter);
                                changeListViewHeight(interfaceActivityGraphListView);
                            }
                        }
                    });
                }
            }
        }
    }
}
