/*
 * Holds the account and usage fee shown on the dashboard for data binding, and turns a zone button
 * tap into opening that zone's server list.
 */
package jp.ad.sakura.saclapp.viewmodel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import jp.ad.sakura.saclapp.BR;
import jp.ad.sakura.saclapp.fragment.DashboardFragment;
import jp.ad.sakura.saclapp.model.Account;
import jp.ad.sakura.saclapp.model.Zone;

public class DashboardFragmentViewModel extends BaseObservable {
    /*
     * Dependencies
     */
    private final DashboardFragment dashboardFragment;
    /*
     * Bindable Members
     */
    private int usageFee = 0;
    private Account account = null;

    public DashboardFragmentViewModel(DashboardFragment view) {
        this.dashboardFragment = view;
    }

    @Bindable
    public Account getAccount() {
        return account;
    }

    @Bindable
    public int getUsageFee() {
        return usageFee;
    }

    public void onClickZoneButton(View view) {
        // Ignores taps once the fragment is detached.
        if (dashboardFragment.isDetached()) {
            return;
        }

        // The button's visible label is the zone name, which Zone.nameOf maps to a Zone before the
        // fragment opens its server list.
        String zone = ((TextView)view).getText().toString();
        dashboardFragment.openServerList(Zone.nameOf(zone));
    }

    public void setAccount(Account account) {
        this.account = account;
        notifyPropertyChanged(BR.account);
    }

    /**
     * Each setter notifies its own property id, so only views bound to that value update.
     */
    public void setUsageFee(int usageFee) {
        this.usageFee = usageFee;
        notifyPropertyChanged(BR.usageFee);
    }
}
