/*
 * Lists sort element names as text rows, recycling row views and prefixing each name with an
 * ideographic space (U+3000) when it is shown.
 */
package jp.ad.sakura.saclapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import jp.ad.sakura.saclapp.R;

/**
 *
 * Adapter of sort element list
 *
 */

public class SortElementAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private ArrayList<String> sortElementList;

    //コンストラクター
    public SortElementAdapter(Context context){
        // Only the inflater is kept; the context itself is not stored.
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sortElementList = new ArrayList<>();
    }
    @Override
    public int getCount(){
        return this.sortElementList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the plain string, without the leading space that getView adds.
        return this.sortElementList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A row is inflated only when none is recycled; its text is set for this position either
        // way.
        if(view == null){
            //Layoutファイルからviewを作成
            view = layoutInflater.inflate(R.layout.sort_row, parent, false);
        }
        //sort_rowのtextviewに送られてきたポジションの値を設定
        ((TextView) view.findViewById(R.id.sort_element_name)).setText("\u3000"+this.sortElementList.get(position));
        return view;
    }
    /**
     * Keeps the given list itself, not a copy; getCount and getView read from it on each call.
     */
    public void setSortElementList(ArrayList<String> sortElementList){
        this.sortElementList = sortElementList;
    }
}
