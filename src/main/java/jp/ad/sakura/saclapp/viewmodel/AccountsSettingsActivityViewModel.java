/*
 * Backs the account list screen: it fills an AccountAdapter with every stored account, opens the
 * detail screen for a tapped row, and opens a help page in a Custom Tab. The list loads once in
 * the constructor, and callers can call loadAccountList again to pick up later changes.
 */
package jp.ad.sakura.saclapp.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import jp.ad.sakura.saclapp.BR;
import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.activity.AccountDetailActivity;
import jp.ad.sakura.saclapp.adapter.AccountAdapter;
import jp.ad.sakura.saclapp.model.Account;

public class AccountsSettingsActivityViewModel extends BaseObservable {
    /*
     * Dependencies
     */
    private final Activity activity;

    /*
     * Bindable Members
     */
    private AccountAdapter accountAdapter;

    public AccountsSettingsActivityViewModel(Activity activity) {
        this.activity = activity;
        accountAdapter = new AccountAdapter(activity);
        loadAccountList();
    }

    /**
     * Opens the URL in a Custom Tab with the page title shown and the toolbar tinted with the
     * app's primary color.
     */
    private static void showExternalWebPage(Context context, String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .build();
        customTabsIntent.launchUrl(context, Uri.parse(url));
    }

    @Bindable
    public AccountAdapter getAccountAdapter() {
        return accountAdapter;
    }

    public Activity getActivity() {
        if (activity == null) {
            throw new IllegalStateException("No view attached");
        }
        return activity;
    }

    public void loadAccountList() {
        // Replaces the adapter's data, then notifies both the list view and the bound property so
        // each redraws.
        accountAdapter.setAccounts(Account.getAll());
        accountAdapter.notifyDataSetChanged();
        notifyPropertyChanged(BR.accountAdapter);
    }

    public void onClickHowToRegister(View view) {
        showExternalWebPage(getActivity(), getActivity().getString(R.string.accounts_how_to_register_link_cloud_documents_url));
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the row's Account by position and passes its id, not the object, to the detail
        // activity.
        AccountDetailActivity.start(activity, accountAdapter.getItem(position).id);
    }
}
