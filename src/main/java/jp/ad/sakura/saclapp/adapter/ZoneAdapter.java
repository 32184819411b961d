/*
 * Lists zones through data-bound zone_row layouts, giving each row binding its own zone and the
 * zone selected for the current account. Row views are recycled, and the binding object is kept in
 * the view's tag so it is found again without re-inflating.
 */
package jp.ad.sakura.saclapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.databinding.ZoneRowBinding;
import jp.ad.sakura.saclapp.model.Account;
import jp.ad.sakura.saclapp.model.Zone;

/**
 *
 * Adapter of zone list
 *
 */

public class ZoneAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private ArrayList<Zone> zoneList;

    public ZoneAdapter(Context context){
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.zoneList = new ArrayList<>();
    }

    @Override
    public int getCount(){
        return this.zoneList.size();
    }

    @Override
    public Zone getItem(int position){
        return this.zoneList.get(position);
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    /* データを行にマッピング */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        View view;
        ZoneRowBinding binding;
        // convertView(再利用できるview)がなければ作成し、tagにbindingを設定
        if(convertView == null){
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.zone_row, parent, false);
            view = binding.getRoot();
            // The else branch casts this tag back, so each view this adapter hands out must carry
            // its binding.
            view.setTag(binding);
        }else{
            binding = (ZoneRowBinding) convertView.getTag();
            view = convertView;
        }
        binding.setZone(this.zoneList.get(position));
        // With no selected account, Zone.tk1a is passed as the selected zone.
        binding.setSelectedZone(Account.getSelectedAccount() != null ? Account.getSelectedAccount().getSelectedZone() :  Zone.tk1a);
        return view;
    }
    /**
     * Keeps the given list itself; rows read from it on each getView call.
     */
    public void setZoneList(ArrayList<Zone> zoneList){
        this.zoneList = zoneList;
    }
}
