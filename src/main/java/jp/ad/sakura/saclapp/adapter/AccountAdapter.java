/*
 * Feeds a list view with Account rows. Each row is a data-bound layout whose binding object is
 * stored in the view's tag, so a recycled row only needs its account swapped instead of being
 * inflated again. The adapter starts with an empty list and reads whatever list was last passed to
 * setAccounts.
 */
package jp.ad.sakura.saclapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.databinding.AdapterAccountBinding;
import jp.ad.sakura.saclapp.model.Account;

public class AccountAdapter extends BaseAdapter {
    private List<Account> accounts;
    LayoutInflater layoutInflater;

    public AccountAdapter(Context context) {
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.accounts = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes show up in later counts and
     * rows.
     */
    public List<Account> getAccounts() {
        return accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Account getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            AdapterAccountBinding binding = DataBindingUtil.inflate(this.layoutInflater, R.layout.adapter_account, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
        }
        AdapterAccountBinding binding = (AdapterAccountBinding) view.getTag();
        binding.setAccount(accounts.get(position));
        return view;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }
}
