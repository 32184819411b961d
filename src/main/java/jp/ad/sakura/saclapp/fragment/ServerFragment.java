/*
 * Lists the servers for the current account. onCreate builds the view model and immediately
 * requests the first page of servers, with a page size stored in preferences. The response fills
 * that view model, which onCreateView binds to the layout. Each resume writes the selected zone's
 * label into the action bar subtitle and sets the color of the swipe-refresh layout found in the
 * activity. The request starts before any view exists, so results can land in the view model
 * before it is bound.
 */
package jp.ad.sakura.saclapp.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.UsageAttentionActivity;
import jp.ad.sakura.saclapp.databinding.FragmentServerBinding;
import jp.ad.sakura.saclapp.model.Account;
import jp.ad.sakura.saclapp.model.Zone;
import jp.ad.sakura.saclapp.model.entity.ServerResponse;
import jp.ad.sakura.saclapp.net.ApiServiceFactory;
import jp.ad.sakura.saclapp.net.CommonCallback;
import jp.ad.sakura.saclapp.viewmodel.ServerFragmentViewModel;

/**
 * サーバに関する機能の表示用画面Fragment(表示ロジック分離用viewModelバージョン)
 */
public class ServerFragment extends Fragment {
    public static final String TAG = ServerFragment.class.getSimpleName();
    /** viewModel */
    private ServerFragmentViewModel viewModel;

    /** view binding */
    private FragmentServerBinding binding;

    private void getServers() {
        // 始めに設定情報の取得を行う。
        SharedPreferences preferences = getContext().getSharedPreferences(UsageAttentionActivity.KEY_PREF_DB_NAME, Context.MODE_PRIVATE);
        // The page size defaults to 10 when no count has been saved.
        int count = preferences.getInt("count", 10);

        // The query format string is filled with 0 and the page size, so a single request with
        // these two values is made.
        String params = String.format(getString(R.string.server_paging_query_parameter),
                0,
                count);

        ApiServiceFactory.getServerService().getServer(params)
                .enqueue(new CommonCallback<ServerResponse>() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                        // Stores the reported total together with a new list copied from the
                        // response, so response.servers must not be null.
                        viewModel.setServerCountTotal(response.total);
                        viewModel.setServerList(new ArrayList<>(response.servers));
                    }
                });
    }

    public static ServerFragment newInstance() {
        return new ServerFragment();
    }

    private void setZoneNameInSubtitle() {
        Account account = Account.getSelectedAccount();
        // With no selected account the subtitle falls back to tk1a. The zone's enum name is turned
        // back into the enum with valueOf to get its label.
        String zone = account != null ? account.getSelectedZone().name() : Zone.tk1a.name();
        ActionBar actionBar = null;
        if (getActivity() != null) {
            actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        }
        if (actionBar != null) {
            actionBar.setSubtitle(Zone.valueOf(zone).getLabel());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before getServers because the server callback writes into this instance, and
        // onCreateView later binds the same one.
        this.viewModel = new ServerFragmentViewModel(getActivity());
        getServers();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.navigaton, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once this flag is set, the menu is added in onCreateOptionsMenu.
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_server, container, false);
        binding.setViewModel(this.viewModel);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setZoneNameInSubtitle();
        // The swipe layout is looked up among the activity's views, not in this fragment's
        // binding, and it must be present there.
        SwipeRefreshLayout swipeRefreshLayout = getActivity().findViewById(R.id.server_list_swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorAccent));
    }
}
