/*
 * Shows servers as list rows with plan memory in GB, CPU count, status label and icon, name, and
 * first IP address. setServerList stores the ArrayList object it is given, and getServerList
 * returns that stored object rather than a copy. Changes the caller makes through either reference
 * are what getCount and getView read.
 */
package jp.ad.sakura.saclapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.model.entity.ServerInstanceStatus;
import jp.ad.sakura.saclapp.model.entity.ServerResponse;

/**
 *
 * Adapter of server list
 *
 */
public class ServerAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater layoutInflater;
	ArrayList<ServerResponse.Server> serverList;

	// コンストラクタ
	public ServerAdapter(Context context) {
		this.context = context;
		this.layoutInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.serverList = new ArrayList<>();
	}

	@Override
	public int getCount() {
		return this.serverList.size();
	}

	public ArrayList<ServerResponse.Server> getServerList(){
		return this.serverList;
	}

	@Override
	public ServerResponse.Server getItem(int position) {
		return this.serverList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** 1行毎のデータの設定 */
	@SuppressLint({"ViewHolder", "SetTextI18n"})
	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not used, so nothing from a
		// previous row carries over.
		View view = layoutInflater.inflate(R.layout.server_row, parent, false);

		// Integer division truncates, so 1536 MB shows as 1 and 512 MB shows as 0.
		int memory = this.serverList.get(position).serverPlan.memoryMb / 1024;
		((TextView) view.findViewById(R.id.memory))
				.setText(String.valueOf(memory));

				((TextView) view.findViewById(R.id.cpu_core))
				.setText(String.valueOf(this.serverList.get(position).serverPlan.cpu));

		((TextView) view.findViewById(R.id.status))
				.setText(this.serverList.get(position).instance.status.getLabel());
		((TextView) view.findViewById(R.id.name))
				.setText(this.serverList.get(position).name);

		// With an address, the first interface's ipAddress is shown; without one, a placeholder
		// text from resources is shown.
		if(serverList.get(position).hasIpAddress()){
			((TextView) view.findViewById(R.id.ip_address))
					.setText(this.serverList.get(position).interfaces.get(0).ipAddress);
			view.findViewById(R.id.ip_address).setVisibility(View.VISIBLE);
		}else{
			((TextView) view.findViewById(R.id.ip_address))
					.setText(R.string.server_detail_ip_address_empty_text);
			view.findViewById(R.id.ip_address).setVisibility(View.VISIBLE);
		}

		// Status up gets the up icon, and down and cleaning get the down icon. Any other status
		// returns early, leaving the image view as the layout defines it, with no content
		// description set here.
		int imageResourceID = R.drawable.avatar_server_status_down;
		ServerInstanceStatus status = this.serverList.get(position).instance.status;
		switch (status) {
			case up:
				imageResourceID = R.drawable.avatar_server_status_up;
				break;
			case down:
			case cleaning:
				imageResourceID = R.drawable.avatar_server_status_down;
				break;
			default:
				return view;
		}

		ImageView statusView = view.findViewById(R.id.statusImageView);
		statusView.setContentDescription(status.getLabel());
		statusView.setImageResource(imageResourceID);

		return view;
	}
	public void setServerList(ArrayList<ServerResponse.Server> serverList){
		this.serverList = serverList;
	}
}
