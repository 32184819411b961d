/*
 * Shows the selected account's dashboard: on each resume it passes the selected account to the
 * view model, requests that account's bill, and writes the first bill's amount as the usage fee.
 * Data binding ties the inflated layout to a view model built with this fragment. On attach, the
 * host activity is cast to the drawer-selector interface, and openServerList later uses it to
 * switch screens after saving a zone choice. onCreateView runs before onResume, so the view model
 * normally exists when the account and fee arrive, and both uses still check for null.
 */
package jp.ad.sakura.saclapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.List;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.databinding.FragmentDashboardBinding;
import jp.ad.sakura.saclapp.model.Account;
import jp.ad.sakura.saclapp.model.Zone;
import jp.ad.sakura.saclapp.model.entity.BillResponse;
import jp.ad.sakura.saclapp.net.ApiServiceFactory;
import jp.ad.sakura.saclapp.net.CommonCallback;
import jp.ad.sakura.saclapp.viewmodel.DashboardFragmentViewModel;

import retrofit2.Response;

/**
 * ダッシュボード画面表示用Fragment
 */
public class DashboardFragment extends Fragment {

    /** ナビゲーションドロワーに対するリクエスタインターフェイス */
    public interface NavigationDrawerSelector {
        /**
         * Receives a drawer menu item id, such as R.id.navigation_server from openServerList, so
         * the host can change its drawer selection from code.
         */
        void selectItemFromOutside(int id);
    }

    /** 自身を保持しているナビゲーションドロワーに対するリクエスタ */
    private NavigationDrawerSelector navigationDrawerSelector;

    /** viewModel */
    private DashboardFragmentViewModel viewModel;

    /** view binding */
    private FragmentDashboardBinding binding;

    /**
     * The fee falls back to 0 when the bill list is null or empty, or when its first entry has no
     * amount. Only index 0 is read, so bills with amounts 1200 and 800 show 1200.
     */
    private void displayBillingInfo(BillResponse billResponse) {
        int fee = 0;
        List<BillResponse.Bill> bills = billResponse.bills;
        if (bills != null
                && !bills.isEmpty()
                && billResponse.bills.get(0).amount != null) {
            fee = billResponse.bills.get(0).amount;
        }
        if (this.viewModel != null) {
            viewModel.setUsageFee(fee);
        }
    }

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A host activity that does not implement the interface fails here, and the rethrown
        // exception names that activity.
        try {
            /**
             * ホストのActivityをナビゲーションドロワーのセレクタとして
             * インスタンス化
             */
            navigationDrawerSelector = (NavigationDrawerSelector) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity()
                    + " must implement NavigationDrawerSelector");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        viewModel = new DashboardFragmentViewModel(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no selected account, nothing is requested and the view model keeps whatever it
        // already held.
        final Account account = Account.getSelectedAccount();
        if (account == null) {
            return;
        }

        if (viewModel != null) {
            viewModel.setAccount(account);
        }

        // The bill is fetched again on every resume. The error toast is shown only while the
        // fragment still has an activity to show it in.
        ApiServiceFactory.getBillService()
                .getBill(account.accountId)
                .enqueue(new CommonCallback<BillResponse>() {
                    @Override
                    public void onSuccess(BillResponse billResponse) {
                        displayBillingInfo(billResponse);
                    }

                    @Override
                    public boolean onErrorStatus(Response<BillResponse> response) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.msg_could_not_get_billing_information, Toast.LENGTH_SHORT).show();
                        }
                        return false;
                    }
                });
    }

    /**
     * Writes the zone's enum name to the selected account and saves it before asking the host to
     * open the server screen, so that screen sees the new zone; ServerFragment reads it there for
     * its subtitle.
     */
    public void openServerList(Zone zone) {
        Account account = Account.getSelectedAccount();
        if (account == null) {
            return;
        }

        account.selectedZoneId = zone.name();
        account.save();
        if (navigationDrawerSelector != null) {
            navigationDrawerSelector.selectItemFromOutside(R.id.navigation_server);
        }
    }

}
