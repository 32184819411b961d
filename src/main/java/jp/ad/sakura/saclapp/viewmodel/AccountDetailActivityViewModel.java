/*
 * Backs the account detail screen through data binding. It holds the displayed Account, and its
 * click handlers delete or select that account, show a toast and close the activity, or open the
 * permission dialog. setAccount must run before the buttons do anything useful; until then delete
 * and select both report the account as missing.
 */
package jp.ad.sakura.saclapp.viewmodel;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import jp.ad.sakura.saclapp.BR;
import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.activity.AccountDetailActivity;
import jp.ad.sakura.saclapp.model.Account;
import jp.ad.sakura.saclapp.utils.DialogCreator;

public class AccountDetailActivityViewModel extends BaseObservable {

    /*
     * Dependencies
     */
    private final AccountDetailActivity activity;

    /*
     * Bindable Members
     */
    private Account account;

    public AccountDetailActivityViewModel(AccountDetailActivity activity) {
        this.activity = activity;
    }

    @Bindable
    public Account getAccount() {
        return account;
    }

    /**
     * Throws instead of returning null, so callers fail at once when no activity is attached.
     */
    public Activity getActivity() {
        if (activity == null) {
            throw new IllegalStateException("No view attached");
        }
        return activity;
    }

    public void onClickDeleteButton(View view) {


        // With no account there is nothing to delete, so the screen closes after the toast.
        if (account == null) {
            Toast.makeText(activity, R.string.msg_account_not_found, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // Starts from the yes/no builder but overrides both buttons, so only the custom
            // positive button deletes and the negative button just dismisses.
            DialogCreator.createYesNoDialog(activity, null)
                    .setMessage(R.string.action_account_delete_dialog_mesage)
                    .setPositiveButton(R.string.action_account_delete_dialog_positive, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 削除処理
                            account.delete();
                            Toast.makeText(activity, R.string.msg_accounts_account_has_deleted, Toast.LENGTH_SHORT).show();
                            activity.finish();
                        }
                    })
                    .setNegativeButton(R.string.action_account_delete_dialog_negative, null)
                    .show();
        }
    }

    public void onClickSelectButton(View view) {
        if (account == null) {
            Toast.makeText(activity, R.string.msg_account_not_found, Toast.LENGTH_SHORT).show();
        } else {
            account.select();
            Toast.makeText(activity, R.string.msg_accounts_account_has_selected, Toast.LENGTH_SHORT).show();
        }
        // Finishes in both branches, so the screen closes whether or not an account was selected.
        activity.finish();
    }

    public void onClickShowPermissionButton(View view) {
        activity.showPermissionDialog();
    }

    public void setAccount(Account account) {
        this.account = account;
        // Tells views bound to account to refresh.
        notifyPropertyChanged(BR.account);
    }
}
